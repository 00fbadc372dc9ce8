package com.zenvovan.timemachineandroid.utils.RetrofitUtils;

import retrofit.Endpoint;

/**
 * Endpoint whose URL can be changed after the RestAdapter is built. Retrofit reads getUrl on every
 * request.
 */
public class TMEndpoint implements Endpoint {

    private volatile String _url;

    public TMEndpoint(String url) {
        _url = url;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    @Override
    public String getName() {
        return "TMEndpoint";
    }
}
