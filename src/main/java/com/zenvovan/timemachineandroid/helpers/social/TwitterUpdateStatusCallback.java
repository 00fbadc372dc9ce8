package com.zenvovan.timemachineandroid.helpers.social;

import twitter4j.TwitterAdapter;

/**
 * twitter4j listener for a status update. Every listener method is a no-op here, so a subclass
 * overrides only the outcomes it handles.
 */
public abstract class TwitterUpdateStatusCallback extends TwitterAdapter {
}
