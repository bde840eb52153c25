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
 * The signed-in user's profile (name, gender, Persian birth date, mobile number) and their
 * notifications: the list as the profile page shows it, newest first, and marking one read. Each
 * notification in users.json is {id, title, subTitle, icon, action, read}.
 */
final class Profiles {

    private static final String READ_COLOUR = "#b6b6b6";

    private final Store store;

    Profiles(Store store) {
        this.store = store;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("user/profile/get", r -> obj("status", r.user != null, "userInfo", r.user == null ? null : Accounts.profile(r.user)));
        endpoints.put("user/profile/update", this::update);
        endpoints.put("general/notification/list", this::notifications);
        endpoints.put("general/notification/read", this::read);
    }

    /** Saves the edited profile; a changed mobile number needs confirming again. */
    private Map<String, Object> update(BackendServer.Request request) {
        Map<String, Object> user = request.user;
        if (user == null) throw new BackendServer.ApiError("ابتدا وارد حساب خود شوید");
        String gender = request.param("gender");
        String birthday = Accounts.digits(request.param("birthday"));
        if (!gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) throw new BackendServer.ApiError("جنسیت درست نیست");
        if (!birthday.isEmpty() && !(birthday.length() == 8 && num(birthday.substring(4, 6)) >= 1 && num(birthday.substring(4, 6)) <= 12
                && num(birthday.substring(6)) >= 1 && num(birthday.substring(6)) <= 31)) {
            throw new BackendServer.ApiError("تاریخ تولد درست نیست");
        }
        String mobile = Accounts.national(request.param("mobile"), str(user.get("country_code")));
        synchronized (store) {
            if (!mobile.isEmpty() && !mobile.equals(str(user.get("mobile")))) {
                for (Object o : store.users) {
                    if (o != user && mobile.equals(str(map(o).get("mobile")))) throw new BackendServer.ApiError("این شماره به حساب دیگری متصل است");
                }
                user.put("mobile", mobile);
                user.put("confirmed_mobile", false);
            }
            user.put("full_name", request.param("full_name").trim());
            user.put("gender", gender);
            user.put("birthday", birthday.isEmpty() ? "" : birthday.substring(0, 4) + "/" + birthday.substring(4, 6) + "/" + birthday.substring(6));
        }
        request.message = "اطلاعات شما ذخیره شد";
        return obj("status", true, "userInfo", Accounts.profile(user));
    }

    /** The user's notifications, newest first; unread ones carry a mark ("notify" is 1 while any is). */
    private Map<String, Object> notifications(BackendServer.Request request) {
        List<Object> items = new ArrayList<>();
        boolean unread = false;
        List<Object> notes = request.user == null ? new ArrayList<>() : list(request.user.get("notifications"));
        for (int i = notes.size() - 1; i >= 0; i--) {
            Map<String, Object> note = map(notes.get(i));
            boolean read = bool(note.get("read"));
            unread |= !read;
            items.add(obj("id", str(note.get("id")), "title", note.get("title"), "subTitle", note.get("subTitle"),
                    "icon", store.imageUrl(str(note.get("icon"))), "notifications", read ? "" : "1",
                    "titleColor", read ? READ_COLOUR : "#212121", "subTitleColor", read ? READ_COLOUR : "#757575",
                    "notificationsColor", "#ffffff", "notificationsBackgroundColor", "#e53935", "action", note.get("action")));
        }
        return obj("status", true, "list", items, "notify", unread ? 1 : 0);
    }

    private Map<String, Object> read(BackendServer.Request request) {
        boolean found = false;
        if (request.user != null) {
            for (Object note : list(request.user.get("notifications"))) {
                if (str(map(note).get("id")).equals(request.param("tooltipId"))) {
                    map(note).put("read", true);
                    found = true;
                }
            }
        }
        return obj("result", found);
    }
}
