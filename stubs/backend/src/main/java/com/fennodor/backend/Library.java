// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's library: the sync of their books (with display states and the reading
 * progress the app last sent), removal, reading status and sessions, custom book lists and the
 * count of followed channels. What changes lives in the user's record in memory: "shelf" (book id
 * to its entry), "shelf_version", "lists", "list_seq" and "read_sessions".
 */
final class Library {

    private final Store store;

    Library(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("galaxy/api/v2/user/books/list/detail", this::sync);
        endpoints.put("user/books/analytics-readstat/store", this::readSessions);
        endpoints.put("user/books/channels/count",
                r -> obj("result", true, "count", r.user == null ? 0 : list(r.user.get("followed_channels")).size()));
        endpoints.put("galaxy/api/v1/user-bookLists/index", this::lists);
        endpoints.put("galaxy/api/v1/user-bookLists/create", this::createList);
        endpoints.put("galaxy/api/v1/user-bookLists/update", this::updateList);
        endpoints.put("galaxy/api/v1/user-bookLists/delete", this::deleteList);
        endpoints.put("galaxy/api/v1/user-bookLists/item/add", r -> listItem(r, true));
        endpoints.put("galaxy/api/v1/user-bookLists/item/delete", r -> listItem(r, false));
        for (Object o : store.books) {
            String id = str(map(o).get("id"));
            endpoints.put("user/book/" + id + "/delete", r -> remove(r, id));
            endpoints.put("user/book/" + id + "/stat/set", r -> setStat(r, id));
            endpoints.put("user/book/" + id + "/stat/get", r -> getStat(r, id));
        }
    }

    private static Map<String, Object> user(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("برای کتابخانه‌تان وارد حساب خود شوید.");
        return request.user;
    }

    // the shelf

    /** The user's entries by book id; every book they bought is on it, joining when first seen. */
    static synchronized Map<String, Object> shelf(Map<String, Object> user) {
        Map<String, Object> shelf = map(user.get("shelf"));
        user.put("shelf", shelf);
        for (Object id : list(user.get("bought"))) {
            if (!shelf.containsKey(str(id))) put(user, str(id), false);
        }
        return shelf;
    }

    /** Puts a book on the shelf (again) as visible, from the user's plan or not. */
    static synchronized void put(Map<String, Object> user, String bookId, boolean inPlan) {
        Map<String, Object> shelf = map(user.get("shelf"));
        user.put("shelf", shelf);
        Map<String, Object> entry = map(shelf.get(bookId));
        if ("visible".equals(entry.get("display")) && bool(entry.get("in_plan")) == inPlan) return;
        entry.put("display", "visible");
        entry.put("in_plan", inPlan);
        entry.put("last_update", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        shelf.put(bookId, entry);
        changed(user, entry);
    }

    /** Marks the entry changed: the sync of any earlier sync id hands it on again. */
    private static void changed(Map<String, Object> user, Map<String, Object> entry) {
        long version = num(user.get("shelf_version")) + 1;
        user.put("shelf_version", version);
        entry.put("version", version);
    }

    /**
     * The user's books changed since sync_id (all of them for 0), page by page. The new sync id
     * comes with the last page only: the app sends the saved one with each page's request.
     */
    private Map<String, Object> sync(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        long since = num(request.body.get("sync_id"));
        List<Object> books = new ArrayList<>();
        synchronized (Library.class) {
            for (Map.Entry<String, Object> e : shelf(user).entrySet()) {
                Map<String, Object> book = store.book(num(e.getKey()));
                Map<String, Object> entry = map(e.getValue());
                if (book != null && entry.containsKey("display") && num(entry.get("version")) > since) {
                    books.add(libraryBook(user, book, entry));
                }
            }
        }
        int size = (int) Math.max(1, num(request.body.get("size")));
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * size, books.size());
        int to = Math.min(from + size, books.size());
        boolean last = to >= books.size();
        return obj("last_page", last, "count", books.size(), "books", new ArrayList<>(books.subList(from, to)),
                "fav_count", list(user.get("favorites")).size(),
                "last_sync_id", last ? (Object) num(user.get("shelf_version")) : null);
    }

    /** A book as the library reads it (HoldBook's keys), with its shelf entry's state and progress. */
    Map<String, Object> libraryBook(Map<String, Object> user, Map<String, Object> book, Map<String, Object> entry) {
        String id = str(book.get("id"));
        String format = str(book.get("format"));
        boolean reading = "epub".equals(format) || "pdf".equals(format);
        return obj("book_id", id, "book_title", book.get("title"), "title", book.get("title"),
                "author", book.get("author"), "publisher_title", book.get("publisher"), "narrator", book.get("narrator"),
                "book_image", store.imageUrl("book-" + id), "book_image_square", store.imageUrl("book-" + id),
                "price", str(book.get("price")), "format", format, "content_type", book.get("content_type"),
                "path", "books/" + id + (reading ? "." + format : ""),
                "bought", list(user.get("bought")).contains(book.get("id")), "free", bool(book.get("free")),
                "is_in_subscription", bool(book.get("in_subscription")), "is_in_my_plan", bool(entry.get("in_plan")),
                "favorite", list(user.get("favorites")).contains(book.get("id")),
                "display", entry.containsKey("display") ? entry.get("display") : "visible",
                "last_update", entry.containsKey("last_update") ? entry.get("last_update") : "0",
                "reading", bool(entry.get("reading")), "had_read", bool(entry.get("had_read")),
                "percentage", num(entry.get("percentage")), "position_tmp", number(entry.get("position_tmp")),
                "position", str(entry.get("position")), "last_index", num(entry.get("last_index")));
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes a book off the user's shelf: the next sync hands it on as trash. */
    private Map<String, Object> remove(BackendServer.Request request, String bookId) {
        Map<String, Object> user = user(request);
        synchronized (Library.class) {
            Map<String, Object> entry = map(shelf(user).get(bookId));
            if (!"visible".equals(entry.get("display"))) return obj("result", false);
            entry.put("display", "trash");
            changed(user, entry);
        }
        return obj("result", true);
    }

    // reading status

    /** Keeps the status and place the app sent, and from which device; the sync returns them. */
    private Map<String, Object> setStat(BackendServer.Request request, String bookId) {
        Map<String, Object> user = user(request);
        Map<String, Object> b = request.body;
        synchronized (Library.class) {
            Map<String, Object> entry = map(shelf(user).get(bookId));
            entry.put("reading", bool(b.get("reading")));
            entry.put("had_read", bool(b.get("had_read")));
            entry.put("position_tmp", number(b.get("position_tmp")));
            entry.put("last_index", num(b.get("last_index")));
            entry.put("position", str(b.get("position")));
            entry.put("percentage", num(b.get("percentage")));
            entry.put("device", request.session.deviceId);
            map(user.get("shelf")).put(bookId, entry);
            changed(user, entry);
            return obj("result", true, "book_id", bookId, "percentage", entry.get("percentage"),
                    "reading", entry.get("reading"), "had_read", entry.get("had_read"));
        }
    }

    /** The kept place, and whether this device sent it; result is false until one was sent. */
    private Map<String, Object> getStat(BackendServer.Request request, String bookId) {
        Map<String, Object> user = user(request);
        synchronized (Library.class) {
            Map<String, Object> entry = map(shelf(user).get(bookId));
            boolean kept = entry.containsKey("device");
            boolean same = !kept || request.session.deviceId.equals(entry.get("device"));
            return obj("result", kept, "BookStatus", obj("same_device", same,
                    "alert", same ? "" : "این کتاب را در دستگاه دیگری تا " + num(entry.get("percentage"))
                            + "٪ خوانده‌اید. از همان‌جا ادامه می‌دهید؟",
                    "last_index", num(entry.get("last_index")), "percentage", num(entry.get("percentage")),
                    "position_tmp", (long) number(entry.get("position_tmp")), "position", str(entry.get("position"))));
        }
    }

    /** Reading sessions ("id|box" book ids): kept per user, with the time each one lasted. */
    private Map<String, Object> readSessions(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        List<Object> sessions = list(request.body.get("stat_data"));
        if (sessions.isEmpty()) throw new BackendServer.ApiError("stat_data is empty");
        synchronized (Library.class) {
            List<Object> kept = list(user.get("read_sessions"));
            for (Object o : sessions) {
                Map<String, Object> s = map(o);
                String bookId = str(s.get("book_id")).split("\\|")[0];
                kept.add(obj("book_id", bookId, "seconds", num(s.get("reading_stopped")) - num(s.get("reading_started")),
                        "from", s.get("percent_started"), "to", s.get("percent_stopped"), "is_sample", bool(s.get("is_sample"))));
            }
            user.put("read_sessions", kept);
        }
        return obj("result", true, "stored", sessions.size());
    }

    // custom lists

    private Map<String, Object> lists(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        List<Object> lists = new ArrayList<>();
        synchronized (Library.class) {
            for (Object o : list(user.get("lists"))) {
                Map<String, Object> l = map(o);
                List<Object> books = new ArrayList<>();
                for (Object id : list(l.get("books"))) {
                    Map<String, Object> book = store.book(num(id));
                    if (book != null) books.add(libraryBook(user, book, map(shelf(user).get(str(id)))));
                }
                lists.add(obj("listData", obj("id", l.get("id"), "title", l.get("title"), "description", l.get("description"),
                        "isPublic", l.get("isPublic"), "bookCount", books.size()), "books", books));
            }
        }
        return obj("result", true, "lists", lists);
    }

    private Map<String, Object> createList(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        String title = request.param("title").trim();
        if (title.isEmpty()) throw new BackendServer.ApiError("title is required");
        String bookId = request.param("bookId");
        if (!bookId.isEmpty() && store.book(num(bookId)) == null) throw new BackendServer.ApiError("book not found: " + bookId);
        synchronized (Library.class) {
            long id = num(user.get("list_seq")) + 1;
            user.put("list_seq", id);
            List<Object> books = new ArrayList<>();
            if (!bookId.isEmpty()) books.add(num(bookId));
            List<Object> lists = list(user.get("lists"));
            lists.add(obj("id", String.valueOf(id), "title", title, "description", "",
                    "isPublic", bool(request.body.get("isPublic")), "books", books));
            user.put("lists", lists);
            return obj("result", true, "listId", String.valueOf(id));
        }
    }

    private Map<String, Object> updateList(BackendServer.Request request) {
        Map<String, Object> l = customList(request);
        String title = request.param("title").trim();
        if (title.isEmpty()) throw new BackendServer.ApiError("title is required");
        synchronized (Library.class) {
            l.put("title", title);
            l.put("description", request.param("description"));
            l.put("isPublic", bool(request.body.get("isPublic")));
        }
        return obj("result", true);
    }

    private Map<String, Object> deleteList(BackendServer.Request request) {
        Map<String, Object> l = customList(request);
        synchronized (Library.class) {
            list(user(request).get("lists")).remove(l);
        }
        return obj("result", true);
    }

    /** Adds or takes out a book; result is false when there is nothing to do (already in, or not in). */
    private Map<String, Object> listItem(BackendServer.Request request, boolean add) {
        Map<String, Object> l = customList(request);
        Long bookId = num(request.param("bookId"));
        if (store.book(bookId) == null) throw new BackendServer.ApiError("book not found: " + request.param("bookId"));
        synchronized (Library.class) {
            List<Object> books = list(l.get("books"));
            boolean in = books.contains(bookId);
            if (add && !in) books.add(bookId);
            if (!add) books.remove(bookId);
            l.put("books", books);
            return obj("result", add != in, "added", add && !in);
        }
    }

    private static Map<String, Object> customList(BackendServer.Request request) {
        for (Object o : list(user(request).get("lists"))) {
            if (str(map(o).get("id")).equals(request.param("listId"))) return map(o);
        }
        throw new BackendServer.ApiError("list not found: " + request.param("listId"));
    }
}
