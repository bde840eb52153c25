// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Audio and video tracks: a book's track list (what MediaTrack reads), a track's address for
 * streaming or downloading (or why not), a place in an audio book's plan, and the files
 * themselves on the CDN host: "files/{id}-{track}.wav" for a track (with the grant its address
 * carries) and "files/{id}-sample.wav" for the sample anyone may hear. Each file is a WAV the
 * stand-in makes from media.json (16-bit PCM, mono, a tone a track), the same bytes every time.
 */
final class Media {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Store store;
    private final Map<String, Object> media = map(Json.parse(new String(Store.resource("media.json"), StandardCharsets.UTF_8)));
    /** Track files handed to a user: grant → path. */
    private final Map<String, String> grants = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Media(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints, Map<String, com.sun.net.httpserver.HttpHandler> webPages) {
        for (Object o : store.books) {
            Map<String, Object> book = map(o);
            String id = str(book.get("id"));
            String kind = str(book.get("format"));
            if (!media(book).containsKey("tracks")) continue;
            endpoints.put(kind + "/" + id + "/file/list", r -> trackList(r, book, false));
            endpoints.put(kind + "/" + id + "/file/download", r -> download(r, book, false));
            if ("audio".equals(kind)) {
                endpoints.put("audio/" + id + "/file/list-subscription", r -> trackList(r, book, true));
                endpoints.put("audio/" + id + "/file/download-subscription", r -> download(r, book, true));
                endpoints.put("audio/" + id + "/file/check-capacity", r -> checkCapacity(r, book));
            }
            webPages.put(path(book, "sample"), exchange -> serve(exchange, book, "sample"));
            for (int i = 1; i <= tracks(book).size(); i++) {
                String track = String.valueOf(i);
                webPages.put(path(book, track), exchange -> serve(exchange, book, track));
            }
        }
    }

    private Map<String, Object> media(Map<String, Object> book) {
        return map(map(media.get("books")).get(str(book.get("id"))));
    }

    private List<Object> tracks(Map<String, Object> book) {
        return list(media(book).get("tracks"));
    }

    private static String path(Map<String, Object> book, String track) {
        return "files/" + book.get("id") + "-" + track + ".wav";
    }

    private String url(Map<String, Object> book, String track) {
        return "https://" + str(store.settings.get("cdn_host")) + "/" + path(book, track);
    }

    /** The sample address a product page plays (HoldBook's "path"). */
    String sampleUrl(Map<String, Object> book) {
        return url(book, "sample");
    }

    private static boolean owns(Map<String, Object> user, Map<String, Object> book) {
        return user != null && list(user.get("bought")).contains(book.get("id"));
    }

    /** Whole tracks: from an active plan that holds the book, or of an own or free book. */
    private static boolean whole(Map<String, Object> user, Map<String, Object> book, boolean fromPlan) {
        if (fromPlan) return user != null && BackendServer.activePlan(user) != null && bool(book.get("in_subscription"));
        return owns(user, book) || bool(book.get("free"));
    }

    // the track list

    /**
     * The tracks in order, in MediaTrack's keys (the book id and each track's CRC under ""), with
     * the place the user last sent for this book (stat/set: track and second) as each track's
     * progress. Anyone sees the list; only a user who may hear the book whole may download it.
     */
    private Map<String, Object> trackList(BackendServer.Request request, Map<String, Object> book, boolean fromPlan) {
        Map<String, Object> user = request.user;
        if (fromPlan && !whole(user, book, true)) throw new BackendServer.ApiError(user == null || BackendServer.activePlan(user) == null
                ? "برای شنیدن کتاب‌های اشتراک، اشتراک فعال لازم است." : "این کتاب در اشتراک نیست.");
        Map<String, Object> entry = user == null ? obj() : map(Library.shelf(user).get(str(book.get("id"))));
        long current = entry.containsKey("last_index") ? num(entry.get("last_index")) : 0;
        long second = num(entry.get("position"));
        List<Object> files = new ArrayList<>();
        List<Object> tracks = tracks(book);
        for (int i = 0; i < tracks.size(); i++) {
            Map<String, Object> track = map(tracks.get(i));
            String id = String.valueOf(i + 1);
            long seconds = num(track.get("seconds"));
            byte[] data = file(book, id);
            double position = i + 1 < current ? 1 : i + 1 == current ? Math.min(1.0, (double) second / seconds) : 0;
            files.add(obj("file_id", id, "title", track.get("title"), "file_url", url(book, id),
                    "duration", String.valueOf(seconds), "", String.valueOf(Downloads.crc(data)),
                    "position", position, "is_current", i + 1 == current ? 1 : 0, "is_sample", 0,
                    "section_no", String.valueOf(i + 1), "file_size", data.length, "description", ""));
        }
        return obj("is_downloadable", whole(user, book, fromPlan),
                "book", obj("title", book.get("title"), "", str(book.get("id")), "narrator", str(book.get("narrator")),
                        "author", str(book.get("author")), "description", str(book.get("description"))),
                "files", files);
    }

    // addresses

    /**
     * A track's address ({book_id, file_id, type STREAM or DOWNLOAD}) for a user who may hear or
     * see the book whole; anyone else gets download_error. The book joins the user's shelf.
     */
    private Map<String, Object> download(BackendServer.Request request, Map<String, Object> book, boolean fromPlan) {
        Map<String, Object> user = request.user;
        String track = request.param("file_id");
        if (num(track) < 1 || num(track) > tracks(book).size()) throw new BackendServer.ApiError("file not found: " + track);
        String type = request.param("type");
        if (!type.equals("STREAM") && !type.equals("DOWNLOAD")) throw new BackendServer.ApiError("unknown type: " + type);
        if (!whole(user, book, fromPlan)) {
            String error = fromPlan ? "این کتاب در اشتراک فعال شما نیست."
                    : "video".equals(book.get("format")) ? "برای دیدن این ویدیو، اول آن را بخرید." : "برای شنیدن این کتاب، اول آن را بخرید.";
            return obj("result", false, "show_box_close", false, "download_error", error);
        }
        if (user != null) Library.put(user, str(book.get("id")), fromPlan && !owns(user, book));
        String grant = store.newId("g-");
        grants.put(grant, path(book, track));
        return obj("result", true, "url", url(book, track) + "?grant=" + grant, "crc", String.valueOf(Downloads.crc(file(book, track))),
                "bought", owns(user, book), "is_sample", false, "subscription_details", fromPlan ? BackendServer.activePlan(user) : null);
    }

    /**
     * Takes the book into the user's plan while the plan has room (remain_entities) and the book
     * is one of the plan's; the answer carries the plan as it now stands.
     */
    private Map<String, Object> checkCapacity(BackendServer.Request request, Map<String, Object> book) {
        Map<String, Object> user = request.user;
        Map<String, Object> plan = user == null ? null : BackendServer.activePlan(user);
        if (plan == null) return obj("result", false, "download_error", "برای شنیدن کتاب‌های اشتراک، اشتراک فعال لازم است.");
        if (!bool(book.get("in_subscription"))) return obj("result", false, "download_error", "این کتاب در اشتراک نیست.");
        String id = str(book.get("id"));
        synchronized (Library.class) {
            boolean inPlan = bool(map(Library.shelf(user).get(id)).get("in_plan"));
            if (!inPlan) {
                if (num(plan.get("remain_entities")) < 1) {
                    return obj("result", false, "download_error", "ظرفیت اشتراک شما پر شده است.");
                }
                plan.put("remain_entities", num(plan.get("remain_entities")) - 1);
                Library.put(user, id, true);
            }
        }
        return obj("result", true, "subscription_details", plan,
                "special_message", obj("title", str(book.get("title")),
                        "body", "این کتاب به اشتراک شما افزوده شد؛ " + num(plan.get("remain_entities")) + " عنوان دیگر می‌ماند.",
                        "button_text", "باشه"));
    }

    // files

    /** GET of a track (with its grant) or of the sample: the WAV, or from a Range header on, its part (206). */
    private void serve(HttpExchange exchange, Map<String, Object> book, String track) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String grant = query == null ? "" : query.replaceFirst("^grant=", "");
        if (!"GET".equals(exchange.getRequestMethod()) || !track.equals("sample") && !path(book, track).equals(grants.get(grant))) {
            exchange.sendResponseHeaders(403, -1);
            return;
        }
        byte[] data = file(book, track);
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = RANGE.matcher(range == null ? "" : range.trim());
        long from = m.matches() ? Long.parseLong(m.group(1)) : 0;
        long to = m.matches() && !m.group(2).isEmpty() ? Math.min(Long.parseLong(m.group(2)), data.length - 1) : data.length - 1;
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            exchange.sendResponseHeaders(416, -1);
            return;
        }
        if (m.matches()) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        byte[] body = Arrays.copyOfRange(data, (int) from, (int) to + 1);
        exchange.sendResponseHeaders(m.matches() ? 206 : 200, body.length);
        exchange.getResponseBody().write(body);
    }

    /** The track's (or sample's) WAV, made once. */
    private byte[] file(Map<String, Object> book, String track) {
        return files.computeIfAbsent(path(book, track), p -> {
            boolean sample = track.equals("sample");
            Map<String, Object> t = sample ? obj() : map(tracks(book).get((int) num(track) - 1));
            long seconds = sample ? num(media.get("sample_seconds")) : num(t.get("seconds"));
            long tone = sample ? 600 : num(t.get("tone"));
            return wav((int) num(media.get("rate")), (int) seconds, tone);
        });
    }

    /** A 16-bit PCM mono WAV of a sine tone. */
    static byte[] wav(int rate, int seconds, long tone) {
        int samples = rate * seconds;
        ByteBuffer out = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16);
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) out.putShort((short) (8000 * Math.sin(2 * Math.PI * tone * i / rate)));
        return out.array();
    }
}
