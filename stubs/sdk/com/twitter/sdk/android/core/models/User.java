// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core.models;

/**
 * A Twitter user as the API's users/show.json returns it.
 */
public class User {

    public String name;
}
