/*
 * Push token body; os is always set to "android".
 */
package com.zenvovan.timemachineandroid.network.models;

public class PushToken {
    public String token;
    public String os;

    public PushToken(String token) {
        this.token = token;
        this.os = "android";
    }
}
