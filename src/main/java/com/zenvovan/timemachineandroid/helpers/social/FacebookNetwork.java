/*
 * Connects the app to Facebook through the Facebook SDK: it logs the user in with read or publish
 * permissions, reports whether a publish-capable token exists, and shares text, a photo or a
 * video. linkAccount registers a CallbackManager with LoginManager before it starts the login. The
 * hosting activity must pass its results to onActivityResult so that manager can deliver the
 * outcome to the SocialCallback. Every check and post reads the SDK's current AccessToken as
 * shared state, and unlinkAccount logs out and drops the callback manager. Each post reports back
 * only through the callback it is given.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.VideoContainer;

import hugo.weaving.DebugLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class FacebookNetwork implements SocialNetwork {

    @Inject
    public FacebookNetwork() {}

    /**
     * Null until linkAccount starts a login, and null again after unlinkAccount; while it is null,
     * onActivityResult drops the results.
     */
    private CallbackManager _callbackManager;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (_callbackManager != null) {
            _callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public boolean isLinked() {
        // Linked means a token exists and it carries publish_actions, so a token with read
        // permissions only counts as not linked. The null check has to come first because
        // hasPublishPermissions dereferences the token.
        return AccessToken.getCurrentAccessToken() != null && (hasPublishPermissions() );
    }

    private boolean hasPublishPermissions() {
        boolean hasPermission = false;
        // Precondition: a current token must exist, or this throws NullPointerException. The
        // permission name is matched ignoring case.
        Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
        for (String s : permissions) {
            if (s.equalsIgnoreCase("publish_actions")) {
                Timber.i("FB hasPublishPermissions() - already has publish permissions");
                hasPermission = true;
                break;
            }
        }
        if (!hasPermission) {
            Timber.i("FB hasPublishPermissions() - no publish permissions");
        }
        return hasPermission;
    }

    @Override
    public Drawable getShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.facebook_deselected);
    }

    @Override
    public Drawable getSelectedShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.facebook_selected);
    }

    public void unlinkAccount() {
        // Initializes the SDK with the application context before logging out.
        FacebookSdk.sdkInitialize(TMApp.tmApp);
        LoginManager.getInstance().logOut();
        _callbackManager = null;
    }

    @DebugLog
    public void linkAccount(Activity activity, boolean readPermissionsOnly, final SocialCallback<LoginResult> callback) {
        // Skips the login flow when the existing token is already enough: any token for a
        // read-only request, or otherwise a token holding publish_actions. The LoginResult is
        // built from that token with empty sets of recently granted and denied permissions.
        if (AccessToken.getCurrentAccessToken() != null && (readPermissionsOnly || hasPublishPermissions())) {
            LoginResult result = new LoginResult(AccessToken.getCurrentAccessToken(), new HashSet<String>(), new HashSet<String>());
            callback.success(result);
        } else {
            Timber.e("FB - linkAccount - is NOT Linked, doing link. readPermissionsOnly:" + readPermissionsOnly);
            // A new manager replaces any earlier one, so only this login's result goes through
            // onActivityResult's forwarding.
            _callbackManager = CallbackManager.Factory.create();


            // Registered before the login starts, so the callback is in place when the result
            // comes back through onActivityResult.
            LoginManager.getInstance().registerCallback(_callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        @DebugLog
                        public void onSuccess(LoginResult loginResult) {
                            Timber.i("fb link success");
                            Timber.i("--New permissions listed below--");
                            // Logs every permission held by the token that is now current.
                            for(String permission : AccessToken.getCurrentAccessToken().getPermissions() ) {
                                Timber.i("" + permission);
                            }
                            Timber.i("-----");


                            callback.success(loginResult);
                        }

                        @Override
                        @DebugLog
                        public void onCancel() {
                            Timber.e("fb link cancel");
                            callback.failure();
                        }

                        @Override
                        @DebugLog
                        public void onError(FacebookException exception) {
                            Timber.e("fb link failure: " + exception.getMessage());
                            callback.failure();
                        }
                    });



            // Read and publish permissions are requested through separate LoginManager calls, so
            // the flag picks one of them.
            if (readPermissionsOnly) {
                requestReadPermission(activity);
            } else {
                requestPublishPermission(activity);
            }

        }
    }

    @Override
    public void postToNetwork(Activity activity, String text, MediaContainer media, final SocialCallback callback) {
        // Dispatches on the media type: null posts the text alone to the feed, while images and
        // videos go through ShareApi. Any other MediaContainer type matches no branch, so nothing
        // is posted and the callback is never called.
        if (media == null) {
            postToNetwork(text, callback);
        } else if (media instanceof ImageContainer) {
            postToNetwork(text, (ImageContainer) media, callback);
        } else if (media instanceof VideoContainer) {
            postToNetwork(text, (VideoContainer) media, callback);
        }
    }

    private void postToNetwork(String text, VideoContainer video, final SocialCallback callback) {
        // The video is shared from its local Uri, with the text as the content description.
        ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(video.getUri()).build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setContentDescription(text)
                .setVideo(shareVideo)
                .build();
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result results) {
                callback.success(results);
            }

            @Override
            public void onCancel() {
                callback.failure();
            }

            @Override
            public void onError(FacebookException e) {
                Timber.e("Facebook share error:" + e);
                callback.failure();
            }
        });
    }

    private void postToNetwork(String text, ImageContainer media, final SocialCallback callback) {
        // The bitmap is uploaded with the text as its caption and is flagged as user generated.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(media.getBitmap())
                .setUserGenerated(true)
                .setCaption(text)
                .build();


        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        // Cancel and error both map to failure; unlike the video path, errors here are not logged.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result results) {
                callback.success(results);
            }

            @Override
            public void onCancel() {
                callback.failure();
            }

            @Override
            public void onError(FacebookException e) {
                callback.failure();
            }
        });

    }

    private void postToNetwork(String message, final SocialCallback callback) {
        Bundle params = new Bundle();

        // Posts a status to the current user's feed through the Graph API, with the text sent in
        // the message parameter.
        final String path = "/me/feed";
        params.putString("message", message);

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                path,
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // Any response that carries an error counts as failure; otherwise the
                        // whole GraphResponse is passed to success.
                        if (response.getError() != null) {
                            callback.failure();
                        } else {
                            callback.success(response);
                        }
                    }
                });
        // Returns at once; the callback runs when the request completes.
        request.executeAsync();
    }

    @Override
    public boolean canPostMedia(VerificationRequirement requirement) {
        // Every verification requirement is accepted for this network.
        return true;
    }

    public void requestPublishPermission(Activity activity) {
        Timber.i("FB - requestPublishPermission - requesting permissions");
        List<String> publishPermissions = Arrays.asList("publish_actions");
        // Starts the login UI asking for publish_actions; the result returns through
        // onActivityResult to the registered callback.
        LoginManager.getInstance().logInWithPublishPermissions(activity, publishPermissions);
    }

    public void requestReadPermission(Activity activity) {
        Timber.i("FB - requestReadPermission - requesting permissions");
        List<String> readPermissions = Arrays.asList("public_profile", "email");
        // Asks only for public_profile and email, so a token obtained this way fails isLinked.
        LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
    }
}
