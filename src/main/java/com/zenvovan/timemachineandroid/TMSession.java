/*
 * Holds the app's signed-in state. The backend access token, Twitter credentials and GCM
 * registration id live both in fields and in a private SharedPreferences file, while the user
 * model and Twitter session live in memory only. Each setter commits the preference before
 * updating its field. The object registers on the Otto bus so its producers hand the current user
 * and Twitter session to new subscribers, and signOut clears credentials and returns to the intro
 * screen.
 */
package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterSession;

import io.intercom.android.sdk.Intercom;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class TMSession {


    private static final String SESSION_CACHE_NAME = "TMSessionCache";
    private static final String SESSION_AUTH_KEY_NAME = "auth";
    private static final String TWITTER_ACCESS_TOKEN_SECRET_NAME = "twitteraccesstokensecret";
    private static final String TWITTER_ACCESS_TOKEN_NAME = "twitteraccesstoken";
    private static final String TWITTER_USER_ID = "twitteruserid";
    private static final String TWITTER_USERNAME = "twitterusername";
    private static final String GCM_REGISTRATION_ID = "TMGCMRegistrationKey";
    private static final String APP_VERSION = "TMAppVersion";


    private SharedPreferences _pref;
    private SharedPreferences.Editor _editor;
    private String _accessToken;
    private String _twitterAccessToken;
    private String _twitterAccessTokenSecret;
    private long _twitterUserId;
    private String _twitterUsername;
    private UserModel _user;
    private String _gcmRegistrationId;
    private int _appVersion;
    private TwitterSession _twitterSession;

    private FacebookNetwork _facebook;

    private com.squareup.otto.Bus _bus;

    /**
     * Loads the stored values through initialize before the bus is assigned. Because registration
     * comes last, the fields are already filled when Otto first calls the producer methods.
     */
    @Inject
    public TMSession(Bus bus, FacebookNetwork facebookNetwork) {
        _facebook = facebookNetwork;

        initialize();

        _bus = bus;
        _bus.register(this);
    }

    /**
     * Copies every cached value into the fields, using -1 for a missing Twitter user id and 0 for
     * a missing app version. It keeps one editor that all setters reuse. It reads
     * TMApp.appContext, so that must be set before the first call.
     */
    public synchronized void initialize()
    {
        _pref = TMApp.appContext.getSharedPreferences(SESSION_CACHE_NAME, Context.MODE_PRIVATE);

        _editor = _pref.edit();

        _accessToken = _pref.getString(SESSION_AUTH_KEY_NAME, null);
        _twitterAccessTokenSecret = _pref.getString(TWITTER_ACCESS_TOKEN_SECRET_NAME, null);
        _twitterAccessToken = _pref.getString(TWITTER_ACCESS_TOKEN_NAME, null);
        _twitterUserId = _pref.getLong(TWITTER_USER_ID, -1);
        _twitterUsername = _pref.getString(TWITTER_USERNAME, null);
        _gcmRegistrationId = _pref.getString(GCM_REGISTRATION_ID, null);
        _appVersion = _pref.getInt(APP_VERSION, 0);
    }

    /**
     * Signed in depends only on the stored backend access token. Twitter credentials do not count,
     * and an empty-string token still reads as signed in.
     */
    public synchronized boolean isSignedIn()
    {
        return (getAccessToken() != null);
    }

    public String getAccessToken()
    {
        return _accessToken;
    }

    public String getTwitterAccessToken()  {
        return _twitterAccessToken;
    }
    public String getTwitterAccessTokenSecret()  {
        return _twitterAccessTokenSecret;
    }
    public long getTwitterUserId() {
        return _twitterUserId;
    }
    public String getTwitterUsername() {
        return _twitterUsername;
    }

    /**
     * Commits synchronously before updating the field. Passing null makes the editor drop the key,
     * so isSignedIn then returns false.
     */
    public synchronized void setAccessToken(String accessToken)
    {

        _editor.putString(SESSION_AUTH_KEY_NAME, accessToken);
        _editor.commit();
        _accessToken = accessToken;
    }

    public synchronized void setTwitterAccessToken(String twitterToken)     {
        _editor.putString(TWITTER_ACCESS_TOKEN_NAME, twitterToken);
        _editor.commit();
        _twitterAccessToken = twitterToken;
    }

    public synchronized void setTwitterAccessTokenSecret(String twitterTokenSecret)     {
        _editor.putString(TWITTER_ACCESS_TOKEN_SECRET_NAME, twitterTokenSecret);
        _editor.commit();
        _twitterAccessTokenSecret = twitterTokenSecret;
    }

    public synchronized void setTwitterUserId(long userId)     {
        _editor.putLong(TWITTER_USER_ID, userId);
        _editor.commit();
        _twitterUserId = userId;
    }

    public synchronized void setTwitterUsername(String username)     {
        _editor.putString(TWITTER_USERNAME, username);
        _editor.commit();
        _twitterUsername = username;
    }


    /**
     * Logs out of Facebook, Twitter and Intercom, then clears the backend and Twitter credentials
     * from both fields and preferences in one commit before navigating. The user model, the
     * Twitter session object, the GCM id and the app version are left as they are.
     */
    public synchronized void signOut(final Activity activity)
    {

        // Facebook log out:
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        LoginManager.getInstance().logOut();

        // Twitter log out:
        logoutTwitter(activity);

        Intercom.client().reset();

        // set security tokens to null
        _accessToken = null;
        _twitterAccessToken = null;
        _twitterAccessTokenSecret = null;
        _twitterUserId = -1;
        _twitterUsername = null;
        _editor.remove(SESSION_AUTH_KEY_NAME);
        _editor.remove(TWITTER_ACCESS_TOKEN_NAME);
        _editor.remove(TWITTER_ACCESS_TOKEN_SECRET_NAME);
        _editor.remove(TWITTER_USER_ID);
        _editor.remove(TWITTER_USERNAME);
        _editor.commit();

        popToIntroActivity(activity);
    }

    /**
     * Removes WebView session cookies, then drops the Twitter kit's active session and logs out.
     * CookieSyncManager.createInstance is called before CookieManager.getInstance, as older
     * Android versions require.
     */
    private void logoutTwitter(final Context context) {

        CookieSyncManager.createInstance(context);
        CookieManager  cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        Twitter.getSessionManager().clearActiveSession();
        Twitter.logOut();
    }

    public void setUser(UserModel user) {
        Timber.d("TMSession did set user");
        _user = user;
    }

    /**
     * Otto calls this when a UserModel subscriber registers and delivers the current user. The
     * value may be null before setUser runs, which is only logged.
     */
    @Produce
    public UserModel getUser() {
        if(_user==null) {Timber.d("TMSession.getUser() called but user is null!");}
        return _user;
    }

    /**
     * The id and version are committed together, and both fields are updated.
     */
    public void setGCMRegistrationId(String registrationId, int appVersion) {
        _editor.putString(GCM_REGISTRATION_ID, registrationId);
        _editor.putInt(APP_VERSION, appVersion);
        _editor.commit();
        _gcmRegistrationId = registrationId;
        _appVersion = appVersion;
    }

    public String getGCMRegistrationId() {
        return _gcmRegistrationId;
    }
    public int getAppVersion() {
        return _appVersion;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing IntroActivity in the task;
     * if there is none, a new one is started. The calling activity itself is not finished here.
     */
    public void popToIntroActivity(final Activity activity) {
        Intent intent = new Intent(activity, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Stores the session's token, secret, user id and username, keeps the object, and only then
     * posts it. Subscribers reacting to the post therefore already see the updated getters.
     */
    public void setTwitterSession(TwitterSession twitterSession) {
        // Each setter commits separately, so there are four writes before the session is posted.
        setTwitterAccessToken(twitterSession.getAuthToken().token);
        setTwitterAccessTokenSecret(twitterSession.getAuthToken().secret);
        setTwitterUserId(twitterSession.getUserId());
        setTwitterUsername(twitterSession.getUserName());
        _twitterSession = twitterSession;
        _bus.post(_twitterSession);
    }

    public TwitterSession getTwitterSession() {
        return _twitterSession;
    }

    /**
     * Lets Otto hand the last Twitter session to subscribers that register later. It stays null
     * until setTwitterSession runs, and signOut does not reset it.
     */
    @Produce
    public TwitterSession produceTwitterSession() {
            return getTwitterSession();
    }
}
