// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
