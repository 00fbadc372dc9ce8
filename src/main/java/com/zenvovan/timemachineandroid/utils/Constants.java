package com.zenvovan.timemachineandroid.utils;

/**
 * Client credentials. The values are placeholders for the real OAuth client and Twitter app keys.
 */
public class Constants {

    private static final String CLIENT_ID = "tm-android-client";
    private static final String CLIENT_SECRET = "tm-android-client-secret";
    private static final String TWITTER_CONSUMER_KEY = "tm-twitter-consumer-key";
    private static final String TWITTER_CONSUMER_SECRET = "tm-twitter-consumer-secret";

    /**
     * OAuth client id sent with every token request.
     */
    public static String getClientId() {
        return CLIENT_ID;
    }

    public static String getClientSecret() {
        return CLIENT_SECRET;
    }

    /**
     * Twitter consumer key, shared by the Twitter login and twitter4j.
     */
    public static String getTwitterId() {
        return TWITTER_CONSUMER_KEY;
    }

    public static String getTwitterSecret() {
        return TWITTER_CONSUMER_SECRET;
    }
}
