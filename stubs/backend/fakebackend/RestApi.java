/*
 * Fake backend standing in for the app's REST server (which can't be had): the calls under /api/,
 * doing the work each one implies on the in-memory state.
 */
package fakebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static fakebackend.Call.fail;
import static fakebackend.Store.num;
import static fakebackend.Store.str;

final class RestApi {
    private static final String FACEBOOK_ASSERTION = "https://graph.facebook.com/me";
    private static final String TWITTER_ASSERTION = "https://api.twitter.com/1.1/account/verify_credentials.json";

    private final Store _db;

    RestApi(Store db) {
        _db = db;
    }

    /** Answers one /api/ call with the JSON object of its 200 response, or throws a Call.Fail. */
    JsonObject handle(Call c) {
        if (c.route("POST /api/oauth/authorize\\.json")) return authorize(c);
        if (c.route("POST /api/users\\.json")) return signup(c);
        JsonObject me = caller(c);
        if (c.route("(GET|PUT) /api/users/me\\.json")) return me(c, me);
        if (c.route("POST /api/users/me/reset_notifications\\.json")) return resetNotifications(me);
        if (c.route("POST /api/push_devices\\.json")) return addPushDevice(c, me);
        if (c.route("DELETE /api/push_devices/(.+)\\.json")) return deletePushDevice(c.groupText(1), me);
        if (c.route("GET /api/projects\\.json")) return campaigns();
        if (c.route("GET /api/projects/(\\d+)/actions\\.json")) return challenges(c, me, c.group(1));
        if (c.route("GET /api/projects/(\\d+)/actions/(\\d+)\\.json")) return challenge(me, c.group(1), c.group(2));
        if (c.route("POST /api/projects/(\\d+)/registrations\\.json")) return register(me, row("campaigns", c.group(1)));
        if (c.route("POST /api/registrations/claim_code\\.json")) return claimCode(c, me);
        if (c.route("POST /api/registrations/(\\d+)/submissions\\.json")) return submit(c, me, c.group(1));
        if (c.route("PUT /api/registrations/(\\d+)/submissions/(\\d+)\\.json")) return updateSubmission(c, me, c.group(1), c.group(2));
        if (c.route("PUT /api/registrations/(\\d+)/reward_allocations/(\\d+)/redeem\\.json")) return redeem(c, me, c.group(1), c.group(2));
        if (c.route("GET /api/users/(\\d+)/activities\\.json")) return activities(c, row("users", c.group(1)));
        if (c.route("GET /api/notifications\\.json")) return notifications(c, me);
        throw fail(404, "not_found", "base", "No such call: " + c.method + " " + c.path);
    }

    // ---- sign-in and sign-up

    /** Facebook (form) or password grants, or a Twitter assertion (JSON), give an access token and "me". */
    private JsonObject authorize(Call c) {
        if (c.isJson()) {
            JsonObject params = c.json();
            if (!TWITTER_ASSERTION.equals(str(params, "assertion_type"))) {
                throw fail(400, "unsupported_grant_type", "base", "Unknown assertion");
            }
            JsonObject assertion = params.getAsJsonObject("assertion");
            JsonObject account = _db.twitterAccount(str(assertion, "access_token"), str(assertion, "access_token_secret"));
            JsonObject user = account == null ? null : _db.find("users", "twitter_id", num(account, "id"));
            if (user == null) throw fail(401, "unauthorized_client", "base", "No account for these Twitter credentials");
            return session(user);
        }
        Map<String, String> form = c.form();
        String grant = form.get("grant_type"), assertion = form.get("assertion");
        boolean facebook = "assertion".equals(grant) && FACEBOOK_ASSERTION.equals(form.get("assertion_type"));
        if (facebook && assertion != null && !assertion.isEmpty()) {
            JsonObject user = _db.find("users", "facebook_token", assertion);
            if (user == null) {
                user = _db.insert("users");
                user.addProperty("facebook_token", assertion);
                user.addProperty("accepted_terms", false);
            }
            return session(user);
        }
        if ("password".equals(grant)) {
            JsonObject user = _db.find("users", "email", form.get("username"));
            if (user != null && form.get("password") != null && form.get("password").equals(str(user, "password"))) return session(user);
            throw fail(401, "invalid_grant", "base", "Wrong email or password");
        }
        throw fail(400, "unsupported_grant_type", "base", "Unknown grant");
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        _db.tokens.put(token, num(user, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.add("me", _db.user(user));
        return o;
    }

    /** {"user": {..., "authorizations_attributes": [{provider, provider_access_token, ...}]}} makes a new user. */
    private JsonObject signup(Call c) {
        JsonObject params = c.json().getAsJsonObject("user");
        if (params == null) throw fail(422, "invalid_request", "user", "is missing");
        JsonArray auths = params.getAsJsonArray("authorizations_attributes");
        JsonObject auth = auths == null || auths.size() == 0 ? null : auths.get(0).getAsJsonObject();
        String provider = str(auth, "provider"), token = str(auth, "provider_access_token");
        String key;
        Object identity;
        if ("twitter".equals(provider)) {
            JsonObject account = _db.twitterAccount(token, str(auth, "provider_access_token_secret"));
            if (account == null) throw fail(401, "unauthorized_client", "base", "Twitter refused these credentials");
            key = "twitter_id";
            identity = num(account, "id");
        } else {
            key = "facebook".equals(provider) ? "facebook_token" : "email";
            identity = "facebook".equals(provider) ? token : str(params, "email");
            if (identity == null) throw fail(422, "invalid_request", key, "can't be blank");
        }
        if (_db.find("users", key, identity) != null) throw fail(422, "already_signed_up", "base", "This account has already signed up");
        JsonObject user = _db.insert("users");
        for (String field : new String[]{"first_name", "last_name", "email", "password"}) {
            if (params.has(field)) user.add(field, params.get(field));
        }
        if (identity instanceof Integer) user.addProperty(key, (Integer) identity);
        else user.addProperty(key, (String) identity);
        user.addProperty("accepted_terms", false);
        return wrap("user", _db.user(user));
    }

    /** The user of the "Authorization: Bearer <token>" header, or 401. */
    private JsonObject caller(Call c) {
        String header = c.header("Authorization");
        Integer id = header != null && header.startsWith("Bearer ") ? _db.tokens.get(header.substring(7).trim()) : null;
        JsonObject user = id == null ? null : _db.find("users", "id", id);
        if (user == null) throw fail(401, "invalid_token", "base", "Sign in first");
        return user;
    }

    // ---- the user

    /** GET answers "me"; PUT applies the fields it gets (no body: accepts the terms). */
    private JsonObject me(Call c, JsonObject me) {
        JsonObject params = c.json().getAsJsonObject("user");
        if (c.method.equals("PUT") && params == null) me.addProperty("accepted_terms", true);
        if (c.method.equals("PUT") && params != null) {
            String email = str(params, "email");
            for (JsonObject other : _db.rows("users")) {
                if (email != null && email.equalsIgnoreCase(str(other, "email")) && num(other, "id") != num(me, "id")) {
                    throw fail(422, "invalid_request", "email", "has already been taken");
                }
            }
            // Empty strings are skipped: the app may send "" for fields it did not fill.
            for (String field : new String[]{"email", "nickname", "first_name", "last_name", "birthdate"}) {
                String value = str(params, field);
                if (value != null && !value.isEmpty()) me.addProperty(field, value);
            }
            JsonElement accepted = params.get("accepted_terms");
            if (accepted != null && !accepted.isJsonNull()) me.add("accepted_terms", accepted);
            String avatar = str(params, "encoded_avatar");
            if (avatar != null && !avatar.isEmpty()) {
                String path = "/media/avatar-" + _db.newId() + ".png";
                _db.files.put(path, Base64.getMimeDecoder().decode(avatar));
                me.addProperty("avatar", path);
            }
        }
        return wrap("me", _db.user(me));
    }

    private JsonObject resetNotifications(JsonObject me) {
        for (JsonObject n : _db.where("notifications", "user_id", num(me, "id"))) n.addProperty("read", true);
        return new JsonObject();
    }

    private JsonObject addPushDevice(Call c, JsonObject me) {
        JsonObject params = c.json().getAsJsonObject("push_device");
        String token = str(params, "token");
        if (token == null || token.isEmpty()) throw fail(422, "invalid_request", "token", "can't be blank");
        JsonObject device = _db.find("push_devices", "token", token);
        if (device == null) {
            device = _db.insert("push_devices");
            device.addProperty("token", token);
        }
        device.addProperty("os", str(params, "os"));
        device.addProperty("user_id", num(me, "id"));
        return wrap("push_device", device);
    }

    private JsonObject deletePushDevice(String token, JsonObject me) {
        JsonObject device = _db.find("push_devices", "token", token);
        if (device == null || num(device, "user_id") != num(me, "id")) throw fail(404, "not_found", "token", "is unknown");
        _db.rows("push_devices").remove(device);
        return new JsonObject();
    }

    // ---- campaigns and their challenges

    private JsonObject campaigns() {
        JsonArray events = new JsonArray();
        for (JsonObject campaign : _db.rows("campaigns")) events.add(_db.campaign(campaign));
        return wrap("events", events);
    }

    private JsonObject challenges(Call c, JsonObject me, int campaignId) {
        row("campaigns", campaignId);
        List<JsonObject> actions = new ArrayList<>();
        String category = c.query("category_id");
        for (JsonObject action : _db.where("actions", "campaign_id", campaignId)) {
            if (category == null || category.equals(str(action, "category_id"))) actions.add(_db.challenge(action, num(me, "id")));
        }
        return page(c, "actions", actions);
    }

    private JsonObject challenge(JsonObject me, int campaignId, int actionId) {
        JsonObject action = row("actions", actionId);
        if (num(action, "campaign_id") != campaignId) throw fail(404, "not_found", "action", "is not in this project");
        return wrap("action", _db.challenge(action, num(me, "id")));
    }

    // ---- registrations

    /** Registers the user for the campaign once; a second call answers the same registration. */
    private JsonObject register(JsonObject me, JsonObject campaign) {
        int userId = num(me, "id"), campaignId = num(campaign, "id");
        JsonObject registration = null;
        for (JsonObject r : _db.where("registrations", "user_id", userId)) if (num(r, "event_id") == campaignId) registration = r;
        if (registration == null) {
            registration = _db.insert("registrations");
            registration.addProperty("user_id", userId);
            registration.addProperty("event_id", campaignId);
            registration.addProperty("minutes_earned", 0);
            _db.addTo(campaign, "participants", 1);
            _db.notify(userId, "registration", "You joined " + str(campaign, "name"), str(campaign, "icon"));
        }
        return wrap("registration", _db.registration(registration));
    }

    private JsonObject claimCode(Call c, JsonObject me) {
        String code = str(c.json().getAsJsonObject("registration"), "code");
        for (JsonObject campaign : _db.rows("campaigns")) {
            if (code != null && code.trim().equalsIgnoreCase(str(campaign, "registration_code"))) return register(me, campaign);
        }
        throw fail(422, "invalid_request", "code", "is invalid");
    }

    private JsonObject ownRegistration(JsonObject me, int registrationId) {
        JsonObject registration = _db.find("registrations", "id", registrationId);
        if (registration == null || num(registration, "user_id") != num(me, "id")) {
            throw fail(404, "not_found", "registration_id", "is unknown");
        }
        return registration;
    }

    // ---- submissions

    /**
     * Creates the submission for the action whose verifier it names. Photos arrive base64-encoded; a
     * video entry stays incomplete with upload data for /s3 until the update reports it uploaded.
     */
    private JsonObject submit(Call c, JsonObject me, int registrationId) {
        JsonObject registration = ownRegistration(me, registrationId);
        JsonObject params = c.json().getAsJsonObject("submission");
        if (params == null) throw fail(422, "invalid_request", "submission", "is missing");
        JsonObject action = null;
        for (JsonObject a : _db.where("actions", "campaign_id", num(registration, "event_id"))) {
            if (num(a.getAsJsonObject("verifier"), "id") == num(params, "verifier_id")) action = a;
        }
        if (action == null) throw fail(422, "invalid_request", "verifier_id", "is invalid");
        if (!_db.submissionsOf(num(me, "id"), num(action, "id")).isEmpty()) {
            throw fail(422, "invalid_request", "verifier_id", "You have already submitted that action.");
        }
        JsonObject submission = _db.insert("submissions");
        int id = num(submission, "id");
        submission.addProperty("registration_id", registrationId);
        submission.addProperty("action_id", num(action, "id"));
        submission.addProperty("verifier_id", num(params, "verifier_id"));
        submission.addProperty("caption", str(params, "caption"));
        submission.addProperty("winner", false);
        submission.addProperty("win_bonus", 0);
        submission.addProperty("share_bonus", 0);
        if (params.has("share")) submission.add("share", params.get("share"));
        JsonArray uploads = new JsonArray();
        boolean pending = false;
        JsonArray attributes = params.getAsJsonArray("media_uploads_attributes");
        for (JsonElement e : attributes == null ? new JsonArray() : attributes) {
            JsonObject upload = new JsonObject(), asset = new JsonObject();
            int uploadId = _db.newId();
            upload.addProperty("id", uploadId);
            upload.addProperty("submission_id", id);
            String encoded = str(e.getAsJsonObject(), "encoded_asset");
            if (encoded != null && !encoded.isEmpty()) {
                String path = "/media/upload-" + uploadId + ".png";
                _db.files.put(path, Base64.getMimeDecoder().decode(encoded));
                upload.add("asset_filename", e.getAsJsonObject().get("asset_filename"));
                upload.addProperty("upload_complete", true);
                asset.addProperty("url", path);
                asset.add("thumbnail", url(path));
            } else {
                upload.addProperty("upload_complete", false);
                asset.add("upload_data", _db.uploadData("uploads/submissions/" + id + "/" + uploadId));
                pending = true;
            }
            upload.add("asset", asset);
            uploads.add(upload);
        }
        submission.add("media_uploads", uploads);
        submission.addProperty("state", "incomplete");
        if (!pending) complete(submission);
        return wrap("submission", submission);
    }

    /** Applies the caption and completes the media uploads whose files reached /s3. */
    private JsonObject updateSubmission(Call c, JsonObject me, int registrationId, int submissionId) {
        ownRegistration(me, registrationId);
        JsonObject submission = _db.find("submissions", "id", submissionId);
        if (submission == null || num(submission, "registration_id") != registrationId) throw fail(404, "not_found", "id", "is unknown");
        JsonObject params = c.json().getAsJsonObject("submission");
        if (params == null) throw fail(422, "invalid_request", "submission", "is missing");
        if (str(params, "caption") != null) submission.addProperty("caption", str(params, "caption"));
        JsonArray attributes = params.getAsJsonArray("media_uploads_attributes");
        for (JsonElement e : attributes == null ? new JsonArray() : attributes) {
            JsonObject upload = null;
            for (JsonElement u : submission.getAsJsonArray("media_uploads")) {
                if (num(u.getAsJsonObject(), "id") == num(e.getAsJsonObject(), "id")) upload = u.getAsJsonObject();
            }
            if (upload == null) throw fail(422, "invalid_request", "media_uploads", "is invalid");
            JsonElement done = e.getAsJsonObject().get("upload_complete");
            if (done != null && done.getAsBoolean() && !upload.get("upload_complete").getAsBoolean()) completeUpload(upload);
        }
        boolean pending = false;
        for (JsonElement u : submission.getAsJsonArray("media_uploads")) {
            pending |= !u.getAsJsonObject().get("upload_complete").getAsBoolean();
        }
        if (!pending && "incomplete".equals(str(submission, "state"))) complete(submission);
        return wrap("submission", submission);
    }

    /** The file posted to /s3 under the upload's directory becomes the asset, served as an .mp4. */
    private void completeUpload(JsonObject upload) {
        JsonObject asset = upload.getAsJsonObject("asset");
        String prefix = "/s3/" + str(asset.getAsJsonObject("upload_data"), "directory") + "/";
        byte[] file = null;
        for (Map.Entry<String, byte[]> f : _db.files.entrySet()) if (f.getKey().startsWith(prefix)) file = f.getValue();
        if (file == null) throw fail(422, "invalid_request", "media_uploads", "file has not been uploaded");
        int id = num(upload, "id");
        _db.files.put("/media/upload-" + id + ".mp4", file);
        asset.remove("upload_data");
        asset.addProperty("url", "/media/upload-" + id + ".mp4");
        asset.add("thumbnail", url("/images/upload-" + id + "-thumb.png"));
        upload.addProperty("upload_complete", true);
    }

    /**
     * A complete submission earns the action's minutes for the campaign and the registration, writes
     * the activity and a notification, and allocates the rewards whose milestone is now reached.
     */
    private void complete(JsonObject submission) {
        JsonObject registration = _db.find("registrations", "id", num(submission, "registration_id"));
        JsonObject action = _db.find("actions", "id", num(submission, "action_id"));
        JsonObject campaign = _db.find("campaigns", "id", num(registration, "event_id"));
        int userId = num(registration, "user_id"), minutes = num(action, "minutes");
        JsonArray uploads = submission.getAsJsonArray("media_uploads");
        submission.addProperty("state", uploads.size() == 0 ? "verified" : "unverified");
        submission.addProperty("completed_at", Store.now());
        _db.addTo(registration, "minutes_earned", minutes);
        _db.addTo(campaign, "total_minutes_earned", minutes);

        JsonObject activity = _db.insert("activities");
        activity.addProperty("user_id", userId);
        activity.addProperty("action_id", num(action, "id"));
        activity.addProperty("submission_id", num(submission, "id"));
        activity.addProperty("created_at", Store.now());
        if (uploads.size() > 0) {
            JsonObject asset = uploads.get(0).getAsJsonObject().getAsJsonObject("asset");
            String media = str(asset, "url");
            boolean video = media.endsWith(".mp4");
            activity.addProperty("image_url", video ? str(asset.getAsJsonObject("thumbnail"), "url") : media);
            if (video) activity.addProperty("content_url", media);
        } else if (str(action.getAsJsonObject("verifier"), "content_url") != null) {
            activity.addProperty("content_url", str(action.getAsJsonObject("verifier"), "content_url"));
        }
        _db.notify(userId, "minutes", "You generated " + minutes + " minutes for " + str(campaign, "name"), str(campaign, "icon"));

        for (JsonElement e : campaign.getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            boolean allocated = false;
            for (JsonObject a : _db.where("reward_allocations", "registration_id", num(registration, "id"))) {
                allocated |= num(a, "reward_id") == num(reward, "id");
            }
            if (!allocated && num(registration, "minutes_earned") >= num(reward, "milestone")) {
                JsonObject allocation = _db.insert("reward_allocations");
                allocation.addProperty("registration_id", num(registration, "id"));
                allocation.addProperty("user_id", userId);
                allocation.addProperty("reward_id", num(reward, "id"));
                allocation.addProperty("status", "allocated");
                _db.notify(userId, "reward", "You unlocked " + str(reward, "name"), str(reward, "overview_media"));
            }
        }
    }

    // ---- rewards, activities, notifications

    /** Marks the allocation redeemed, when the code matches the reward's (a reward without one takes any). */
    private JsonObject redeem(Call c, JsonObject me, int registrationId, int allocationId) {
        ownRegistration(me, registrationId);
        JsonObject allocation = _db.find("reward_allocations", "id", allocationId);
        if (allocation == null || num(allocation, "registration_id") != registrationId) throw fail(404, "not_found", "id", "is unknown");
        if ("redeemed".equals(str(allocation, "status"))) {
            throw fail(422, "invalid_request", "reward_allocation", "has already been redeemed");
        }
        String code = str(c.json(), "redemption_code");
        code = code == null ? "" : code.trim();
        JsonObject reward = _db.reward(num(allocation, "reward_id"));
        String expected = str(reward, "redemption_code");
        if (expected != null && !expected.equalsIgnoreCase(code)) throw fail(422, "invalid_request", "redemption_code", "is invalid");
        allocation.addProperty("status", "redeemed");
        allocation.addProperty("redeemed_at", Store.now());
        allocation.addProperty("redemption_code", code);
        _db.notify(num(me, "id"), "redeemed", "You redeemed " + str(reward, "name"), str(reward, "overview_media"));
        return wrap("reward_allocation", _db.allocation(allocation));
    }

    private JsonObject activities(Call c, JsonObject user) {
        List<JsonObject> activities = new ArrayList<>();
        for (JsonObject a : _db.where("activities", "user_id", num(user, "id"))) activities.add(_db.activity(a));
        Collections.reverse(activities);
        return page(c, "activities", activities);
    }

    private JsonObject notifications(Call c, JsonObject me) {
        List<JsonObject> notifications = new ArrayList<>();
        for (JsonObject n : _db.where("notifications", "user_id", num(me, "id"))) notifications.add(_db.notification(n));
        Collections.reverse(notifications);
        return page(c, "notifications", notifications);
    }

    // ---- helpers

    private JsonObject row(String table, int id) {
        JsonObject row = _db.find(table, "id", id);
        if (row == null) throw fail(404, "not_found", "id", "is unknown");
        return row;
    }

    /** The items of the query's page ("page", "per_page"; all of them by default) with a pagination block. */
    private static JsonObject page(Call c, String key, List<JsonObject> items) {
        int perPage = c.queryInt("per_page", 0), page = Math.max(1, c.queryInt("page", 1));
        if (perPage <= 0) perPage = Math.max(1, items.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) list.add(items.get(i));
        JsonObject pagination = new JsonObject(), o = new JsonObject();
        pagination.addProperty("total", items.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", page);
        o.add(key, list);
        o.add("pagination", pagination);
        return o;
    }

    /** {key: value}, the one-member object most calls answer. */
    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject url(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("url", path);
        return o;
    }
}
