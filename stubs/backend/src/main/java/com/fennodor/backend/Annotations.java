// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A signed-in user's highlights, notes and bookmarks, per book: annotations/get lists them,
 * annotations/store adds (handing out new cloud ids in request order), edits and deletes them.
 * They live in the user's record in memory under "annotations" (book id to its highlight and
 * bookmark lists); ids come from one counter, so no two annotations share one.
 */
final class Annotations {

    private static final String[] HIGHLIGHT_KEYS = {"title", "note", "chapter", "start", "end", "color", "color_id", "public"};
    private static final String[] BOOKMARK_KEYS = {"title", "chapter", "position"};

    private final Store store;
    private long lastId;

    Annotations(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        for (Object o : store.books) {
            String id = str(map(o).get("id"));
            endpoints.put("user/book/" + id + "/annotations/get", r -> get(r, id));
            endpoints.put("user/book/" + id + "/annotations/store", r -> store(r, id));
        }
    }

    /** The user's annotations of the book: {"highlight": [...], "bookmark": [...]}. */
    private static Map<String, Object> of(BackendServer.Request request, String bookId) {
        // A guest has no cloud copy: a plain error, not the one that signs a user out.
        if (request.user == null) throw new BackendServer.ApiError("login required");
        Map<String, Object> all = map(request.user.get("annotations"));
        request.user.put("annotations", all);
        Map<String, Object> book = map(all.get(bookId));
        book.put("highlight", list(book.get("highlight")));
        book.put("bookmark", list(book.get("bookmark")));
        all.put(bookId, book);
        return book;
    }

    private synchronized Map<String, Object> get(BackendServer.Request request, String bookId) {
        Map<String, Object> book = of(request, bookId);
        return obj("highlight", new ArrayList<>(list(book.get("highlight"))), "bookmark", new ArrayList<>(list(book.get("bookmark"))));
    }

    private synchronized Map<String, Object> store(BackendServer.Request request, String bookId) {
        Map<String, Object> book = of(request, bookId);
        List<Object> highlightIds = apply(list(book.get("highlight")), map(request.body.get("highlight")), HIGHLIGHT_KEYS, bookId);
        List<Object> bookmarkIds = apply(list(book.get("bookmark")), map(request.body.get("bookmark")), BOOKMARK_KEYS, bookId);
        return obj("result", true, "highlight", obj("add", highlightIds), "bookmark", obj("add", bookmarkIds));
    }

    /**
     * Applies one kind's changes to its kept list: deletes by id, edits of kept ids (others are
     * passed over), then adds; returns the new ids in the order of the added entries.
     */
    private List<Object> apply(List<Object> kept, Map<String, Object> changes, String[] keys, String bookId) {
        List<Object> deleted = new ArrayList<>();
        for (Object id : list(changes.get("delete"))) deleted.add(str(id));
        kept.removeIf(entry -> deleted.contains(map(entry).get("id")));
        for (Object o : list(changes.get("edit"))) {
            Map<String, Object> edit = map(o);
            for (Object entry : kept) {
                if (map(entry).get("id").equals(str(edit.get("id")))) {
                    copy(edit, map(entry), keys);
                    map(entry).put("last_update", str(edit.get("last_update")));
                }
            }
        }
        List<Object> ids = new ArrayList<>();
        for (Object o : list(changes.get("add"))) {
            Map<String, Object> entry = obj("id", String.valueOf(++lastId), "book_id", bookId, "time", str(map(o).get("creation_time")));
            copy(map(o), entry, keys);
            kept.add(entry);
            ids.add(entry.get("id"));
        }
        return ids;
    }

    /** The keys the app reads, with the types its Gson models take. */
    private static void copy(Map<String, Object> from, Map<String, Object> to, String[] keys) {
        for (String key : keys) {
            Object value = from.get(key);
            to.put(key, key.equals("public") ? (Object) bool(value)
                    : key.equals("title") || key.equals("note") || key.equals("color_id") ? str(value) : (Object) num(value));
        }
    }
}
