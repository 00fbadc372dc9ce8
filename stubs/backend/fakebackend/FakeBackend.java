/*
 * Fake backend standing in for the app's REST server (which can't be had), and for the few outside
 * services the app calls: Twitter's users/show and statuses/update, and the S3-style upload POST.
 * Plain JDK HTTP server, state in memory, seeded from the JSON file named by the system property
 * "fakebackend.seed" (default stubs/seed.json); binds the loopback address ("fakebackend.host" overrides).
 */
package fakebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static fakebackend.Call.fail;
import static fakebackend.Store.num;
import static fakebackend.Store.str;

/**
 * Tests: {@code FakeBackend server = FakeBackend.start(0); ... server.url() ...; server.stop();}
 * By hand: {@code java -cp <classes>:gson-2.3.1.jar fakebackend.FakeBackend [port]}.
 */
public final class FakeBackend {
    private final HttpServer _server;
    private final Store _db;
    private final RestApi _api;
    private final String _host;

    private FakeBackend(int port) throws IOException {
        _db = new Store(Paths.get(System.getProperty("fakebackend.seed", "stubs/seed.json")));
        _api = new RestApi(_db);
        _host = System.getProperty("fakebackend.host", InetAddress.getLoopbackAddress().getHostAddress());
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(_host), port), 0);
        _server.createContext("/", this::handle);
        _server.start();
    }

    /** Starts a backend with a fresh state from the seed; port 0 takes a free port. */
    public static FakeBackend start(int port) throws IOException {
        return new FakeBackend(port);
    }

    public int port() {
        return _server.getAddress().getPort();
    }

    public String url() {
        return "http://" + _host + ":" + port();
    }

    public void stop() {
        _server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        FakeBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Fake backend on " + backend.url() + " (REST API under /api/)");
        Thread.currentThread().join();
    }

    // ---- the state, for tests to read (live rows; read them between calls)

    /**
     * A table's rows: "users", "registrations", "submissions", "reward_allocations", "activities",
     * "notifications", "push_devices", "tweets", ...
     */
    public List<JsonObject> rows(String table) {
        synchronized (_db) {
            return new ArrayList<>(_db.rows(table));
        }
    }

    public JsonObject user(int id) {
        synchronized (_db) {
            return _db.find("users", "id", id);
        }
    }

    public JsonObject userByFacebookToken(String token) {
        synchronized (_db) {
            return _db.find("users", "facebook_token", token);
        }
    }

    // ---- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call c = new Call(exchange, url());
            synchronized (_db) {
                try {
                    route(c);
                } catch (Call.Fail f) {
                    c.sendJson(f.status, f.body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    c.sendJson(500, fail(500, "server_error", "base", String.valueOf(e)).body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(Call c) throws IOException {
        if (c.path.startsWith("/api/")) c.sendJson(200, _api.handle(c));
        else if (c.route("GET /1\\.1/users/show\\.json")) twitterUser(c);
        else if (c.route("POST /1\\.1/statuses/update(_with_media)?\\.json")) tweet(c);
        else if (c.route("POST /s3/?")) s3Upload(c);
        else if (c.route("GET /images/(.+)\\.png")) c.send(200, "image/png", placeholder(c.groupText(1)));
        else if (c.route("GET /media/.+") && _db.files.containsKey(c.path)) {
            c.send(200, c.path.endsWith(".mp4") ? "video/mp4" : "image/png", _db.files.get(c.path));
        } else throw fail(404, "not_found", "base", "Nothing at " + c.method + " " + c.path);
    }

    // ---- Twitter (users/show through the Twitter stand-in's client, statuses/update through twitter4j)

    private void twitterUser(Call c) throws IOException {
        JsonObject account = _db.find("twitter_accounts", "id", c.query("user_id"));
        if (account == null) c.sendJson(404, twitterError(50, "User not found."));
        else c.sendJson(200, twitterUserJson(account));
    }

    /** Posts a status for the account whose OAuth token signed the request; answers it as a Status. */
    private void tweet(Call c) throws IOException {
        Matcher token = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(String.valueOf(c.header("Authorization")));
        String accessToken = token.find() ? URLDecoder.decode(token.group(1), "UTF-8") : null;
        JsonObject account = _db.find("twitter_accounts", "access_token", accessToken);
        if (account == null) {
            c.sendJson(401, twitterError(89, "Invalid or expired token."));
            return;
        }
        String text;
        boolean media = false;
        if (c.path.contains("with_media")) {
            Map<String, byte[]> parts = c.multipart();
            text = text(parts.get("status"));
            media = parts.containsKey("media[]");
        } else {
            text = c.form().get("status");
        }
        if (text == null || text.isEmpty()) {
            c.sendJson(403, twitterError(170, "Missing required parameter: status."));
            return;
        }
        SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        twitterDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject tweet = _db.insert("tweets");
        tweet.addProperty("id_str", String.valueOf(num(tweet, "id")));
        tweet.addProperty("text", text);
        tweet.addProperty("created_at", twitterDate.format(new Date()));
        tweet.addProperty("user_id", num(account, "id"));
        tweet.addProperty("with_media", media);
        JsonObject status = Store.pick(tweet, "id", "id_str", "text", "created_at");
        status.add("user", twitterUserJson(account));
        c.sendJson(200, status);
    }

    private static JsonObject twitterUserJson(JsonObject account) {
        JsonObject user = Store.pick(account, "id", "name", "screen_name");
        user.addProperty("id_str", str(account, "id"));
        user.addProperty("profile_image_url", "/images/twitter-" + str(account, "screen_name") + ".png");
        return user;
    }

    private static JsonObject twitterError(int code, String message) {
        JsonObject error = new JsonObject(), o = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        o.add("errors", errors);
        return o;
    }

    // ---- S3-style upload

    /** Takes the multipart POST that upload_data describes: a signed policy, a key under its directory, a file. */
    private void s3Upload(Call c) throws IOException {
        Map<String, byte[]> parts = c.multipart();
        String key = text(parts.get("key")), policy = text(parts.get("policy"));
        boolean allowed = key != null && policy != null && parts.containsKey("file")
                && Store.sign(policy).equals(text(parts.get("signature")));
        if (allowed) {
            JsonObject p = new JsonParser().parse(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            allowed = key.startsWith(p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString());
        }
        if (!allowed) {
            c.send(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        _db.files.put("/s3/" + key, parts.get("file"));
        c.send(204, null, null);
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    // ---- images

    /** A 64x64 PNG of one colour taken from the name, so different images look different. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, (name.hashCode() & 0xFFFFFF) | 0x303030);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
