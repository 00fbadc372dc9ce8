/*
 * Posts tweets, with an optional photo, through twitter4j's asynchronous client, using OAuth
 * tokens kept in TMSession. initialize copies the token, secret, user id and username from the
 * session and builds the client when all of them are present. linkAccount runs the Twitter SDK
 * login through an offscreen login button, saves the new session and rebuilds the client. The
 * hosting activity must pass its results to onActivityResult while a login is in progress. A
 * non-null client is what counts as linked, and each post reports its outcome through the
 * SocialCallback.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.utils.Constants;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.VideoContainer;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import timber.log.Timber;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.TwitterMethod;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterNetwork implements SocialNetwork {

    private TMSession _session;
    /**
     * These fields are copies of the session values taken by the last initialize; linkAccount
     * reuses them to rebuild a TwitterSession.
     */
    private String _twitterToken;
    private String _twitterSecret;
    private long _twitterUserId;
    private String _twitterUsername;

    /**
     * Null until initialize finds all four values; an early return leaves any earlier client in
     * place.
     */
    private AsyncTwitter _twitter;
    /**
     * Held only while a login runs, so onActivityResult can forward results to it; cleared on both
     * success and failure.
     */
    private TwitterLoginButton _button;

    @Inject
    TwitterNetwork(TMSession session) {
        _session = session;
        initialize();
    }

    /**
     * Rebuilds the client from TMSession values. This runs in the constructor, again after
     * login and before each post, so the session must already hold the new values.
     */
    private void initialize() {
        _twitterToken = _session.getTwitterAccessToken();
        _twitterSecret = _session.getTwitterAccessTokenSecret();
        _twitterUserId = _session.getTwitterUserId();
        _twitterUsername = _session.getTwitterUsername();

        // A negative user id also counts as missing.
        if (_twitterToken == null || _twitterSecret == null || _twitterUserId < 0 || _twitterUsername == null)
            return; // missing a needed value, so don't bother connecting

        ConfigurationBuilder cb = new ConfigurationBuilder();
        cb.setDebugEnabled(true)
                .setOAuthConsumerKey(Constants.getTwitterId())
                .setOAuthConsumerSecret(Constants.getTwitterSecret())
                .setOAuthAccessToken(_twitterToken)
                .setOAuthAccessTokenSecret(_twitterSecret);

        AsyncTwitterFactory tf = new AsyncTwitterFactory(cb.build());
        _twitter = tf.getInstance();

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (_button != null)
            _button.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getName() {
        return "Twitter";
    }

    @Override
    public boolean isLinked() {
        return _twitter != null;
    }

    public void linkAccount(Activity context, final SocialCallback<TwitterSession> callback) {
        if (isLinked()) {
            Timber.e("regenerating twitter session");
            // The account is already linked, so the session is rebuilt from the cached token,
            // secret, id and name without showing any login UI.
            TwitterAuthToken authToken = new TwitterAuthToken(_twitterToken, _twitterSecret);
            TwitterSession session = new TwitterSession(authToken, _twitterUserId, _twitterUsername);
            callback.success(session);
        } else {
            TwitterLoginButton twitterLoginButton = new TwitterLoginButton(context);
            _button = twitterLoginButton;

                    twitterLoginButton.setCallback(new Callback<TwitterSession>() {
                        @Override
                        @DebugLog
                        public void success(Result<TwitterSession> result) {
                            _button = null;

                            TwitterSession twitterSession = result.data;
                            // The session is stored before initialize runs, because initialize
                            // reads its values back from TMSession.
                            _session.setTwitterSession(twitterSession);
                            initialize();
                            callback.success(twitterSession);
                        }

                        @Override
                        @DebugLog
                        public void failure(TwitterException e) {
                            e.printStackTrace();
                            Timber.e("Twitter share error:" + e);
                            _button = null;
                            callback.failure();
                        }
                    });

            // The button is never added to a layout here; triggering its click handling starts the
            // Twitter login flow.
            twitterLoginButton.performClick();
        }
    }

    @Override
    public Drawable getShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.twitter_deselected);
    }

    @Override
    public Drawable getSelectedShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.twitter_selected);
    }


    @Override
    public void postToNetwork(Activity activity, String text, MediaContainer mediaIn, final SocialCallback callback) {

        ImageContainer media = null;
        // Only images are attached: videos throw, and null or any other media type gives a
        // text-only tweet.
        if (mediaIn instanceof ImageContainer) {
            media = (ImageContainer) mediaIn;
        } else if (mediaIn instanceof VideoContainer) {
            throw new IllegalStateException("Twitter cannot post videos");
        }

        StatusUpdate statusUpdate = new StatusUpdate(text);
        if (media != null)
            statusUpdate.setMedia(media.getFile());

        // The outcome arrives through this listener, since the async client returns nothing from
        // updateStatus. The client is rebuilt first, so no earlier post's listener is left on it.
        initialize();
        // Requires a client: if initialize found values missing and no earlier client was built,
        // this throws NullPointerException.
        _twitter.addListener(new TwitterUpdateStatusCallback() {
            @Override
            public void updatedStatus(Status status) {
                callback.success(status);
            }

            @Override
            public void onException(twitter4j.TwitterException te, TwitterMethod method) {
                callback.failure();
            }
        });

        // Returns at once; the listener above receives either the status or the exception.
        _twitter.updateStatus(statusUpdate);
    }

    @Override
    public boolean canPostMedia(final VerificationRequirement requirement) {
        // Every case overwrites this initial value: PHOTO and CONTENT are allowed, while VIDEO and
        // any other value are refused.
        boolean allowed = true;
        switch (requirement) {
            case VIDEO: allowed = false; break;
            case PHOTO: allowed = true; break;
            case CONTENT: allowed = true; break;
            default: allowed = false; break;
        }
        return allowed;
    }

}
