/*
 * Builds sign-up request bodies. Each builder fills a SignupParameters and wraps it in a map under
 * the single key "user". The email flow sets a password. The Facebook and Twitter flows leave
 * password null and instead attach a one-element list naming the provider and its token.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignupParameters {

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("password")
    String password;

    @SerializedName("email")
    String email;

    /**
     * One map per linked provider; this field stays null in the email flow.
     */
    @SerializedName("authorizations_attributes")
    List<Map<String, Object>> authAttributes;

    /**
     * Email sign-up: authAttributes is left null, so no provider entry is sent.
     */
    public static Map<String, Object> serverParameters(String first, String last, String email, String password) {
        SignupParameters signupParams = new SignupParameters();
        signupParams.firstName = first;
        signupParams.lastName = last;
        signupParams.email = email;
        signupParams.password = password;

        Map<String, Object> dictionary = new HashMap<String, Object>();
        dictionary.put("user", signupParams);
        return dictionary;
    }

    /**
     * Facebook sign-up: the assertion becomes provider_access_token, and no password is set.
     */
    public static Map<String, Object> facebookParameters(String first, String last, String email, String assertion) {
        Map<String, Object> authAttrs = new HashMap<String, Object>();
        authAttrs.put("provider", "facebook");
        authAttrs.put("provider_access_token", assertion);
        List<Map<String, Object>> attrs = new ArrayList<>();
        attrs.add(authAttrs);

        SignupParameters signupParams = new SignupParameters();
        signupParams.firstName = first;
        signupParams.lastName = last;
        signupParams.email = email;
        signupParams.authAttributes = attrs;

        Map<String, Object> dictionary = new HashMap<String, Object>();
        dictionary.put("user", signupParams);
        return dictionary;
    }

    /**
     * The only flow that also sends provider_access_token_secret. For example, token "a" and
     * secret "b" give one entry with provider "twitter" and both values.
     */
    public static Map<String, Object> twitterParameters(String first, String last, String email, String assertion, String secret) {
        Map<String, Object> authAttrs = new HashMap<String, Object>();
        authAttrs.put("provider", "twitter");
        authAttrs.put("provider_access_token", assertion);
        authAttrs.put("provider_access_token_secret", secret);
        List<Map<String, Object>> attrs = new ArrayList<>();
        attrs.add(authAttrs);

        SignupParameters signupParams = new SignupParameters();
        signupParams.firstName = first;
        signupParams.lastName = last;
        signupParams.email = email;
        signupParams.authAttributes = attrs;

        Map<String, Object> dictionary = new HashMap<String, Object>();
        dictionary.put("user", signupParams);
        return dictionary;
    }

}
