// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product page and what hangs on it: each book's record (HoldBook's keys) with the actions the
 * page follows, its overview flex pages, its table of contents, ratings, comments with replies,
 * likes, dislikes and reports, and the user's favourites. Comments and ratings live in memory, per
 * book and user; product.json holds the books' tables of contents, the page texts and others'
 * comments (a sound or video's chapters are its tracks, from media.json).
 */
final class Products {

    static final String COMMENTS = "galaxy/api/v1/general-comment/";

    private final Store store;
    private final BackendServer server;
    private final Map<String, Object> data;
    /** Every comment and reply: book, reply_to, user (0 for the seeded writers), sender, text, date, votes. */
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** The rating each user gave: book id to user id to 1..5. */
    private final Map<Long, Map<Long, Long>> ratings = new HashMap<>();
    private long lastCommentId;

    Products(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
        data = map(Json.parse(new String(Store.resource("product.json"), StandardCharsets.UTF_8)));
        for (Object o : list(data.get("comments"))) {
            comments.add(new LinkedHashMap<>(map(o)));
            lastCommentId = Math.max(lastCommentId, num(map(o).get("id")));
        }
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        for (Object o : store.books) {
            Map<String, Object> book = map(o);
            String id = str(book.get("id"));
            endpoints.put("galaxy/api/v1/book/" + id + "/get", r -> obj("book", product(r, book)));
            endpoints.put("book/" + id + "/toc/get", r -> toc(book));
            endpoints.put("book/" + id + "/favorite/toggle", r -> favorite(r, book));
        }
        endpoints.put("user/books/favorites/get", this::favorites);
        endpoints.put("general-comment/store-rate", this::rate);
        endpoints.put(COMMENTS + "getList", this::commentList);
        endpoints.put(COMMENTS + "get", this::get);
        endpoints.put(COMMENTS + "replies/get", this::replies);
        endpoints.put(COMMENTS + "store", this::store);
        endpoints.put(COMMENTS + "update", this::update);
        endpoints.put(COMMENTS + "delete", this::delete);
        endpoints.put(COMMENTS + "like", r -> vote(r, "likers", "dislikers"));
        endpoints.put(COMMENTS + "dislike", r -> vote(r, "dislikers", "likers"));
        endpoints.put(COMMENTS + "report", this::report);
        for (String page : map(data.get("pages")).keySet()) server.pages.put(page, r -> overview(r, page));
    }

    private static Map<String, Object> user(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("invalid username or password");
        return request.user;
    }

    private static long userId(BackendServer.Request request) {
        return request.user == null ? 0 : num(request.user.get("id"));
    }

    // the book

    /**
     * The book's record with what the product page follows: sample path, price before discount (the
     * stand-in gives none), the user's rating, the author or the channel, comments and extra rows.
     */
    Map<String, Object> product(BackendServer.Request request, Map<String, Object> book) {
        Map<String, Object> record = server.holdBook(request, book);
        String id = str(book.get("id"));
        String format = str(book.get("format"));
        boolean reading = "epub".equals(format) || "pdf".equals(format);
        record.put("path", reading ? "books/" + id + "." + format : "https://" + store.settings.get("cdn_host") + "/files/" + id + "-sample.wav");
        record.put("price_replacement", str(book.get("price")));
        record.put("my_rate", userRate(request, book));
        record.put("author_action", obj("type", "author_page", "method", "general/profile/get",
                "input", List.of(obj("key", "id", "value", str(book.get("author_id"))))));
        if (book.containsKey("channel")) {
            String channel = str(book.get("channel"));
            record.put("channel_id", channel);
            record.put("channel_name", Channels.name(channel));
            record.put("channel_action", Channels.action(channel));
        }
        record.put("comment_list_action", commentListAction(book));
        record.put("flex_page_action", obj("type", "flex_blank_page", "method", BackendServer.FLEX_METHOD,
                "input", List.of(obj("key", "bookId", "value", id))));
        return record;
    }

    private static Map<String, Object> commentListAction(Map<String, Object> book) {
        return obj("type", "comments_list", "method", COMMENTS + "getList/",
                "input", List.of(obj("key", "book_id", "value", str(book.get("id")))));
    }

    /** The chapters: a book's from product.json; a sound or video's are its tracks (media.json), with their whole seconds. */
    private Map<String, Object> toc(Map<String, Object> book) {
        String id = str(book.get("id"));
        boolean timed = "audio".equals(book.get("format")) || "video".equals(book.get("format"));
        byte[] media = timed ? Store.resource("media.json") : null;
        List<Object> chapters = media == null ? list(map(data.get("toc")).get(id))
                : list(map(map(map(Json.parse(new String(media, StandardCharsets.UTF_8))).get("books")).get(id)).get("tracks"));
        List<Object> toc = new ArrayList<>();
        for (Object o : chapters) {
            Map<String, Object> chapter = map(o);
            toc.add(timed ? obj("label", chapter.get("title"), "duration", num(chapter.get("seconds"))) : obj("label", chapter.get("label")));
        }
        return obj("toc", toc);
    }

    /** A product page's rows: the user's rating, the description and the latest comments. */
    private synchronized Map<String, Object> overview(BackendServer.Request request, String pageName) {
        Map<String, Object> book = store.book(num(request.param("bookId")));
        if (book == null) throw new BackendServer.ApiError("book not found: " + request.param("bookId"));
        String id = str(book.get("id"));
        List<Object> rows = new ArrayList<>();
        if (num(request.body.get("page")) <= 1) {
            rows.add(obj("type", "BOOK_RATE", "resource_type", "BOOK", "resourceId", id, "setting", obj(),
                    "data", obj("userRate", userRate(request, book), "resourceId", id, "resourceType", "BOOK")));
            rows.add(obj("type", "BOOK_DESCRIPTION", "resource_type", "BOOK", "resourceId", id,
                    "title", map(map(data.get("pages")).get(pageName)).get("about"), "setting", obj(),
                    "data", obj("items", obj("generic", List.of(obj("title", book.get("title"), "text", str(book.get("description"))))))));
            List<Map<String, Object>> all = topLevel(num(book.get("id")));
            List<Object> latest = new ArrayList<>();
            for (Map<String, Object> c : all.subList(0, Math.min(all.size(), (int) num(data.get("row_comments"))))) {
                latest.add(comment(request, c));
            }
            Map<String, Object> texts = map(data.get("comments_row"));
            rows.add(obj("type", "BOOK_COMMENTS", "resource_type", "COMMENT", "resourceId", id, "title", texts.get("title"),
                    "subTitle", String.format(str(texts.get("count")), all.size()), "actionTitle", texts.get("all"),
                    "action", commentListAction(book), "setting", obj(), "data", obj("items", obj("commentData", latest))));
        }
        return obj("title", book.get("title"), "isLastPage", true, "setting", obj(), "components", rows);
    }

    // ratings

    private synchronized long userRate(BackendServer.Request request, Map<String, Object> book) {
        Long rate = ratings.getOrDefault(num(book.get("id")), Map.of()).get(userId(request));
        return rate == null ? 0 : rate;
    }

    /** The book named by book_id, or by resourceId when the type is BOOK (the rating row's action). */
    private Map<String, Object> bookOf(BackendServer.Request request) {
        String id = request.param("book_id");
        if (id.isEmpty() && "BOOK".equals(request.param("type"))) id = request.param("resourceId");
        Map<String, Object> book = id.isEmpty() ? null : store.book(num(id));
        if (book == null) throw new BackendServer.ApiError("book not found: " + id);
        return book;
    }

    /** Sets the user's rating (1..5) and moves the book's average and count with it. */
    private synchronized Map<String, Object> rate(BackendServer.Request request) {
        long user = num(user(request).get("id"));
        Map<String, Object> book = bookOf(request);
        Object sent = request.body.get("rate");
        long rate = Math.round(sent instanceof Number ? ((Number) sent).doubleValue() : num(sent));
        if (rate < 1 || rate > 5) throw new BackendServer.ApiError("rate must be 1 to 5");
        long count = num(book.get("rate_count"));
        if (!book.containsKey("rate_sum")) book.put("rate_sum", ((Number) book.get("rate")).doubleValue() * count);
        Long old = ratings.computeIfAbsent(num(book.get("id")), k -> new HashMap<>()).put(user, rate);
        double sum = ((Number) book.get("rate_sum")).doubleValue() - (old == null ? 0 : old) + rate;
        if (old == null) count++;
        book.put("rate_sum", sum);
        book.put("rate_count", count);
        book.put("rate", Math.round(sum / count * 100) / 100.0);
        return obj("result", true);
    }

    // comments

    /** A book's comments (not replies), newest first. */
    private List<Map<String, Object>> topLevel(long bookId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (num(c.get("book")) == bookId && num(c.get("reply_to")) == 0) found.add(0, c);
        }
        return found;
    }

    /** A comment's replies, oldest first. */
    private List<Map<String, Object>> repliesOf(Map<String, Object> comment) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (num(c.get("reply_to")) == num(comment.get("id"))) found.add(c);
        }
        return found;
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> c : comments) {
            if (str(c.get("id")).equals(id)) return c;
        }
        throw new BackendServer.ApiError("comment not found: " + id);
    }

    private static Map<String, Object> owned(BackendServer.Request request, Map<String, Object> comment) {
        if (num(comment.get("user")) != num(user(request).get("id"))) throw new BackendServer.ApiError("not your comment");
        return comment;
    }

    /** A comment as the app reads it (Comment), for the user asking; with its latest reply. */
    private Map<String, Object> comment(BackendServer.Request request, Map<String, Object> c) {
        Long me = userId(request);
        long writer = num(c.get("user"));
        long bookId = num(c.get("book"));
        Map<String, Object> writerRecord = null;
        for (Object u : store.users) {
            if (writer != 0 && num(map(u).get("id")) == writer) writerRecord = map(u);
        }
        Long writerRate = ratings.getOrDefault(bookId, Map.of()).get(writer);
        List<Map<String, Object>> replies = num(c.get("reply_to")) == 0 ? repliesOf(c) : List.of();
        return obj("id", str(c.get("id")), "hash_sender", c.get("sender"), "comment", c.get("text"), "date", c.get("date"),
                "like_count", num(c.get("likes")) + list(c.get("likers")).size(),
                "dislike_count", num(c.get("dislikes")) + list(c.get("dislikers")).size(),
                "replies_count", replies.size(),
                "liked", me != 0 && list(c.get("likers")).contains(me),
                "disliked", me != 0 && list(c.get("dislikers")).contains(me),
                "owner", me != 0 && writer == me,
                "owner_rate", writerRecord == null ? num(c.get("rate")) : writerRate == null ? 0 : writerRate,
                "user_bought", writerRecord == null ? bool(c.get("bought")) : list(writerRecord.get("bought")).contains(bookId),
                "reply_comment", replies.isEmpty() ? null : comment(request, replies.get(replies.size() - 1)),
                "action", commentListAction(store.book(bookId)));
    }

    private List<Object> page(BackendServer.Request request, List<Map<String, Object>> all) {
        int size = (int) Math.max(1, num(request.body.get("size")));
        int page = (int) Math.max(1, num(request.body.get("page")));
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> c : all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()))) {
            shown.add(comment(request, c));
        }
        return shown;
    }

    private synchronized Map<String, Object> commentList(BackendServer.Request request) {
        Map<String, Object> book = bookOf(request);
        return obj("title", String.format(str(data.get("comments_list_title")), book.get("title")),
                "comments", page(request, topLevel(num(book.get("id")))));
    }

    private synchronized Map<String, Object> get(BackendServer.Request request) {
        return obj("comment", comment(request, find(request.param("id"))));
    }

    private synchronized Map<String, Object> replies(BackendServer.Request request) {
        return obj("comments", page(request, repliesOf(find(request.param("id")))));
    }

    /** A new comment on the book, or with replyTo a reply (to the comment a reply answers, if so). */
    private synchronized Map<String, Object> store(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        String text = request.param("comment").trim();
        if (text.isEmpty()) throw new BackendServer.ApiError("empty comment");
        Map<String, Object> comment = obj("id", ++lastCommentId, "user", user.get("id"), "sender", user.getOrDefault("full_name", user.get("name")),
                "text", text, "date", LocalDate.now().toString());
        if (!request.param("replyTo").isEmpty()) {
            Map<String, Object> parent = find(request.param("replyTo"));
            if (num(parent.get("reply_to")) != 0) parent = find(str(parent.get("reply_to")));
            comment.put("book", parent.get("book"));
            comment.put("reply_to", parent.get("id"));
        } else {
            comment.put("book", bookOf(request).get("id"));
        }
        comments.add(comment);
        return obj("result", true, "id", str(comment.get("id")));
    }

    private synchronized Map<String, Object> update(BackendServer.Request request) {
        String text = request.param("comment").trim();
        if (text.isEmpty()) throw new BackendServer.ApiError("empty comment");
        owned(request, find(request.param("id"))).put("text", text);
        return obj("result", true);
    }

    /** Deletes the user's comment and the replies to it. */
    private synchronized Map<String, Object> delete(BackendServer.Request request) {
        Map<String, Object> comment = owned(request, find(request.param("id")));
        comments.removeAll(repliesOf(comment));
        comments.remove(comment);
        return obj("result", true);
    }

    /** Likes or dislikes a comment, taking back the opposite; the same call again takes it back. */
    private synchronized Map<String, Object> vote(BackendServer.Request request, String mine, String opposite) {
        Long user = num(user(request).get("id"));
        Map<String, Object> comment = find(request.param("id"));
        List<Object> voters = list(comment.get(mine));
        List<Object> others = list(comment.get(opposite));
        boolean on = !voters.remove(user);
        if (on) {
            voters.add(user);
            others.remove(user);
        }
        comment.put(mine, voters);
        comment.put(opposite, others);
        return obj("result", true, "comment", comment(request, comment));
    }

    private synchronized Map<String, Object> report(BackendServer.Request request) {
        Long user = num(user(request).get("id"));
        Map<String, Object> comment = find(request.param("id"));
        Map<String, Object> texts = map(data.get("report"));
        List<Object> reporters = list(comment.get("reporters"));
        boolean own = num(comment.get("user")) == user;
        boolean again = reporters.contains(user);
        if (!own && !again) reporters.add(user);
        comment.put("reporters", reporters);
        request.message = str(texts.get(own ? "own" : again ? "again" : "done"));
        return obj("result", !own && !again);
    }

    // favourites

    /** Sets whether the book is among the user's favourites, as sent in fav; answers their count. */
    private synchronized Map<String, Object> favorite(BackendServer.Request request, Map<String, Object> book) {
        Map<String, Object> user = user(request);
        List<Object> favorites = list(user.get("favorites"));
        favorites.remove(book.get("id"));
        if (bool(request.body.get("fav"))) favorites.add(book.get("id"));
        user.put("favorites", favorites);
        return obj("result", true, "count", favorites.size());
    }

    /** The user's favourites, the latest added first, a page at a time. */
    private synchronized Map<String, Object> favorites(BackendServer.Request request) {
        List<Object> ids = new ArrayList<>(list(user(request).get("favorites")));
        Collections.reverse(ids);
        int size = (int) Math.max(1, num(request.body.get("size")));
        int page = (int) Math.max(1, num(request.body.get("page")));
        List<Object> books = new ArrayList<>();
        for (Object id : ids.subList(Math.min((page - 1) * size, ids.size()), Math.min(page * size, ids.size()))) {
            Map<String, Object> book = store.book(num(id));
            if (book != null) books.add(product(request, book));
        }
        return obj("count", ids.size(), "books", books);
    }
}
