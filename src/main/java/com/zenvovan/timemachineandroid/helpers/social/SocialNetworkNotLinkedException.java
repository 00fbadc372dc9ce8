/*
 * Declares a checked exception type that can be built with or without a detail message.
 */
package com.zenvovan.timemachineandroid.helpers.social;

public class SocialNetworkNotLinkedException extends Exception {
    public SocialNetworkNotLinkedException() {
    }

    public SocialNetworkNotLinkedException(String detailMessage) {
        super(detailMessage);

    }
}
