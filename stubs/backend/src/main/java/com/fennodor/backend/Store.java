// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.str;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's data: the catalogue, categories, users and store settings read from the JSON
 * files under resources/backend, plus what the running server keeps in memory (sessions, devices,
 * issued device tokens).
 */
final class Store {

    /** One app/start session; guests keep their basket on it. */
    static final class Session {
        final String id;
        final String deviceId;
        final List<Object> basket = new ArrayList<>();
        volatile long lastSeen = System.currentTimeMillis();
        volatile Map<String, Object> user;
        /** The device app/start described (type, model, brand, version). */
        volatile Map<String, Object> device;

        Session(String id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    final Map<String, Object> settings;
    final List<Object> books;
    final List<Object> categories;
    final List<Object> users;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Tokens their own device signed out with: answered as a guest's, not as a revoked token. */
    final Set<String> signedOut = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    Store() {
        settings = map(Json.parse(text("store.json")));
        books = list(Json.parse(text("books.json")));
        categories = list(Json.parse(text("categories.json")));
        users = list(Json.parse(text("users.json")));
    }

    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(String name) {
        return new String(resource(name), StandardCharsets.UTF_8);
    }

    String newId(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // sessions and devices

    Session newSession(String deviceSerial) {
        Session session = new Session(newId("s-"), deviceId(deviceSerial));
        sessions.put(session.id, session);
        return session;
    }

    /** The live session with this id; one unused for longer than session_hours has expired. */
    Session session(String id) {
        Session session = sessions.get(id);
        if (session == null) return null;
        long now = System.currentTimeMillis();
        if (now - session.lastSeen > TimeUnit.HOURS.toMillis(num(settings.get("session_hours")))) {
            sessions.remove(id);
            return null;
        }
        session.lastSeen = now;
        return session;
    }

    /** The store's number for a device, handed out in order of first start; "-1" without a serial. */
    synchronized String deviceId(String serial) {
        if (serial.isEmpty()) return "-1";
        return devices.computeIfAbsent(serial, s -> String.valueOf(1000 + devices.size() + 1));
    }

    // users

    synchronized Map<String, Object> userByToken(String token) {
        for (Object user : users) {
            if (list(map(user).get("device_tokens")).contains(token)) return map(user);
        }
        return null;
    }

    /** The user whose email or mobile number and password match, or null. */
    synchronized Map<String, Object> userByLogin(String name, String password) {
        for (Object o : users) {
            Map<String, Object> user = map(o);
            boolean named = name.equalsIgnoreCase(str(user.get("email"))) || name.equals(str(user.get("mobile")));
            if (named && !password.isEmpty() && password.equals(str(user.get("password")))) return user;
        }
        return null;
    }

    synchronized String issueToken(Map<String, Object> user) {
        String token = newId("t-");
        List<Object> tokens = list(user.get("device_tokens"));
        tokens.add(token);
        user.put("device_tokens", tokens);
        return token;
    }

    // catalogue

    Map<String, Object> book(long id) {
        for (Object book : books) {
            if (num(map(book).get("id")) == id) return map(book);
        }
        return null;
    }

    /** The file of an EPUB or PDF book, or of its sample (see BookFiles); null for other formats. */
    byte[] bookFile(Map<String, Object> book, boolean sample) {
        String format = str(book.get("format"));
        return "epub".equals(format) ? BookFiles.epub(book, sample) : "pdf".equals(format) ? BookFiles.pdf(book, sample) : null;
    }

    /** Every category, parents before their children. */
    List<Map<String, Object>> allCategories() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object root : categories) {
            all.add(map(root));
            for (Object child : list(map(root).get("children"))) all.add(map(child));
        }
        return all;
    }

    Map<String, Object> category(long id) {
        for (Map<String, Object> category : allCategories()) {
            if (num(category.get("id")) == id) return category;
        }
        return null;
    }

    /** A book is in a category when it names the category or one of its children. */
    boolean inCategory(Map<String, Object> book, Map<String, Object> category) {
        List<Object> named = list(book.get("categories"));
        if (named.contains(category.get("id"))) return true;
        for (Object child : list(category.get("children"))) {
            if (named.contains(map(child).get("id"))) return true;
        }
        return false;
    }

    String imageUrl(String name) {
        return "https://" + str(settings.get("cdn_host")) + "/img/" + name + ".png";
    }
}
