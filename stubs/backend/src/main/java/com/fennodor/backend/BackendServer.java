// Backend stand-in: the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The store backend the app calls, as a small HTTPS server on 127.0.0.1:443 (and :4043, the tools
 * host's port; see {@link SystemServices} for the box, tools and release hosts). It answers the API
 * host (POST, JSON envelopes) and the CDN host (GET /img/*.png, book files under /files/) alike;
 * the hosts file stubs/backend/hosts points them here, and target/truststore.p12 makes the JVM
 * trust its certificate. Every answer is computed from the data in {@link Store} and the request.
 */
public final class BackendServer {

    public static final String PASSWORD = "changeit";
    static final String HOME_PAGE = "VITRIN_HOME";
    static final String FLEX_METHOD = "galaxy/api/v1/flex/page/blank";

    private static BackendServer running;
    private static boolean logging;

    private final Store store = new Store();
    private final SystemServices system = new SystemServices(store);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Accounts accounts = new Accounts(store);
    /** Flex pages other parts build, by page name. */
    final Map<String, Endpoint> pages = new HashMap<>();
    /** Web pages (GET) other parts serve, by path. */
    final Map<String, HttpHandler> webPages = new HashMap<>();
    private final Browse browse = new Browse(store, this);
    private HttpsServer server;
    /** The tools host's port (push registration). */
    private HttpsServer tools;
    private ExecutorService executor;

    /** An API method: output for the request, or an {@link ApiError}. */
    interface Endpoint {
        Map<String, Object> answer(Request request);
    }

    /** A failed call: its text goes to the envelope's "error". */
    static final class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    /** One API call: the posted body, its session (none for app/start) and the signed-in user. */
    static final class Request {
        final Map<String, Object> body;
        Store.Session session;
        Map<String, Object> user;
        /** The envelope's top-level "message", for methods whose answer the client reads there. */
        String message = "";

        Request(Map<String, Object> body) {
            this.body = body;
        }

        String param(String key) {
            return str(body.get(key));
        }
    }

    private BackendServer() {
        endpoints.put("app/start", this::appStart);
        endpoints.put("user/state", this::userState);
        endpoints.put("app/v2-config", this::config);
        endpoints.put(FLEX_METHOD, this::flexPage);
        endpoints.put("general/notification/get", this::notificationCount);
        new Library(store).register(endpoints);
        new Downloads(store).register(endpoints);
        new Annotations(store).register(endpoints);
        new Products(store, this).register(endpoints);
        system.register(endpoints);
        accounts.register(endpoints);
        new Profiles(store).register(endpoints);
        new Payments(store, this).register(endpoints);
        new Media(store).register(endpoints, webPages);
        new Channels(store, this).register(endpoints);
        browse.register(endpoints);
    }

    /** The sign-in code last sent to this mobile number, as its SMS brings it; null if none. */
    public String sentCode(String mobileNumber) {
        return accounts.sentCode(mobileNumber);
    }

    /** The stand-in for Google's sign-in: an id token for this Google account. */
    public String googleIdToken(String email, String name) {
        return accounts.googleIdToken(email, name);
    }

    /** Starts the server once per JVM (later calls return the same instance). */
    public static synchronized BackendServer start() {
        if (running == null) {
            BackendServer backend = new BackendServer();
            backend.listen();
            running = backend;
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        tools.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        logging = true;
        start();
        System.out.println("backend stand-in serving https://127.0.0.1:443/");
        Thread.currentThread().join();
    }

    /**
     * Makes the JDK's TLS engine set up its named groups now, from the JDK's own providers: under
     * Robolectric, Conscrypt is put first among the providers, and it can't describe the binary
     * curves that set-up walks through, so a first TLS engine made later would fail.
     */
    private static void warmUp(SSLContext tls) {
        Provider conscrypt = null;
        int position = 0;
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                conscrypt = providers[i];
                position = i + 1;
                Security.removeProvider(conscrypt.getName());
            }
        }
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    private void listen() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend.p12")) {
            if (in == null) throw new IllegalStateException("backend.p12 missing: build stubs/backend first");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            warmUp(tls);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", this::handle);
            executor = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            tools = HttpsServer.create(new InetSocketAddress(server.getAddress().getAddress(), 4043), 0);
            tools.setHttpsConfigurator(server.getHttpsConfigurator());
            tools.createContext("/", this::handle);
            tools.setExecutor(executor);
            // The dispatcher thread takes its daemon flag from the thread that starts it: started
            // from a daemon thread, a server left running does not keep a test JVM alive.
            Thread starter = new Thread(() -> {
                server.start();
                tools.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not listen on 127.0.0.1:443 and :4043", e);
        }
    }

    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String method = exchange.getRequestMethod();
            if (system.serve(exchange, method, path)) return;
            if ("GET".equals(method) && path.startsWith("img/")) {
                byte[] image = path.contains("..") ? null : Store.resource(path);
                if (image == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", image);
                }
                return;
            }
            if ("GET".equals(method) && path.startsWith("files/") && !webPages.containsKey(path)) {
                Downloads.serve(exchange, path, store);
                return;
            }
            if ("GET".equals(method) && webPages.containsKey(path)) {
                webPages.get(path).handle(exchange);
                return;
            }
            Map<String, Object> answer;
            if (!"POST".equals(method)) {
                answer = envelope("method not allowed: " + method + " " + path, null);
            } else {
                answer = call(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            if (logging) System.out.println(method + " " + path + " -> " + (str(answer.get("error")).isEmpty() ? "ok" : answer.get("error")));
            send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    /** The envelope of every API answer: an error, or an output. */
    static Map<String, Object> envelope(String error, Map<String, Object> output) {
        return obj("error", error, "message", "", "isPlusMode", false, "plusModeTimeOut", 0,
                "output", output == null ? obj() : output);
    }

    /**
     * Runs one API call. Every method but app/start needs a live session (the client parks calls
     * without one and starts a session first); a device token that no user holds any more (other
     * than one its device signed out with) is refused with the error that makes the client sign out.
     */
    Map<String, Object> call(String path, String body) {
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) return envelope("unknown method: " + path, null);
        Request request;
        try {
            request = new Request(map(Json.parse(body)));
        } catch (IllegalArgumentException e) {
            return envelope("invalid request: " + e.getMessage(), null);
        }
        try {
            if (!"app/start".equals(path)) {
                String sessionId = request.param("session");
                if (sessionId.isEmpty()) throw new ApiError("session not specified");
                request.session = store.session(sessionId);
                if (request.session == null) throw new ApiError("session expired");
                String token = request.param("token");
                if (!token.isEmpty()) {
                    request.user = store.userByToken(token);
                    // Signing out, and revoking a device for a login the device limit holds, take
                    // a token no user holds (a revoked one, or the waiting login's); a token its
                    // own device signed out with is a guest's.
                    if (request.user == null && !store.signedOut.contains(token)
                            && !path.equals("user/logout") && !path.equals("galaxy/api/v1/user/device/revoke")) {
                        throw new ApiError("invalid username or password");
                    }
                }
            }
            Map<String, Object> answer = envelope("", endpoint.answer(request));
            answer.put("message", request.message);
            system.stamp(request.body, answer);
            return answer;
        } catch (ApiError e) {
            return envelope(e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("server error: " + e, null);
        }
    }

    // startup

    /**
     * Keeps a live session or opens a new one, and signs the device in from its token or, on a
     * first run, from the migrated username and password.
     */
    private Map<String, Object> appStart(Request request) {
        Map<String, Object> device = map(request.body.get("device"));
        Store.Session session = store.session(request.param("session"));
        if (session == null) session = store.newSession(str(device.get("serial")));
        session.device = device;

        String token = request.param("token");
        Map<String, Object> user = token.isEmpty() ? null : store.userByToken(token);
        boolean forceLogout = !token.isEmpty() && user == null && !store.signedOut.contains(token);
        if (user == null && !request.param("migrate_username").isEmpty()) {
            user = store.userByLogin(request.param("migrate_username"), request.param("migrate_password"));
            if (user != null) token = store.issueToken(user);
        }
        session.user = user;

        Map<String, Object> app = map(store.settings.get("app"));
        Map<String, Object> update = system.update(request);
        boolean outdated = update != null;
        String payType = list(store.settings.get("pay_types")).contains(request.param("PayType"))
                ? request.param("PayType") : str(list(store.settings.get("pay_types")).get(0));
        Map<String, Object> plan = user == null ? null : activePlan(user);
        return obj("result", true,
                "session", session.id,
                "user_device_token", user == null ? "" : token,
                "fennodor_device_id", session.deviceId,
                "basket_size", user == null ? session.basket.size() : list(user.get("basket")).size(),
                "PayType", payType,
                "alert", outdated ? str(app.get("update_alert")) : "",
                "update_url", outdated ? str(app.get("update_url")) : "",
                "force_logout", forceLogout,
                "subscription_check", plan != null,
                "subscription_plan", plan,
                "bottomBarForcedTab", "",
                "update", update,
                "delete", system.deleted(user));
    }

    /** The user's subscription while its end_date (yyyy-mm-dd) has not passed, else null. */
    static Map<String, Object> activePlan(Map<String, Object> user) {
        Map<String, Object> plan = map(user.get("subscription"));
        String end = str(plan.get("end_date"));
        return !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? plan : null;
    }

    private Map<String, Object> userState(Request request) {
        Map<String, Object> user = request.user;
        return obj("result", user != null,
                "is_customer", user != null && !list(user.get("bought")).isEmpty(),
                "confirmed_mobile", user != null && bool(user.get("confirmed_mobile")));
    }

    private Map<String, Object> notificationCount(Request request) {
        long unread = 0;
        if (request.user != null) {
            for (Object note : list(request.user.get("notifications"))) {
                if (!bool(map(note).get("read"))) unread++;
            }
        }
        return obj("notifications", unread > 0 ? String.valueOf(unread) : "", "notify", unread > 0);
    }

    /** The app's settings (ConfigModel): store settings, with filters and the tree from the catalogue. */
    private Map<String, Object> config(Request request) {
        Map<String, Object> s = store.settings;
        List<Object> gateways = new ArrayList<>();
        for (Object o : list(s.get("gateways"))) {
            Map<String, Object> gateway = new LinkedHashMap<>(map(o));
            gateway.put("icon", store.imageUrl(str(gateway.get("icon"))));
            gateways.add(gateway);
        }
        List<Object> searchFilters = new ArrayList<>();
        for (Object group : list(s.get("groups"))) {
            if (!books(inGroup(map(group))).isEmpty()) {
                searchFilters.add(obj("title", map(group).get("tab"), "key", map(group).get("filter")));
            }
        }
        List<Object> listFilters = new ArrayList<>();
        for (Object type : list(s.get("content_types"))) {
            if (!books(ofType(map(type))).isEmpty()) {
                listFilters.add(obj("title", map(type).get("title"), "key", map(type).get("key")));
            }
        }
        List<Object> socials = new ArrayList<>();
        for (Object o : list(s.get("socials"))) {
            socials.add(obj("title", map(o).get("title"), "link", map(o).get("link"), "image", store.imageUrl(str(map(o).get("image")))));
        }
        List<Object> tree = browse.smartTree();
        boolean anyInSubscription = !books(book -> bool(book.get("in_subscription"))).isEmpty();
        Map<String, Object> result = obj(
                "payment_settings", obj("gateways", gateways),
                "subscription_available", anyInSubscription,
                "subscription_label", anyInSubscription ? store.imageUrl("subscription-label") : "",
                "subscription_setting", s.get("subscription_setting"),
                "fidibox_available", bool(s.get("box_available")),
                "fidibox_setting", s.get("box_setting"),
                "library_settings", obj("channels", obj("orders", s.get("channel_orders"))),
                "search", obj("filters", searchFilters),
                "book_list", obj("filters", listFilters, "order", s.get("orders")),
                "smartTree", tree,
                "version", obj("android", map(s.get("app")).get("latest_name"), "ios", "", "windows", ""),
                "socials", socials,
                "cdnDomain", "https://" + str(s.get("cdn_host")),
                "apiDomain", "https://" + str(s.get("api_host")));
        return obj("result", result);
    }

    // flex pages

    /**
     * A flex page: the home page (tabs by content group, rows from the catalogue) or, with a
     * category_id input, that category's page. Components come page_size at a time.
     */
    private Map<String, Object> flexPage(Request request) {
        String pageName = request.param("pageName");
        if (pages.containsKey(pageName)) return pages.get(pageName).answer(request);
        String categoryId = request.param("category_id");
        Map<String, Object> category = categoryId.isEmpty() ? null : store.category(num(categoryId));
        if (!categoryId.isEmpty() && category == null) throw new ApiError("category not found: " + categoryId);
        if (category == null && !HOME_PAGE.equals(pageName)) throw new ApiError("page not found: " + pageName);

        Map<String, Object> group = null;
        for (Object o : list(store.settings.get("groups"))) {
            if (str(map(o).get("key")).equals(request.param("tab"))) group = map(o);
        }
        List<Object> components = category != null ? categoryRows(request, category) : homeRows(request, group);
        browse.extend(request, category, group, components);
        Map<String, Object> setting = category != null ? obj() : obj("tabs", homeTabs(group));
        String title = category != null ? str(category.get("title")) : group != null ? str(group.get("tab")) : "خانه";

        int size = (int) num(store.settings.get("page_size"));
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * size, components.size());
        int to = Math.min(from + size, components.size());
        return obj("title", title, "isLastPage", to >= components.size(), "setting", setting,
                "components", new ArrayList<>(components.subList(from, to)));
    }

    /** "All" and one tab per content group the catalogue has; the requested one is active. */
    private List<Object> homeTabs(Map<String, Object> active) {
        List<Object> tabs = new ArrayList<>();
        tabs.add(obj("title", "همه", "active", active == null, "action", tabAction("all")));
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> group = map(o);
            if (books(inGroup(group)).isEmpty()) continue;
            tabs.add(obj("title", group.get("tab"), "active", group == active, "action", tabAction(str(group.get("key")))));
        }
        return tabs;
    }

    private List<Object> homeRows(Request request, Map<String, Object> group) {
        List<Object> rows = new ArrayList<>();
        Predicate<Map<String, Object>> shown = group == null ? book -> true : inGroup(group);
        if (request.user != null) {
            rows.add(bookRow(request, "for-you", "پیشنهاد برای شما", "از دسته‌هایی که دوست دارید", rowType(group),
                    shown.and(suggestedFor(request.user)), byRate()));
        }
        if (group == null) {
            for (Object o : list(store.settings.get("groups"))) {
                Map<String, Object> g = map(o);
                rows.add(bookRow(request, "new-" + g.get("key"), str(g.get("title")), "تازه‌ها", rowType(g), inGroup(g), byDate()));
            }
        } else {
            rows.add(bookRow(request, "new-" + group.get("key"), "تازه‌های " + group.get("tab"), "", rowType(group), shown, byDate()));
        }
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Object root : store.categories) roots.add(map(root));
        rows.add(categoryCircles(roots, shown));
        if (group != null) {
            for (Map<String, Object> category : store.allCategories()) {
                if (!list(category.get("children")).isEmpty()) continue;
                rows.add(bookRow(request, "category-" + category.get("id"), str(category.get("title")), "",
                        rowType(group), shown.and(book -> store.inCategory(book, category)), byRate()));
            }
        }
        rows.add(bookRow(request, "free", "رایگان", "بی‌هزینه بخوانید و بشنوید", rowType(group),
                shown.and(book -> bool(book.get("free"))), byDate()));
        rows.add(bookRow(request, "top", "محبوب‌ترین‌ها", "", rowType(group), shown, byRate()));
        rows.removeIf(row -> list(map(map(map(row).get("data")).get("items")).get("generic")).isEmpty());
        return rows;
    }

    private List<Object> categoryRows(Request request, Map<String, Object> category) {
        List<Object> rows = new ArrayList<>();
        Predicate<Map<String, Object>> inCategory = book -> store.inCategory(book, category);
        List<Map<String, Object>> children = new ArrayList<>();
        for (Object child : list(category.get("children"))) children.add(map(child));
        rows.add(categoryCircles(children, inCategory));
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> g = map(o);
            rows.add(bookRow(request, "category-" + category.get("id") + "-" + g.get("key"), str(g.get("title")), "",
                    rowType(g), inCategory.and(inGroup(g)), byDate()));
        }
        rows.add(bookRow(request, "category-" + category.get("id") + "-top", "محبوب‌ترین‌ها", "", rowType(null), inCategory, byRate()));
        rows.removeIf(row -> list(map(map(map(row).get("data")).get("items")).get("generic")).isEmpty());
        return rows;
    }

    /** Books the user has neither bought nor marked, sharing a category with ones they did. */
    Predicate<Map<String, Object>> suggestedFor(Map<String, Object> user) {
        List<Object> liked = new ArrayList<>(list(user.get("bought")));
        liked.addAll(list(user.get("favorites")));
        List<Object> likedCategories = new ArrayList<>();
        for (Object id : liked) {
            Map<String, Object> book = store.book(num(id));
            if (book != null) likedCategories.addAll(list(book.get("categories")));
        }
        return book -> !liked.contains(book.get("id"))
                && list(book.get("categories")).stream().anyMatch(likedCategories::contains);
    }

    /** A horizontal row of books (resource BOOK): generic items and their HoldBook models, aligned. */
    Map<String, Object> bookRow(Request request, String id, String title, String subTitle, String type,
                                        Predicate<Map<String, Object>> filter, Comparator<Map<String, Object>> order) {
        List<Map<String, Object>> chosen = books(filter);
        chosen.sort(order);
        List<Object> generic = new ArrayList<>();
        List<Object> model = new ArrayList<>();
        for (Map<String, Object> book : chosen.subList(0, Math.min(chosen.size(), (int) num(store.settings.get("row_size"))))) {
            generic.add(genericItem(request, book));
            model.add(holdBook(request, book));
        }
        return obj("type", type, "resource_type", "BOOK", "resourceId", id, "title", title, "subTitle", subTitle,
                "setting", obj(), "data", obj("items", obj("generic", generic, "model", model)));
    }

    /** A row of circles for the categories that hold at least one shown book. */
    private Map<String, Object> categoryCircles(List<Map<String, Object>> categories, Predicate<Map<String, Object>> shown) {
        List<Object> generic = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            if (books(shown.and(book -> store.inCategory(book, category))).isEmpty()) continue;
            String id = str(category.get("id"));
            generic.add(obj("title", category.get("title"), "image", store.imageUrl("category-" + id), "action", categoryAction(id)));
        }
        return obj("type", "Hl_CIRCLE", "resource_type", "CATEGORY", "resourceId", "categories", "title", "دسته‌ها",
                "setting", obj(), "data", obj("items", obj("generic", generic)));
    }

    Map<String, Object> genericItem(Request request, Map<String, Object> book) {
        boolean free = bool(book.get("free"));
        return obj("bookId", str(book.get("id")), "title", book.get("title"), "subTitle", book.get("author"),
                "image", store.imageUrl("book-" + book.get("id")),
                "format", book.get("format"), "content_type", book.get("content_type"),
                "price", str(book.get("price")), "free", free, "rate", book.get("rate"),
                "is_in_subscription", bool(book.get("in_subscription")),
                "bought", owns(request, book, "bought"), "is_owned", owns(request, book, "bought"),
                "flag", owns(request, book, "favorites"),
                "badge", free ? obj("text", "رایگان", "bg_color", "#2a9d8f", "txt_color", "#ffffff") : null,
                "action", bookAction(book));
    }

    Map<String, Object> holdBook(Request request, Map<String, Object> book) {
        String id = str(book.get("id"));
        return obj("book_id", id, "title", book.get("title"), "book_title", book.get("title"),
                "author", book.get("author"), "author_id", str(book.get("author_id")),
                "publisher_title", book.get("publisher"), "publisher_id", str(book.get("publisher_id")),
                "narrator", book.get("narrator"), "book_image", store.imageUrl("book-" + id),
                "book_image_square", store.imageUrl("book-" + id),
                "price", str(book.get("price")), "free", bool(book.get("free")),
                "format", book.get("format"), "content_type", book.get("content_type"),
                "is_in_subscription", bool(book.get("in_subscription")),
                "bought", owns(request, book, "bought"), "favorite", owns(request, book, "favorites"),
                "rate", book.get("rate"), "rate_count", book.get("rate_count"),
                "page_count", str(book.get("pages")), "duration", str(book.get("duration")),
                "publishDate", book.get("published"), "description", book.get("description"),
                "action", bookAction(book));
    }

    private static boolean owns(Request request, Map<String, Object> book, String listName) {
        return request.user != null && list(request.user.get(listName)).contains(book.get("id"));
    }

    private List<Map<String, Object>> books(Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Object book : store.books) {
            if (filter.test(map(book))) chosen.add(map(book));
        }
        return chosen;
    }

    private static Predicate<Map<String, Object>> inGroup(Map<String, Object> group) {
        return book -> list(group.get("formats")).contains(book.get("format"));
    }

    /** A content type names formats, a content_type, or both. */
    private static Predicate<Map<String, Object>> ofType(Map<String, Object> type) {
        return book -> (!type.containsKey("formats") || list(type.get("formats")).contains(book.get("format")))
                && (!type.containsKey("content_type") || type.get("content_type").equals(book.get("content_type")));
    }

    private static String rowType(Map<String, Object> group) {
        return group == null ? "HL_BOOKS_FULL" : str(group.get("component"));
    }

    private static Comparator<Map<String, Object>> byDate() {
        return Comparator.comparing((Map<String, Object> book) -> str(book.get("published"))).reversed();
    }

    private static Comparator<Map<String, Object>> byRate() {
        return Comparator.comparing((Map<String, Object> book) -> ((Number) book.get("rate")).doubleValue()).reversed();
    }

    private static Map<String, Object> bookAction(Map<String, Object> book) {
        return obj("type", "book", "input", List.of(obj("key", "bookId", "value", str(book.get("id")))));
    }

    private static Map<String, Object> tabAction(String tab) {
        return obj("type", "vitrin", "method", FLEX_METHOD, "input", List.of(obj("key", "tab", "value", tab), obj("key", "pageId", "value", tab)));
    }

    private static Map<String, Object> categoryAction(String id) {
        return obj("type", "flex_blank_page", "method", FLEX_METHOD, "input", List.of(obj("key", "category_id", "value", id)));
    }
}
