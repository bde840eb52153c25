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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The basket, discount codes, payments and what they buy: books, wallet credit (packages) and
 * subscription plans. A payment is made from the user's credit or through the payment gateway,
 * an outside service whose stand-in is a page of this server on the payment host: it shows the
 * amount, and its pay link marks the payment paid and sends the browser back to the app's link.
 * Data: payments.json (codes with their rules, packages, plans); state in the user's record:
 * "basket" (rows), "discount_code", "credit", "bought", "invoices", "plans" and "subscription"
 * (the plan in force); a guest's basket lives on their session.
 */
final class Payments {

    private static final String PLUS_NEW = "MENU_FIDIPLUS_NEW";
    private static final String PLUS_ACTIVE = "MENU_FIDIPLUS_ACTIVE";
    private static final String PLUS_EXPIRE = "MENU_FIDIPLUS_EXPIRE";
    private static final String PLUS_PLANS = "SELECT_PLAN_FIDIPLUS";

    private final Store store;
    private final BackendServer server;
    private final Map<String, Object> data = map(Json.parse(new String(Store.resource("payments.json"), StandardCharsets.UTF_8)));
    /** Gateway payments by id: pending until paid or cancelled on the gateway's page. */
    private final Map<String, Map<String, Object>> payments = new ConcurrentHashMap<>();
    /** Per session: a guest's discount code, and the currency the basket was last shown in. */
    private final Map<String, String> guestCodes = new ConcurrentHashMap<>();
    private final Map<String, String> currencies = new ConcurrentHashMap<>();

    Payments(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("basket/item/store", this::add);
        endpoints.put("basket/get", this::basket);
        endpoints.put("basket/item/delete", this::remove);
        endpoints.put("basket/discount/set", this::setCode);
        endpoints.put("basket/discount/remove", this::removeCode);
        endpoints.put("api/payment/pay-by-credit", this::payByCredit);
        endpoints.put("api/payment/create/user-token", this::gatewayToken);
        endpoints.put("api/payment/prepare", r -> planBasket(r, false));
        endpoints.put("api/payment/verify-discount-code", r -> planBasket(r, true));
        for (Object type : list(store.settings.get("pay_types"))) {
            endpoints.put("general/credit-package/list/" + type, this::packages);
        }
        // The app store's billing key: the stand-in store signs no purchase (its billing stand-in answers unpaid).
        endpoints.put("market/bazaar/iap-keylist", r -> obj("result", true, "key", ""));
        endpoints.put("galaxy/api/v2/subscription/plans/get", r -> obj("plans", plans()));
        endpoints.put("galaxy/api/v2/subscription/user/active/status", this::planStatus);
        endpoints.put("galaxy/api/v2/subscription/user/plans/history", this::planHistory);
        for (String page : List.of(PLUS_NEW, PLUS_ACTIVE, PLUS_EXPIRE, PLUS_PLANS)) {
            server.pages.put(page, r -> plusPage(r, page));
        }
        server.webPages.put("gateway", this::gatewayPage);
        server.webPages.put("gateway/pay", exchange -> gatewayClose(exchange, true));
        server.webPages.put("gateway/cancel", exchange -> gatewayClose(exchange, false));
    }

    private static Map<String, Object> user(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("برای خرید، وارد حساب کاربری‌تان شوید.");
        return request.user;
    }

    // the basket

    /**
     * The basket's rows ({id, book_id}), the user's or the guest session's; what a guest put in the
     * basket joins the account they sign in to.
     */
    private List<Object> rows(BackendServer.Request request) {
        List<Object> rows = request.user == null ? request.session.basket : list(request.user.get("basket"));
        for (int i = 0; i < rows.size(); i++) {
            if (!(rows.get(i) instanceof Map)) rows.set(i, obj("id", store.newId("row-"), "book_id", rows.get(i)));
        }
        if (request.user != null) {
            request.user.put("basket", rows);
            for (Object row : request.session.basket) {
                if (!books(rows).contains(store.book(num(map(row).get("book_id"))))) rows.add(row);
            }
            request.session.basket.clear();
        }
        return rows;
    }

    private List<Map<String, Object>> books(List<Object> rows) {
        List<Map<String, Object>> books = new ArrayList<>();
        for (Object row : rows) {
            Map<String, Object> book = store.book(num(map(row).get("book_id")));
            if (book != null) books.add(book);
        }
        return books;
    }

    private String code(BackendServer.Request request) {
        return request.user != null ? str(request.user.get("discount_code")) : guestCodes.getOrDefault(request.session.id, "");
    }

    private void keepCode(BackendServer.Request request, String code) {
        if (request.user != null) request.user.put("discount_code", code);
        else guestCodes.put(request.session.id, code);
    }

    private synchronized Map<String, Object> add(BackendServer.Request request) {
        Map<String, Object> book = store.book(num(request.param("book_id")));
        List<Object> rows = rows(request);
        String refusal = book == null ? "این عنوان پیدا نشد."
                : bool(book.get("free")) ? "این عنوان رایگان است و خریدن نمی‌خواهد."
                : request.user != null && list(request.user.get("bought")).contains(book.get("id")) ? "این عنوان را پیش‌تر خریده‌اید."
                : "";
        boolean exists = book != null && books(rows).contains(book);
        if (exists) refusal = "این عنوان در سبد خرید شما هست.";
        if (refusal.isEmpty()) rows.add(obj("id", store.newId("row-"), "book_id", book.get("id")));
        request.message = refusal.isEmpty() ? "«" + book.get("title") + "» به سبد خرید افزوده شد." : refusal;
        return obj("result", refusal.isEmpty(), "exist", exists, "item_count", rows.size());
    }

    /** basket/get: the basket's figures in the asked currency, and its rows unless no_item. */
    private synchronized Map<String, Object> basket(BackendServer.Request request) {
        String currency = "DOLLAR".equals(request.param("currency")) ? "DOLLAR" : "TOMAN";
        if (!bool(request.body.get("no_item"))) currencies.put(request.session.id, currency);
        Map<String, Object> answer = basketAnswer(request, currency);
        if (bool(request.body.get("no_item"))) answer.remove("items");
        return answer;
    }

    private Map<String, Object> basketAnswer(BackendServer.Request request, String currency) {
        boolean dollar = "DOLLAR".equals(currency);
        List<Object> rows = rows(request);
        List<Object> items = new ArrayList<>();
        for (Object o : rows) {
            Map<String, Object> row = map(o);
            Map<String, Object> book = store.book(num(row.get("book_id")));
            if (book == null) continue;
            String id = str(book.get("id"));
            items.add(obj("id", str(row.get("id")), "basket_id", str(row.get("id")), "book_id", id,
                    "book_title", book.get("title"), "author", book.get("author"), "authorName", book.get("author"),
                    "author_id", str(book.get("author_id")), "narrator", book.get("narrator"),
                    "publisher_title", book.get("publisher"), "publisher_id", str(book.get("publisher_id")),
                    "book_image", store.imageUrl("book-" + id), "book_image_square", store.imageUrl("book-" + id),
                    "price", money(num(book.get("price")), false), "price2", money(num(book.get("price")), true),
                    "before_discount_price", "", "free", bool(book.get("free")),
                    "format", book.get("format"), "content_type", book.get("content_type"), "item_type", "book",
                    "action", obj("type", "book", "input", List.of(obj("key", "bookId", "value", id)))));
        }
        long total = total(books(rows));
        String code = code(request);
        Map<String, Object> rule = rule(code);
        long off = rule == null ? 0 : discountOrZero(rule, books(rows), total, "BASKET");
        long credit = request.user == null ? 0 : num(request.user.get("credit"));
        Map<String, Object> basket = obj("discount", !code.isEmpty(), "discountCode", code,
                "discountCaption", rule == null ? "" : str(rule.get("title")), "currency", currency,
                "discountAmount", money(off, dollar), "basketCost", money(total, dollar),
                "totalCost", money(total - off, dollar), "userCredit", money(credit, dollar));
        return obj("result", true, "basket", basket, "items", items, "item_count", rows.size());
    }

    private synchronized Map<String, Object> remove(BackendServer.Request request) {
        List<Object> rows = rows(request);
        boolean removed = rows.removeIf(row -> str(map(row).get("id")).equals(request.param("item_id")));
        Map<String, Object> answer = basketAnswer(request, currencies.getOrDefault(request.session.id, "TOMAN"));
        answer.put("result", removed);
        return answer;
    }

    private synchronized Map<String, Object> setCode(BackendServer.Request request) {
        String code = request.param("code").trim().toUpperCase();
        Map<String, Object> rule = rule(code);
        List<Map<String, Object>> books = books(rows(request));
        try {
            if (rule == null) throw new BackendServer.ApiError("کد تخفیف «" + request.param("code").trim() + "» معتبر نیست.");
            discount(rule, books, total(books), "BASKET");
        } catch (BackendServer.ApiError refused) {
            request.message = refused.getMessage();
            return obj("result", false);
        }
        keepCode(request, code);
        request.message = "کد «" + rule.get("title") + "» به کار رفت.";
        return basketAnswer(request, currencies.getOrDefault(request.session.id, "TOMAN"));
    }

    private synchronized Map<String, Object> removeCode(BackendServer.Request request) {
        if (code(request).isEmpty()) {
            request.message = "کد تخفیفی به کار نرفته است.";
            return obj("result", false);
        }
        keepCode(request, "");
        request.message = "کد تخفیف برداشته شد.";
        return basketAnswer(request, currencies.getOrDefault(request.session.id, "TOMAN"));
    }

    // discount codes

    private Map<String, Object> rule(String code) {
        for (Object o : list(data.get("discount_codes"))) {
            if (str(map(o).get("code")).equals(code)) return map(o);
        }
        return null;
    }

    /**
     * What a code takes off a purchase (target BASKET or SUBSCRIPTION) of these books and total, by
     * its rules: the purchases it is for, its last day, the formats it covers, the least total it
     * needs, then a percent (up to a most) or an amount; an ApiError says which rule refuses it.
     */
    private static long discount(Map<String, Object> rule, List<Map<String, Object>> books, long total, String target) {
        if (!list(rule.get("targets")).contains(target)) throw new BackendServer.ApiError("این کد برای این خرید نیست.");
        String until = str(rule.get("until"));
        if (!until.isEmpty() && LocalDate.now().isAfter(LocalDate.parse(until))) throw new BackendServer.ApiError("مهلت این کد تمام شده است.");
        long base = total;
        if (rule.containsKey("formats")) {
            base = total(books, book -> list(rule.get("formats")).contains(book.get("format")));
            if (base == 0) throw new BackendServer.ApiError("این کد تنها برای " + str(rule.get("formats_text")) + " است.");
        }
        if (total < num(rule.get("min_total"))) throw new BackendServer.ApiError("این کد برای خرید از " + num(rule.get("min_total")) + " تومان به بالاست.");
        long off = rule.containsKey("percent") ? base * num(rule.get("percent")) / 100 : num(rule.get("amount"));
        if (rule.containsKey("max")) off = Math.min(off, num(rule.get("max")));
        return Math.min(off, base);
    }

    /** A code kept on a basket that has since changed takes off nothing until its rules hold again. */
    private static long discountOrZero(Map<String, Object> rule, List<Map<String, Object>> books, long total, String target) {
        try {
            return discount(rule, books, total, target);
        } catch (BackendServer.ApiError refused) {
            return 0;
        }
    }

    private static long total(List<Map<String, Object>> books) {
        return total(books, book -> true);
    }

    private static long total(List<Map<String, Object>> books, Predicate<Map<String, Object>> counted) {
        long total = 0;
        for (Map<String, Object> book : books) {
            if (counted.test(book) && !bool(book.get("free"))) total += num(book.get("price"));
        }
        return total;
    }

    /** Tomans as the app shows them, or in dollars at the store's rate (two decimals at most). */
    private String money(long toman, boolean dollar) {
        if (!dollar) return String.valueOf(toman);
        return BigDecimal.valueOf(toman).divide(BigDecimal.valueOf(num(data.get("dollar_rate"))), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    // payments

    private Map<String, Object> find(String listName, long id) {
        for (Object o : list(data.get(listName))) {
            if (num(map(o).get("id")) == id) return map(o);
        }
        return null;
    }

    /**
     * What a payment buys and its price after its discount: the basket's books (with the basket's
     * code), a credit package, or a plan (with the code sent).
     */
    private Map<String, Object> order(BackendServer.Request request) {
        String target = request.param("paymentTarget");
        long packageId = num(request.body.get("packageId"));
        switch (target) {
            case "BASKET": {
                List<Object> rows = rows(request);
                List<Map<String, Object>> books = books(rows);
                if (books.isEmpty()) throw new BackendServer.ApiError("سبد خرید شما خالی است.");
                long total = total(books);
                Map<String, Object> rule = rule(code(request));
                long off = rule == null ? 0 : discountOrZero(rule, books, total, target);
                List<Object> ids = new ArrayList<>();
                for (Map<String, Object> book : books) ids.add(book.get("id"));
                return obj("target", target, "amount", total - off, "books", ids);
            }
            case "CREDIT": {
                Map<String, Object> pack = find("credit_packages", packageId);
                if (pack == null) throw new BackendServer.ApiError("بستهٔ اعتبار پیدا نشد.");
                return obj("target", target, "amount", num(pack.get("pay_amount")), "credit", num(pack.get("credit")));
            }
            case "SUBSCRIPTION": {
                Map<String, Object> plan = find("plans", packageId);
                if (plan == null) throw new BackendServer.ApiError("طرح اشتراک پیدا نشد.");
                String code = request.param("discountCode").trim().toUpperCase();
                Map<String, Object> rule = rule(code);
                if (!code.isEmpty() && rule == null) throw new BackendServer.ApiError("کد تخفیف «" + code + "» معتبر نیست.");
                long off = rule == null ? 0 : discount(rule, List.of(), num(plan.get("price")), target);
                return obj("target", target, "amount", num(plan.get("price")) - off, "plan", plan);
            }
            default:
                throw new BackendServer.ApiError("unknown paymentTarget: " + target);
        }
    }

    /**
     * Gives the user what the order bought: its books (off the basket), the package's credit, or
     * the plan; the order joins the user's paid invoices.
     */
    private void fulfil(Map<String, Object> user, Map<String, Object> order) {
        List<Object> invoices = list(user.get("invoices"));
        invoices.add(obj("id", store.newId("inv-"), "books", order.get("books"), "amount", num(order.get("amount")),
                "currency_unit", "TOMAN", "status", "paid"));
        user.put("invoices", invoices);
        switch (str(order.get("target"))) {
            case "BASKET":
                List<Object> bought = list(user.get("bought"));
                for (Object id : list(order.get("books"))) {
                    if (!bought.contains(id)) bought.add(id);
                }
                user.put("bought", bought);
                list(user.get("basket")).removeIf(row -> list(order.get("books")).contains(map(row).get("book_id")));
                user.put("discount_code", "");
                break;
            case "CREDIT":
                user.put("credit", num(user.get("credit")) + num(order.get("credit")));
                break;
            default:
                startPlan(user, map(order.get("plan")));
        }
    }

    private synchronized Map<String, Object> payByCredit(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        Map<String, Object> order = order(request);
        if ("CREDIT".equals(order.get("target"))) throw new BackendServer.ApiError("اعتبار را با خود اعتبار نمی‌توان خرید.");
        long credit = num(user.get("credit"));
        long amount = num(order.get("amount"));
        if (amount > credit) throw new BackendServer.ApiError("اعتبار شما برای این خرید کافی نیست.");
        user.put("credit", credit - amount);
        fulfil(user, order);
        request.message = "خرید با اعتبار شما انجام شد.";
        return obj("result", true, "user_credit", String.valueOf(credit - amount));
    }

    /** A gateway payment for what credit (when used) does not cover; ipgUrl is the gateway's page. */
    private synchronized Map<String, Object> gatewayToken(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        boolean dollar = bool(request.body.get("usdPayment"));
        Map<String, Object> gateway = dollar && request.param("gatewayName").isEmpty() ? map(data.get("currency_gateway")) : null;
        for (Object o : list(store.settings.get("gateways"))) {
            if (str(map(o).get("name")).equals(request.param("gatewayName"))) gateway = map(o);
        }
        if (gateway == null) throw new BackendServer.ApiError("درگاه پرداخت پیدا نشد.");
        Map<String, Object> order = order(request);
        long amount = num(order.get("amount"));
        long fromCredit = bool(request.body.get("useCredit")) && !"CREDIT".equals(order.get("target"))
                ? Math.min(amount, num(user.get("credit"))) : 0;
        if (amount - fromCredit <= 0) throw new BackendServer.ApiError("اعتبار شما همهٔ مبلغ را می‌پردازد؛ با اعتبار بپردازید.");
        String id = store.newId("pay-");
        payments.put(id, obj("id", id, "user", user, "order", order, "from_credit", fromCredit, "due", amount - fromCredit,
                "dollar", dollar, "gateway", str(gateway.get("title")), "status", "pending"));
        return obj("result", true, "gatewayType", str(gateway.get("type")), "paymentId", id,
                "paymentAmount", money(amount - fromCredit, dollar),
                "ipgUrl", "https://" + data.get("payment_host") + "/gateway?payment=" + id);
    }

    // the gateway's page (GET on the payment host)

    private Map<String, Object> payment(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("payment=") ? query.substring("payment=".length()) : "";
        return payments.get(id);
    }

    private void gatewayPage(HttpExchange exchange) throws IOException {
        Map<String, Object> payment = payment(exchange);
        if (payment == null) {
            reply(exchange, 404, "<p>این پرداخت پیدا نشد.</p>");
            return;
        }
        String id = str(payment.get("id"));
        String amount = money(num(payment.get("due")), bool(payment.get("dollar"))) + (bool(payment.get("dollar")) ? " دلار" : " تومان");
        reply(exchange, 200, "<h1>" + payment.get("gateway") + "</h1><p>مبلغ: <b id=\"amount\">" + amount + "</b></p>"
                + ("pending".equals(payment.get("status"))
                ? "<p><a id=\"pay\" href=\"/gateway/pay?payment=" + id + "\">پرداخت</a> <a id=\"cancel\" href=\"/gateway/cancel?payment=" + id + "\">انصراف</a></p>"
                : "<p>این پرداخت بسته شده است.</p>"));
    }

    /** The pay or cancel link: closes a pending payment and sends the browser to the app's link. */
    private void gatewayClose(HttpExchange exchange, boolean pay) throws IOException {
        Map<String, Object> payment = payment(exchange);
        if (payment == null || !"pending".equals(payment.get("status"))) {
            reply(exchange, 404, "<p>این پرداخت پیدا نشد یا بسته شده است.</p>");
            return;
        }
        boolean paid;
        synchronized (this) {
            Map<String, Object> user = map(payment.get("user"));
            long fromCredit = num(payment.get("from_credit"));
            paid = pay && num(user.get("credit")) >= fromCredit;
            if (paid) {
                user.put("credit", num(user.get("credit")) - fromCredit);
                fulfil(user, map(payment.get("order")));
            }
            payment.put("status", paid ? "paid" : "cancelled");
        }
        exchange.getResponseHeaders().set("Location", returnLink(str(map(payment.get("order")).get("target")), paid));
        exchange.sendResponseHeaders(302, -1);
    }

    /** The app's link back from the gateway: the library or basket, the wallet, or a purchase_result action. */
    private String returnLink(String target, boolean paid) {
        String site = "https://" + data.get("site_host");
        if ("BASKET".equals(target)) return site + (paid ? "/library" : "/basket");
        if ("CREDIT".equals(target)) return site + "/account/increase-credit";
        String action = Json.write(obj("type", "purchase_result", "input", List.of(obj("key", "status", "value", String.valueOf(paid)))));
        return site + "/action/" + Base64.getEncoder().encodeToString(action.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] page = ("<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, page.length);
        exchange.getResponseBody().write(page);
    }

    // the wallet

    /** The credit packages; for an app store's pay type, name is the package's product id there. */
    private Map<String, Object> packages(BackendServer.Request request) {
        List<Object> packages = new ArrayList<>();
        for (Object o : list(data.get("credit_packages"))) {
            Map<String, Object> pack = map(o);
            packages.add(obj("id", pack.get("id"), "title", pack.get("title"), "name", pack.get("sku"),
                    "pay_amount", String.valueOf(num(pack.get("pay_amount"))), "credit", String.valueOf(num(pack.get("credit")))));
        }
        return obj("result", true, "list", packages);
    }

    // subscription plans

    private List<Object> plans() {
        List<Object> plans = new ArrayList<>();
        for (Object o : list(data.get("plans"))) plans.add(planView(map(o), null));
        return plans;
    }

    /** A plan as SubPlanModel reads it: from the catalogue, or a user's with its dates and what remains. */
    private Map<String, Object> planView(Map<String, Object> plan, Map<String, Object> user) {
        long price = num(plan.get("price"));
        Map<String, Object> view = obj("id", num(plan.get("id")), "title", plan.get("title"), "price", String.valueOf(price),
                "price_usd", Double.valueOf(money(price, true)),
                "discount_price", plan.containsKey("discount_price") ? String.valueOf(num(plan.get("discount_price"))) : "",
                "offPercent", plan.containsKey("discount_price") ? String.valueOf(100 - price * 100 / num(plan.get("discount_price"))) : "",
                "max_entities", num(plan.get("max_entities")), "remain_entities", num(plan.get("max_entities")),
                "plan_text_description", plan.get("plan_text_description"), "color_hex_code", plan.get("color_hex_code"),
                "remain_days", num(plan.get("days")), "reserve_days", 0);
        if (user == null) return view;
        view.putAll(plan);
        LocalDate today = LocalDate.now();
        LocalDate start = LocalDate.parse(str(plan.get("start_date")));
        LocalDate end = LocalDate.parse(str(plan.get("end_date")));
        view.put("remain_days", Math.max(0, ChronoUnit.DAYS.between(today.isAfter(start) ? today : start, end)));
        long reserved = 0;
        for (Object o : userPlans(user)) {
            if (LocalDate.parse(str(map(o).get("start_date"))).isAfter(today)) reserved += num(map(o).get("days"));
        }
        view.put("reserve_days", reserved);
        view.put("shamsi_start_date", shamsi(start));
        view.put("shamsi_end_date", shamsi(end));
        return view;
    }

    /** A date in the Solar Hijri calendar as yyyy/mm/dd (the usual arithmetic conversion). */
    static String shamsi(LocalDate date) {
        int[] monthStarts = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = date.getYear();
        int gy2 = date.getMonthValue() > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + date.getDayOfMonth() + monthStarts[date.getMonthValue() - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    private static List<Object> userPlans(Map<String, Object> user) {
        List<Object> plans = list(user.get("plans"));
        user.put("plans", plans);
        return plans;
    }

    /**
     * The user's plan in force today, kept in "subscription" (with its remaining and reserved days)
     * for the other parts that read it; null when none is.
     */
    private Map<String, Object> planInForce(Map<String, Object> user) {
        LocalDate today = LocalDate.now();
        Map<String, Object> current = null;
        for (Object o : userPlans(user)) {
            Map<String, Object> plan = map(o);
            if (!LocalDate.parse(str(plan.get("start_date"))).isAfter(today) && !LocalDate.parse(str(plan.get("end_date"))).isBefore(today)) current = plan;
        }
        if (current != null) {
            Map<String, Object> view = planView(current, user);
            current.put("remain_days", view.get("remain_days"));
            current.put("reserve_days", view.get("reserve_days"));
        }
        user.put("subscription", current);
        return current;
    }

    /** A bought plan starts today, or the day after the user's last plan ends when one is still running. */
    private void startPlan(Map<String, Object> user, Map<String, Object> plan) {
        LocalDate start = LocalDate.now();
        List<Object> plans = userPlans(user);
        for (Object o : plans) {
            LocalDate end = LocalDate.parse(str(map(o).get("end_date")));
            if (!end.isBefore(start)) start = end.plusDays(1);
        }
        Map<String, Object> record = new LinkedHashMap<>(plan);
        record.remove("discount_price");
        record.put("price", String.valueOf(num(plan.get("price"))));
        record.put("remain_entities", num(plan.get("max_entities")));
        record.put("subscription_user_id", plans.size() + 1);
        record.put("start_date", start.toString());
        record.put("end_date", start.plusDays(num(plan.get("days"))).toString());
        plans.add(record);
        planInForce(user);
    }

    /** The plan basket: the plan's price, a code's discount (an unusable code is dropped), credit used and what remains to pay. */
    private synchronized Map<String, Object> planBasket(BackendServer.Request request, boolean verify) {
        Map<String, Object> user = user(request);
        Map<String, Object> plan = find("plans", num(request.body.get("packageId")));
        if (plan == null) throw new BackendServer.ApiError("طرح اشتراک پیدا نشد.");
        boolean dollar = "DOLLAR".equals(request.param("currency"));
        String code = request.param("discountCode").trim().toUpperCase();
        Map<String, Object> rule = rule(code);
        long price = num(plan.get("price"));
        long off = 0;
        try {
            if (rule == null && (verify || !code.isEmpty())) throw new BackendServer.ApiError("کد تخفیف «" + code + "» معتبر نیست.");
            if (rule != null) off = discount(rule, List.of(), price, "SUBSCRIPTION");
            if (verify) request.message = "کد «" + rule.get("title") + "» به کار رفت.";
        } catch (BackendServer.ApiError refused) {
            if (verify) {
                request.message = refused.getMessage();
                return obj("result", false);
            }
            code = "";
        }
        long credit = num(user.get("credit"));
        long fromCredit = bool(request.body.get("useCredit")) ? Math.min(credit, price - off) : 0;
        String due = money(price - off - fromCredit, dollar);
        return obj("result", true, "totalCost", money(price, dollar), "discountCode", code, "discountAmount", money(off, dollar),
                "creditAmount", money(credit - fromCredit, dollar), "paymentAmount", due, "finalPaymentAmount", due,
                "usdPayment", dollar);
    }

    /** The plan in force (subscription_check), or the user's last plan when it has ended; no plan ever leaves it out. */
    private synchronized Map<String, Object> planStatus(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        Map<String, Object> current = planInForce(user);
        List<Object> plans = userPlans(user);
        Map<String, Object> last = current != null ? current : plans.isEmpty() ? null : map(plans.get(plans.size() - 1));
        return obj("result", true, "subscription_check", current != null, "subscription", last == null ? null : planView(last, user));
    }

    private synchronized Map<String, Object> planHistory(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        Map<String, Object> current = planInForce(user);
        List<Object> active = new ArrayList<>();
        List<Object> future = new ArrayList<>();
        List<Object> passed = new ArrayList<>();
        for (Object o : userPlans(user)) {
            Map<String, Object> plan = map(o);
            (plan == current ? active : LocalDate.parse(str(plan.get("start_date"))).isAfter(LocalDate.now()) ? future : passed)
                    .add(planView(plan, user));
        }
        return obj("history", obj("active", active, "future", future, "passed", passed),
                "subscription", current == null ? null : planView(current, user));
    }

    // the plus tab's pages

    /**
     * The plus tab's flex pages (new, active, expired) and the plan page's: a text for the user's
     * state, then a row of each content group's books that plans cover.
     */
    private Map<String, Object> plusPage(BackendServer.Request request, String page) {
        Map<String, Object> setting = map(store.settings.get("subscription_setting"));
        Map<String, Object> plan = request.user == null ? null : planInForce(request.user);
        String text = PLUS_EXPIRE.equals(page) ? str(setting.get("fidiplus_expired_title"))
                : PLUS_ACTIVE.equals(page) && plan != null ? plan.get("title") + ": " + plan.get("remain_entities") + " عنوان دیگر از اشتراک‌تان می‌ماند."
                : str(setting.get("fidiplus_main_text"));
        List<Object> components = new ArrayList<>();
        components.add(obj("type", "SINGLE_TEXT_SIMPLE", "resource_type", "TEXT", "resourceId", page, "title", "", "setting", obj(),
                "data", obj("items", obj("generic", List.of(obj("text", text, "iconTitle", setting.get("fidiplus_main_title"),
                        "iconSubTitle", "", "icon", store.imageUrl("subscription-label")))))));
        for (Object o : list(store.settings.get("groups"))) {
            Map<String, Object> group = map(o);
            Map<String, Object> row = server.bookRow(request, "plus-" + group.get("key"), str(group.get("title")), "",
                    str(map(data.get("plus_components")).get(str(group.get("key")))),
                    book -> bool(book.get("in_subscription")) && list(group.get("formats")).contains(book.get("format")),
                    Comparator.comparing((Map<String, Object> book) -> str(book.get("published"))).reversed());
            if (!list(map(map(row.get("data")).get("items")).get("generic")).isEmpty()) components.add(row);
        }
        boolean first = num(request.body.get("page")) <= 1;
        return obj("title", setting.get("fidiplus_main_title"), "isLastPage", true, "setting", obj(),
                "components", first ? components : List.of());
    }
}
