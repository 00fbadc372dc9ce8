/*
 * Twitter token and secret, nested under "assertion" by LoginParams and serialized as access_token
 * and access_token_secret.
 */
package com.zenvovan.timemachineandroid.network.models;

import com.google.gson.annotations.SerializedName;

public class TwitterAssertion {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("access_token_secret")
    public String accessTokenSecret;

    public TwitterAssertion(String accessToken, String accessTokenSecret) {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
    }
}
