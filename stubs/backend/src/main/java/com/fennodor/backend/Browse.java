// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Browsing the store: the home's rows of every kind and their "more" lists, the special page with
 * the user's own categories, search (suggestions, history, trends, the search home and results),
 * the category tree, content lists with their sort and filters, author and publisher pages,
 * reading lists, news and book requests. Authors and publishers come from the books; reading
 * lists and news from browse.json. What users change lives in memory: a signed-in user's record
 * holds "categories", "search_history" and "book_requests", a guest's lives with the session.
 */
final class Browse {

    static final String LIST_METHOD = "general/content/list";
    static final String PROFILE_METHOD = "general/profile/get";
    static final String READING_LIST_METHOD = "general/proposed-list/get";
    static final String NEWS_METHOD = "general/news/get";
    static final String BOOK_REQUEST_METHOD = "galaxy/api/v1/general/book-request/add";
    private static final String ALL = "همه";
    private static final List<String> REQUEST_TYPES = List.of("TEXTUAL", "AUDIO", "VIDEO");

    private final Store store;
    private final BackendServer server;
    private final Map<String, Object> data;
    /** Guests' search history and book requests, by session id. */
    private final Map<String, Map<String, Object>> guests = new ConcurrentHashMap<>();
    /** How often each book (by id) was among search results, and each term searched. */
    private final Map<Object, Long> found = new ConcurrentHashMap<>();
    private final Map<String, Long> searched = new ConcurrentHashMap<>();

    Browse(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
        data = map(Json.parse(new String(Store.resource("browse.json"), StandardCharsets.UTF_8)));
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("search/new-suggest", this::suggest);
        endpoints.put("search/history", r -> obj("history", history(r)));
        endpoints.put("search/new-trends", this::trends);
        endpoints.put("general/categories", this::categories);
        endpoints.put(LIST_METHOD, this::contentList);
        endpoints.put(PROFILE_METHOD, this::profile);
        endpoints.put(READING_LIST_METHOD, this::readingList);
        endpoints.put(NEWS_METHOD, this::newsDetail);
        endpoints.put(BOOK_REQUEST_METHOD, this::bookRequest);
        endpoints.put("user-category/add", this::addCategory);
        endpoints.put("user-category/delete", this::deleteCategory);
        server.pages.put("SPECIAL", r -> paged(r, "ویژه", specialRows(r)));
        server.pages.put("SEARCH_HOME_PAGE", r -> paged(r, "جستجو", searchHomeRows(r)));
        server.pages.put("SEARCH_PAGE", this::searchPage);
        server.pages.put("GENERAL_PROFILE_PAGE", r -> paged(r, profileTitle(r), profileRows(r)));
        server.pages.put("READING_LIST_PAGE", r -> paged(r, str(readingListOf(r).get("title")), readingListRows(r)));
        server.pages.put("NEWS_DETAIL_PAGE", r -> paged(r, str(newsOf(r).get("title")), newsRows(r)));
    }

    // pages

    /** A flex page's answer: page_size components a page, as the home page gives them. */
    private Map<String, Object> paged(BackendServer.Request request, String title, List<Object> components) {
        components.removeIf(Objects::isNull);
        int size = (int) num(store.settings.get("page_size"));
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * size, components.size());
        int to = Math.min(from + size, components.size());
        return obj("title", title, "isLastPage", to >= components.size(), "setting", obj(),
                "components", new ArrayList<>(components.subList(from, to)));
    }

    /**
     * The home and category pages' book rows get a "more" that opens their whole list, the
     * category circles one that opens the category tree; the home's first tab gets a row of every
     * other kind the app draws.
     */
    void extend(BackendServer.Request request, Map<String, Object> category, Map<String, Object> group, List<Object> components) {
        String tab = group == null ? "" : str(group.get("key"));
        for (Object o : components) {
            Map<String, Object> row = map(o);
            if (row.containsKey("action")) continue;
            if ("CATEGORY".equals(row.get("resource_type"))) {
                row.put("actionTitle", ALL);
                row.put("action", obj("type", "category_home"));
                continue;
            }
            if (!"BOOK".equals(row.get("resource_type"))) continue;
            String id = str(row.get("resourceId"));
            String title = str(row.get("title"));
            List<String> in = new ArrayList<>();
            if (category != null) {
                title = category.get("title") + "، " + title;
                in.addAll(List.of("category_id", str(category.get("id"))));
                String rest = id.substring(("category-" + category.get("id")).length());
                if (rest.startsWith("-") && !rest.equals("-top")) in.addAll(List.of("group", rest.substring(1)));
                in.addAll(List.of("order", rest.equals("-top") ? "POPULAR" : "RECENT"));
            } else if (id.startsWith("new-")) {
                in.addAll(List.of("group", id.substring(4), "order", "RECENT"));
            } else {
                if (!tab.isEmpty()) in.addAll(List.of("group", tab));
                if (id.startsWith("category-")) in.addAll(List.of("category_id", id.substring(9)));
                if (id.equals("free")) in.addAll(List.of("free", "true"));
                if (id.equals("for-you")) in.addAll(List.of("for_you", "true"));
                in.addAll(List.of("order", id.equals("free") ? "RECENT" : "POPULAR"));
            }
            row.put("actionTitle", ALL);
            row.put("action", listAction("content_list", title, "books", in.toArray(new String[0])));
        }
        if (category == null && group == null) components.addAll(homeRows(request));
    }

    /** The home's rows of the kinds that show more than the catalogue's latest and best. */
    private List<Object> homeRows(BackendServer.Request request) {
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> all = books(b -> true);
        Predicate<Map<String, Object>> text = inGroup(group("text")), audio = inGroup(group("audio")), video = inGroup(group("video"));
        rows.add(component("SINGLE_BANNER_SIMPLE", "BANNER", "plus-banner", "", "", null, List.of(
                obj("image", store.imageUrl("subscription-label"), "ratio", 0.3, "action", obj("type", "plus_page")))));
        rows.add(bookComponent(request, "HL_BOOKS_WIDE", "wide", "برگزیده‌ها", "", sorted(all, byRate()),
                listAction("content_list", "برگزیده‌ها", "books", "order", "POPULAR"), null));
        rows.add(favoriteCategories(request));
        rows.add(bookComponent(request, "HL_BOOKS_TWO_LINE_FULL", "text-two-line", "کتاب‌های الکترونیکی", "",
                sorted(books(text), byDate()), listAction("content_list", "کتاب‌های الکترونیکی", "books", "group", "text"), null));
        rows.add(bookComponent(request, "HL_AUDIO_TWO_LINE_FULL", "audio-two-line", "کتاب‌های صوتی", "",
                sorted(books(audio.and(b -> "book".equals(b.get("content_type")))), byDate()),
                listAction("content_list", "کتاب‌های صوتی", "books", "group", "audio"), null));
        rows.add(component("HL_LOGOS", "PUBLISHER", "publishers", "ناشران", "", listAction("publisher_list", "ناشران", "publishers"),
                people("publisher", this::publisherItem)));
        rows.add(component("VL_CARDS_SIMPLE_MORE", "AUTHOR", "authors", "نویسندگان", "", listAction("author_list", "نویسندگان", "authors"),
                people("author", this::authorItem)));
        rows.add(component("HL_TEXT_CARDS_MINI", "PUBLISHER", "publisher-cards", "ناشران پرکار", "", null,
                people("publisher", this::publisherItem)));
        rows.add(bookComponent(request, "HL_BOOKS_PLUS_FULL", "plus-text", "کتاب‌های اشتراک", "",
                sorted(books(text.and(b -> bool(b.get("in_subscription")))), byRate()),
                listAction("content_list", "کتاب‌های اشتراک", "books", "group", "text", "subscription", "true"), null));
        rows.add(bookComponent(request, "HL_AUDIO_PLUS_FULL", "plus-audio", "صوتی‌های اشتراک", "",
                sorted(books(audio.and(b -> bool(b.get("in_subscription")))), byRate()),
                listAction("content_list", "صوتی‌های اشتراک", "books", "group", "audio", "subscription", "true"), null));
        rows.add(bookComponent(request, "HL_VIDEO_PLUS_FULL", "plus-video", "ویدیوهای اشتراک", "",
                sorted(books(video.and(b -> bool(b.get("in_subscription")))), byRate()),
                listAction("content_list", "ویدیوهای اشتراک", "books", "group", "video", "subscription", "true"), null));
        rows.add(component("HL_CARDS_FULL", "PROPOSED_LIST", "reading-lists", "فهرست‌های پیشنهادی", "",
                listAction("proposed_list_list", "فهرست‌های پیشنهادی", "reading_lists"), items(readingLists(), this::readingListItem)));
        rows.add(component("VL_CARDS_FULL", "NEWS", "news", "تازه‌های فروشگاه", "",
                listAction("news_list", "تازه‌های فروشگاه", "news"), items(newsList(), this::newsItem)));
        rows.add(bookComponent(request, "HL_VIDEO_BIG", "video-big", "ویدیوها", "", sorted(books(video), byDate()),
                listAction("content_list", "ویدیوها", "books", "group", "video"), null));
        rows.add(bookComponent(request, "HL_PODCAST_FULL", "podcasts", "پادکست‌ها", "",
                sorted(books(b -> "podcast".equals(b.get("content_type"))), byDate()),
                listAction("content_list", "پادکست‌ها", "books", "filters", "PODCAST"), null));
        rows.add(bookComponent(request, "HL_MUSIC_FULL", "listen", "شنیدنی‌ها", "", sorted(books(audio), byRate()),
                listAction("content_list", "شنیدنی‌ها", "books", "group", "audio"), null));
        rows.add(bookComponent(request, "HL_BOOKS_MAGAZINE", "short", "کتاب‌های کم‌حجم", "",
                sorted(books(text.and(b -> num(b.get("pages")) < 250)), byDate()), null, null));
        rows.add(bookComponent(request, "HL_BOOKS_ARTICLE", "pdf", "کتاب‌های PDF", "",
                sorted(books(b -> "pdf".equals(b.get("format"))), byDate()), null, null));
        rows.add(component("HL_TAGS", "CATEGORY", "tags", "برچسب‌ها", "", null, items(store.allCategories(), this::categoryItem)));
        rows.add(component("HL_GRID_SIMPLE", "CATEGORY", "category-grid", "دسته‌ها", "", obj("type", "category_home"),
                items(store.allCategories(), this::categoryItem)));
        rows.add(component("HL_CARDS_MINI", "CATEGORY", "category-cards", "دسته‌های اصلی", "", null, items(roots(), this::categoryItem)));
        rows.add(customCategories());
        rows.add(bookComponent(request, "VL_BOOKS_DESCRIPTION", "critics", "برگزیدهٔ منتقدان", "", sorted(all, byRate()),
                listAction("content_list", "برگزیدهٔ منتقدان", "books", "order", "POPULAR"),
                b -> obj("text", b.get("description"))));
        rows.add(bookComponent(request, "VL_CARDS_BOOKMARKABLE", "recent", "تازه‌ترین‌ها", "", sorted(all, byDate()),
                listAction("content_list", "تازه‌ترین‌ها", "books", "order", "RECENT"), null));
        rows.add(bookComponent(request, "VL_CARDS_ARROWED", "episodes", "برای شنیدن", "", sorted(books(audio), byDate()), null,
                b -> obj("iconTitle", b.get("narrator"), "iconText", b.get("duration"))));
        rows.add(with(component("VL_CARDS_FULL_MORE", "NEWS", "news-more", "خبرهای کتاب", "", null, items(newsList(), this::newsItem)),
                listAction("news_list", "خبرهای کتاب", "news")));
        rows.add(component("VL_CARDS_BIG", "PROPOSED_LIST", "reading-lists-big", "فهرست‌های ویژه", "", null,
                items(readingLists(), this::readingListItem)));
        rows.add(with(component("VL_CARDS_FULL_BADGED", "PROPOSED_LIST", "reading-lists-badged", "فهرست‌ها", "", null,
                items(readingLists(), this::readingListItem)), listAction("proposed_list_list", "فهرست‌ها", "reading_lists")));
        rows.add(component("VL_TEXT_ROWS", "GROUP", "groups", "در فروشگاه", "", null, groupRows()));
        rows.add(component("VL_PACKAGE_FULL", "CATEGORY", "packages", "بسته‌های موضوعی", "", null, items(roots(), this::packageItem)));
        rows.add(component("VL_TAGS", "CATEGORY", "all-tags", "همهٔ موضوع‌ها", "", null, items(store.allCategories(), this::categoryItem)));
        rows.add(component("VL_GRID_SIMPLE", "CATEGORY", "category-tiles", "موضوع‌ها", "", null, items(roots(), this::categoryItem)));
        rows.add(component("VL_CONTENT_LIST_MORE", "LIST", "lists", "فهرست‌های فروشگاه", "", null, List.of(
                obj("title", "کتاب‌های رایگان", "action", listAction("content_list", "کتاب‌های رایگان", "books", "free", "true")),
                obj("title", "نویسندگان", "action", listAction("author_list", "نویسندگان", "authors")),
                obj("title", "ناشران", "action", listAction("publisher_list", "ناشران", "publishers")),
                obj("title", "فهرست‌های پیشنهادی", "action", listAction("proposed_list_list", "فهرست‌های پیشنهادی", "reading_lists")),
                obj("title", "تازه‌های فروشگاه", "action", listAction("news_list", "تازه‌های فروشگاه", "news")))));
        Map<String, Object> quote = map(data.get("quote"));
        Map<String, Object> quoted = store.book(num(quote.get("book")));
        if (quoted != null) {
            rows.add(component("SINGLE_TEXT_SIMPLE", "BOOK_QUOTE", "quote", "", "", null, List.of(obj("text", quote.get("text"),
                    "iconTitle", quoted.get("author"), "iconSubTitle", quoted.get("title"), "icon", cover(quoted), "action", bookAction(quoted)))));
        }
        rows.add(textRow("about", "دربارهٔ فروشگاه", str(data.get("about"))));
        rows.add(component("SINGLE_TEXT_LINK", "LINK", "help", "راهنما", "", null, List.of(obj("title", "پرسشی دارید؟",
                "text", "راهنمای خرید، خواندن و شنیدن", "action", obj("type", "web_view", "input", List.of(input("url", str(data.get("help_url")))))))));
        rows.add(component("SINGLE_BUTTON_SIMPLE", "BUTTON", "all-books", "", "", null, List.of(obj("title", "همهٔ کتاب‌ها",
                "textColor", "#ffffff", "bgColor", "#2a9d8f", "action", listAction("content_list", "همهٔ کتاب‌ها", "books")))));
        rows.add(obj("type", "SINGLE_HEADER_FULL", "resource_type", "TEXT", "resourceId", "header", "setting", obj(), "data", obj()));
        rows.add(bookRequestRow(request));
        return rows;
    }

    private Map<String, Object> textRow(String id, String title, String text) {
        return obj("type", "SINGLE_TEXT_FULL", "resource_type", "TEXT", "resourceId", id, "title", title, "setting", obj(), "data", obj("text", text));
    }

    /** The header that leads to picking favourite categories; its placeholder row shows while the user has none. */
    private Map<String, Object> favoriteCategories(BackendServer.Request request) {
        boolean none = userCategories(request).isEmpty();
        return component("HL_FAVORITE_CATEGORIES", "CATEGORY", "favorite-categories", "دسته‌های دلخواه من",
                none ? "دسته‌هایی را که دوست دارید برگزینید" : "دسته‌ای دیگر بیفزایید", null, List.of(obj("showPlaceholder", none)));
    }

    private Map<String, Object> bookRequestRow(BackendServer.Request request) {
        long made = list(state(request).get("book_requests")).size();
        Map<String, Object> action = obj("type", "book_request", "method", BOOK_REQUEST_METHOD);
        return component("SERVER_BOOK_REQUEST", "BOOK_REQUEST", "book-request", "کتابی را که می‌خواهید نیافتید؟",
                made == 0 ? "درخواست دهید تا برایتان بیاوریم" : made + " درخواست شما ثبت شده است", action,
                List.of(obj("title", "درخواست کتاب", "image", store.imageUrl("book-request"), "action", action)));
    }

    /** A row per content group: how many works it holds, opening their list. */
    private List<Object> groupRows() {
        List<Object> rows = new ArrayList<>();
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            int n = books(inGroup(g)).size();
            if (n > 0) rows.add(obj("title", g.get("title"), "subTitle", n + " اثر",
                    "action", listAction("content_list", str(g.get("title")), "books", "group", str(g.get("key")))));
        }
        return rows;
    }

    /** Root categories under one header each (a root without children is its own item), a tab per content group. */
    private Map<String, Object> customCategories() {
        Map<String, Object> filters = new LinkedHashMap<>();
        List<Object> tabs = new ArrayList<>();
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> root : roots()) {
                List<Map<String, Object>> leaves = new ArrayList<>();
                for (Object c : list(root.get("children"))) leaves.add(map(c));
                if (leaves.isEmpty()) leaves.add(root);
                List<Object> shown = new ArrayList<>();
                for (Map<String, Object> leaf : leaves) {
                    if (!books(inGroup(g).and(b -> store.inCategory(b, leaf))).isEmpty()) {
                        shown.add(obj("title", leaf.get("title"), "isHeader", false, "action",
                                listAction("content_list", str(leaf.get("title")), "books", "group", str(g.get("key")), "category_id", str(leaf.get("id")))));
                    }
                }
                if (shown.isEmpty()) continue;
                rows.add(obj("title", root.get("title"), "isHeader", true));
                rows.addAll(shown);
            }
            if (rows.isEmpty()) continue;
            filters.put(str(g.get("key")), obj("title", g.get("tab"), "key", g.get("key"), "items", rows));
            tabs.add(obj("title", g.get("tab"), "key", g.get("key")));
        }
        return obj("type", "CUSTOM_CATEGORY", "resource_type", "CATEGORY", "resourceId", "custom-categories", "title", "موضوع‌ها به تفکیک",
                "setting", obj(), "data", obj("filters", filters, "filtersList", tabs));
    }

    /** The special page: the user's favourite categories, a row of each, then the subscription's books. */
    private List<Object> specialRows(BackendServer.Request request) {
        List<Object> rows = new ArrayList<>();
        rows.add(favoriteCategories(request));
        for (Object id : userCategories(request)) {
            Map<String, Object> category = store.category(num(id));
            if (category == null) continue;
            String title = str(category.get("title"));
            rows.add(bookComponent(request, "HL_BOOKS_FULL", "my-category-" + id, title, "",
                    sorted(books(b -> store.inCategory(b, category)), byDate()),
                    listAction("content_list", title, "books", "category_id", str(id), "deleteCategory", str(id), "order", "RECENT"), null));
        }
        rows.add(bookComponent(request, "HL_BOOKS_PLUS_FULL", "special-plus", "ویژهٔ اشتراک", "",
                sorted(books(b -> bool(b.get("in_subscription"))), byRate()),
                listAction("content_list", "ویژهٔ اشتراک", "books", "subscription", "true"), null));
        return rows;
    }

    // search

    private Map<String, Object> suggest(BackendServer.Request request) {
        String keyword = normal(request.param("keyword"));
        int size = (int) Math.max(1, num(request.body.get("size")));
        List<String> starts = new ArrayList<>(), contains = new ArrayList<>();
        for (Map<String, Object> book : books(b -> true)) {
            for (String name : new String[]{str(book.get("title")), str(book.get("author")), str(book.get("publisher"))}) {
                String n = normal(name);
                if (keyword.isEmpty() || !n.contains(keyword) || starts.contains(name) || contains.contains(name)) continue;
                (n.startsWith(keyword) ? starts : contains).add(name);
            }
        }
        starts.addAll(contains);
        return obj("suggests", new ArrayList<>(starts.subList(0, Math.min(size, starts.size()))));
    }

    /** The terms this user (or guest) searched, the latest first. */
    private List<Object> history(BackendServer.Request request) {
        List<Object> history = new ArrayList<>(list(state(request).get("search_history")));
        Collections.reverse(history);
        return history;
    }

    /** The most searched terms, and per content group the books most often found, then the best rated. */
    private Map<String, Object> trends(BackendServer.Request request) {
        List<Object> trends = new ArrayList<>();
        List<Object> terms = new ArrayList<>();
        searched.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(5).forEach(e -> terms.add(
                obj("title", e.getKey(), "action", listAction("search_list", e.getKey(), "search", "type", "TEXT", "term", e.getKey()))));
        if (!terms.isEmpty()) trends.add(obj("title", "جستجوهای پرطرفدار", "items", terms));
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> book : first(sorted(books(inGroup(g)), byFound().thenComparing(byRate())), 3)) {
                items.add(obj("title", book.get("title"), "is_in_subscription", bool(book.get("in_subscription")), "action", bookAction(book)));
            }
            if (!items.isEmpty()) trends.add(obj("title", "پرطرفدار در " + g.get("tab"), "items", items));
        }
        return obj("trends", trends);
    }

    private List<Object> searchHomeRows(BackendServer.Request request) {
        List<Object> rows = new ArrayList<>();
        rows.add(component("Hl_CIRCLE", "CATEGORY", "search-categories", "دسته‌ها", "", obj("type", "category_home"), items(roots(), this::categoryItem)));
        rows.add(bookComponent(request, "HL_BOOKS_FULL", "most-found", "پرجستجوترین‌ها", "",
                sorted(books(b -> true), byFound().thenComparing(byRate())), null, null));
        rows.add(component("HL_TAGS", "CATEGORY", "search-tags", "موضوع‌ها", "", null, items(store.allCategories(), this::categoryItem)));
        return rows;
    }

    /**
     * Search results: the books whose title, author, publisher or narrator holds the term, a row
     * per content group the filters allow (all when none), and the matching authors and
     * publishers; a book request when nothing matches. The term joins the user's history.
     */
    private Map<String, Object> searchPage(BackendServer.Request request) {
        String term = request.param("term").trim();
        String key = normal(term);
        List<Object> filters = list(request.body.get("filters"));
        List<Object> rows = new ArrayList<>();
        if (num(request.body.get("page")) <= 1 && !key.isEmpty()) remember(request, term);
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            if (!filters.isEmpty() && !filters.contains(g.get("filter"))) continue;
            List<Map<String, Object>> hits = sorted(books(inGroup(g).and(b -> matches(b, key))), byRate());
            if (num(request.body.get("page")) <= 1) for (Map<String, Object> b : hits) found.merge(b.get("id"), 1L, Long::sum);
            rows.add(bookComponent(request, str(g.get("component")), "search-" + g.get("key"), str(g.get("title")), "",
                    hits, listAction("search_list", str(g.get("title")), "search", "type", str(g.get("filter")), "term", term), null));
        }
        if (filters.isEmpty()) {
            List<Object> people = new ArrayList<>();
            for (Map<String, Object> a : people("author")) if (normal(str(a.get("name"))).contains(key)) people.add(authorItem(a));
            for (Map<String, Object> p : people("publisher")) if (normal(str(p.get("name"))).contains(key)) people.add(publisherItem(p));
            rows.add(component("HL_LOGOS", "PROFILE", "search-people", "نویسندگان و ناشران", "",
                    listAction("search_list", "نویسندگان و ناشران", "search", "type", "PROFILE", "term", term), people));
        }
        rows.removeIf(row -> row == null || list(map(map(map(row).get("data")).get("items")).get("generic")).isEmpty());
        if (rows.isEmpty()) {
            rows.add(component("SINGLE_TEXT_SIMPLE", "TEXT", "not-found", "", "", null,
                    List.of(obj("text", "برای «" + term + "» چیزی نیافتیم.", "iconTitle", "", "iconSubTitle", ""))));
            rows.add(bookRequestRow(request));
        }
        return paged(request, "نتیجهٔ جستجوی «" + term + "»", rows);
    }

    private boolean matches(Map<String, Object> book, String key) {
        if (key.isEmpty()) return false;
        for (String field : new String[]{"title", "author", "publisher", "narrator"}) {
            if (normal(str(book.get(field))).contains(key)) return true;
        }
        return false;
    }

    private synchronized void remember(BackendServer.Request request, String term) {
        Map<String, Object> state = state(request);
        List<Object> history = list(state.get("search_history"));
        history.remove(term);
        history.add(term);
        while (history.size() > num(data.get("history_size"))) history.remove(0);
        state.put("search_history", history);
        searched.merge(term, 1L, Long::sum);
    }

    /** Text as search compares it: lower case, Arabic forms of ی and ک as Persian, no joiners. */
    private static String normal(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ي', 'ی').replace('ك', 'ک').replace("\u200c", " ").trim();
    }

    // category tree

    /**
     * The config's smartTree: a root per content group the catalogue has, whose input asks
     * general/categories for that group's categories.
     */
    List<Object> smartTree() {
        List<Object> tree = new ArrayList<>();
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            if (books(inGroup(g)).isEmpty()) continue;
            tree.add(obj("id", "group-" + g.get("key"), "title", g.get("title"), "order", tree.size() + 1,
                    "icon", cover(sorted(books(inGroup(g)), byRate()).get(0)), "input", g.get("filter"), "filter", g.get("filter"),
                    "parent", true, "action", obj(), "rows", List.of()));
        }
        return tree;
    }

    /** One group's category tree: categories holding its books, children inline (their input empty). */
    private Map<String, Object> categories(BackendServer.Request request) {
        Map<String, Object> g = null;
        for (Object o : list(store.settings.get("groups"))) {
            if (str(map(o).get("filter")).equals(request.param("input"))) g = map(o);
        }
        if (g == null) throw new BackendServer.ApiError("unknown category input: " + request.param("input"));
        Predicate<Map<String, Object>> shown = inGroup(g);
        List<Object> tree = new ArrayList<>();
        for (Map<String, Object> root : roots()) {
            if (books(shown.and(b -> store.inCategory(b, root))).isEmpty()) continue;
            List<Object> rows = new ArrayList<>();
            for (Object c : list(root.get("children"))) {
                Map<String, Object> child = map(c);
                if (!books(shown.and(b -> store.inCategory(b, child))).isEmpty()) rows.add(node(child, rows.size() + 1, List.of()));
            }
            tree.add(node(root, tree.size() + 1, rows));
        }
        return obj("tree", tree);
    }

    private Map<String, Object> node(Map<String, Object> category, int order, List<Object> rows) {
        String id = str(category.get("id"));
        return obj("id", id, "title", category.get("title"), "order", order, "icon", store.imageUrl("category-" + id),
                "input", "", "filter", "", "parent", !rows.isEmpty(), "action", categoryAction(id), "rows", rows);
    }

    // content lists

    /**
     * A content list's page: books (filtered by the action's inputs, the filters the user chose
     * and subscription_only, in the chosen order), authors, publishers, news, reading lists or
     * search results, list_size a page.
     */
    private Map<String, Object> contentList(BackendServer.Request request) {
        String kind = request.param("list");
        List<Object> items = new ArrayList<>();
        String title = request.param("title");
        switch (kind) {
            case "books":
                for (Map<String, Object> book : sorted(books(bookFilter(request)), order(request.param("order"))))
                    items.add(server.holdBook(request, book));
                break;
            case "authors":
                for (Map<String, Object> a : people("author")) items.add(authorModel(a));
                break;
            case "publishers":
                for (Map<String, Object> p : people("publisher")) items.add(publisherModel(p));
                break;
            case "news":
                for (Map<String, Object> n : newsList()) items.add(newsModel(n));
                break;
            case "reading_lists":
                for (Map<String, Object> l : readingLists()) items.add(readingListModel(l));
                break;
            case "search":
                items.addAll(searchItems(request));
                break;
            default:
                throw new BackendServer.ApiError("unknown list: " + kind);
        }
        int size = (int) num(data.get("list_size"));
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * size, items.size());
        return obj("title", title, "items", new ArrayList<>(items.subList(from, Math.min(from + size, items.size()))),
                "subscription_only", bool(request.body.get("subscription_only")));
    }

    private Predicate<Map<String, Object>> bookFilter(BackendServer.Request request) {
        Predicate<Map<String, Object>> filter = b -> true;
        if (!request.param("group").isEmpty()) filter = filter.and(inGroup(group(request.param("group"))));
        if (!request.param("category_id").isEmpty()) {
            Map<String, Object> category = store.category(num(request.param("category_id")));
            filter = filter.and(b -> category != null && store.inCategory(b, category));
        }
        for (String key : new String[]{"author_id", "publisher_id"}) {
            if (!request.param(key).isEmpty()) filter = filter.and(b -> str(b.get(key)).equals(request.param(key)));
        }
        if (!request.param("list_id").isEmpty()) {
            List<Object> ids = list(readingListOf(request).get("books"));
            filter = filter.and(b -> ids.contains(b.get("id")));
        }
        if (bool(request.param("free"))) filter = filter.and(b -> bool(b.get("free")));
        if (bool(request.param("for_you")) && request.user != null) filter = filter.and(server.suggestedFor(request.user));
        if (bool(request.body.get("subscription_only"))) filter = filter.and(b -> bool(b.get("in_subscription")));
        List<Predicate<Map<String, Object>>> types = new ArrayList<>();
        for (Object key : list(request.body.get("filters"))) {
            for (Object t : list(store.settings.get("content_types"))) {
                Map<String, Object> type = map(t);
                if (type.get("key").equals(key)) types.add(book -> (!type.containsKey("formats") || list(type.get("formats")).contains(book.get("format")))
                        && (!type.containsKey("content_type") || type.get("content_type").equals(book.get("content_type"))));
            }
        }
        if (!types.isEmpty()) filter = filter.and(b -> types.stream().anyMatch(t -> t.test(b)));
        return filter;
    }

    /** The config's book_list orders; any other key (the app's "0") keeps the best rated first. */
    private static Comparator<Map<String, Object>> order(String key) {
        switch (key) {
            case "RECENT": return byDate();
            case "LOWEST_PRICE": return Comparator.comparingLong(b -> bool(b.get("free")) ? 0 : num(b.get("price")));
            default: return byRate();
        }
    }

    /** A search list's rows: matching books of a content group, or profiles, or reading lists and news. */
    private List<Object> searchItems(BackendServer.Request request) {
        String key = normal(request.param("term"));
        String type = request.param("type");
        List<Object> items = new ArrayList<>();
        if (type.equals("PROFILE")) {
            for (Map<String, Object> a : people("author")) if (normal(str(a.get("name"))).contains(key)) items.add(authorItem(a));
            for (Map<String, Object> p : people("publisher")) if (normal(str(p.get("name"))).contains(key)) items.add(publisherItem(p));
        } else if (type.equals("CONTENT")) {
            for (Map<String, Object> l : readingLists()) if (normal(str(l.get("title"))).contains(key)) items.add(readingListItem(l));
            for (Map<String, Object> n : newsList()) if (normal(str(n.get("title"))).contains(key)) items.add(newsItem(n));
        } else {
            for (Object o : list(store.settings.get("groups"))) {
                Map<String, Object> g = map(o);
                if (!g.get("filter").equals(type)) continue;
                for (Map<String, Object> book : sorted(books(inGroup(g).and(b -> matches(b, key)).and(bookFilter(request))), byRate())) {
                    Map<String, Object> item = server.genericItem(request, book);
                    item.put("publisher", book.get("publisher"));
                    item.put("narrator", str(book.get("narrator")));
                    items.add(item);
                }
            }
        }
        return items;
    }

    // authors, publishers, reading lists, news

    /** The authors or publishers the books name ("author" / "publisher" and their ids), each with its books. */
    private List<Map<String, Object>> people(String role) {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Map<String, Object> book : sorted(books(b -> true), byRate())) {
            String id = str(book.get(role + "_id"));
            if (id.isEmpty()) continue;
            Map<String, Object> person = byId.computeIfAbsent(id, k -> obj("id", k, "role", role, "name", book.get(role), "books", new ArrayList<>()));
            list(person.get("books")).add(book);
        }
        return new ArrayList<>(byId.values());
    }

    private List<Object> people(String role, Function<Map<String, Object>, Object> item) {
        return items(people(role), item);
    }

    private Map<String, Object> person(String role, String id) {
        for (Map<String, Object> p : people(role)) if (p.get("id").equals(id)) return p;
        throw new BackendServer.ApiError(role + " not found: " + id);
    }

    private String picture(Map<String, Object> person) {
        return cover(map(list(person.get("books")).get(0)));
    }

    private Map<String, Object> authorItem(Map<String, Object> a) {
        return obj("title", a.get("name"), "subTitle", list(a.get("books")).size() + " اثر", "icon", picture(a), "image", picture(a),
                "action", authorAction(str(a.get("id"))));
    }

    private Map<String, Object> publisherItem(Map<String, Object> p) {
        return obj("title", p.get("name"), "subTitle", list(p.get("books")).size() + " اثر", "icon", picture(p), "image", picture(p),
                "action", publisherAction(str(p.get("id"))));
    }

    private Map<String, Object> authorModel(Map<String, Object> a) {
        return obj("id", a.get("id"), "name", a.get("name"), "logo", picture(a), "cover", picture(a),
                "comment", list(a.get("books")).size() + " اثر", "action", authorAction(str(a.get("id"))));
    }

    private Map<String, Object> publisherModel(Map<String, Object> p) {
        return obj("id", p.get("id"), "title", p.get("name"), "logo", picture(p), "cover", picture(p),
                "comment", list(p.get("books")).size() + " اثر", "action", publisherAction(str(p.get("id"))));
    }

    /** Author page, by "id" (the book's author_id) or publisher page, by "publisher_id": title and pictures. */
    private Map<String, Object> profile(BackendServer.Request request) {
        Map<String, Object> p = profileOf(request);
        return obj("title", p.get("name"), "cover", picture(p), "logo", picture(p));
    }

    private Map<String, Object> profileOf(BackendServer.Request request) {
        if (!request.param("publisher_id").isEmpty()) return person("publisher", request.param("publisher_id"));
        return person("author", request.param("author_id").isEmpty() ? request.param("id") : request.param("author_id"));
    }

    private String profileTitle(BackendServer.Request request) {
        return str(profileOf(request).get("name"));
    }

    /** A profile's works, a row per content group, then its publishers (an author's) or authors (a publisher's). */
    private List<Object> profileRows(BackendServer.Request request) {
        Map<String, Object> p = profileOf(request);
        String role = str(p.get("role"));
        String other = role.equals("author") ? "publisher" : "author";
        List<Object> rows = new ArrayList<>();
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            List<Map<String, Object>> works = new ArrayList<>();
            for (Object b : list(p.get("books"))) if (inGroup(g).test(map(b))) works.add(map(b));
            rows.add(bookComponent(request, str(g.get("component")), "profile-" + g.get("key"), str(g.get("title")), "",
                    sorted(works, byDate()), listAction("content_list", p.get("name") + "، " + g.get("title"), "books",
                            role + "_id", str(p.get("id")), "group", str(g.get("key")), "order", "RECENT"), null));
        }
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> q : people(other)) {
            for (Object b : list(q.get("books"))) {
                if (list(p.get("books")).contains(b)) {
                    others.add(other.equals("author") ? authorItem(q) : publisherItem(q));
                    break;
                }
            }
        }
        rows.add(component(other.equals("author") ? "VL_CARDS_SIMPLE_MORE" : "HL_LOGOS", other.toUpperCase(Locale.ROOT),
                "profile-" + other, other.equals("author") ? "نویسندگان" : "ناشران", "", null, others));
        return rows;
    }

    private List<Map<String, Object>> readingLists() {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Object o : list(data.get("reading_lists"))) lists.add(map(o));
        return lists;
    }

    private Map<String, Object> readingListOf(BackendServer.Request request) {
        for (Map<String, Object> l : readingLists()) if (str(l.get("id")).equals(request.param("list_id"))) return l;
        throw new BackendServer.ApiError("reading list not found: " + request.param("list_id"));
    }

    private List<Map<String, Object>> listBooks(Map<String, Object> l) {
        List<Map<String, Object>> books = new ArrayList<>();
        for (Object id : list(l.get("books"))) if (store.book(num(id)) != null) books.add(store.book(num(id)));
        return books;
    }

    private Map<String, Object> readingListItem(Map<String, Object> l) {
        String picture = listBooks(l).isEmpty() ? "" : cover(listBooks(l).get(0));
        return obj("title", l.get("title"), "subTitle", l.get("description"), "iconTitle", l.get("curator"),
                "footerText", String.valueOf(listBooks(l).size()), "icon", picture, "image", picture, "action", readingListAction(str(l.get("id"))));
    }

    private Map<String, Object> readingListModel(Map<String, Object> l) {
        String picture = listBooks(l).isEmpty() ? "" : cover(listBooks(l).get(0));
        return obj("id", str(l.get("id")), "title", l.get("title"), "subTitle", l.get("curator"), "description", l.get("description"),
                "itemCount", String.valueOf(listBooks(l).size()), "cover", picture, "thumbnail", picture, "authorTitle", l.get("curator"),
                "created_at", l.get("created"), "action", readingListAction(str(l.get("id"))));
    }

    /** A reading list's top: title, cover and how many works it holds. */
    private Map<String, Object> readingList(BackendServer.Request request) {
        Map<String, Object> l = readingListOf(request);
        return obj("title", l.get("title"), "cover", listBooks(l).isEmpty() ? "" : cover(listBooks(l).get(0)),
                "itemCount", String.valueOf(listBooks(l).size()));
    }

    private List<Object> readingListRows(BackendServer.Request request) {
        Map<String, Object> l = readingListOf(request);
        List<Object> rows = new ArrayList<>();
        rows.add(textRow("reading-list-" + l.get("id"), str(l.get("curator")), str(l.get("description"))));
        rows.add(bookComponent(request, "VL_BOOKS_DESCRIPTION", "reading-list-books-" + l.get("id"), "", "", listBooks(l), null,
                b -> obj("text", b.get("description"))));
        return rows;
    }

    private List<Map<String, Object>> newsList() {
        List<Map<String, Object>> news = new ArrayList<>();
        for (Object o : list(data.get("news"))) news.add(map(o));
        news.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("date"))).reversed());
        return news;
    }

    private Map<String, Object> newsOf(BackendServer.Request request) {
        for (Map<String, Object> n : newsList()) if (str(n.get("id")).equals(request.param("newsId"))) return n;
        throw new BackendServer.ApiError("news not found: " + request.param("newsId"));
    }

    private Map<String, Object> newsPublisher(Map<String, Object> n) {
        return person("publisher", str(n.get("publisher_id")));
    }

    private Map<String, Object> newsItem(Map<String, Object> n) {
        Map<String, Object> publisher = newsPublisher(n);
        List<Map<String, Object>> books = listBooks(n);
        return obj("title", n.get("title"), "subTitle", n.get("sub_title"), "iconTitle", publisher.get("name"),
                "iconSubTitle", n.get("date"), "iconText", books.size() + " اثر", "icon", picture(publisher),
                "image", books.isEmpty() ? "" : cover(books.get(0)), "action", newsAction(str(n.get("id"))));
    }

    private Map<String, Object> newsModel(Map<String, Object> n) {
        Map<String, Object> publisher = newsPublisher(n);
        List<Map<String, Object>> books = listBooks(n);
        return obj("id", str(n.get("id")), "title", n.get("title"), "sub_title", n.get("sub_title"), "plain_text", n.get("text"),
                "publisher_id", str(n.get("publisher_id")), "publisher_title", publisher.get("name"), "publisher_logo", picture(publisher),
                "thumbnail", books.isEmpty() ? "" : cover(books.get(0)), "add_time", n.get("date"), "enabled", true,
                "reading_duration", "۲ دقیقه", "link", newsLink(n), "action", newsAction(str(n.get("id"))));
    }

    private String newsLink(Map<String, Object> n) {
        return "https://www." + str(store.settings.get("api_host")).replaceFirst("^[^.]*\\.", "") + "/news/" + n.get("id");
    }

    /** A news item's top: its title and the web page of its text. */
    private Map<String, Object> newsDetail(BackendServer.Request request) {
        Map<String, Object> n = newsOf(request);
        return obj("title", n.get("title"), "link", newsLink(n));
    }

    private List<Object> newsRows(BackendServer.Request request) {
        Map<String, Object> n = newsOf(request);
        Map<String, Object> publisher = newsPublisher(n);
        List<Object> rows = new ArrayList<>();
        rows.add(component("SINGLE_TEXT_SIMPLE", "PUBLISHER", "news-publisher-" + n.get("id"), "", "", null, List.of(obj("text", n.get("text"),
                "iconTitle", publisher.get("name"), "iconSubTitle", n.get("date"), "icon", picture(publisher),
                "action", publisherAction(str(publisher.get("id")))))));
        rows.add(bookComponent(request, "HL_BOOKS_FULL", "news-books-" + n.get("id"), "آثار این خبر", "", listBooks(n), null, null));
        return rows;
    }

    // book requests and the user's categories

    /** Records a request for a book the store lacks (name required, content type TEXTUAL, AUDIO or VIDEO). */
    private synchronized Map<String, Object> bookRequest(BackendServer.Request request) {
        String name = request.param("book_name").trim();
        String type = request.param("content_type");
        if (name.isEmpty()) throw new BackendServer.ApiError("نام کتاب را بنویسید");
        if (!REQUEST_TYPES.contains(type)) throw new BackendServer.ApiError("unknown content type: " + type);
        Map<String, Object> state = state(request);
        List<Object> requests = list(state.get("book_requests"));
        requests.add(obj("book_name", name, "content_type", type, "description", request.param("description")));
        state.put("book_requests", requests);
        return obj("result", true);
    }

    private List<Object> userCategories(BackendServer.Request request) {
        return request.user == null ? List.of() : list(request.user.get("categories"));
    }

    /** Adds the category named by the tree's action input to the user's favourites; false when already there. */
    private synchronized Map<String, Object> addCategory(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("برای برگزیدن دسته وارد حساب خود شوید");
        Map<String, Object> category = store.category(num(request.param("category_id")));
        if (category == null) throw new BackendServer.ApiError("category not found: " + request.param("category_id"));
        List<Object> mine = list(request.user.get("categories"));
        boolean added = !mine.contains(category.get("id"));
        if (added) mine.add(category.get("id"));
        request.user.put("categories", mine);
        request.message = added ? "«" + category.get("title") + "» به دسته‌های شما افزوده شد" : "«" + category.get("title") + "» را پیش‌تر برگزیده‌اید";
        return obj("result", added);
    }

    private synchronized Map<String, Object> deleteCategory(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("برای حذف دسته وارد حساب خود شوید");
        List<Object> mine = list(request.user.get("categories"));
        boolean removed = mine.removeIf(id -> str(id).equals(request.param("categoryId")));
        request.user.put("categories", mine);
        request.message = removed ? "دسته از فهرست شما حذف شد" : "این دسته در فهرست شما نیست";
        return obj("result", removed);
    }

    /** Where a user's (or a guest's) search history and book requests live. */
    private Map<String, Object> state(BackendServer.Request request) {
        return request.user != null ? request.user : guests.computeIfAbsent(request.session.id, k -> new ConcurrentHashMap<>());
    }

    // building blocks

    private Map<String, Object> group(String key) {
        for (Object o : list(store.settings.get("groups"))) if (str(map(o).get("key")).equals(key)) return map(o);
        throw new BackendServer.ApiError("unknown group: " + key);
    }

    private List<Map<String, Object>> roots() {
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Object o : store.categories) roots.add(map(o));
        return roots;
    }

    private List<Map<String, Object>> books(Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Object book : store.books) if (filter.test(map(book))) chosen.add(map(book));
        return chosen;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> books, Comparator<Map<String, Object>> order) {
        List<Map<String, Object>> copy = new ArrayList<>(books);
        copy.sort(order);
        return copy;
    }

    private static <T> List<T> first(List<T> items, int n) {
        return new ArrayList<>(items.subList(0, Math.min(n, items.size())));
    }

    private Comparator<Map<String, Object>> byFound() {
        return Comparator.comparingLong((Map<String, Object> b) -> found.getOrDefault(b.get("id"), 0L)).reversed();
    }

    private static Comparator<Map<String, Object>> byDate() {
        return Comparator.comparing((Map<String, Object> b) -> str(b.get("published"))).reversed();
    }

    private static Comparator<Map<String, Object>> byRate() {
        return Comparator.comparingDouble((Map<String, Object> b) -> ((Number) b.get("rate")).doubleValue()).reversed();
    }

    private static Predicate<Map<String, Object>> inGroup(Map<String, Object> group) {
        return book -> list(group.get("formats")).contains(book.get("format"));
    }

    private String cover(Map<String, Object> book) {
        return store.imageUrl("book-" + book.get("id"));
    }

    private Map<String, Object> categoryItem(Map<String, Object> category) {
        String id = str(category.get("id"));
        int n = books(b -> store.inCategory(b, category)).size();
        return obj("title", category.get("title"), "subTitle", n + " اثر", "image", store.imageUrl("category-" + id),
                "icon", store.imageUrl("category-" + id), "isActive", false, "action", categoryAction(id));
    }

    /** A category as a package: how many books, audio and videos it holds. */
    private Map<String, Object> packageItem(Map<String, Object> category) {
        Map<String, Object> item = categoryItem(category);
        String[] counts = {"book_count", "audio_count", "video_count"};
        String[] groups = {"text", "audio", "video"};
        for (int i = 0; i < counts.length; i++) {
            int n = books(inGroup(group(groups[i])).and(b -> store.inCategory(b, category))).size();
            item.put(counts[i], n == 0 ? "" : String.valueOf(n));
        }
        return item;
    }

    private static List<Object> items(List<Map<String, Object>> things, Function<Map<String, Object>, Object> item) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> thing : things) items.add(item.apply(thing));
        return items;
    }

    /** A component of generic items; null (left out) when there are none. */
    private static Map<String, Object> component(String type, String resource, String id, String title, String subTitle,
                                                 Map<String, Object> more, List<Object> generic) {
        if (generic.isEmpty()) return null;
        return obj("type", type, "resource_type", resource, "resourceId", id, "title", title, "subTitle", subTitle,
                "actionTitle", more == null ? null : ALL, "action", more, "setting", obj(),
                "data", obj("items", obj("generic", generic)));
    }

    /** The component with a footer link ("action2") to the list, or as it is without one. */
    private static Map<String, Object> with(Map<String, Object> component, Map<String, Object> footer) {
        if (component != null && footer != null) {
            component.put("action2Title", ALL);
            component.put("action2", footer);
        }
        return component;
    }

    /**
     * A component of books (resource BOOK): the generic items (with extras) and their HoldBook
     * models, aligned, row_size at most; null when there are none.
     */
    private Map<String, Object> bookComponent(BackendServer.Request request, String type, String id, String title, String subTitle,
                                              List<Map<String, Object>> books, Map<String, Object> more,
                                              Function<Map<String, Object>, Map<String, Object>> extras) {
        if (books.isEmpty()) return null;
        List<Object> generic = new ArrayList<>();
        List<Object> model = new ArrayList<>();
        for (Map<String, Object> book : first(books, (int) num(store.settings.get("row_size")))) {
            Map<String, Object> item = server.genericItem(request, book);
            if (extras != null) item.putAll(extras.apply(book));
            generic.add(item);
            model.add(server.holdBook(request, book));
        }
        return obj("type", type, "resource_type", "BOOK", "resourceId", id, "title", title, "subTitle", subTitle,
                "actionTitle", more == null ? null : ALL, "action", more, "setting", obj(),
                "data", obj("items", obj("generic", generic, "model", model)));
    }

    // actions

    static Map<String, Object> input(String key, String value) {
        return obj("key", key, "value", value);
    }

    /** A content list of this kind (the "list" input) and title; pairs of further inputs follow. */
    static Map<String, Object> listAction(String type, String title, String kind, String... pairs) {
        List<Object> inputs = new ArrayList<>(List.of(input("list", kind), input("title", title)));
        for (int i = 0; i < pairs.length; i += 2) {
            inputs.add(pairs[i].equals("filters") ? obj("key", "filters", "value", "", "arrayValue", List.of(pairs[i + 1])) : input(pairs[i], pairs[i + 1]));
        }
        return obj("type", type, "method", LIST_METHOD, "input", inputs);
    }

    static Map<String, Object> authorAction(String id) {
        return obj("type", "author_page", "method", PROFILE_METHOD, "input", List.of(input("id", id)));
    }

    static Map<String, Object> publisherAction(String id) {
        return obj("type", "publisher_page", "method", PROFILE_METHOD, "input", List.of(input("publisher_id", id)));
    }

    static Map<String, Object> readingListAction(String id) {
        return obj("type", "proposed_list_page", "method", READING_LIST_METHOD, "input", List.of(input("list_id", id)));
    }

    static Map<String, Object> newsAction(String id) {
        return obj("type", "news_page", "method", NEWS_METHOD, "input", List.of(input("newsId", id)));
    }

    private static Map<String, Object> bookAction(Map<String, Object> book) {
        return obj("type", "book", "input", List.of(input("bookId", str(book.get("id")))));
    }

    private static Map<String, Object> categoryAction(String id) {
        return obj("type", "flex_blank_page", "method", BackendServer.FLEX_METHOD, "input", List.of(input("category_id", id)));
    }
}
