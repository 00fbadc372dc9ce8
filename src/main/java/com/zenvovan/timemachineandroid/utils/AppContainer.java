package com.zenvovan.timemachineandroid.utils;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

/**
 * Gives the parent view an activity inflates its layout into.
 */
public interface AppContainer {

    ViewGroup get(Activity activity, Application app);

    /**
     * The activity window's own content view.
     */
    AppContainer DEFAULT = new AppContainer() {
        @Override
        public ViewGroup get(Activity activity, Application app) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
