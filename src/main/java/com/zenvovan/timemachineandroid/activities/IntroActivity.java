/*
 * Entry screen that decides whether a returning user goes straight into the app. inflate injects
 * dependencies and inflates the intro layout into the container from AppContainer. initialize then
 * sets up the login, terms and privacy links, checks for a stored sign-in and prefetches the
 * campaign list. A signed-in session is reloaded from the server and routed by whether terms were
 * accepted. A failed reload signs the session out and leaves the user here, where continue opens
 * WalkthroughActivity.
 */
package com.zenvovan.timemachineandroid.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.AppContainer;
import com.zenvovan.timemachineandroid.utils.NoUnderlineClickableSpan;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class IntroActivity extends TMBaseActivity {

    @Inject
    UserManager _userManager;

    @Inject
    TwitterNetwork _twitter;

    @Inject
    AppContainer _appContainer;

    @InjectView(R.id.activity_intro_terms_tv) TextView _termsTv;
    @InjectView(R.id.activity_intro_privacy_tv) TextView _privacyTv;
    @InjectView(R.id.activity_intro_login_link_tv) TextView _loginLinkTv;

    @Override
    protected void initialize(Context context) {
        // Copies KEY_ApplicationWasRestarted into the static flag shared through TMBaseActivity
        // each time this screen initializes.
        TMBaseActivity.ApplicationWasRestarted = KEY_ApplicationWasRestarted;
        configureLinks();
        checkPersistentLogin();
        _campaignManager.fetchCampaignList(null);
    }

    @Override
    protected void inflate() {
        // Injection must come first, because the next line reads _appContainer, which stays null
        // until the graph fills it.
        TMApp.get(this).inject(this);
        LayoutInflater.from(this).inflate(R.layout.activity_intro, _appContainer.get(this, TMApp.tmApp));
    }

    @OnClick(R.id.activity_intro_continue_btn)
    public void continueClicked() {
        WalkthroughActivity.show(this);
    }

    private void checkPersistentLogin() {
        // Runs on every visit to this screen, whether or not the user is signed in.
        FacebookSdk.sdkInitialize(this);

        // If the user was already logged in, go farther into the app
        if (_session.isSignedIn()) {
            TMApp.showLoadingHUD(this);
            // The returned UserModel isn't read; success only confirms the stored sign-in still
            // works, and routing reads _session.getUser() instead.
            _userManager.getMe(new Callback<UserModel>() {
                @Override
                public void success(UserModel userModel, Response response) {
                    TMApp.hideLoadingHUD();
                    userDidLogin();
                }

                @Override
                public void failure(RetrofitError error) {
                    TMApp.hideLoadingHUD();
                    _session.signOut(IntroActivity.this);
                }
            });
        }
    }

    private void userDidLogin() {
        // When acceptedTerms is true the user goes to MainActivity, otherwise to
        // ProfileSetupActivity; registration with TMUtils happens after either launch.
        if (_session.getUser().acceptedTerms)
            MainActivity.show(this);
        else
            ProfileSetupActivity.show(this);

        TMUtils.registerIntercomUser(_session.getUser());
    }

    /**
     * Configure the "login", "terms of service" and "privacy policy" clickable links.
     */
    private void configureLinks() {
        // The three spans depend on the view fields already being bound; each is drawn in white
        // and opens the login screen or a web view with the terms or privacy page.
        TMUtils.applyTMClickableSpan(this, R.color.white, _loginLinkTv, new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoginActivity.show(IntroActivity.this);
            }
        });

        TMUtils.applyTMClickableSpan(this, R.color.white, _termsTv, new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(IntroActivity.this, "http://app.example/appterms/tos", true);
            }
        });

        TMUtils.applyTMClickableSpan(this, R.color.white, _privacyTv, new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(IntroActivity.this, "http://app.example/appterms/privacyhtml", true);
            }
        });
    }
}
