/*
 * Builds the request bodies for the three sign-in flows: password and Facebook logins as flat
 * key-value maps, Twitter login as a typed object whose annotated fields name the JSON keys. Each
 * flow adds the same client id and secret from Constants. Only the Twitter flow nests a second
 * object, holding the token pair.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.utils.Constants;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.HashMap;
import java.util.Map;

public class LoginParams {

    @SerializedName("grant_type")
    public String grantType;

    @SerializedName("assertion_type")
    public String assertionType;

    @SerializedName("assertion")
    public TwitterAssertion assertion;

    @SerializedName("client_id")
    public String clientId;

    @SerializedName("client_secret")
    public String clientSecret;

    /**
     * Password grant: the map holds the username and password exactly as given, plus the shared
     * client credentials.
     */
    public static Map<String, Object> serverParameterMap(String username, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("grant_type", "password");

        params.put("client_id", Constants.getClientId());
        params.put("client_secret", Constants.getClientSecret());

        return params;
    }

    /**
     * Facebook grant: the assertion string goes in unchanged, next to grant_type "assertion" and a
     * fixed assertion_type. The keys are literal strings that match the annotated names used for
     * Twitter.
     */
    public static Map<String, Object> facebookParameterMap(String assertion) {
        Map<String, Object> params = new HashMap<>();
        params.put("grant_type", "assertion");
        params.put("assertion_type", "https://graph.facebook.com/me");
        params.put("assertion", assertion);

        params.put("client_id", Constants.getClientId());
        params.put("client_secret", Constants.getClientSecret());

        return params;
    }

    /**
     * Returns an object rather than a map, so the key names come from the annotations and the
     * token pair is nested under "assertion". authToken must be non-null, since its fields are
     * read directly.
     */
    public static LoginParams twitterParameters(TwitterAuthToken authToken) {
        LoginParams params = new LoginParams();
        params.grantType = "assertion";

        params.assertionType = "https://api.twitter.com/1.1/account/verify_credentials.json";
        params.clientId = Constants.getClientId();
        params.clientSecret = Constants.getClientSecret();

        params.assertion = new TwitterAssertion(authToken.token, authToken.secret);
        return params;
    }

}
