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
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Podcast channels (channels.json): each one's page, its episodes (the podcast books whose
 * "channel" names it), the channels a user follows, and following and notifications. A user's
 * record keeps "followed_channels", "notify_channels" and "channel_seen" (channel id to the day
 * the user last opened its episodes; episodes published later count as new).
 */
final class Channels {

    static final String PAGE = "galaxy/api/v1/channel/%s/get/";
    private static final int PAGE_SIZE = 10;

    private final Store store;
    private final BackendServer server;
    private static final List<Object> channels = list(Json.parse(new String(Store.resource("channels.json"), StandardCharsets.UTF_8)));

    Channels(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("galaxy/api/v1/user/channels/get", this::userChannels);
        for (Object o : channels) {
            Map<String, Object> channel = map(o);
            String base = "galaxy/api/v1/channel/" + channel.get("id");
            endpoints.put(base + "/get", r -> obj("channel", channel(r, channel)));
            endpoints.put(base + "/get/tracks", r -> episodes(r, channel));
            endpoints.put(base + "/follow/toggle", r -> follow(r, channel));
            endpoints.put(base + "/follow/notify", r -> notify(r, channel));
        }
    }

    private static Map<String, Object> user(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.ApiError("برای دنبال کردن کانال‌ها وارد حساب خود شوید.");
        return request.user;
    }

    private static boolean in(Map<String, Object> user, String listName, Map<String, Object> channel) {
        return user != null && list(user.get(listName)).contains(channel.get("id"));
    }

    /** The channel's episodes, oldest first. */
    private List<Map<String, Object>> episodes(Map<String, Object> channel) {
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (Object o : store.books) {
            if (num(map(o).get("channel")) == num(channel.get("id"))) episodes.add(map(o));
        }
        episodes.sort(Comparator.comparing((Map<String, Object> b) -> num(b.get("number"))));
        return episodes;
    }

    private String updatedAt(Map<String, Object> channel) {
        String last = str(channel.get("created"));
        for (Map<String, Object> e : episodes(channel)) {
            if (str(e.get("published")).compareTo(last) > 0) last = str(e.get("published"));
        }
        return last;
    }

    /** The channel as ChannelModel reads it, with the user's follow, notify and new-episode count. */
    private Map<String, Object> channel(BackendServer.Request request, Map<String, Object> channel) {
        Map<String, Object> user = request.user;
        String id = str(channel.get("id"));
        String seen = user == null ? "" : str(map(user.get("channel_seen")).get(id));
        long fresh = episodes(channel).stream().filter(e -> str(e.get("published")).compareTo(seen) > 0).count();
        String authorId = str(channel.get("author_id"));
        return obj("id", id, "name", channel.get("name"), "description", channel.get("description"),
                "cover", store.imageUrl("channel-" + id), "genre", channel.get("genre"),
                "publisherTitle", channel.get("publisher"), "publisher_id", str(channel.get("publisher_id")),
                "created_at", channel.get("created"), "updated_at", updatedAt(channel),
                "content_type", "podcast", "format", "channel_podcast",
                "action", action(id),
                "tracks_action", obj("type", "channel_tracks", "method", "galaxy/api/v1/channel/" + id + "/get/tracks",
                        "input", List.of(obj("key", "channel_id", "value", id))),
                "itemCount", episodes(channel).size(), "newTracksCount", user == null ? 0 : fresh,
                "isFollowed", in(user, "followed_channels", channel), "notifyMe", in(user, "notify_channels", channel),
                "rate", num(channel.get("rate")), "rateCount", num(channel.get("rate_count")),
                "author", obj("name", channel.get("author"), "id", authorId,
                        "action", obj("type", "author_page", "method", "general/profile/get", "input", List.of(obj("key", "id", "value", authorId)))));
    }

    /** The call-to-action that opens the channel's page. */
    static Map<String, Object> action(String id) {
        return obj("type", "channel_page", "method", PAGE, "input", List.of(obj("key", "channelId", "value", id)));
    }

    /** The channel's name, from channels.json. */
    static Object name(String id) {
        for (Object o : channels) {
            if (str(map(o).get("id")).equals(id)) return map(o).get("name");
        }
        return "";
    }

    /** The channels the user follows, the latest updated first, PAGE_SIZE a page. */
    private Map<String, Object> userChannels(BackendServer.Request request) {
        Map<String, Object> user = user(request);
        List<Map<String, Object>> followed = new ArrayList<>();
        for (Object o : channels) {
            if (in(user, "followed_channels", map(o))) followed.add(map(o));
        }
        followed.sort(Comparator.comparing(this::updatedAt).reversed());
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * PAGE_SIZE, followed.size());
        int to = Math.min(from + PAGE_SIZE, followed.size());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> channel : followed.subList(from, to)) out.add(channel(request, channel));
        return obj("channels", out, "isLastPage", to >= followed.size());
    }

    /**
     * A page of episodes (HoldBook's keys) in the asked order ("sort" ASC or DESC by number); the
     * last one the user was listening to is userLastTrack. Page 1 marks the channel seen today.
     */
    private Map<String, Object> episodes(BackendServer.Request request, Map<String, Object> channel) {
        Map<String, Object> user = request.user;
        String sort = request.param("sort").equals("DESC") ? "DESC" : "ASC";
        List<Map<String, Object>> all = episodes(channel);
        if (sort.equals("DESC")) all.sort(Comparator.comparing((Map<String, Object> b) -> num(b.get("number"))).reversed());
        int page = (int) Math.max(1, num(request.body.get("page")));
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : all.subList(from, to)) {
            Map<String, Object> record = server.holdBook(request, e);
            record.put("subtitle", str(channel.get("name")));
            record.put("number", str(e.get("number")));
            out.add(record);
        }
        String last = "";
        if (user != null) {
            Map<String, Object> shelf = Library.shelf(user);
            for (Map<String, Object> e : all) {
                if (bool(map(shelf.get(str(e.get("id")))).get("reading"))) last = str(e.get("id"));
            }
            if (page == 1) {
                synchronized (Library.class) {
                    Map<String, Object> seen = map(user.get("channel_seen"));
                    seen.put(str(channel.get("id")), LocalDate.now().toString());
                    user.put("channel_seen", seen);
                }
            }
        }
        return obj("list", out, "page", String.valueOf(page), "isLastPage", to >= all.size(), "sort", sort,
                "section_item_count", String.valueOf(all.size()), "sections", List.of(), "selected_section", "",
                "userLastTrack", last);
    }

    /** Follows or unfollows; a new follow turns notifications on, an unfollow turns them off. */
    private Map<String, Object> follow(BackendServer.Request request, Map<String, Object> channel) {
        Map<String, Object> user = user(request);
        synchronized (Library.class) {
            List<Object> followed = list(user.get("followed_channels"));
            List<Object> notified = list(user.get("notify_channels"));
            Object id = channel.get("id");
            boolean follow = !followed.contains(id);
            followed.remove(id);
            notified.remove(id);
            if (follow) {
                followed.add(id);
                notified.add(id);
            }
            user.put("followed_channels", followed);
            user.put("notify_channels", notified);
            return obj("result", true, "isFollowed", follow, "notifyMe", follow);
        }
    }

    /** Turns the followed channel's notifications on or off. */
    private Map<String, Object> notify(BackendServer.Request request, Map<String, Object> channel) {
        Map<String, Object> user = user(request);
        if (!in(user, "followed_channels", channel)) throw new BackendServer.ApiError("این کانال را دنبال نمی‌کنید.");
        synchronized (Library.class) {
            List<Object> notified = list(user.get("notify_channels"));
            Object id = channel.get("id");
            boolean on = !notified.contains(id);
            if (on) notified.add(id);
            else notified.remove(id);
            user.put("notify_channels", notified);
            return obj("result", true, "notifyMe", on);
        }
    }
}
