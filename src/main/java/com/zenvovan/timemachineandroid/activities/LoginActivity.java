/*
 * Sign-in screen offering Twitter and Facebook login. A tap starts the provider's SDK flow through
 * the injected network helper. A successful provider result is exchanged with AuthManager for a
 * server login, and userDidLogin then opens MainActivity or ProfileSetupActivity depending on
 * whether the session user accepted the terms. Provider or server failures only hide the loading
 * indicator and show a toast, leaving the user on this screen to retry. Terms and privacy links
 * open web views.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;
import com.zenvovan.timemachineandroid.helpers.social.SocialCallback;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.managers.AuthManager;
import com.zenvovan.timemachineandroid.utils.NoUnderlineClickableSpan;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.twitter.sdk.android.core.TwitterSession;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class LoginActivity extends TMBaseActivity {

    @Inject
    AuthManager _authManager;

    @Inject
    FacebookNetwork _facebook;

    @Inject
    TMSession _session;

    @Inject
    TwitterNetwork _twitter;

    @InjectView(R.id.activity_login_terms_tv) TextView _termsTv;
    @InjectView(R.id.activity_login_privacy_tv) TextView _privacyTv;
    @InjectView(R.id.activity_login_login_with_twitter) ImageView _twitterIv;
    @InjectView(R.id.activity_login_login_with_facebook) ImageView _facebookIv;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initialize(Context context) {
        configureLinks();
        // The darken effect and links are applied here, after the view fields have been bound.
        TMUtils.applyDarkenButtonEffect(_twitterIv);
        TMUtils.applyDarkenButtonEffect(_facebookIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to both networks, so the Twitter or Facebook sign-in started
        // from this activity can finish.
        _twitter.onActivityResult(requestCode, resultCode, data);
        _facebook.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.activity_login_login_with_facebook)
    public void loginWithFacebookClicked() {
        // Only the access token's string is sent on to the server login; failure carries no
        // detail, so the toast is generic.
        _facebook.linkAccount(this, true, new SocialCallback<LoginResult>() {
            @Override
            public void success(LoginResult response) {
                loginWithFacebook(response.getAccessToken());
            }

            @Override
            public void failure() {
                TMApp.shortToast("Error logging in with Facebook. Please try again");
            }
        });
    }

    @OnClick(R.id.activity_login_login_with_twitter)
    public void loginWithTwitterClicked() {
        // The TwitterSession is passed whole to AuthManager.loginWithTwitter rather than reduced
        // to a token.
        _twitter.linkAccount(this, new SocialCallback<TwitterSession>() {
            @Override
            @DebugLog
            public void success(TwitterSession response) {
                loginWithTwitter(response);
            }

            @Override
            public void failure() {
                TMApp.shortToast("Unable to connect with twitter. Please try again.");
            }
        });
    }

    /**
     * Use the returned token from Facebook to attempt to log into TM.
     */
    private void loginWithFacebook(AccessToken token) {
        // The loading indicator shown here is hidden on failure in the callback below and on
        // success inside userDidLogin, so both outcomes close it.
        TMApp.showLoadingHUD(this);
        _authManager.loginWithFacebook(token.getToken(), new Callback<UserModel>() {
            @Override
            public void success(UserModel userModel, Response response) {
                // The UserModel argument isn't used; routing reads the user from _session instead.
                userDidLogin();
            }

            @Override
            public void failure(RetrofitError error) {
                TMApp.hideLoadingHUD();
                TMApp.shortToast("Failed to login. Please try again.");
            }
        });
    }

    @DebugLog
    private void loginWithTwitter(TwitterSession session) {
        TMApp.showLoadingHUD(this);
        _authManager.loginWithTwitter(session, new Callback<UserModel>() {
            @Override
            public void success(UserModel userModel, Response response) {
                userDidLogin();
            }

            @Override
            public void failure(RetrofitError error) {
                TMApp.hideLoadingHUD();
                TMApp.shortToast("Unable to connect with twitter. Please try again");
            }
        });
    }

    private void userDidLogin() {
        // Both providers' success paths reach here, so this is where their loading indicator is
        // hidden.
        TMApp.hideLoadingHUD();

        // acceptedTerms picks the next screen, and the session user is registered with TMUtils
        // after either launch.
        if (_session.getUser().acceptedTerms) {
            Timber.d("User has already accepted terms, showing MainActivity");
            MainActivity.show(this);
        }
        else {
            Timber.d("User has not accepted terms, showing ProfileSetupActivity");
            ProfileSetupActivity.show(this);
        }

        TMUtils.registerIntercomUser(_session.getUser());
    }

    /**
     * Configure the "terms of service" and "privacy policy" clickable links.
     */
    private void configureLinks() {
        // Both spans open WebViewActivity, with true as the third argument, on the terms or
        // privacy page.
        TMUtils.applyTMClickableSpan(this, R.color.white, _termsTv, new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(LoginActivity.this, "http://app.example/appterms/tos", true);
            }
        });

        TMUtils.applyTMClickableSpan(this, R.color.white, _privacyTv, new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(LoginActivity.this, "http://app.example/appterms/privacyhtml", true);
            }
        });
    }
}
