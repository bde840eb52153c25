// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.bool;
import static com.fennodor.backend.Json.list;
import static com.fennodor.backend.Json.map;
import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.obj;
import static com.fennodor.backend.Json.str;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signing in and out: a code sent to a mobile number (the stand-in keeps it where a test reads it,
 * as the SMS would bring it), email and password, a Google id token, the follow-up steps (password
 * and name, attaching an email or a mobile number), and the device limit: each user may be signed
 * in on "device_limit" devices (store.json's when the user has none); a further device waits until
 * one of the others is revoked. A user's devices are "devices" records, each holding the token
 * that is also in "device_tokens".
 */
final class Accounts {

    private static final long CODE_MILLIS = TimeUnit.SECONDS.toMillis(120);

    /** A code sent to a mobile number. */
    private static final class Code {
        final String countryCode;
        final String code;
        final long until;

        Code(String countryCode, String code) {
            this.countryCode = countryCode;
            this.code = code;
            this.until = System.currentTimeMillis() + CODE_MILLIS;
        }
    }

    /** A login refused for the device limit: its token works once a device is revoked. */
    private static final class Pending {
        final Map<String, Object> user;
        final Map<String, Object> device;

        Pending(Map<String, Object> user, Map<String, Object> device) {
            this.user = user;
            this.device = device;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final byte[] googleKey = new byte[32];
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
        random.nextBytes(googleKey);
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("user/login/mobile/code", this::sendCode);
        endpoints.put("user/login/mobile/verify", this::verify);
        endpoints.put("user/login/email", this::emailLogin);
        endpoints.put("user/login/google", this::googleLogin);
        endpoints.put("user/password/set", this::setPassword);
        endpoints.put("user/login/email/attach", this::attachEmail);
        endpoints.put("galaxy/api/v1/user/device/revoke", this::revoke);
        endpoints.put("user/logout", this::logout);
    }

    // mobile numbers

    /** ASCII digits of a number typed in any script, without separators. */
    static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) out.append(Character.forDigit(Character.digit(c, 10), 10));
        }
        return out.toString();
    }

    /** The national number: no leading zeros, no country code in front. */
    static String national(String number, String countryCode) {
        String n = digits(number);
        if (!countryCode.isEmpty() && n.startsWith("00" + countryCode)) n = n.substring(2 + countryCode.length());
        else if (!countryCode.isEmpty() && n.startsWith(countryCode) && n.length() > 10) n = n.substring(countryCode.length());
        return n.replaceFirst("^0+", "");
    }

    private Map<String, Object> userByMobile(String countryCode, String national) {
        for (Object o : store.users) {
            Map<String, Object> user = map(o);
            String cc = str(user.get("country_code")).isEmpty() ? "98" : str(user.get("country_code"));
            if (national.equals(str(user.get("mobile"))) && cc.equals(countryCode)) return user;
        }
        return null;
    }

    /** The code last sent to this number and still unused, as its SMS would show it; null if none. */
    synchronized String sentCode(String mobile) {
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getKey().equals(national(mobile, e.getValue().countryCode))) return e.getValue().code;
        }
        return null;
    }

    /** Makes a fresh 5-digit code for the number; it replaces an earlier one and lasts 2 minutes. */
    private synchronized Map<String, Object> sendCode(BackendServer.Request request) {
        String countryCode = digits(request.param("country_calling_code"));
        if (countryCode.isEmpty()) countryCode = "98";
        String number = national(request.param("mobile_number"), countryCode);
        if (number.length() < 7 || number.length() > 12) throw new BackendServer.ApiError("شمارهٔ موبایل درست نیست");
        codes.put(number, new Code(countryCode, String.format("%05d", random.nextInt(100000))));
        return obj("result", true, "mobile_number", number);
    }

    /**
     * Checks the code. Signed in, it attaches the number to the user (merging in the account that
     * had this number); otherwise it signs in the number's user, registering a new one.
     */
    private synchronized Map<String, Object> verify(BackendServer.Request request) {
        String typed = digits(request.param("mobile_number")).replaceFirst("^0+", "");
        Code code = null;
        String number = null;
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getKey().equals(national(typed, e.getValue().countryCode))) {
                code = e.getValue();
                number = e.getKey();
            }
        }
        if (code == null) throw new BackendServer.ApiError("ابتدا کد فعال‌سازی را درخواست کنید");
        if (System.currentTimeMillis() > code.until) throw new BackendServer.ApiError("زمان کد تمام شده است؛ دوباره درخواست کنید");
        if (!code.code.equals(digits(request.param("user_code")))) throw new BackendServer.ApiError("کد واردشده درست نیست");
        codes.remove(number);

        Map<String, Object> owner = userByMobile(code.countryCode, number);
        if (request.user != null) {
            boolean merged = owner != null && owner != request.user;
            if (merged) merge(owner, request.user);
            request.user.put("mobile", number);
            request.user.put("country_code", code.countryCode);
            request.user.put("confirmed_mobile", true);
            Map<String, Object> payload = payload(request.user, request.param("token"), false);
            payload.put("merge_was_success", merged || !str(request.user.get("email")).isEmpty());
            return payload;
        }
        boolean created = owner == null;
        if (created) {
            owner = newUser();
            owner.put("mobile", number);
            owner.put("country_code", code.countryCode);
            owner.put("confirmed_mobile", true);
        }
        return signIn(request, owner, created);
    }

    /** Moves an account's books, favourites and credit into the signed-in one and closes it. */
    private void merge(Map<String, Object> from, Map<String, Object> into) {
        for (String key : new String[]{"bought", "favorites"}) {
            List<Object> items = list(into.get(key));
            for (Object item : list(from.get(key))) {
                if (!items.contains(item)) items.add(item);
            }
            into.put(key, items);
        }
        into.put("credit", num(into.get("credit")) + num(from.get("credit")));
        synchronized (store) {
            store.users.remove(from);
        }
    }

    // email and Google

    private synchronized Map<String, Object> emailLogin(BackendServer.Request request) {
        String email = request.param("user_name").trim();
        Map<String, Object> user = store.userByLogin(email, request.param("user_password"));
        if (user == null) throw new BackendServer.ApiError("ایمیل یا رمز عبور درست نیست");
        return signIn(request, user, false);
    }

    /**
     * The stand-in for Google's sign-in service: an id token for this Google account, signed with
     * the key this stand-in checks (a real id token is signed by Google).
     */
    String googleIdToken(String email, String name) {
        // Unlike a Google id token, this one has two base64url parts, the claims and an
        // HMAC-SHA256 of them made with this instance's random googleKey, so only this running
        // instance can verify it. A Google id token is a three-part JWT (header, claims,
        // signature) signed with RS256, and its claims also carry iss, aud and exp. Those claims
        // are absent here, so no audience or expiry is ever checked.
        String claims = Json.write(obj("sub", "g-" + Integer.toHexString(email.toLowerCase().hashCode()), "email", email, "name", name));
        String body = base64(claims.getBytes(StandardCharsets.UTF_8));
        return body + "." + base64(sign(body));
    }

    /** The claims of a Google id token this stand-in signed, or null. */
    private Map<String, Object> googleClaims(String idToken) {
        int dot = idToken.indexOf('.');
        if (dot < 0 || !MessageDigest.isEqual(base64(sign(idToken.substring(0, dot))).getBytes(StandardCharsets.UTF_8),
                idToken.substring(dot + 1).getBytes(StandardCharsets.UTF_8))) return null;
        try {
            return map(Json.parse(new String(Base64.getUrlDecoder().decode(idToken.substring(0, dot)), StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(googleKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Signs in the Google account's user (found by its id or email), registering a new one. */
    private synchronized Map<String, Object> googleLogin(BackendServer.Request request) {
        Map<String, Object> claims = googleClaims(request.param("id_token"));
        if (claims == null) throw new BackendServer.ApiError("ورود با گوگل تأیید نشد");
        String email = str(claims.get("email"));
        Map<String, Object> user = null;
        for (Object o : store.users) {
            Map<String, Object> u = map(o);
            if (str(claims.get("sub")).equals(str(u.get("google_id"))) || email.equalsIgnoreCase(str(u.get("email")))) user = u;
        }
        boolean created = user == null;
        if (created) {
            user = newUser();
            user.put("email", email);
            user.put("full_name", str(claims.get("name")));
        }
        user.put("google_id", claims.get("sub"));
        user.put("email_confirmed", true);
        return signIn(request, user, created);
    }

    /** Attaches an email (to be confirmed) or a Google account's email (confirmed) to the user. */
    private synchronized Map<String, Object> attachEmail(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("ابتدا وارد حساب خود شوید");
        boolean google = !request.param("id_token").isEmpty();
        Map<String, Object> claims = google ? googleClaims(request.param("id_token")) : obj("email", request.param("email").trim());
        if (claims == null) throw new BackendServer.ApiError("ورود با گوگل تأیید نشد");
        String email = str(claims.get("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.ApiError("ایمیل درست نیست");
        for (Object o : store.users) {
            if (o != request.user && email.equalsIgnoreCase(str(map(o).get("email")))) {
                throw new BackendServer.ApiError("این ایمیل به حساب دیگری متصل است");
            }
        }
        request.user.put("email", email);
        request.user.put("email_confirmed", google);
        if (google) request.user.put("google_id", claims.get("sub"));
        request.message = google ? "ایمیل " + email + " به حساب شما متصل شد"
                : "پیوند تأیید به " + email + " فرستاده شد";
        return obj("result", true, "message", request.message);
    }

    private synchronized Map<String, Object> setPassword(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("ابتدا وارد حساب خود شوید");
        String password = request.param("password");
        if (password.length() < 4) throw new BackendServer.ApiError("رمز عبور باید دست‌کم ۴ نویسه باشد");
        request.user.put("password", password);
        if (!request.param("full_name").trim().isEmpty()) request.user.put("full_name", request.param("full_name").trim());
        return obj("result", true);
    }

    private Map<String, Object> newUser() {
        long id = 0;
        for (Object o : store.users) id = Math.max(id, num(map(o).get("id")));
        Map<String, Object> user = obj("id", id + 1, "full_name", "", "email", "", "password", "", "mobile", "",
                "confirmed_mobile", false, "email_confirmed", false, "credit", 0L,
                "device_tokens", new ArrayList<>(), "devices", new ArrayList<>(), "bought", new ArrayList<>(),
                "favorites", new ArrayList<>(), "basket", new ArrayList<>(), "notifications", new ArrayList<>());
        synchronized (store) {
            store.users.add(user);
        }
        return user;
    }

    // devices

    private long deviceLimit(Map<String, Object> user) {
        return user.containsKey("device_limit") ? num(user.get("device_limit")) : num(store.settings.get("device_limit"));
    }

    /**
     * The user's signed-in devices, one for each live token: its "devices" record, or a bare one
     * for a token that has none (a data file's, or one app/start's migration issued).
     */
    private static List<Map<String, Object>> devices(Map<String, Object> user) {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Object token : list(user.get("device_tokens"))) {
            Map<String, Object> record = null;
            for (Object d : list(user.get("devices"))) {
                if (token.equals(map(d).get("token"))) record = map(d);
            }
            devices.add(record != null ? record : obj("key", "k" + Integer.toHexString(token.hashCode()), "token", token, "type", "android"));
        }
        return devices;
    }

    /** The user's signed-in devices as the app lists them (ActiveDevicesItem). */
    private static List<Object> activeDevices(Map<String, Object> user) {
        List<Object> devices = new ArrayList<>();
        for (Map<String, Object> d : devices(user)) {
            devices.add(obj("key", d.get("key"), "ip", str(d.get("ip")), "model", str(d.get("model")),
                    "brand", str(d.get("brand")), "type", str(d.get("type")), "version", str(d.get("version"))));
        }
        return devices;
    }

    private static Map<String, Object> device(Map<String, Object> user, String key) {
        for (Map<String, Object> d : devices(user)) {
            if (key.equals(d.get("key"))) return d;
        }
        return null;
    }

    /**
     * Signs the user in on the request's device: this device's earlier token is replaced; a further
     * device beyond the limit gets the device-limit status with the devices to choose from, and a
     * token that works once one of them is revoked.
     */
    private Map<String, Object> signIn(BackendServer.Request request, Map<String, Object> user, boolean created) {
        Map<String, Object> here = map(request.session.device);
        String token = store.newId("t-");
        Map<String, Object> device = obj("key", "d" + request.session.deviceId, "token", token, "ip", "127.0.0.1",
                "model", str(here.get("model")), "brand", str(here.get("brand")), "type", str(here.get("type")),
                "version", str(here.get("version")));
        if (device(user, str(device.get("key"))) == null && devices(user).size() >= deviceLimit(user)) {
            pending.put(token, new Pending(user, device));
            Map<String, Object> payload = payload(user, token, created);
            payload.put("status", "DEVICE_LIMITED_ERROR");
            payload.put("active_devices", activeDevices(user));
            payload.put("device_limited_message", "حساب شما روی " + deviceLimit(user)
                    + " دستگاه باز است؛ برای ورود، از یکی خارج شوید.");
            return payload;
        }
        activate(user, device);
        request.session.user = user;
        return payload(user, token, created);
    }

    /** Puts the device on the user's list with its new token, in place of its earlier one. */
    private void activate(Map<String, Object> user, Map<String, Object> device) {
        drop(user, str(device.get("key")));
        synchronized (store) {
            List<Object> devices = list(user.get("devices"));
            List<Object> tokens = list(user.get("device_tokens"));
            devices.add(device);
            tokens.add(device.get("token"));
            user.put("devices", devices);
            user.put("device_tokens", tokens);
        }
    }

    /** Signs a device out of the user's account: its token stops working. */
    private void drop(Map<String, Object> user, String key) {
        Map<String, Object> device = device(user, key);
        if (device == null) return;
        synchronized (store) {
            list(user.get("devices")).remove(device);
            list(user.get("device_tokens")).remove(device.get("token"));
        }
    }

    /**
     * Revokes one of the user's devices for a login waiting on the device limit (its token comes
     * as "token"); once below the limit, that login's token starts working.
     */
    private synchronized Map<String, Object> revoke(BackendServer.Request request) {
        Pending login = pending.get(request.param("token"));
        if (login == null) throw new BackendServer.ApiError("درخواست ورود پیدا نشد؛ دوباره وارد شوید");
        if (device(login.user, request.param("device_key")) == null) throw new BackendServer.ApiError("این دستگاه در حساب شما نیست");
        drop(login.user, request.param("device_key"));
        boolean allowed = devices(login.user).size() < deviceLimit(login.user);
        if (allowed) {
            pending.remove(request.param("token"));
            activate(login.user, login.device);
            request.session.user = login.user;
        }
        return obj("result", true, "login_allowed", allowed);
    }

    /** Signs this device out; a token no user holds any more (revoked elsewhere) is out already. */
    private synchronized Map<String, Object> logout(BackendServer.Request request) {
        if (request.user != null) {
            for (Map<String, Object> d : devices(request.user)) {
                if (request.param("token").equals(d.get("token"))) drop(request.user, str(d.get("key")));
            }
            store.signedOut.add(request.param("token"));
        }
        request.session.user = null;
        return obj("result", true);
    }

    // answers

    /** The profile as the app reads it (UserProfile): birth date parts from "birthday" (yyyy/MM/dd). */
    static Map<String, Object> profile(Map<String, Object> user) {
        String[] birth = str(user.get("birthday")).split("/");
        String email = str(user.get("email"));
        return obj("full_name", str(user.get("full_name")), "name", str(user.get("full_name")),
                "app_name", email.isEmpty() ? str(user.get("mobile")) : email, "email", email,
                "mobile", str(user.get("mobile")), "gender", str(user.get("gender")), "birthday", str(user.get("birthday")),
                "birth_year", birth.length == 3 ? birth[0] : "", "birth_month", birth.length == 3 ? birth[1] : "",
                "birth_day", birth.length == 3 ? birth[2] : "",
                "mobile_confirmed", bool(user.get("confirmed_mobile")), "email_confirmed", bool(user.get("email_confirmed")));
    }

    /** The login answer (LoginResponse) for the user on this device token. */
    private static Map<String, Object> payload(Map<String, Object> user, String token, boolean created) {
        List<Object> favourites = new ArrayList<>();
        for (Object id : list(user.get("favorites"))) favourites.add(str(id));
        Map<String, Object> plan = BackendServer.activePlan(user);
        return obj("result", true, "user_id", num(user.get("id")), "user_device_token", token,
                "userInfo", profile(user), "new_user", created, "user_credit", num(user.get("credit")),
                "fav_books", favourites, "status", "", "active_devices", new ArrayList<>(), "device_limited_message", "",
                "show_login_mobile", !bool(user.get("confirmed_mobile")), "is_customer", !list(user.get("bought")).isEmpty(),
                "show_password_and_info", str(user.get("password")).isEmpty(), "merge_was_success", false,
                "subscription", obj("subscription_check", plan != null, "subscription_plan", plan));
    }
}
