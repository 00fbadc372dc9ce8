// Stand-in for Twitter Kit (Fabric), which no package registry serves; only the members the app calls.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * A click starts sign-in for a result from the Activity the button was made with; the host
 * forwards the result to onActivityResult, which completes or fails the callback.
 */
public class TwitterLoginButton extends Button {

    public static final String SIGN_IN_ACTION = "com.twitter.sdk.android.core.identity.SIGN_IN";
    public static final int REQUEST_CODE = 140;
    public static final String EXTRA_TOKEN = "tk";
    public static final String EXTRA_TOKEN_SECRET = "ts";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_SCREEN_NAME = "screen_name";

    private Callback<TwitterSession> _callback;

    public TwitterLoginButton(Context context) {
        super(context);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        _callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        ((Activity) getContext()).startActivityForResult(new Intent(SIGN_IN_ACTION), REQUEST_CODE);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE)
            return;
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
            TwitterAuthToken token = new TwitterAuthToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_TOKEN_SECRET));
            TwitterSession session = new TwitterSession(token, data.getLongExtra(EXTRA_USER_ID, -1),
                    data.getStringExtra(EXTRA_SCREEN_NAME));
            Twitter.getSessionManager().setActiveSession(session);
            _callback.success(new Result<>(session));
        } else {
            _callback.failure(new TwitterException("Authorization failed, request was canceled."));
        }
    }
}
