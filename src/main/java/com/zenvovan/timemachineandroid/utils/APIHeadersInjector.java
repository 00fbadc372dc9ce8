package com.zenvovan.timemachineandroid.utils;

import com.zenvovan.timemachineandroid.TMSession;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RequestInterceptor;

/**
 * Adds the session's OAuth bearer token to every call through the main API adapter. The token is
 * read per request, so a login or sign-out takes effect on the next call.
 */
@Singleton
public class APIHeadersInjector implements RequestInterceptor {

    private final TMSession _session;

    @Inject
    public APIHeadersInjector(TMSession session) {
        _session = session;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        // Signed out (login, signup) the requests go without the header.
        String accessToken = _session.getAccessToken();
        if (accessToken != null) {
            request.addHeader("Authorization", "Bearer " + accessToken);
        }
    }
}
