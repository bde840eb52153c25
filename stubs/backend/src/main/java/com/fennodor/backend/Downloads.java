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
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Book downloads: what a download of a book hands the user (its file's address, CRC and
 * password, or why not), its password again, and the files themselves on the CDN host
 * ("files/{id}.{format}", "files/{id}-sample.{format}"), resumable with a Range header. The file
 * of an owned, free or plan book is the whole book, anyone else's its sample (Store.bookFile);
 * the password comes from the book's record ("file_password").
 */
final class Downloads {

    private static final Pattern FILE = Pattern.compile("files/(\\d+)(-sample)?\\.(epub|pdf)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    /** Whole-book files handed to a user: grant → path; a sample needs none. */
    private static final Map<String, String> GRANTS = new ConcurrentHashMap<>();

    private final Store store;

    Downloads(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        for (Object o : store.books) {
            Map<String, Object> book = map(o);
            String id = str(book.get("id"));
            endpoints.put("book/" + id + "/download", r -> download(r, book, false));
            endpoints.put("book/" + id + "/download-subscription", r -> download(r, book, true));
            endpoints.put("book/" + id + "/password", r -> password(r, book));
        }
    }

    /** The user's plan while its end_date has not passed, else null. */
    static Map<String, Object> plan(Map<String, Object> user) {
        Map<String, Object> plan = map(user == null ? null : user.get("subscription"));
        String end = str(plan.get("end_date"));
        return !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? plan : null;
    }

    private static boolean owns(Map<String, Object> user, Map<String, Object> book) {
        return user != null && list(user.get("bought")).contains(book.get("id"));
    }

    static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /**
     * A download: from the user's plan (an active plan, a book in it), or of their own or a free
     * book, or else the sample. Books got this way join the user's shelf.
     */
    private Map<String, Object> download(BackendServer.Request request, Map<String, Object> book, boolean fromPlan) {
        Map<String, Object> user = request.user;
        Map<String, Object> plan = plan(user);
        if (fromPlan && (plan == null || !bool(book.get("in_subscription")))) {
            return obj("result", false, "show_box_close", false, "download_error", plan == null
                    ? "برای دریافت کتاب‌های اشتراک، اشتراک فعال لازم است." : "این کتاب در اشتراک شما نیست.");
        }
        boolean whole = fromPlan || owns(user, book) || bool(book.get("free"));
        byte[] data = store.bookFile(book, !whole);
        if (data == null) throw new BackendServer.ApiError("no file to download for " + book.get("format") + " book " + book.get("id"));
        if (whole && user != null) Library.put(user, str(book.get("id")), fromPlan && !owns(user, book));
        String name = "files/" + book.get("id") + (whole ? "" : "-sample") + "." + book.get("format");
        String grant = store.newId("g-");
        if (whole) GRANTS.put(grant, name);
        String url = "https://" + str(store.settings.get("cdn_host")) + "/" + name + (whole ? "?grant=" + grant : "");
        return obj("result", true, "url", url,
                "crc", String.valueOf(crc(data)), "book_p", whole ? str(book.get("file_password")) : "",
                "bought", owns(user, book), "is_sample", !whole, "subscription_details", fromPlan ? plan : null);
    }

    /** The book's password for a user who may read it whole: owned, free, or in an active plan. */
    private Map<String, Object> password(BackendServer.Request request, Map<String, Object> book) {
        Map<String, Object> user = request.user;
        boolean inPlan = plan(user) != null && bool(book.get("in_subscription"));
        boolean allowed = !bool(request.body.get("isSample")) && (owns(user, book) || bool(book.get("free")) || inPlan);
        return obj("result", allowed, "expired", !allowed, "password", allowed ? str(book.get("file_password")) : "");
    }

    /**
     * GET files/…: the file, or from a "Range: bytes=N-" header on, its rest (206). A whole book
     * needs the grant its download handed out ("?grant=…").
     */
    static void serve(HttpExchange exchange, String path, Store store) throws IOException {
        Matcher m = FILE.matcher(path);
        Map<String, Object> book = m.matches() ? store.book(num(m.group(1))) : null;
        byte[] data = book != null && m.group(3).equals(book.get("format")) ? store.bookFile(book, m.group(2) != null) : null;
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        if (m.group(2) == null && !path.equals(GRANTS.get(query == null ? "" : query.replaceFirst("^grant=", "")))) {
            exchange.sendResponseHeaders(403, -1);
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher r = RANGE.matcher(range == null ? "" : range.trim());
        long from = r.matches() ? Long.parseLong(r.group(1)) : 0;
        exchange.getResponseHeaders().set("Content-Type", "pdf".equals(m.group(3)) ? "application/pdf" : "application/epub+zip");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from >= data.length && from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            exchange.sendResponseHeaders(416, -1);
            return;
        }
        if (from > 0) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        byte[] body = Arrays.copyOfRange(data, (int) from, data.length);
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length);
        exchange.getResponseBody().write(body);
    }
}
