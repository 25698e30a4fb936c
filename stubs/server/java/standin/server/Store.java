// Stand-in for the app's servers (news, sign-in, market, analytics and e-paper APIs): this is not
// the real service. Store holds the data file and what the app did against the stand-in.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The data file plus the state the stand-in keeps in memory. Callers hold its lock. */
final class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long OTP_MILLIS = 10 * 60 * 1000L;

    final Path file;
    JsonObject data;
    /** Posts newest first. */
    final List<JsonObject> posts = new ArrayList<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, JsonObject> carts = new HashMap<>();
    final Map<String, JsonObject> txns = new HashMap<>();
    final Map<String, String> commodityTokens = new HashMap<>();
    final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private int nextUser = 900;

    Store(Path file) throws IOException {
        this.file = file;
        reset();
    }

    /** Reloads the data file and forgets everything the app did. */
    void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        posts.clear();
        for (JsonElement e : data.getAsJsonArray("posts")) posts.add(e.getAsJsonObject());
        posts.sort(Comparator.comparing((JsonObject p) -> s(p, "date")).reversed());
        users.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(s(u, "id"), u);
        }
        tokens.clear();
        otps.clear();
        verified.clear();
        carts.clear();
        txns.clear();
        commodityTokens.clear();
        records.clear();
    }

    // ---- users, tokens, one-time passwords

    /** An e-mail is matched without case, a mobile number on its last ten digits. */
    static String identity(String id) {
        if (id == null) return "";
        id = id.trim();
        if (id.contains("@")) return id.toLowerCase();
        String digits = id.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    JsonObject userByIdentity(String id) {
        String key = identity(id);
        if (key.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            if (key.equals(identity(s(u, "email"))) || key.equals(identity(s(u, "mobile")))) return u;
        }
        return null;
    }

    JsonObject userBySocialId(String socialId) {
        for (JsonObject u : users.values()) if (!socialId.isEmpty() && socialId.equals(s(u, "social_id"))) return u;
        return null;
    }

    JsonObject createUser(String identity) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(nextUser++));
        u.addProperty(identity.contains("@") ? "email" : "mobile", identity(identity));
        u.addProperty("created", LocalDateTime.now(ZoneOffset.UTC).format(STAMP));
        users.put(s(u, "id"), u);
        return u;
    }

    String issueToken(JsonObject user) {
        String token = "tok-" + hex(16);
        tokens.put(token, s(user, "id"));
        return token;
    }

    JsonObject userByToken(String token) {
        if (token == null) return null;
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Password check: the app sends an MD5 of it (leading zeros may be dropped) and the plain text. */
    static boolean passwordMatches(JsonObject user, String md5Sent, String plainSent) {
        String stored = s(user, "password");
        String storedMd5 = stored.isEmpty() ? s(user, "password_md5") : md5(stored);
        if (storedMd5.isEmpty()) return false;
        String sent = md5Sent == null ? "" : md5Sent.replaceFirst("^0+", "");
        return storedMd5.replaceFirst("^0+", "").equalsIgnoreCase(sent)
                || plainSent != null && !plainSent.isEmpty() && storedMd5.equalsIgnoreCase(md5(plainSent));
    }

    /** Makes an OTP for an identity and an action, sends it through the log like a gateway. */
    String sendOtp(String system, String to, String action) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String otpToken = hex(12);
        otps.put(system + "|" + identity(to) + "|" + action, new String[] {code, otpToken, String.valueOf(System.currentTimeMillis() + OTP_MILLIS)});
        String shown = to.contains("@") ? "[mail] " + identity(to) : "[sms] +91" + identity(to);
        System.out.println(shown + " OTP " + code + " (" + action + ")");
        JsonObject r = new JsonObject();
        r.addProperty("to", identity(to));
        r.addProperty("otp", code);
        r.addProperty("action", action);
        r.addProperty("system", system);
        // Besides the printed line, each code is kept in records under "sms" with its target,
        // action and system, so it can be read back from memory instead of arriving by mail or
        // SMS.
        record("sms", r);
        return otpToken;
    }

    /** True once for a matching, unexpired OTP (and OTP token, where the caller has one). */
    boolean checkOtp(String system, String to, String action, String code, String otpToken) {
        String key = system + "|" + identity(to) + "|" + action;
        String[] otp = otps.get(key);
        if (otp == null || Long.parseLong(otp[2]) < System.currentTimeMillis()) return false;
        if (code == null || !otp[0].equals(code.trim())) return false;
        if (otpToken != null && !otpToken.isEmpty() && !otp[1].equals(otpToken)) return false;
        otps.remove(key);
        verified.put(key, System.currentTimeMillis() + OTP_MILLIS);
        return true;
    }

    /** True once after checkOtp passed for the same identity and action. */
    boolean consumeVerified(String system, String to, String action) {
        Long until = verified.remove(system + "|" + identity(to) + "|" + action);
        return until != null && until >= System.currentTimeMillis();
    }

    void record(String kind, JsonObject body) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(body);
    }

    // ---- posts

    JsonObject post(String id) {
        for (JsonObject p : posts) if (s(p, "id").equals(id)) return p;
        return null;
    }

    JsonObject section(String key) {
        for (JsonElement e : data.getAsJsonArray("sections")) {
            if (s(e.getAsJsonObject(), "key").equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Posts of a "from" rule: latest, section:KEY (with its sub-sections), type:TYPE or tag:SLUG. */
    List<JsonObject> select(String from) {
        List<JsonObject> out = new ArrayList<>();
        String kind = from.contains(":") ? from.substring(0, from.indexOf(':')) : from;
        String value = from.substring(from.indexOf(':') + 1);
        for (JsonObject p : posts) {
            boolean article = s(p, "type", "article").equals("article");
            boolean take;
            switch (kind) {
                case "latest": take = article; break;
                case "section": take = s(p, "section").equals(value) || value.equals(s(section(s(p, "section")), "parent")); break;
                case "type": take = s(p, "type", "article").equals(value); break;
                case "tag": take = strings(p, "tags").contains(value); break;
                default: take = false;
            }
            if (take) out.add(p);
        }
        return out;
    }

    // ---- small JSON and text helpers

    static String s(JsonObject o, String key) {
        return s(o, key, "");
    }

    static String s(JsonObject o, String key, String fallback) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return fallback;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) o.add(key, null);
        else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else o.addProperty(key, v.toString());
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonElement) a.add((JsonElement) i);
            else a.add(String.valueOf(i));
        }
        return a;
    }

    static LocalDateTime time(String stamp) {
        return LocalDateTime.parse(stamp.length() == 10 ? stamp + " 00:00:00" : stamp, STAMP);
    }

    static long epochSeconds(String stamp) {
        return time(stamp).toEpochSecond(ZoneOffset.UTC);
    }

    static LocalDate date(String day) {
        return LocalDate.parse(day.substring(0, 10));
    }

    static String slug(String title) {
        return title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
