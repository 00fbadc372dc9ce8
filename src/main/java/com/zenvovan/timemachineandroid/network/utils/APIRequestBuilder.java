package com.zenvovan.timemachineandroid.network.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects query parameters; Retrofit sends each entry of getParams() through a @QueryMap.
 */
public class APIRequestBuilder {
    protected Map<String, Object> _params = new HashMap<>();

    public Map<String, Object> getParams() {
        return _params;
    }
}
