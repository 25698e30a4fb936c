// Stand-in for the app's servers (news, sign-in, market, analytics and e-paper APIs): this is not
// the real service. AccountApi is the news app's sign-in API (ssoLoginServer), the subscription
// state per user and the newsletter sign-up.
package standin.server;

import static standin.server.Store.obj;
import static standin.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.time.LocalDate;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Resp;

final class AccountApi {

    private static final String[][] PROFILE_FIELDS = {{"first_name", "first_name"}, {"last_name", "last_name"}, {"user_gender", "gender"},
            {"user_dob", "dob"}, {"user_country", "country"}, {"user_state", "state"}, {"user_city", "city"}, {"user_zip", "zip"},
            {"user_location", "location"}, {"user_email", "email"}, {"user_phone", "mobile"}};

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        JsonObject menu = store.data.getAsJsonObject("menu");
        String sso = URI.create(s(store.data.getAsJsonObject("servers"), "ssoLoginServer")).getPath();
        String p = req.path.endsWith("/") ? req.path.substring(0, req.path.length() - 1) : req.path;
        if (p.equals(URI.create(s(menu.getAsJsonObject("Splashscreen"), "uaUserSubscription")).getPath())) return subscription(req);
        if (p.equals(URI.create(s(menu.getAsJsonObject("Newsletter"), "loginSubscribeDailyNewsletterUrl")).getPath())) return newsletter(req);
        if (!p.startsWith(sso)) return null;
        String action = p.substring(sso.length());
        switch (action + " " + req.method) {
            case "otp POST": return sendOtp(req);
            case "otp GET": return verifyOtp(req);
            case "user POST": return createUser(req);
            case "user GET": return getUser(req);
            case "user PUT": return updateUser(req);
            case "login POST": return login(req);
            case "password POST": return resetPassword(req);
            case "logout POST": return logout(req);
            default: return null;
        }
    }

    private JsonObject caller(Req req) {
        JsonObject u = store.userByToken(req.header("Authorization"));
        return u != null ? u : store.userByToken(req.header("token"));
    }

    private Resp sendOtp(Req req) {
        String id = req.param("user_mobile", "user_email", "mobile", "email");
        String action = req.param("action_type", "action");
        if (id.isEmpty() || action.isEmpty()) return detail(400, "user_mobile and action_type are required");
        JsonObject user = store.userByIdentity(id), caller = caller(req);
        switch (action) {
            case "register":
                if (user != null) return detail(409, "An account with this email or mobile already exists.");
                break;
            case "forgetpassword":
            case "login":
                if (user == null) return detail(404, "No account found for " + id);
                break;
            case "profileupdate":
                if (caller == null) return unauthorized();
                if (user != null && user != caller) return detail(409, id + " belongs to another account.");
                break;
            case "userdeletion":
                if (caller == null) return unauthorized();
                if (user != caller) return detail(403, id + " is not the signed-in account.");
                break;
            default:
                return detail(400, "unknown action_type " + action);
        }
        store.sendOtp("news", id, action);
        return Resp.json(200, obj("display_msg", "We have sent an OTP to " + id + "."));
    }

    private Resp verifyOtp(Req req) {
        String id = req.param("user_mobile", "user_email");
        String action = req.param("action_type");
        if (!store.checkOtp("news", id, action, req.param("user_otp"), null)) {
            return Resp.json(400, obj("detail", "OTP does not match", "display_msg", "OTP does not match"));
        }
        JsonObject user = store.userByIdentity(id);
        switch (action) {
            case "userdeletion":
                store.consumeVerified("news", id, action);
                store.users.remove(s(user, "id"));
                store.tokens.values().removeIf(uid -> uid.equals(s(user, "id")));
                store.carts.remove(s(user, "id"));
                return Resp.json(200, obj("display_msg", "Your account has been deleted."));
            case "forgetpassword":
            case "login":
                return Resp.json(200, obj("display_msg", "OTP verified.", "token", user == null ? "" : store.issueToken(user)));
            case "profileupdate": // a signed-in caller keeps its session token: no "token" in the answer
                return Resp.json(200, obj("display_msg", "OTP verified."));
            default: // register: a signed-in caller keeps its session token
                JsonObject caller = caller(req);
                return Resp.json(200, obj("display_msg", "OTP verified.", "token", caller == null ? ""
                        : req.header("Authorization").replaceFirst("(?i)^Bearer ", "").trim()));
        }
    }

    /** Signup after a verified "register" OTP (201), or a social account from Google/Facebook. */
    private Resp createUser(Req req) {
        String email = req.param("user_email", "user_mobile");
        String socialId = req.param("social_id");
        if (!socialId.isEmpty()) {
            JsonObject u = store.userBySocialId(socialId);
            if (u == null) u = store.userByIdentity(email);
            boolean created = u == null;
            if (created) {
                if (email.isEmpty()) return detail(400, "user_email is required");
                u = store.createUser(email);
            }
            u.addProperty("social_id", socialId);
            u.addProperty("social_type", req.param("user_reg_channel"));
            return Resp.json(created ? 201 : 200, obj("display_msg", created ? "Account created." : "Account linked."));
        }
        if (email.isEmpty()) return detail(400, "user_email is required");
        if (store.userByIdentity(email) != null) return detail(409, "An account with this email or mobile already exists.");
        String plain = req.param("p_user_password"), md5 = req.param("user_password");
        if (plain.isEmpty() && md5.isEmpty()) return detail(400, "A password is required.");
        if (!store.consumeVerified("news", email, "register")) return detail(403, "Verify the OTP sent to " + email + " first.");
        JsonObject u = store.createUser(email);
        u.addProperty(plain.isEmpty() ? "password_md5" : "password", plain.isEmpty() ? md5 : plain);
        return Resp.json(201, obj("display_msg", "Account created."));
    }

    private Resp login(Req req) {
        String id = req.param("user_email", "user_mobile");
        String socialId = req.param("social_id");
        JsonObject u = socialId.isEmpty() ? store.userByIdentity(id) : store.userBySocialId(socialId);
        boolean ok = u != null && (socialId.isEmpty() ? Store.passwordMatches(u, req.param("user_password"), req.param("p_user_password"))
                : id.isEmpty() || u == store.userByIdentity(id));
        if (!ok) return detail(401, "Invalid email/mobile or password.");
        return Resp.json(200, obj("display_msg", "Login successful.", "token", store.issueToken(u)));
    }

    private Resp getUser(Req req) {
        JsonObject u = caller(req);
        if (u == null) return unauthorized();
        JsonObject data = obj("user", userJson(u), "extra", new JsonArray(), "location", new JsonArray(), "payment", new JsonArray(),
                "subscription", new JsonArray());
        String token = req.header("Authorization").replaceFirst("(?i)^Bearer ", "").trim();
        return Resp.json(200, obj("display_msg", "", "token", token.isEmpty() ? req.header("token") : token, "data", data));
    }

    private Resp updateUser(Req req) {
        JsonObject u = caller(req);
        if (u == null) return unauthorized();
        JsonObject changes = new JsonObject();
        for (String[] f : PROFILE_FIELDS) {
            String v = req.param(f[0]);
            if (v.isEmpty() || v.equals(s(u, f[1]))) continue;
            if (f[1].equals("email") || f[1].equals("mobile")) {
                JsonObject other = store.userByIdentity(v);
                if (other != null && other != u) return detail(409, v + " belongs to another account.");
                if (!store.consumeVerified("news", v, "profileupdate")) return detail(403, "Verify the OTP sent to " + v + " first.");
                v = Store.identity(v);
            }
            changes.addProperty(f[1], v);
        }
        changes.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        return Resp.json(200, obj("display_msg", "Your profile has been updated.", "data", obj("user", userJson(u))));
    }

    private Resp resetPassword(Req req) {
        String id = req.param("user_mobile", "user_email");
        JsonObject u = store.userByIdentity(id);
        if (u == null) return detail(404, "No account found for " + id);
        String pw = req.param("new_password", "password");
        if (pw.isEmpty()) return detail(400, "new_password is required");
        if (!store.consumeVerified("news", id, "forgetpassword")) return detail(403, "Verify the OTP sent to " + id + " first.");
        u.remove("password_md5");
        u.addProperty("password", pw);
        return Resp.json(200, obj("display_msg", "Your password has been changed."));
    }

    private Resp logout(Req req) {
        if (caller(req) == null) return unauthorized();
        store.tokens.remove(req.header("Authorization").replaceFirst("(?i)^Bearer ", "").trim());
        store.tokens.remove(req.header("token"));
        return Resp.json(200, obj("display_msg", "You have been logged out."));
    }

    /** Plan flags count only while the plan's end date has not passed. */
    private Resp subscription(Req req) {
        JsonObject u = caller(req);
        if (u == null) return unauthorized();
        JsonObject plan = u.has("subscription") ? u.getAsJsonObject("subscription") : new JsonObject();
        boolean active = !s(plan, "end_date").isEmpty() && !LocalDate.now().isAfter(Store.date(s(plan, "end_date")));
        JsonObject sub = obj("status", active ? "active" : "inactive", "sub_status", active ? "active" : "none",
                "start_date", s(plan, "start_date"), "end_date", s(plan, "end_date"), "epaper_id", "", "issue_id", "", "issue_name", "",
                "issue_detail", "", "issue_status", 0, "plan_edition_id", s(plan, "plan_edition_id"),
                "subscription_plan_id", plan.has("subscription_plan_id") ? plan.get("subscription_plan_id").getAsInt() : 0,
                "entitlementsForOrder", new JsonArray(), "renewal", new JsonArray());
        for (String flag : new String[] {"is_digital", "is_combo", "is_epaper", "digital_only", "multiedition", "read_now_access"}) {
            sub.addProperty(flag, active && plan.has(flag) && plan.get(flag).getAsBoolean());
        }
        return Resp.json(200, obj("data", obj("subscription", sub)));
    }

    private Resp newsletter(Req req) {
        String email = req.param("email");
        if (!email.contains("@")) return detail(400, "a valid email is required");
        JsonObject r = obj("email", email.toLowerCase(), "newsletterIds", req.json != null && req.json.has("newsletterIds") ? req.json.get("newsletterIds") : new JsonArray(),
                "vendorId", req.param("vendorId"), "sourceURL", req.param("sourceURL"));
        store.record("newsletter", r);
        return Resp.json(200, obj("status", "success", "email", s(r, "email"), "newsletterIds", r.get("newsletterIds")));
    }

    private static JsonObject userJson(JsonObject u) {
        JsonObject plan = u.has("subscription") ? u.getAsJsonObject("subscription") : new JsonObject();
        String first = s(u, "first_name"), last = s(u, "last_name");
        return obj("refs_id", s(u, "id"), "user_per_refsid", s(u, "id"), "user_ev_guid", Store.md5("guid:" + s(u, "id")),
                "user_name", (first + " " + last).trim().isEmpty() ? s(u, "email", s(u, "mobile")) : (first + " " + last).trim(),
                "user_first_name", first, "user_middle_name", "", "user_last_name", last, "user_gender", s(u, "gender"), "user_dob", s(u, "dob"),
                "user_phone", s(u, "mobile"), "user_email", s(u, "email"), "user_location", s(u, "location"), "user_city", s(u, "city"),
                "user_state", s(u, "state"), "user_country", s(u, "country"), "user_zip", s(u, "zip"), "user_interest", "",
                "user_pic", "", "user_social_type", s(u, "social_type"), "user_created", Store.epochSeconds(s(u, "created", "2025-01-01 00:00:00")), "created_at", s(u, "created", "2025-01-01 00:00:00"),
                "plan_id", s(plan, "plan_id"), "plan_start", s(plan, "start_date"), "plan_end", s(plan, "end_date"), "plan_status", s(plan, "status"),
                "plan_current_status", s(plan, "status"), "read_now_access", plan.has("read_now_access") && plan.get("read_now_access").getAsBoolean(),
                "multiedition", plan.has("multiedition") && plan.get("multiedition").getAsBoolean());
    }

    private static Resp unauthorized() {
        return Resp.json(401, obj("detail", "Token invalid or expired.", "title", "Not Authorized"));
    }

    private static Resp detail(int code, String message) {
        return Resp.json(code, obj("detail", message, "display_msg", message));
    }
}
