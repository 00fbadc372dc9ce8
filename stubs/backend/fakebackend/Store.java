/*
 * Fake backend standing in for the app's REST server (which can't be had): the in-memory state,
 * seeded from a JSON file, and the views of it in the JSON names the app reads.
 */
package fakebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tables of JSON rows by name ("users", "campaigns", "actions", "registrations", "submissions", ...).
 * Rows keep the seed's shape; images are paths under /images/ or /media/, made absolute on the way out.
 */
final class Store {
    static final String UPLOAD_KEY_ID = "FAKEBACKENDKEY";
    private static final byte[] UPLOAD_SECRET = "fake-backend-upload-secret".getBytes(StandardCharsets.UTF_8);

    private final Map<String, List<JsonObject>> _tables = new HashMap<>();
    /** access token -> user id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** uploaded files (photos, avatars, videos) by the URL path they are served under */
    final Map<String, byte[]> files = new HashMap<>();
    private int _lastId;

    Store(Path seed) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            if (!table.getValue().isJsonArray()) continue; // "_comment"
            for (JsonElement row : table.getValue().getAsJsonArray()) rows(table.getKey()).add(row.getAsJsonObject());
        }
        _lastId = maxId(root);
        for (JsonObject user : rows("users")) {
            if (user.has("access_token")) tokens.put(str(user, "access_token"), num(user, "id"));
        }
    }

    private static int maxId(JsonElement e) {
        int max = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) max = Math.max(max, maxId(x));
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                boolean isId = x.getKey().equals("id") && x.getValue().isJsonPrimitive();
                max = Math.max(max, isId ? x.getValue().getAsInt() : maxId(x.getValue()));
            }
        }
        return max;
    }

    // ---- tables

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = _tables.get(table);
        if (rows == null) _tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) found.add(row);
        }
        return found;
    }

    JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    int newId() {
        return ++_lastId;
    }

    /** Adds a new row with a fresh id to the table. */
    JsonObject insert(String table) {
        JsonObject row = new JsonObject();
        row.addProperty("id", newId());
        rows(table).add(row);
        return row;
    }

    JsonObject twitterAccount(String token, String secret) {
        JsonObject account = find("twitter_accounts", "access_token", token);
        return account != null && str(account, "access_token_secret").equals(secret) ? account : null;
    }

    JsonObject reward(int id) {
        for (JsonObject campaign : rows("campaigns")) {
            for (JsonElement r : campaign.getAsJsonArray("rewards")) {
                if (num(r.getAsJsonObject(), "id") == id) return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's submissions for one action (at most one, as the server refuses a second). */
    List<JsonObject> submissionsOf(int userId, int actionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject registration : where("registrations", "user_id", userId)) {
            for (JsonObject s : where("submissions", "registration_id", num(registration, "id"))) {
                if (num(s, "action_id") == actionId) found.add(s);
            }
        }
        return found;
    }

    void addTo(JsonObject row, String field, int amount) {
        row.addProperty(field, num(row, field) + amount);
    }

    void notify(int userId, String key, String message, String icon) {
        JsonObject n = insert("notifications");
        n.addProperty("user_id", userId);
        n.addProperty("key", key);
        n.addProperty("message", message);
        n.addProperty("created_at", now());
        n.addProperty("icon", icon);
    }

    // ---- views in the app's JSON names

    JsonObject user(JsonObject u) {
        JsonObject o = pick(u, "id", "email", "nickname", "first_name", "last_name", "birthdate");
        o.addProperty("accepted_terms", u.has("accepted_terms") && u.get("accepted_terms").getAsBoolean());
        if (u.has("avatar")) {
            JsonObject avatar = new JsonObject();
            avatar.add("base", u.get("avatar"));
            avatar.add("thumbnail", u.get("avatar"));
            o.add("avatar", avatar);
        }
        JsonArray registrations = new JsonArray(), allocations = new JsonArray();
        for (JsonObject r : where("registrations", "user_id", num(u, "id"))) registrations.add(registration(r));
        for (JsonObject a : where("reward_allocations", "user_id", num(u, "id"))) allocations.add(allocation(a));
        o.add("registrations", registrations);
        o.add("reward_allocations", allocations);
        return o;
    }

    JsonObject registration(JsonObject r) {
        JsonObject o = pick(r, "id", "event_id", "user_id", "minutes_earned");
        o.add("event", campaign(find("campaigns", "id", num(r, "event_id"))));
        return o;
    }

    JsonObject campaign(JsonObject c) {
        JsonObject o = pick(c, "id", "name", "description", "karma", "reward_rules", "reward_details", "total_minutes_earned",
                "minute_goal", "participants", "start_date", "end_date", "video_url");
        o.add("icon", image(str(c, "icon")));
        o.add("timeline_image", image(str(c, "timeline_image")));
        JsonArray rewards = new JsonArray();
        for (JsonElement r : c.getAsJsonArray("rewards")) rewards.add(reward(r.getAsJsonObject()));
        o.add("rewards", rewards);
        o.add("creators", venues(c.getAsJsonArray("creators")));
        o.add("collaborators", venues(c.getAsJsonArray("collaborators")));
        return o;
    }

    private JsonArray venues(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(venue(find("venues", "id", id.getAsInt())));
        return out;
    }

    JsonObject venue(JsonObject v) {
        JsonObject o = pick(v, "id", "name");
        o.add("icon", image(str(v, "icon")));
        return o;
    }

    JsonObject reward(JsonObject r) {
        JsonObject o = pick(r, "id", "name", "description", "milestone", "redemption_info", "winner_message", "is_physical",
                "thank_you_message");
        o.add("overview_media", image(str(r, "overview_media")));
        if (r.has("presented_by")) o.add("presented_by", venue(find("venues", "id", num(r, "presented_by"))));
        return o;
    }

    JsonObject allocation(JsonObject a) {
        JsonObject o = pick(a, "id", "registration_id", "status", "redeemed_at");
        o.add("reward", reward(reward(num(a, "reward_id"))));
        return o;
    }

    /** An action as the given user sees it: with its category, verifier and the user's own submissions. */
    JsonObject challenge(JsonObject a, int userId) {
        JsonObject o = pick(a, "id", "name", "description", "minutes", "thank_you_message", "share_message", "category_id",
                "tag_list", "verifier");
        o.add("icon", image(str(a, "icon")));
        JsonObject category = find("categories", "id", num(a, "category_id"));
        JsonObject c = pick(category, "id", "name");
        c.add("background_image", image(str(category, "background_image")));
        o.add("category", c);
        JsonArray submissions = new JsonArray();
        for (JsonObject s : submissionsOf(userId, num(a, "id"))) submissions.add(s);
        o.add("user_submissions", submissions);
        return o;
    }

    JsonObject activity(JsonObject a) {
        JsonObject action = find("actions", "id", num(a, "action_id"));
        JsonObject o = pick(a, "id", "image_url", "content_url", "created_at");
        o.add("action", challenge(action, num(a, "user_id")));
        o.add("icon", image(str(action, "icon")));
        return o;
    }

    JsonObject notification(JsonObject n) {
        JsonObject o = pick(n, "id", "key", "message", "created_at");
        o.add("icon", image(str(n, "icon")));
        return o;
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f));
        return o;
    }

    /** An ImageContainer {"@1x","@2x","@3x"} for one image path; null when there is none. */
    static JsonObject image(String path) {
        if (path == null) return null;
        JsonObject o = new JsonObject();
        for (String scale : new String[]{"@1x", "@2x", "@3x"}) o.addProperty(scale, path);
        return o;
    }

    /**
     * A copy of the tree for the wire: nulls dropped, and the server's own paths (images, media, the
     * upload URL) prefixed with the base URL the request came in on.
     */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getValue() != null && !x.getValue().isJsonNull()) o.add(x.getKey(), absolute(x.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/images/") || s.startsWith("/media/") || s.equals("/s3")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    // ---- uploads

    /** What the app needs to POST a file to the backend's S3-style /s3 under the given directory. */
    JsonObject uploadData(String directory) {
        String policy = "{\"expiration\":\"" + iso(new Date(System.currentTimeMillis() + 3600000L))
                + "\",\"conditions\":[[\"starts-with\",\"$key\",\"" + directory + "/\"]]}";
        String encoded = Base64.getEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("url", "/s3");
        o.addProperty("directory", directory);
        o.addProperty("aws_access_key_id", UPLOAD_KEY_ID);
        o.addProperty("policy", encoded);
        o.addProperty("signature", sign(encoded));
        o.addProperty("secure", "false");
        return o;
    }

    static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- values

    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static int num(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static String now() {
        return iso(new Date());
    }

    static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
