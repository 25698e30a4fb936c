// Stand-in for the app's servers (news, sign-in, market, analytics and e-paper APIs): this is not
// the real service. EpaperApi is the e-paper API: config, catalogue, shelf, ownership, cart,
// purchases and accounts, all in the {status, data, error{code, message}} envelope.
package standin.server;

import static standin.server.Store.arr;
import static standin.server.Store.obj;
import static standin.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Resp;

final class EpaperApi {

    static final int SESSION_EXPIRED = 1001, NOT_FOUND = 1101, NO_MORE_PAGES = 1102, NOT_FOR_SALE = 1201, IN_CART = 1202,
            OWNED = 1203, NO_CART_ITEM = 1204, BAD_LOGIN = 1002, ACCOUNT = 1003, NO_SUBSCRIPTION = 1301, NOT_VERIFIED = 1401, BAD_TOKEN = 1501;
    private static final String[] ACTIONS = {"post/getconfigbyapp", "collection/getmeta", "brinetra/getgroupsbypublisher", "brinetra/getrenewlist",
            "content/titlevolumes", "content/volumedetail", "content/publisherdetail", "clip/get", "user/shelf/isissueexists",
            "user/shelf/lastactivesubscription", "user/shelf/titles", "user/shelf/titleissues", "user/session/generatelink", "user/profile/get",
            "cart/additem", "cart/get", "cart/removeitem", "geolocation/getcountrybyip", "inapppurchase/init", "inapppurchase/verify",
            "inapppurchase/cancel", "user/account/login", "user/account/generateotp", "user/account/generatesignupotp", "user/account/register",
            "user/account/confirm", "user/account/requestnewpassword", "user/account/resetpassword", "user/account/sociallogin",
            "android-wl-lib/getinfo"};
    /** Cart subscription_id to price key, as TitleDescriptionActivity numbers its buttons. */
    private static final Map<String, String> PLANS = Map.of("1", "issue", "5", "months_1", "2", "months_3", "3", "months_6", "4", "months_12");
    private static final Map<String, String> PLAN_NAMES = Map.of("issue", "Single issue", "months_1", "1 month", "months_3", "3 months",
            "months_6", "6 months", "months_12", "12 months");

    private final Store store;
    /** The call being answered; calls run one at a time under the store's lock. */
    private Map<String, String> kv;
    private Req req;

    EpaperApi(Store store) {
        this.store = store;
    }

    Resp handle(Req r) {
        String p = r.path;
        if (p.startsWith("/partner/") && p.endsWith("/token/action/validate")) {
            // Partner tokens are a licence check: the stand-in validates none.
            return fail(BAD_TOKEN, "The partner token could not be validated.");
        }
        if (!p.startsWith("/v1/") && !p.startsWith("/v2/")) return null;
        String rest = p.substring(4);
        for (String action : ACTIONS) {
            if (rest.equals(action) || rest.startsWith(action + "/")) {
                req = r;
                kv = new HashMap<>();
                String[] seg = rest.substring(action.length()).replaceAll("^/+|/+$", "").split("/");
                for (int i = 0; i + 1 < seg.length; i += 2) kv.put(seg[i], seg[i + 1]);
                return dispatch(action);
            }
        }
        return null;
    }

    private String param(String... names) {
        for (String n : names) if (kv.containsKey(n) && !kv.get(n).isEmpty()) return kv.get(n);
        return req.param(names);
    }

    private JsonObject sessionUser() {
        for (String token : new String[] {kv.get("session_key"), req.param("session_key", "sessionKey"), req.header("session-key"),
                req.header("sessionKey"), req.header("Authorization")}) {
            JsonObject u = store.userByToken(token);
            if (u != null) return u;
        }
        return null;
    }

    private Resp dispatch(String action) {
        JsonObject epaper = store.data.getAsJsonObject("epaper");
        JsonObject publisher = epaper.getAsJsonObject("publisher");
        switch (action) {
            case "post/getconfigbyapp":
                JsonObject apps = epaper.getAsJsonObject("apps");
                return apps.has(param("package")) ? ok(apps.get(param("package"))) : fail(NOT_FOUND, "No e-paper app for package " + param("package"));
            case "collection/getmeta":
                return param("pub_slug").equals(s(publisher, "slug")) ? ok(collections(Store.array(epaper, "collections"))) : fail(NOT_FOUND, "Unknown publisher");
            case "brinetra/getgroupsbypublisher":
                if (!param("pid").equals(s(publisher, "groupId"))) return fail(NOT_FOUND, "Unknown publisher group");
                JsonArray groups = new JsonArray();
                for (JsonElement e : epaper.getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    JsonArray cases = new JsonArray();
                    for (JsonObject d : list(epaper, "digicases")) if (s(d, "group").equals(s(g, "id"))) cases.add(digicase(d, sessionUser()));
                    g.add("digicases", cases);
                    groups.add(g);
                }
                return ok(groups);
            case "content/titlevolumes": {
                JsonObject t = title(param("title_id"));
                if (t == null) return fail(NOT_FOUND, "Unknown title");
                List<JsonObject> vols = new ArrayList<>();
                for (String vid : volumeIds(t)) vols.add(volume(vid, sessionUser()));
                return page(vols, NewsApi.parseInt(param("page"), 1), NewsApi.parseInt(param("record"), 20), a -> ok(a));
            }
            case "content/volumedetail":
                return titleOf(param("volume_id")) == null ? fail(NOT_FOUND, "Unknown volume") : ok(volumeDetail(param("volume_id")));
            case "content/publisherdetail":
                if (!param("publisher_id").equals(s(publisher, "id"))) return fail(NOT_FOUND, "Unknown publisher");
                JsonObject counts = obj("newspapers", "0", "magazines", "0", "comics", "0", "books", "0", "journals", "0");
                for (JsonObject t : list(epaper, "titles")) {
                    String k = s(t, "type") + "s";
                    counts.addProperty(k, String.valueOf(NewsApi.parseInt(s(counts, k), 0) + 1));
                }
                return ok(counts);
            case "clip/get":
                return clips(epaper);
            case "android-wl-lib/getinfo": {
                // A library version older than the oldest one served is refused (HTTP 410).
                String[] v = param("version").split("\\."), min = s(epaper, "minLibraryVersion").split("\\.");
                int cmp = 0;
                for (int i = 0; cmp == 0 && i < Math.max(v.length, min.length); i++) {
                    cmp = Integer.compare(i < v.length ? NewsApi.parseInt(v[i], 0) : 0, i < min.length ? NewsApi.parseInt(min[i], 0) : 0);
                }
                return cmp >= 0 ? ok(obj("version", param("version"), "supported", true))
                        : Resp.json(410, obj("status", false, "data", null, "error", obj("code", 1601, "message", "This library version is no longer supported.")));
            }
            case "geolocation/getcountrybyip": {
                JsonObject geo = epaper.getAsJsonObject("geo");
                // No IP lookup is done: the country comes from the fixed byIp table in the data,
                // keyed by the first X-Forwarded-For address or else the socket address, and any
                // address not listed there gets the configured default.
                String ip = req.header("X-Forwarded-For").isEmpty() ? req.remote : req.header("X-Forwarded-For").split(",")[0].trim();
                return ok(geo.getAsJsonObject("byIp").has(ip) ? geo.getAsJsonObject("byIp").get(ip) : geo.get("default"));
            }
            case "user/account/login":
            case "user/account/generateotp":
            case "user/account/generatesignupotp":
            case "user/account/register":
            case "user/account/confirm":
            case "user/account/requestnewpassword":
            case "user/account/resetpassword":
            case "user/account/sociallogin":
                return account(action.substring("user/account/".length()));
            default:
                break;
        }
        JsonObject user = sessionUser();
        if (user == null) return fail(SESSION_EXPIRED, "User session has been invalidated.");
        return signedIn(action, user, epaper);
    }

    /** The calls that need a session (1001 without one). */
    private Resp signedIn(String action, JsonObject user, JsonObject epaper) {
        switch (action) {
            case "user/shelf/isissueexists":
                return titleOf(param("vol_id")) == null ? fail(NOT_FOUND, "Unknown volume") : ok(obj("result", !via(user, param("vol_id")).isEmpty()));
            case "user/shelf/lastactivesubscription": {
                JsonObject best = null;
                for (JsonObject sub : subscriptions(user)) {
                    if (s(sub, "title").equals(param("title_id")) && active(sub) && (best == null || s(sub, "end").compareTo(s(best, "end")) > 0)) best = sub;
                }
                if (best == null) return fail(NO_SUBSCRIPTION, "No active subscription for this title.");
                return ok(obj("title_id", s(best, "title"), "digicase_id", s(best, "digicase"), "start_date", s(best, "start"), "end_date", s(best, "end"),
                        "expiry_date", s(best, "end"), "renewable", best.has("renewable") && best.get("renewable").getAsBoolean(),
                        "is_free", prices(title(s(best, "title"))).size() == 0, "subscription_type", s(digicaseById(s(best, "digicase")), "type")));
            }
            case "brinetra/getrenewlist": {
                boolean known = false;
                for (Map.Entry<String, JsonElement> app : epaper.getAsJsonObject("apps").entrySet()) {
                    known |= s(app.getValue().getAsJsonObject(), "wlKey").equals(param("wl_key"));
                }
                if (!known) return fail(NOT_FOUND, "Unknown wl_key");
                JsonArray out = new JsonArray();
                for (JsonObject sub : subscriptions(user)) {
                    if (active(sub) && sub.has("renewable") && sub.get("renewable").getAsBoolean()) {
                        out.add(obj("id", s(sub, "digicase"), "digicase_id", s(sub, "digicase"), "title_id", s(sub, "title"), "renew_date", s(sub, "end")));
                    }
                }
                return ok(out);
            }
            case "user/shelf/titles":
                return shelfTitles(user, epaper);
            case "user/shelf/titleissues": {
                JsonObject t = title(param("title_id"));
                if (t == null) return fail(NOT_FOUND, "Unknown title");
                // status 0 asks for the closed (archived) issues, 1 for the current ones, as the shelf screens send it.
                boolean closed = param("status").equals("0");
                List<JsonObject> out = new ArrayList<>();
                for (String vid : volumeIds(t)) {
                    String via = via(user, vid);
                    if (!via.isEmpty() && !via.equals("free") && closed == via.equals("expired subscription")) out.add(shelfIssue(vid, via));
                }
                return page(out, NewsApi.parseInt(param("page"), 1), NewsApi.parseInt(param("record"), 40), a -> ok(a));
            }
            case "user/session/generatelink":
                return ok(obj("link", s(epaper, "site") + "user/session/link/" + Store.hex(16)));
            case "user/profile/get":
                return ok(obj("email", s(user, "email"), "mobile_number", s(user, "mobile"), "first_name", s(user, "first_name"),
                        "last_name", s(user, "last_name"), "image", "", "gender", s(user, "gender"), "country_name", s(user, "country"),
                        "dob", s(user, "dob"), "about", ""));
            case "cart/additem":
                return addToCart(user);
            case "cart/get":
                return ok(cart(user));
            case "cart/removeitem": {
                JsonObject cart = cart(user);
                JsonArray items = cart.getAsJsonArray("items");
                for (int i = 0; i < items.size(); i++) {
                    if (param("cart_id").equals(s(cart, "cart_id")) && s(items.get(i).getAsJsonObject(), "item_id").equals(param("item_id"))) {
                        items.remove(i);
                        return ok(obj("result", true, "count", items.size()));
                    }
                }
                return fail(NO_CART_ITEM, "No such item in your cart.");
            }
            case "inapppurchase/init": {
                JsonObject d = digicaseById(param("brinetra_id"));
                if (d == null) return fail(NOT_FOUND, "Unknown plan");
                String ref = "TXN-" + Store.hex(8);
                store.txns.put(ref, obj("txn_ref_id", ref, "user", s(user, "id"), "brinetra_id", s(d, "id"), "price", param("product_price"),
                        "type", param("brinetra_txn_type"), "state", "initiated"));
                store.record("purchase", store.txns.get(ref).deepCopy());
                return ok(obj("txn_ref_id", ref));
            }
            case "inapppurchase/verify":
            case "inapppurchase/cancel": {
                JsonObject txn = store.txns.get(param("txn_ref_id"));
                if (txn == null || !s(txn, "user").equals(s(user, "id"))) return fail(NOT_FOUND, "Unknown transaction");
                boolean cancel = action.endsWith("cancel");
                // No store can confirm a purchase token here, so a purchase is never verified.
                txn.addProperty("state", cancel ? "cancelled" : "not verified");
                store.record("purchase", txn.deepCopy());
                return cancel ? ok(obj("result", true)) : fail(NOT_VERIFIED, "The purchase could not be verified with the store.");
            }
            default:
                return fail(NOT_FOUND, "Unknown call");
        }
    }

    // ---- catalogue

    private List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.array(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject title(String id) {
        for (JsonObject t : list(store.data.getAsJsonObject("epaper"), "titles")) if (s(t, "id").equals(id)) return t;
        return null;
    }

    private JsonObject digicaseById(String id) {
        for (JsonObject d : list(store.data.getAsJsonObject("epaper"), "digicases")) if (s(d, "id").equals(id)) return d;
        return null;
    }

    /** A title's issues, newest first: id = title id + two-digit number, dated every N days back from "last". */
    private List<String> volumeIds(JsonObject t) {
        List<String> out = new ArrayList<>();
        for (int n = 1; n <= t.get("count").getAsInt(); n++) out.add(s(t, "id") + String.format("%02d", n));
        return out;
    }

    private JsonObject titleOf(String vid) {
        if (vid.length() < 3) return null;
        JsonObject t = title(vid.substring(0, vid.length() - 2));
        return t != null && volumeIds(t).contains(vid) ? t : null;
    }

    private LocalDate volumeDate(String vid) {
        JsonObject t = titleOf(vid);
        int n = Integer.parseInt(vid.substring(vid.length() - 2));
        return Store.date(s(t, "last")).minusDays((long) (n - 1) * t.get("every").getAsInt());
    }

    private JsonObject prices(JsonObject t) {
        JsonObject out = new JsonObject();
        if (t != null) for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("price").entrySet()) {
            if (Double.parseDouble(e.getValue().getAsString()) > 0) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private JsonObject coverImages(String vid) {
        String base = s(store.data.getAsJsonObject("epaper"), "site") + "read/pagemeta/coverimage/" + vid;
        return obj("150", base + "/150", "300", base + "/300");
    }

    /** One issue in the catalogue's shape (a Category in the app). */
    private JsonObject volume(String vid, JsonObject user) {
        JsonObject t = titleOf(vid);
        JsonObject epaper = store.data.getAsJsonObject("epaper");
        JsonObject price = prices(t);
        LocalDate day = volumeDate(vid);
        JsonArray cases = new JsonArray();
        for (JsonObject d : list(epaper, "digicases")) if (Store.strings(d, "titles").contains(s(t, "id"))) cases.add(digicase(d, user));
        JsonObject covers = coverImages(vid);
        return obj("v_id", vid, "v_name", s(t, "name") + " " + day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                "v_published", day.toString(), "v_content_type", "pdf", "coverimage", covers, "t_id", s(t, "id"), "t_name", s(t, "name"),
                "t_type", s(t, "type"), "v_type", s(t, "type"), "v_category", s(t, "type"), "v_status", "published", "v_series", s(t, "name"),
                "v_series_id", s(t, "id"), "v_subtitle", "", "v_author", s(epaper.getAsJsonObject("publisher"), "name"), "v_language", s(t, "language"),
                "price", price, "price_text", s(price, "issue", "0.00"), "has_pricing", price.size() > 0, "is_free", price.size() == 0,
                "hide_read", false, "tag", vid.endsWith("01") ? "latest" : "", "web_url", s(epaper, "site") + "read/" + vid,
                "cover_url", s(covers, "300"), "thumbnail_url", s(covers, "150"),
                "fallback_cover_url", s(epaper, "site") + "read/imageapi/coverforissue/" + vid,
                "publisher_id", s(epaper.getAsJsonObject("publisher"), "id"), "publisher_group_id", s(epaper.getAsJsonObject("publisher"), "groupId"),
                "digicases", cases);
    }

    private JsonObject volumeDetail(String vid) {
        JsonObject v = volume(vid, sessionUser());
        JsonObject t = titleOf(vid);
        JsonObject regular = v.getAsJsonObject("price"), sale = new JsonObject();
        int discount = t.has("discount") ? t.get("discount").getAsInt() : 0;
        for (Map.Entry<String, JsonElement> e : regular.entrySet()) {
            sale.addProperty(e.getKey(), String.format(Locale.ROOT, "%.2f", Double.parseDouble(e.getValue().getAsString()) * (100 - discount) / 100));
        }
        v.addProperty("description", s(t, "name") + ", " + s(v, "v_name").substring(s(t, "name").length()).trim() + " edition.");
        v.addProperty("viewer_param", "pdf");
        v.addProperty("product_type", "issue");
        v.addProperty("publication_name", s(t, "name"));
        v.add("regular_price", regular);
        v.add("sale_price", sale);
        v.addProperty("on_sale", discount > 0 && regular.size() > 0);
        return v;
    }

    private JsonObject digicase(JsonObject d, JsonObject user) {
        JsonObject sub = null;
        if (user != null) for (JsonObject s : subscriptions(user)) if (s(s, "digicase").equals(s(d, "id"))) sub = s;
        int amount = d.get("amount").getAsInt();
        int discounted = d.has("discounted") ? d.get("discounted").getAsInt() : amount;
        List<String> names = new ArrayList<>();
        for (String tid : Store.strings(d, "titles")) names.add(s(title(tid), "name"));
        return obj("id", s(d, "id"), "title", s(d, "title"), "type", s(d, "type"), "currency", s(d, "currency"), "group_id", s(d, "group"),
                "amount", amount, "price", amount, "gross_amount", String.valueOf(amount), "discounted_amount", discounted, "discount_price", discounted,
                "tax_percentage", s(d, "tax"), "gst_percent", s(d, "tax"), "months", s(d, "months"), "description", s(d, "title"),
                "publications", String.join(", ", names), "image", s(store.data.getAsJsonObject("epaper"), "site") + "read/imageapi/coverforissue/plan-" + s(d, "id"),
                "subscription_type", s(d, "type").equals("recurring") ? "recurring" : "fixed",
                "purchased", sub != null, "active", sub != null && active(sub), "expired", sub != null && !active(sub), "renewed", false);
    }

    private JsonArray collections(JsonArray defs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : defs) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = obj("title", s(c, "title"));
            if (c.has("children")) item.add("children", collections(c.getAsJsonArray("children")));
            JsonArray vols = new JsonArray();
            for (String tid : Store.strings(c, "titles")) vols.add(volume(tid + "01", sessionUser()));
            item.add("volumes", vols);
            out.add(item);
        }
        return out;
    }

    private Resp clips(JsonObject epaper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(epaper, "clips")) {
            String vid = s(c, "volume");
            if (titleOf(vid) == null || !(param("vol_id").equals(vid) || param("title_id").equals(s(titleOf(vid), "id")))) continue;
            String img = s(epaper, "site") + "read/imageapi/coverforissue/clip-" + s(c, "id");
            out.add(obj("clip_id", s(c, "id"), "id", s(c, "id"), "vol_id", vid, "t_id", s(titleOf(vid), "id"), "title", s(c, "title"),
                    "page", c.get("page"), "image", img + "/300", "thumb", img + "/150", "created_on", volumeDate(vid).toString()));
        }
        return page(out, NewsApi.parseInt(param("page"), 1), NewsApi.parseInt(param("record"), 20), a -> ok(obj("clips", a, "total", out.size())));
    }

    // ---- ownership and shelf

    private List<JsonObject> subscriptions(JsonObject user) {
        return user.has("epaper") ? list(user.getAsJsonObject("epaper"), "subscriptions") : new ArrayList<>();
    }

    private static boolean active(JsonObject sub) {
        return !LocalDate.now().isAfter(Store.date(s(sub, "end")));
    }

    /** How a user may read an issue: free, purchase, subscription, expired subscription; "" when not at all. */
    private String via(JsonObject user, String vid) {
        JsonObject t = titleOf(vid);
        if (t == null) return "";
        if (prices(t).size() == 0) return "free";
        if (user == null) return "";
        if (user.has("epaper") && Store.strings(user.getAsJsonObject("epaper"), "owned").contains(vid)) return "purchase";
        String found = "";
        LocalDate day = volumeDate(vid);
        for (JsonObject sub : subscriptions(user)) {
            if (s(sub, "title").equals(s(t, "id")) && !day.isBefore(Store.date(s(sub, "start"))) && !day.isAfter(Store.date(s(sub, "end")))) {
                if (active(sub)) return "subscription";
                found = "expired subscription";
            }
        }
        return found;
    }

    private JsonObject shelfIssue(String vid, String via) {
        JsonObject v = volume(vid, null);
        return obj("v_id", vid, "v_name", s(v, "v_name"), "v_published", s(v, "v_published"), "via", via, "added_on", s(v, "v_published"),
                "coverimage", v.get("coverimage"), "v_content_type", "pdf", "t_id", s(v, "t_id"), "t_name", s(v, "t_name"));
    }

    private Resp shelfTitles(JsonObject user, JsonObject epaper) {
        String type = param("type").toLowerCase(Locale.ROOT).replaceAll("s$", "");
        boolean archived = param("status").equals("0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(epaper, "titles")) {
            if (!type.isEmpty() && !s(t, "type").equals(type)) continue;
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sub : subscriptions(user)) if (s(sub, "title").equals(s(t, "id"))) subs.add(sub);
            JsonArray issues = new JsonArray();
            boolean current = false;
            for (String vid : volumeIds(t)) {
                String via = via(user, vid);
                if (via.isEmpty() || via.equals("free")) continue;
                current |= !via.equals("expired subscription");
                issues.add(shelfIssue(vid, via));
            }
            if (issues.size() == 0 || archived == current) continue;
            JsonObject last = subs.isEmpty() ? null : subs.get(subs.size() - 1);
            JsonArray firstThree = new JsonArray();
            for (int i = 0; i < Math.min(3, issues.size()); i++) firstThree.add(issues.get(i));
            JsonObject title = obj("t_id", s(t, "id"), "t_name", s(t, "name"), "t_type", s(t, "type"),
                    "subscribed", last != null && active(last), "total_issues", issues.size(),
                    "subscription_type", subs.isEmpty() ? "purchase" : "subscription", "subscription", !subs.isEmpty(), "issues", firstThree);
            // A title held only by single purchases has no subscription period.
            if (last != null) { title.addProperty("start_date", s(last, "start")); title.addProperty("end_date", s(last, "end")); }
            out.add(title);
        }
        return page(out, NewsApi.parseInt(param("page"), 1), 10, a -> ok(a));
    }

    // ---- cart

    private JsonObject cart(JsonObject user) {
        JsonObject cart = store.carts.computeIfAbsent(s(user, "id"), id -> obj("cart_id", "CART-" + id, "items", new JsonArray()));
        double total = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) total += Double.parseDouble(s(e.getAsJsonObject(), "price"));
        cart.addProperty("count", cart.getAsJsonArray("items").size());
        cart.addProperty("total", String.format(Locale.ROOT, "%.2f", total));
        cart.addProperty("currency", "INR");
        return cart;
    }

    private Resp addToCart(JsonObject user) {
        JsonObject t = title(param("title_id"));
        if (t == null) return fail(NOT_FOUND, "Unknown title");
        String plan = PLANS.getOrDefault(param("subscription_id"), "");
        String price = s(prices(t), plan);
        if (price.isEmpty()) return fail(NOT_FOR_SALE, "This plan is not for sale.");
        String vid = param("vol_id");
        if (plan.equals("issue")) {
            if (titleOf(vid) != t) return fail(NOT_FOUND, "Unknown volume");
            if (!via(user, vid).isEmpty()) return fail(OWNED, "This issue is already in your shelf.");
        }
        JsonObject cart = cart(user);
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (s(i, "t_id").equals(s(t, "id")) && s(i, "plan").equals(plan) && (!plan.equals("issue") || s(i, "vol_id").equals(vid))) {
                return fail(IN_CART, "This item is already in your cart.");
            }
        }
        int next = 1;
        for (JsonElement e : cart.getAsJsonArray("items")) next = Math.max(next, Integer.parseInt(s(e.getAsJsonObject(), "item_id")) + 1);
        cart.getAsJsonArray("items").add(obj("item_id", String.valueOf(next), "vol_id", plan.equals("issue") ? vid : "", "v_name",
                plan.equals("issue") ? s(volume(vid, null), "v_name") : "", "t_id", s(t, "id"), "t_name", s(t, "name"),
                "subscription_id", param("subscription_id"), "plan", plan, "subscription_title", PLAN_NAMES.get(plan), "price", price, "currency", "INR",
                "coverimage", coverImages(plan.equals("issue") ? vid : s(t, "id") + "01")));
        return ok(obj("result", true, "cart_id", s(cart, "cart_id"), "count", cart.getAsJsonArray("items").size()));
    }

    // ---- accounts (SsoLoginActivity)

    private Resp account(String call) {
        String id = param("mobile", "email", "login", "username");
        JsonObject user = store.userByIdentity(id);
        String otp = param("otp"), otpToken = param("otp_token");
        switch (call) {
            case "generateotp":
                if (user == null) return fail(ACCOUNT, "No account for " + id + ". Register first.");
                return ok(obj("otp_token", store.sendOtp("epaper", id, "login"), "is_registered", true));
            case "generatesignupotp":
                if (id.isEmpty()) return fail(ACCOUNT, "A mobile number is required.");
                if (user != null) return fail(ACCOUNT, id + " is already registered. Log in instead.");
                return ok(obj("otp_token", store.sendOtp("epaper", id, "signup"), "is_registered", false));
            case "login": {
                boolean good = user != null && (otp.isEmpty() ? Store.passwordMatches(user, "", param("password"))
                        : store.checkOtp("epaper", id, "login", otp, otpToken));
                return good ? session(user) : fail(BAD_LOGIN, otp.isEmpty() ? "Invalid email or password." : "Invalid OTP.");
            }
            case "register":
                if (user != null) return fail(ACCOUNT, id + " is already registered. Log in instead.");
                // A mobile number registers with its sign-up OTP, an e-mail address with a password.
                boolean byMail = otp.isEmpty() && id.contains("@") && !param("password").isEmpty();
                if (!byMail && !store.checkOtp("epaper", id, "signup", otp, otpToken)) return fail(BAD_LOGIN, "Invalid OTP.");
                JsonObject created = store.createUser(id);
                if (!param("password").isEmpty()) created.addProperty("password", param("password"));
                return session(created);
            case "requestnewpassword":
                if (user == null) return fail(ACCOUNT, "No account for " + id + ".");
                store.sendOtp("epaper", id, "reset");
                return ok(obj("message", "A verification code has been sent to " + id + "."));
            case "confirm": {
                boolean good = store.checkOtp("epaper", id, "reset", otp, otpToken);
                JsonObject r = good ? ok(obj("result", true)).json : fail(BAD_LOGIN, "Invalid verification code.").json;
                r.addProperty("code", good ? 200 : BAD_LOGIN);
                r.addProperty("message", good ? "Code verified." : "Invalid verification code.");
                return Resp.json(200, r);
            }
            case "resetpassword": {
                boolean good = user != null && !param("password", "new_password").isEmpty()
                        && (otp.isEmpty() ? store.consumeVerified("epaper", id, "reset") : store.checkOtp("epaper", id, "reset", otp, otpToken));
                if (!good) return fail(BAD_LOGIN, "Invalid verification code.");
                user.remove("password_md5");
                user.addProperty("password", param("password", "new_password"));
                return ok(obj("result", true));
            }
            default:
                // A Google or Facebook token would have to be checked with that provider.
                return fail(BAD_LOGIN, "Social sign-in cannot be verified by the stand-in.");
        }
    }

    private Resp session(JsonObject user) {
        String token = store.issueToken(user);
        return ok(obj("session_key", token, "token", token, "user_id", s(user, "id")));
    }

    // ---- envelope and paging

    private interface Wrap {
        Resp of(JsonArray page);
    }

    /** Pages from 1; a page past the end is error 1102, except an empty first page. */
    private static Resp page(List<JsonObject> all, int page, int size, Wrap wrap) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        if (from >= all.size() && page > 1) return fail(NO_MORE_PAGES, "No more records.");
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) a.add(all.get(i));
        return wrap.of(a);
    }

    private static JResp ok(JsonElement data) {
        return new JResp(obj("status", true, "data", data));
    }

    private static JResp fail(int code, String message) {
        return new JResp(obj("status", false, "data", null, "error", obj("code", code, "message", message)));
    }

    /** A 200 answer that keeps its JSON at hand (the e-paper callers read errors from the body). */
    private static final class JResp extends Resp {
        final JsonObject json;

        JResp(JsonObject json) {
            super(200, "application/json; charset=utf-8", StandInServer.GSON.toJson(json).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            this.json = json;
        }
    }
}
