/*
 * Single-field holder for a URL string, read from a JSON object.
 */
package com.zenvovan.timemachineandroid.models.helpers;

public class UrlContainer {
    public String url;
}
