package com.zenvovan.timemachineandroid.network.utils;

/**
 * Request builder for paged lists. Without setPage the server's defaults apply.
 */
public class APIListRequestBuilder extends APIRequestBuilder {

    /**
     * page is 1-based.
     */
    public APIListRequestBuilder setPage(int page) {
        _params.put("page", page);
        return this;
    }
}
