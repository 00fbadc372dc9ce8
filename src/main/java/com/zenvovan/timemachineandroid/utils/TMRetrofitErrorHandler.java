package com.zenvovan.timemachineandroid.utils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;
import timber.log.Timber;

/**
 * Logs the failure and hands the same error on. Retrofit turns any other returned object into an
 * "unexpected" error without a Response, and the callers read the response body.
 */
public class TMRetrofitErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        Response response = cause.getResponse();
        Timber.w("API error %s %s %s", cause.getKind(), response != null ? response.getStatus() : "-", cause.getUrl());
        return cause;
    }
}
