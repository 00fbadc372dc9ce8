// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

public class Twitter {

    private static final SessionManager SESSION_MANAGER = new SessionManager();

    public static SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }

    public static void logOut() {
        SESSION_MANAGER.clearActiveSession();
    }
}
