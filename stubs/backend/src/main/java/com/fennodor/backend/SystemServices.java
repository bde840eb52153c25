// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The store's system side: plus (box) mode and its QR codes with the box scanner's host, push
 * registration on the tools host, the app's own releases (the update offer and its APK file), the
 * startup delete list, and the reports the app sends (paid invoices for revenue, error reports).
 * Plus mode belongs to the session that activated it and to the box token it was given; it lasts
 * as long as the scanning box grants.
 */
final class SystemServices {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final Store store;
    /** QR codes by id: the session that asked, when, and the box that scanned it. */
    private final Map<String, Map<String, Object>> codes = new ConcurrentHashMap<>();
    /** When plus mode ends (ms), by session id and by box token. */
    private final Map<String, Long> plusUntil = new ConcurrentHashMap<>();
    /** Push installations by push id. */
    private final Map<String, Map<String, Object>> installations = new ConcurrentHashMap<>();
    private final List<Object> errorReports = new ArrayList<>();
    private byte[] apk;

    SystemServices(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("plus/qr/get", this::qrGet);
        endpoints.put("plus/activate", this::activate);
        endpoints.put("plus/deactivate", this::deactivate);
        endpoints.put("general/invoice/goal/done", this::invoiceDone);
        endpoints.put("report/error/data", this::errorReport);
    }

    // plus mode

    /** Seconds of plus mode left for the request's box token or session; 0 outside plus mode. */
    long plusSeconds(Map<String, Object> body) {
        long until = Math.max(plusUntil.getOrDefault(str(body.get("fidibox_token")), 0L),
                plusUntil.getOrDefault(str(body.get("session")), 0L));
        return Math.max(0, (until - System.currentTimeMillis()) / 1000);
    }

    /** Puts the request's plus state into its envelope. */
    Map<String, Object> stamp(Map<String, Object> body, Map<String, Object> envelope) {
        long left = plusSeconds(body);
        envelope.put("isPlusMode", left > 0);
        envelope.put("plusModeTimeOut", left);
        return envelope;
    }

    private Map<String, Object> qr() {
        return map(store.settings.get("box_qr"));
    }

    private Map<String, Object> qrGet(BackendServer.Request request) {
        String id = store.newId("qr-");
        codes.put(id, new ConcurrentHashMap<>(obj("session", request.session.id, "issued", System.currentTimeMillis())));
        return obj("qr_id", id, "valid_seconds", num(qr().get("valid_seconds")));
    }

    /** A code still valid: asked for less than valid_seconds ago. */
    private Map<String, Object> liveCode(String id) {
        Map<String, Object> code = codes.get(id);
        boolean live = code != null && System.currentTimeMillis() - num(code.get("issued")) < num(qr().get("valid_seconds")) * 1000;
        return live ? code : null;
    }

    private Map<String, Object> box(String id) {
        for (Object box : list(store.settings.get("boxes"))) {
            if (str(map(box).get("id")).equals(id)) return map(box);
        }
        return null;
    }

    /** Plus mode for the session whose code a box scanned: a new box token, for the box's time. */
    private Map<String, Object> activate(BackendServer.Request request) {
        Map<String, Object> code = codes.get(request.param("qr_id"));
        Map<String, Object> box = code == null ? null : box(str(code.get("box")));
        if (box == null || !request.session.id.equals(code.get("session"))) return obj("result", false, "fidibox_token", "");
        codes.remove(request.param("qr_id"));
        String token = store.newId("b-");
        long until = System.currentTimeMillis() + num(box.get("plus_seconds")) * 1000;
        plusUntil.put(token, until);
        plusUntil.put(request.session.id, until);
        return obj("result", true, "fidibox_token", token);
    }

    private Map<String, Object> deactivate(BackendServer.Request request) {
        boolean ended = plusUntil.remove(request.param("fidibox_token")) != null;
        ended |= plusUntil.remove(request.session.id) != null;
        return obj("result", ended);
    }

    // releases

    /**
     * The latest release for an older installed version code, or null: below min_code it is
     * downloaded in the background, otherwise the user is asked.
     */
    Map<String, Object> update(BackendServer.Request request) {
        Map<String, Object> app = map(store.settings.get("app"));
        long code = num(request.body.get("app_ver_code"));
        if (!request.body.containsKey("app_ver_code") || code >= num(app.get("latest_code"))) return null;
        CRC32 crc = new CRC32();
        crc.update(apk());
        return obj("type", code < num(app.get("min_code")) ? "background" : "popup",
                "version", str(app.get("latest_name")),
                "message", obj("text", app.get("update_alert"), "positive_button", app.get("update_positive"),
                        "negative_button", app.get("update_negative")),
                "download_link", app.get("update_url"),
                "crc", String.valueOf(crc.getValue()));
    }

    /** The latest release's file: an archive naming its version, the same bytes every time. */
    private synchronized byte[] apk() {
        if (apk == null) {
            Map<String, Object> app = map(store.settings.get("app"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("release.txt");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write((app.get("latest_name") + " (" + app.get("latest_code") + ")\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            apk = out.toByteArray();
        }
        return apk;
    }

    /** The books of the user's refunded invoices that the user does not own again, or null. */
    Map<String, Object> deleted(Map<String, Object> user) {
        List<Object> ids = new ArrayList<>();
        for (Object invoice : user == null ? List.of() : list(user.get("invoices"))) {
            if (!"refunded".equals(map(invoice).get("status"))) continue;
            for (Object id : list(map(invoice).get("books"))) {
                if (!list(user.get("bought")).contains(id)) ids.add(id);
            }
        }
        return ids.isEmpty() ? null : obj("ids", ids);
    }

    // reports

    /** The user's oldest paid invoice not yet reported for revenue, once; nothing when none is left. */
    private Map<String, Object> invoiceDone(BackendServer.Request request) {
        synchronized (store) {
            for (Object o : request.user == null ? List.of() : list(request.user.get("invoices"))) {
                Map<String, Object> invoice = map(o);
                if (!"paid".equals(invoice.get("status")) || bool(invoice.get("reported"))) continue;
                invoice.put("reported", true);
                return obj("invoice_id", invoice.get("id"), "currency_unit", invoice.get("currency_unit"),
                        "invoice_amount", invoice.get("amount"));
            }
        }
        return obj();
    }

    private Map<String, Object> errorReport(BackendServer.Request request) {
        synchronized (errorReports) {
            errorReports.add(obj("session", request.session.id, "url", request.param("url"), "message", request.param("message"),
                    "request", request.body.get("request"), "response", request.body.get("response")));
            return obj("result", true, "report_id", errorReports.size());
        }
    }

    // the other hosts: box scanner, tools (push), the release file on the CDN

    /** Answers the requests that are no API envelope; false for any other. */
    boolean serve(HttpExchange exchange, String method, String path) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        if ("GET".equals(method) && path.equals("scanner/poll")) {
            Map<String, Object> code = liveCode(query.getOrDefault("qr_id", ""));
            send(exchange, 200, obj("continue_polling", code != null && !code.containsKey("box"),
                    "next_poll", num(qr().get("poll_seconds"))));
        } else if ("GET".equals(method) && path.equals("scanner/scan")) {
            // a box scanning a code it was shown
            Map<String, Object> code = liveCode(query.getOrDefault("qr_id", ""));
            boolean scanned = code != null && box(query.getOrDefault("box", "")) != null;
            if (scanned) code.put("box", query.get("box"));
            send(exchange, scanned ? 200 : 404, obj("result", scanned));
        } else if ("POST".equals(method) && path.equals("bookstore/fcm")) {
            send(exchange, 200, push(map(Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
        } else if ("GET".equals(method) && ("/" + path).equals(URI.create(str(map(store.settings.get("app")).get("update_url"))).getPath())) {
            byte[] data = apk();
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher r = RANGE.matcher(range == null ? "" : range.trim());
            int from = r.matches() ? (int) Math.min(Long.parseLong(r.group(1)), data.length) : 0;
            if (from > 0) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            BackendServer.send(exchange, from > 0 ? 206 : 200, "application/vnd.android.package-archive", Arrays.copyOfRange(data, from, data.length));
        } else {
            return false;
        }
        return true;
    }

    /**
     * INSTALLATION keeps a device's push registration (a known push id, else the one of its
     * installation, else a new one); APPOPEN counts an opened push for a registered device.
     */
    private Map<String, Object> push(Map<String, Object> body) {
        String type = str(body.get("request_type"));
        String id = str(body.get("fennodor_push_id"));
        if ("INSTALLATION".equals(type)) {
            synchronized (installations) {
                if (!installations.containsKey(id)) id = "";
                String installationId = str(body.get("installation_id"));
                for (Map.Entry<String, Map<String, Object>> e : installations.entrySet()) {
                    if (id.isEmpty() && !installationId.isEmpty() && installationId.equals(str(e.getValue().get("installation_id")))) id = e.getKey();
                }
                if (id.isEmpty()) id = store.newId("p-");
                Map<String, Object> installation = new LinkedHashMap<>(body);
                installation.put("opens", list(map(installations.get(id)).get("opens")));
                installations.put(id, installation);
            }
            return obj("fennodor_push_id", id);
        }
        synchronized (installations) {
            Map<String, Object> installation = installations.get(id);
            boolean counted = "APPOPEN".equals(type) && installation != null && !str(body.get("push_hash")).isEmpty();
            if (counted) list(installation.get("opens")).add(str(body.get("push_hash")));
            return obj("result", counted);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, Map<String, Object> json) throws IOException {
        BackendServer.send(exchange, status, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
    }
}
