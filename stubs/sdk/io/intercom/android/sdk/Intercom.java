// Stand-in for the Intercom Android SDK, which no package registry serves; only the members the app calls.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

/**
 * Keeps what it was told (the registered user, the last screen asked for) instead of talking
 * to Intercom, so a run can see it.
 */
public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private volatile Registration _registration;
    private volatile String _lastDisplayed;

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
        _registration = registration;
    }

    /** Forgets the registered user, as on sign-out. */
    public void reset() {
        _registration = null;
    }

    public void displayMessageComposer() {
        _lastDisplayed = "composer";
    }

    public void displayConversationsList() {
        _lastDisplayed = "conversations";
    }

    public Registration getRegistration() {
        return _registration;
    }

    public String getLastDisplayed() {
        return _lastDisplayed;
    }
}
