/*
 * A Twitter API client bound to one user session, exposing the CustomService interface through the
 * client's service lookup.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterUserManager extends TwitterApiClient {

    public TwitterUserManager(TwitterSession session) {
        super(session);
    }

    /**
     * Provide CustomService with defined endpoints
     */
    public CustomService getCustomService() {
        return getService(CustomService.class);
    }
}
