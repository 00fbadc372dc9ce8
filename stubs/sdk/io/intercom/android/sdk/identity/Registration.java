// Stand-in for the Intercom Android SDK, which no package registry serves; only the members the app calls.
package io.intercom.android.sdk.identity;

public class Registration {

    private String _userId;
    private String _email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        _userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        _email = email;
        return this;
    }

    public String getUserId() {
        return _userId;
    }

    public String getEmail() {
        return _email;
    }
}
