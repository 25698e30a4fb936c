// Stand-in for the app's servers (news, sign-in, market, analytics and e-paper APIs): this is not
// the real service. NewsApi answers menu.json, the feeds, article detail, market data and analytics.
package standin.server;

import static standin.server.Store.arr;
import static standin.server.Store.obj;
import static standin.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Resp;

final class NewsApi {

    static final String MENU_PATH = "/app-feed-2018/fe/live/v2.0.1/menu.json";
    private static final Pattern PAGED = Pattern.compile("^(.*/)(\\d+)/(\\d+)/?$");

    private final Store store;

    NewsApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        String p = req.path;
        if (p.equals(MENU_PATH)) return Resp.json(200, menu());
        if (p.equals("/app-feed-2018/fe/ads/android.json")) return Resp.json(200, ads());
        if (p.startsWith("/app-feed-2018/fe/")) {
            String rest = p.substring("/app-feed-2018/fe/".length());
            return rest.contains("/") ? feed(rest.substring(rest.indexOf('/') + 1)) : null;
        }
        if (p.startsWith("/wp-json/wp/v2/")) return wp(p.substring("/wp-json/wp/v2/".length()));
        if (p.startsWith("/wp-json/liveblog/v1/")) return liveBlog(p.substring("/wp-json/liveblog/v1/".length()).split("/"));
        if (p.equals("/ls/list.php")) return notifications(req);
        if (p.equals("/dec2018el/fe_header_data.json")) return Resp.json(200, marketWatch());
        if (p.equals("/market/token") && req.method.equals("POST")) {
            String token = "mkt-" + Store.hex(12);
            store.commodityTokens.put(token, "issued");
            return Resp.json(200, obj("accessToken", token, "tokenType", "Bearer", "expiresIn", 3600));
        }
        if (p.equals("/market/commodity")) {
            if (!store.commodityTokens.containsKey(req.header("Authorization").replaceFirst("(?i)^Bearer ", "").trim())) {
                return Resp.json(401, obj("detail", "commodity token missing or unknown"));
            }
            return Resp.json(200, commodity());
        }
        if (p.equals("/api/capture/v2/uamob") && req.method.equals("POST")) {
            JsonObject body = req.json != null ? req.json : new JsonObject();
            store.record(body.has("eventName") ? "alsoread" : "uamob", body);
            return Resp.json(200, obj("status", "ok"));
        }
        if (p.equals("/api/druid/article/summary")) return Resp.json(200, alsoRead(req));
        if (p.startsWith("/api/uuid")) return uuid(req);
        return null;
    }

    // ---- menu.json

    JsonObject menu() {
        JsonObject m = store.data.getAsJsonObject("menu").deepCopy();
        m.addProperty("id", 1);
        JsonObject servers = store.data.getAsJsonObject("servers");
        JsonObject calls = new JsonObject();
        for (Map.Entry<String, JsonElement> e : servers.entrySet()) if (!e.getKey().equals("*")) calls.add(e.getKey(), e.getValue());
        // Every server key that the app's BaseAPICalls model declares gets the default base.
        for (String field : appServerKeys()) if (!calls.has(field)) calls.addProperty(field, s(servers, "*"));
        m.add("baseAPICalls", calls);
        JsonArray sections = new JsonArray();
        JsonArray menu = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            if (sec.has("parent")) continue;
            sections.add(section(sec));
            menu.add(s(sec, "key"));
        }
        m.add("Sections", sections);
        m.add("Menu", menu);
        JsonArray top = new JsonArray();
        for (String key : Store.strings(store.data, "topMenu")) {
            JsonObject sec = section(store.section(key));
            top.add(obj("baseAPI", s(sec, "baseAPI"), "name", s(sec, "name"), "key", key, "listing", s(sec, "listing"),
                    "webview", "no", "highlight", sec.get("highlight"), "sub_list", sec.get("sub_list")));
        }
        m.add("TopMenu", top);
        m.add("Auto", arr(section(obj("key", "autotopstories", "name", "Auto", "listing", "auto/"))));
        JsonArray all = new JsonArray(), defaults = new JsonArray(), custom = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("homeBlocks")) {
            JsonObject b = e.getAsJsonObject();
            all.add(s(b, "key"));
            (b.get("default").getAsBoolean() ? defaults : custom).add(s(b, "key"));
        }
        m.add("User_Topics", all);
        m.add("Default_Topics", defaults);
        m.add("Customize_User_Topics", custom);
        return m;
    }

    private static List<String> appServerKeys() {
        List<String> out = new ArrayList<>();
        for (ClassLoader cl : new ClassLoader[] {Thread.currentThread().getContextClassLoader(), NewsApi.class.getClassLoader()}) {
            try {
                for (Field f : Class.forName("com.zalsalio.android.homeviewpager.model.BaseAPICalls", false, cl).getDeclaredFields()) {
                    if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) out.add(f.getName());
                }
                return out;
            } catch (ClassNotFoundException | LinkageError | RuntimeException e) {
                // The app is not on this class path: the data file's keys are all there is.
            }
        }
        return out;
    }

    private JsonObject section(JsonObject sec) {
        String key = s(sec, "key");
        String listing = s(sec, "listing", "section/" + key + "/");
        JsonArray subs = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("sections")) {
            JsonObject c = e.getAsJsonObject();
            if (key.equals(s(c, "parent"))) {
                subs.add(obj("key", s(c, "key"), "name", s(c, "name"), "baseAPI", "cdnAppServer", "listing", "section/" + s(c, "key") + "/",
                        "webview", "no", "backup-topStories", ""));
            }
        }
        String img = s(store.data, "imageBase") + "48x48/section-" + key;
        return obj("key", key, "name", s(sec, "name"), "baseAPI", "cdnAppServer", "topStories", listing, "listing", listing, "webview", "no",
                "backup-baseAPI", "", "backup-topStories", "",
                "highlight", obj("bgcolor", "#FFFFFF", "color", "#222222", "icon", "", "text", ""),
                "icon", obj("id", 0, "black", img + "-black.png", "white", img + "-white.png"), "sub_list", subs);
    }

    // ---- feeds under cdnAppServer + api_version

    private Resp feed(String rest) {
        Matcher m = PAGED.matcher(rest);
        String base = m.matches() ? m.group(1) : rest;
        int page = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        int size = m.matches() ? Integer.parseInt(m.group(3)) : 20;
        String[] seg = base.split("/");
        String feed = s(store.data, "feedBase");
        switch (seg[0]) {
            case "home":
                JsonObject home = root(blocks("homeBlocks"));
                home.add("livetv", store.data.get("livetv"));
                return Resp.json(200, home);
            case "auto":
                return Resp.json(200, root(blocks("autoBlocks")));
            case "section":
                if (seg.length < 2 || store.section(seg[1]) == null) return notFound("section");
                return paged(seg[1], s(store.section(seg[1]), "name"), feed + base, store.select("section:" + seg[1]), page, size);
            case "posttype":
                if (seg.length < 2) return notFound("post type");
                return paged(seg[1], seg[1], feed + base, store.select("type:" + seg[1]), page, size);
            case "tag":
                if (seg.length < 2) return notFound("tag");
                return paged(seg[1], seg[1], feed + base, store.select("tag:" + seg[1]), page, size);
            case "astro":
                return Resp.json(200, root(arr(block("astro", "Horoscope", feed + "astro/", astro(), page, size))));
            case "podcast":
                return podcast(seg, page, size);
            default:
                return null;
        }
    }

    private Resp wp(String rest) {
        Matcher m = PAGED.matcher(rest);
        String[] seg = (m.matches() ? m.group(1) : rest).split("/");
        int page = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        int size = m.matches() ? Integer.parseInt(m.group(3)) : 20;
        if (seg.length < 2) return null;
        if (seg[0].equals("tag")) {
            return paged(seg[1], seg[1], s(store.data, "feedBase") + "tag/" + seg[1] + "/", store.select("tag:" + seg[1]), page, size);
        }
        JsonObject p = store.post(seg[1]);
        if (p == null) return notFound("post");
        if (seg[0].equals("single")) return Resp.json(200, single(p));
        if (seg[0].equals("related")) {
            List<JsonObject> related = store.select("section:" + s(p, "section"));
            related.remove(p);
            return paged("related", "Related Stories", "", related, page, size);
        }
        return null;
    }

    private JsonObject single(JsonObject p) {
        JsonObject it = item(p);
        JsonObject head = new JsonObject();
        for (String k : new String[] {"id", "key", "title", "headline", "introduction", "post_url", "link", "slug", "posttype", "post_date",
                "post_modified", "post_status", "next_post", "cat_prefix", "images", "categories", "byline", "postauthor"}) {
            if (it.has(k)) head.add(k, it.get(k));
        }
        head.addProperty("name", s(it, "parentsection"));
        head.addProperty("next_post_slug", s(store.post(s(it, "next_post")), "title").isEmpty() ? "" : Store.slug(s(store.post(s(it, "next_post")), "title")));
        head.add("content_writer", new JsonArray());
        head.add("post_meta", new JsonArray());
        head.add("items", s(p, "type").equals("photo") ? photos(p, it) : arr(it));
        JsonObject root = root(arr(head));
        root.addProperty("difference", false);
        root.addProperty("offset", 0);
        return root;
    }

    private Resp liveBlog(String[] seg) {
        // <id>/get-entries/<page>/<millis>/<ASC|DESC>
        JsonObject p = seg.length > 0 ? store.post(seg[0]) : null;
        if (p == null || !p.has("liveblog")) return notFound("live blog");
        int page = seg.length > 2 ? Math.max(1, parseInt(seg[2], 1)) : 1;
        long until = seg.length > 3 ? parseLong(seg[3], Long.MAX_VALUE) : Long.MAX_VALUE;
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("liveblog")) {
            JsonObject en = e.getAsJsonObject();
            if (Store.epochSeconds(s(en, "time")) * 1000 <= until) entries.add(en);
        }
        entries.sort(Comparator.comparing((JsonObject en) -> s(en, "time")));
        if (seg.length > 4 && seg[4].equalsIgnoreCase("DESC")) java.util.Collections.reverse(entries);
        JsonArray out = new JsonArray();
        for (JsonObject en : slice(entries, page - 1, 10)) {
            out.add(obj("heading", s(en, "heading"), "render", s(en, "html"), "time_markup", s(en, "time"), "socialshare", s(p, "id")));
        }
        return Resp.json(200, obj("entries", out, "pages", (entries.size() + 9) / 10));
    }

    // ---- list building

    private JsonArray blocks(String which) {
        JsonArray list = new JsonArray();
        String feed = s(store.data, "feedBase");
        for (JsonElement e : store.data.getAsJsonArray(which)) {
            JsonObject b = e.getAsJsonObject();
            String from = s(b, "from");
            String listing = from.startsWith("section:") ? "section/" + from.substring(8) + "/"
                    : from.startsWith("type:") ? "posttype/" + from.substring(5) + "/"
                    : from.startsWith("tag:") ? "tag/" + from.substring(4) + "/" : "home/";
            JsonObject block = block(s(b, "key"), s(b, "name"), feed + listing, items(store.select(from)), 0, b.get("count").getAsInt());
            // A web-story row names its story lists (the app's top chips), each a listing to page through.
            if (from.equals("type:webstory")) block.add("sub_list", arr(obj("name", s(b, "name"), "listing", feed + listing)));
            list.add(block);
        }
        return list;
    }

    private Resp paged(String key, String name, String link, List<JsonObject> posts, int page, int size) {
        return Resp.json(200, root(arr(block(key, name, link, items(posts), page, size))));
    }

    private JsonObject block(String key, String name, String link, List<JsonObject> items, int page, int size) {
        JsonArray a = new JsonArray();
        slice(items, page, size).forEach(a::add);
        return obj("key", key, "name", name, "title", name, "link", link, "is_show", "yes", "description", "", "post_count", items.size(), "items", a);
    }

    private static JsonObject root(JsonArray list) {
        String now = LocalDateTime.now(ZoneOffset.UTC).format(Store.STAMP);
        int n = list.size() > 0 ? Store.array(list.get(0).getAsJsonObject(), "items").size() : 0;
        return obj("format", "json", "isOutPutFile", "false", "base64", "false", "noofrecord", n, "timestamp", System.currentTimeMillis(),
                "datetime", now, "lastupdatetime", now, "list", list);
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, page) * Math.max(1, size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    private List<JsonObject> items(List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(item(p));
        return out;
    }

    /** One post in the shape of the app's Item. */
    JsonObject item(JsonObject p) {
        String id = s(p, "id"), type = s(p, "type", "article"), title = s(p, "title"), sec = s(p, "section"), date = s(p, "date");
        String site = s(store.data, "site"), img = s(store.data, "imageBase");
        String url = type.equals("webstory") ? site + "web-stories/" + Store.slug(title) + "/" : site + sec + "/" + Store.slug(title) + "-" + id + "/";
        String premium = s(p, "premium");
        JsonObject section = store.section(sec);
        JsonObject show = null;
        for (JsonElement e : Store.array(store.data, "shows")) if (s(e.getAsJsonObject(), "slug").equals(s(p, "show"))) show = e.getAsJsonObject();
        JsonArray tags = new JsonArray();
        for (String t : Store.strings(p, "tags")) tags.add(obj("name", t.replace('-', ' '), "slug", t));
        String author = s(p, "author");
        JsonObject it = obj("id", id, "key", sec, "title", title, "headline", title, "introduction", s(p, "intro"), "description", s(p, "intro"),
                "body", s(p, "body"), "body_raw", s(p, "body").replaceAll("<[^>]+>", " ").trim(), "posttype", type, "post_status", "publish",
                "post_date", date, "post_modified", date, "updationdate", Store.epochSeconds(date), "creationdate", Store.epochSeconds(date),
                "post_url", url, "link", url, "slug", Store.slug(title), "is_premium", premium.isEmpty() ? "no" : "yes",
                "is_paywall", premium.equals("plan") ? "yes" : "no", "is_digital", premium.equals("plan") ? "yes" : "no",
                "is_exclusive", "no", "is_opinion", sec.equals("opinion") ? "yes" : "no", "is_sponsored", "no", "open_in_browser", "no",
                "liveblog", p.has("liveblog") ? "yes" : "no", "parentsection", s(section, "name"), "childsection", "", "ev_section", sec,
                "ev_category", s(section, "parent", sec), "cat_prefix", s(section, "name"), "agency", "", "city", "",
                "next_post", nextPost(p), "thumb_url", img + "160x90/post-" + id + ".png",
                "images", arr(image(img + "640x360/post-" + id + ".png", img + "160x90/post-" + id + ".png", title),
                        image(img + "640x360/post-" + id + ".png", img + "160x90/post-" + id + ".png", title)),
                "categories", arr(show != null ? obj("id", s(show, "slug"), "name", s(show, "title"), "slug", s(show, "slug"))
                        : obj("id", sec, "name", s(section, "name"), "slug", sec)),
                "byline", arr(obj("img", img + "48x48/author-" + Store.slug(author) + ".png", "is_print_author", "no", "name", author,
                        "slug", Store.slug(author), "userid", Math.abs(author.hashCode() % 1000))),
                "postauthor", arr(obj("userid", Math.abs(author.hashCode() % 1000), "name", author)), "tags", tags,
                "words_count", s(p, "body").split("\\s+").length, "chars_count", s(p, "body").length());
        for (String k : new String[] {"content_writer", "exclusive", "hidden_author", "edited_by", "topic", "alt_topic", "curated_by", "ext_image"}) {
            it.add(k, new JsonArray());
        }
        if (type.equals("video")) {
            it.addProperty("videoUrl", "<iframe src=\"https://www.youtube.com/embed/" + s(p, "video") + "\"></iframe>");
            it.addProperty("featured_video", s(p, "video"));
        }
        if (type.equals("audio")) {
            it.addProperty("podcast_url", s(store.data, "mediaBase") + id + ".wav");
            it.addProperty("episode", s(p, "episode"));
        }
        if (type.equals("photo")) it.addProperty("totalphotos", Store.array(p, "photos").size());
        if (p.has("duration")) it.addProperty("duration", s(p, "duration"));
        return it;
    }

    private static JsonObject image(String medium, String thumb, String text) {
        return obj("mediumImage", medium, "thumbImage", thumb, "captionText", text, "altText", text);
    }

    private String nextPost(JsonObject p) {
        boolean after = false;
        for (JsonObject q : store.posts) {
            if (after && s(q, "section").equals(s(p, "section"))) return s(q, "id");
            if (q == p) after = true;
        }
        return "";
    }

    private JsonArray photos(JsonObject p, JsonObject it) {
        JsonArray out = new JsonArray();
        JsonArray captions = Store.array(p, "photos");
        String img = s(store.data, "imageBase");
        for (int i = 0; i < captions.size(); i++) {
            String big = img + "800x600/photo-" + s(p, "id") + "-" + (i + 1) + ".png";
            JsonObject ph = obj("id", s(p, "id") + "-" + (i + 1), "title", captions.get(i).getAsString(), "caption", captions.get(i).getAsString(),
                    "gal_title", s(p, "title"), "post_title", s(p, "title"), "headline", s(p, "title"), "image", big, "posttype", "photo",
                    "images", arr(image(big, img + "200x150/photo-" + s(p, "id") + "-" + (i + 1) + ".png", captions.get(i).getAsString())));
            for (String k : new String[] {"link", "post_url", "post_date", "post_modified", "parentsection", "creationdate", "updationdate", "tags", "topic"}) {
                ph.add(k, it.get(k));
            }
            out.add(ph);
        }
        return out;
    }

    private List<JsonObject> astro() {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDateTime.now(ZoneOffset.UTC).format(Store.STAMP);
        String img = s(store.data, "imageBase");
        for (JsonElement e : store.data.getAsJsonArray("astro")) {
            JsonObject a = e.getAsJsonObject();
            String sign = s(a, "sign");
            out.add(obj("id", "astro-" + Store.slug(sign), "title", sign, "headline", sign, "introduction", s(a, "text"), "body", "<p>" + s(a, "text") + "</p>",
                    "posttype", "astro", "post_date", today, "post_modified", today, "thumb_url", img + "96x96/astro-" + Store.slug(sign) + ".png",
                    "images", arr(image(img + "320x320/astro-" + Store.slug(sign) + ".png", img + "96x96/astro-" + Store.slug(sign) + ".png", sign))));
        }
        return out;
    }

    // ---- podcasts: feed (5 blocks), all shows, one show's episodes

    private Resp podcast(String[] seg, int page, int size) {
        String feed = s(store.data, "feedBase");
        List<JsonObject> episodes = store.select("type:audio");
        if (seg.length >= 3 && seg[1].equals("show")) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject e : episodes) if (s(e, "show").equals(seg[2])) of.add(e);
            JsonObject show = show(seg[2]);
            if (show == null) return notFound("show");
            return paged(seg[2], s(show, "title"), feed + "podcast/show/" + seg[2] + "/", of, page, size);
        }
        JsonArray shows = new JsonArray();
        List<JsonObject> showItems = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("shows")) {
            JsonObject sh = e.getAsJsonObject();
            String slug = s(sh, "slug");
            int count = 0;
            for (JsonObject ep : episodes) if (s(ep, "show").equals(slug)) count++;
            JsonObject entry = obj("id", "show-" + slug, "key", slug, "name", s(sh, "title"), "title", s(sh, "title"), "headline", s(sh, "title"),
                    "url", feed + "podcast/show/" + slug + "/", "link", s(store.data, "site") + "podcast/" + slug + "/",
                    "thumb_url", s(store.data, "imageBase") + "300x300/show-" + slug + ".png", "description", s(sh, "description"),
                    "post_count", count, "is_show", "yes", "posttype", "show", "items", new JsonArray());
            shows.add(entry);
            showItems.add(entry);
        }
        if (seg.length >= 2 && seg[1].equals("shows")) return Resp.json(200, root(shows));
        showItems.sort(Comparator.comparingInt((JsonObject o) -> o.get("post_count").getAsInt()).reversed());
        JsonArray list = arr(block("priority", "Latest episodes", feed + "posttype/audio/", items(episodes), 0, 3),
                obj("key", "allshows", "name", "All Shows", "title", "All Shows", "link", feed + "podcast/shows/", "is_show", "yes", "items", new JsonArray()),
                block("latest", "New episodes", feed + "posttype/audio/", items(episodes), 0, 10),
                block("recent", "Recently updated", feed + "posttype/audio/", items(episodes), 0, 10),
                block("popular", "Popular shows", feed + "podcast/shows/", showItems, 0, 10));
        return Resp.json(200, root(list));
    }

    private JsonObject show(String slug) {
        for (JsonElement e : store.data.getAsJsonArray("shows")) if (s(e.getAsJsonObject(), "slug").equals(slug)) return e.getAsJsonObject();
        return null;
    }

    // ---- notifications, ads

    private Resp notifications(Req req) {
        int limit = parseInt(req.param("limit", "size", "count"), 10);
        int page = parseInt(req.param("page"), 0);
        int offset = req.param("offset").isEmpty() ? page * limit : parseInt(req.param("offset"), 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject p = store.post(s(n, "post"));
            if (p == null) continue;
            JsonObject it = item(p);
            it.addProperty("story_id", s(p, "id"));
            it.addProperty("story_title", s(p, "title"));
            it.addProperty("image", s(it, "thumb_url"));
            it.addProperty("timestamp", s(n, "at"));
            it.addProperty("site_for", "app");
            it.addProperty("site_type", s(it, "posttype"));
            all.add(it);
        }
        all.sort(Comparator.comparing((JsonObject o) -> s(o, "timestamp")).reversed());
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) list.add(all.get(i));
        return Resp.json(200, obj("base64", "false", "format", "json", "isOutPutFile", "false", "status", "success",
                "offset", offset + list.size(), "noofrecords", all.size(), "page", page, "list", list));
    }

    private JsonObject ads() {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("sections")) {
            String k = s(e.getAsJsonObject(), "key");
            boolean off = s(e.getAsJsonObject(), "ads").equals("off"); // a section whose ads are switched off
            JsonObject unit = obj("key", k);
            for (String slot : new String[] {"hpt", "hpm", "hpb", "hps", "ast", "asm", "asb", "ass"}) unit.addProperty(slot, off ? "off" : "/standin/" + k + "/" + slot);
            a.add(unit);
        }
        return obj("ads_items", a);
    }

    // ---- market data

    private JsonObject marketWatch() {
        JsonObject market = store.data.getAsJsonObject("market");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : market.getAsJsonObject("indices").entrySet()) {
            double price = e.getValue().getAsJsonObject().get("price").getAsDouble(), prev = e.getValue().getAsJsonObject().get("prev").getAsDouble();
            String k = e.getKey();
            out.add(k, obj(k + "_price", fmt(price), k + "_per_change", fmt((price - prev) / prev * 100), k + "_trend", price >= prev ? "up" : "down"));
        }
        for (Map.Entry<String, JsonElement> e : market.getAsJsonObject("rates").entrySet()) {
            double price = e.getValue().getAsJsonObject().get("price").getAsDouble(), prev = e.getValue().getAsJsonObject().get("prev").getAsDouble();
            out.add(e.getKey(), obj(e.getKey() + "_ltp", fmt(price), e.getKey() + "_change", fmt(price - prev)));
        }
        List<JsonObject> stocks = new ArrayList<>();
        for (JsonElement e : market.getAsJsonArray("stocks")) stocks.add(e.getAsJsonObject());
        stocks.sort(Comparator.comparingDouble(NewsApi::change));
        out.add("nse_gain", stock("nse_gain", stocks.get(stocks.size() - 1)));
        out.add("nse_lose", stock("nse_lose", stocks.get(0)));
        return out;
    }

    private static double change(JsonObject st) {
        return st.get("price").getAsDouble() - st.get("prev").getAsDouble();
    }

    private JsonObject stock(String k, JsonObject st) {
        return obj(k + "_name", s(st, "name"), k + "_cname", s(st, "cname"), k + "_price", fmt(st.get("price").getAsDouble()),
                k + "_net_change", fmt(change(st)), k + "_url", s(store.data, "site") + "market/stocks/" + s(st, "name").toLowerCase(Locale.ROOT) + "/");
    }

    private JsonObject commodity() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> city : store.data.getAsJsonObject("market").getAsJsonObject("fuel").entrySet()) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, JsonElement> f : city.getValue().getAsJsonObject().entrySet()) {
                double price = f.getValue().getAsJsonArray().get(0).getAsDouble(), prev = f.getValue().getAsJsonArray().get(1).getAsDouble();
                String k = f.getKey();
                // priceunit: the grams (or litres) a price covers. Gold comes as 22K (22/24 of the 24K price) then 24K.
                c.add(k, k.equals("GOLD") ? arr(fuel("GOLD 22K", price * 22 / 24, prev * 22 / 24, "10 gm", 10), fuel("GOLD 24K", price, prev, "10 gm", 10))
                        : arr(fuel(k, price, prev, k.equals("SILVER") ? "1 kg" : "litre", k.equals("SILVER") ? 1000 : 1)));
            }
            out.add(city.getKey(), c);
        }
        return out;
    }

    private static JsonObject fuel(String type, double price, double prev, String siunit, int priceunit) {
        return obj("type", type, "price", Math.round(price * 100) / 100.0, "change", Math.round((price - prev) * 100) / 100.0, "siunit", siunit, "priceunit", priceunit);
    }

    // ---- analytics: also-read ranking, uuids

    private JsonArray alsoRead(Req req) {
        JsonArray out = new JsonArray();
        JsonObject p = store.post(req.param("articleId"));
        if (p == null) return out;
        List<JsonObject> same = store.select("section:" + s(p, "section"));
        same.remove(p);
        same.sort(Comparator.comparingInt(this::views).reversed());
        for (JsonObject q : slice(same, 0, parseInt(req.param("limit"), 4))) {
            JsonObject it = item(q);
            out.add(obj("articleId", s(q, "id"), "articleTitle", s(q, "title"), "articleName", s(it, "slug"), "articleUrl", s(it, "post_url"),
                    "articleFeaturedImage", s(it, "thumb_url"), "articleFeaturedImageAlt", s(q, "title"), "postPublishDate", s(q, "date"),
                    "premium", !s(q, "premium").isEmpty(), "algorithm", "algo-" + req.param("algo"), "section2Name", arr(s(it, "parentsection")),
                    "section2Slug", arr(s(q, "section")), "sectionName", s(it, "parentsection"), "pageViews", views(q), "uniqueUsers", views(q),
                    "activityTime", "", "duration", 0, "episode", "", "pageReferrer", "", "pageType", s(it, "posttype"), "sessionId", ""));
        }
        return out;
    }

    /** Page views of a post: the analytics records the app sent that name it. */
    private int views(JsonObject p) {
        int n = 0;
        for (List<JsonObject> kind : store.records.values()) {
            for (JsonObject r : kind) if (r.toString().contains("\"" + s(p, "id") + "\"") && !r.has("otp")) n++;
        }
        return n;
    }

    private Resp uuid(Req req) {
        String fingerprint = req.param("fingerprint", "user_fingerprint", "device_id");
        if (fingerprint.isEmpty()) fingerprint = req.header("fingerprint");
        if (fingerprint.isEmpty()) return Resp.json(400, obj("detail", "fingerprint missing"));
        JsonObject user = store.userByToken(req.header("Authorization"));
        String fp = java.util.UUID.nameUUIDFromBytes(("fp:" + fingerprint).getBytes()).toString();
        String pl = user == null ? "" : java.util.UUID.nameUUIDFromBytes(("pl:" + s(user, "id")).getBytes()).toString();
        return Resp.json(200, obj("fpuuid", fp, "pluuid", pl, "uuid", user == null ? fp : pl));
    }

    private static Resp notFound(String what) {
        return Resp.json(404, obj("code", "rest_no_route", "message", "no such " + what));
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static int parseInt(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String v, long fallback) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
