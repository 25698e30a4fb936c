// Stand-in for the app's servers (news, sign-in, market, analytics and e-paper APIs): this is not
// the real service. One local server answers every host name in hosts.txt from data.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server. Tests call {@link #start()} (once per JVM) and read what the app sent with
 * {@link #records(String)} / {@link #lastOtp(String)}; {@link #main(String[])} runs it alone.
 * Properties: standin.keystore (PKCS12, password "standin"), standin.https.port (443),
 * standin.http.port (80), standin.data (stubs/server/data.json), standin.verbose.
 */
public final class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StandInServer instance;

    final Store store;
    private final NewsApi news;
    private final AccountApi account;
    private final EpaperApi epaper;
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService executor;

    private StandInServer(Path data) throws IOException {
        store = new Store(data);
        news = new NewsApi(store);
        account = new AccountApi(store);
        epaper = new EpaperApi(store);
    }

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (instance != null) return instance;
        try {
            StandInServer s = new StandInServer(Paths.get(System.getProperty("standin.data", "stubs/server/data.json")));
            s.listen();
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (instance == null) return;
        for (HttpServer h : instance.servers) h.stop(0);
        instance.executor.shutdownNow();
        instance = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[standin] serving; stop with Ctrl-C");
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    /** Forgets users registered, tokens, OTPs, carts, purchases and records; reloads the data. */
    public void reset() {
        synchronized (store) {
            try {
                store.reset();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The data the answers are computed from; a test may change it (reset() reloads the file). */
    public JsonObject data() {
        return store.data;
    }

    /** What the app sent of one kind: uamob, alsoread, newsletter, sms, purchase. */
    public List<JsonObject> records(String kind) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.records.getOrDefault(kind, List.of())) out.add(o.deepCopy());
            return out;
        }
    }

    /** The last OTP sent to an e-mail address or mobile number, or null. */
    public String lastOtp(String to) {
        List<JsonObject> sent = records("sms");
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (Store.s(sent.get(i), "to").equals(Store.identity(to))) return Store.s(sent.get(i), "otp");
        }
        return null;
    }

    private void listen() throws Exception {
        executor = Executors.newFixedThreadPool(8);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        String keystore = System.getProperty("standin.keystore");
        if (keystore != null) {
            char[] pw = "standin".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.https.port", 443)), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            servers.add(https);
        } else {
            System.out.println("[standin] no standin.keystore: HTTPS is off");
        }
        servers.add(HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.http.port", 80)), 64));
        for (HttpServer h : servers) {
            h.createContext("/", this::handle);
            h.setExecutor(executor);
            h.start();
            System.out.println("[standin] listening on " + h.getAddress());
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            synchronized (store) {
                resp = route(req);
            }
            if (Boolean.getBoolean("standin.verbose")) {
                System.out.println("[standin] " + req.method + " " + req.host + req.path + " -> " + resp.code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Store.obj("detail", "stand-in error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp route(Req req) throws IOException {
        String p = req.path;
        if (p.startsWith("/__standin/")) return admin(req);
        if (p.startsWith("/img/") || p.startsWith("/read/pagemeta/coverimage/") || p.startsWith("/read/imageapi/coverforissue/")) return image(p);
        if (p.startsWith("/media/")) return wav();
        Resp r = epaper.handle(req);
        if (r == null) r = account.handle(req);
        if (r == null) r = news.handle(req);
        return r != null ? r : Resp.json(404, Store.obj("detail", "no such path on the stand-in: " + p));
    }

    private Resp admin(Req req) throws IOException {
        if (req.path.equals("/__standin/reset") && req.method.equals("POST")) {
            store.reset();
            return Resp.json(200, Store.obj("reset", true));
        }
        if (req.path.equals("/__standin/records")) {
            JsonObject out = new JsonObject();
            String kind = req.query.get("kind");
            for (Map.Entry<String, List<JsonObject>> e : store.records.entrySet()) {
                if (kind != null && !kind.equals(e.getKey())) continue;
                JsonArray a = new JsonArray();
                e.getValue().forEach(a::add);
                out.add(e.getKey(), a);
            }
            return Resp.json(200, out);
        }
        return null;
    }

    /** A solid-colour PNG; the colour follows the path, the size an optional WxH segment. */
    private Resp image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            int w = 160, h = 120;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(\\d{1,4})x(\\d{1,4})/").matcher(path);
            if (m.find()) {
                w = Math.min(1200, Integer.parseInt(m.group(1)));
                h = Math.min(1200, Integer.parseInt(m.group(2)));
            } else if (path.endsWith("/300")) {
                w = 300;
                h = 400;
            } else if (path.endsWith("/150")) {
                w = 150;
                h = 200;
            }
            BufferedImage img = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return new Resp(200, "image/png", png);
    }

    /** One second of silence as 8 kHz 8-bit mono WAV, for podcast episodes. */
    private static Resp wav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return new Resp(200, "audio/wav", b.array());
    }

    /** One request: method, host, path, query, and the body as JSON or form fields. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final String remote;
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            path = uri.getRawPath();
            query = parseForm(uri.getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String h = headers.getOrDefault("host", "");
            host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{") || body.startsWith("[")) {
                JsonElement e = JsonParser.parseString(body);
                json = e.isJsonObject() ? e.getAsJsonObject() : Store.obj("items", e);
                for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) form.put(f.getKey(), f.getValue().getAsString());
                }
            } else if (!body.isEmpty()) {
                form.putAll(parseForm(body));
            }
        }

        /** The first non-empty of the named body or query fields, or "". */
        String param(String... names) {
            for (String n : names) {
                String v = form.containsKey(n) ? form.get(n) : query.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> out = new HashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                out.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    /** One answer: status code, content type and bytes. */
    static class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Resp json(int code, JsonElement body) {
            return new Resp(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }
}
