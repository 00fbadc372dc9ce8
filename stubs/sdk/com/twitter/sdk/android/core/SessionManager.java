// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core;

/**
 * Holds the session of the signed-in Twitter user; TwitterLoginButton sets it on success.
 */
public class SessionManager {

    private volatile TwitterSession _activeSession;

    public TwitterSession getActiveSession() {
        return _activeSession;
    }

    public void setActiveSession(TwitterSession session) {
        _activeSession = session;
    }

    public void clearActiveSession() {
        _activeSession = null;
    }
}
