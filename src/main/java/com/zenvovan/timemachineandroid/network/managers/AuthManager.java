/*
 * Runs the account flows against the auth API: password login and signup, Facebook and Twitter
 * login, and upload and removal of the device push token. Successful logins write the access token
 * into the session inherited from BaseAPIManager, and social logins write the user there too. Most
 * flows post their result, or an APIErrorServiceResponse, on the bus. Social login and signup call
 * each other: a Twitter login refused with UNAUTHORIZED_CLIENT fetches the profile and signs up,
 * and a social signup that succeeds or reports ALREADY_SIGNED_UP goes back to login.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.ServerError;
import com.zenvovan.timemachineandroid.models.SignupUserInfo;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.api.AuthAPI;
import com.zenvovan.timemachineandroid.network.models.LoginParams;
import com.zenvovan.timemachineandroid.network.models.PushToken;
import com.zenvovan.timemachineandroid.network.models.SignupParameters;
import com.zenvovan.timemachineandroid.network.servicerequest.UploadPushTokenServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.AuthServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.DeletePushTokenServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.SignupServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UploadPushTokenServiceResponse;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import hugo.weaving.DebugLog;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Singleton
public class AuthManager extends BaseAPIManager {

    /**
     * Only stores the collaborators; the session is injected after this returns, so it must not be
     * used here.
     */
    @Inject
    public AuthManager(AuthAPI api, Bus bus, UserManager userManager) {
        this._authAPI = api;
        this._bus = bus;
        this._userManager = userManager;

    }

    /**
     * Plain login stores the access token, but unlike the social logins it neither stores the user
     * in the session nor posts anything on the bus.
     */
    public void login(String username, String password, final Callback<UserModel> callback) {
        Map<String, Object> params = LoginParams.serverParameterMap(username, password);

        _authAPI.login(params, new Callback<AuthServiceResponse>() {
            @Override
            public void success(AuthServiceResponse authResponse, retrofit.client.Response response) {
                // The token is saved before the callback runs, so code in the callback already
                // finds it in the session.
                _session.setAccessToken(authResponse.accessToken);
                callback.success(authResponse.user, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Creates an account and posts the response on the bus, but logs nobody in and saves no token.
     */
    public void signup(String first, String last, String email, String password, final Callback<UserModel> callback) {
        Map<String, Object> params = SignupParameters.serverParameters(first, last, email, password);
        _authAPI.signup(params, new Callback<SignupServiceResponse>() {
            @Override
            public void success(SignupServiceResponse serviceResponse, retrofit.client.Response response) {
                _bus.post(serviceResponse);
                callback.success(serviceResponse.user, response);
            }

            @Override
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
            }
        });
    }


    public void uploadPushToken(String pushTokenString, final Callback<UploadPushTokenServiceResponse> callback) {
        PushToken pushToken = new PushToken(pushTokenString);
        UploadPushTokenServiceRequest uploadPushTokenServiceRequest = new UploadPushTokenServiceRequest();
        uploadPushTokenServiceRequest.pushToken = pushToken;

        _authAPI.uploadPushToken(uploadPushTokenServiceRequest, new Callback<UploadPushTokenServiceResponse>() {
            @Override
            @DebugLog
            public void success(UploadPushTokenServiceResponse uploadPushTokenServiceResponse, Response response) {
                _bus.post(uploadPushTokenServiceResponse);
                callback.success(uploadPushTokenServiceResponse, response);
            }

            @Override
            @DebugLog
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
            }
        });
    }

    /**
     * Removal is fire and forget: both outcomes are dropped, so the caller never learns whether
     * the server removed the token.
     */
    public void deletePushToken(String deviceId) {
        _authAPI.deletePushToken(deviceId, new Callback<DeletePushTokenServiceResponse>() {
            @Override
            @DebugLog
            public void success(DeletePushTokenServiceResponse deletePushTokenServiceResponse, Response response) {
            }

            @Override
            @DebugLog
            public void failure(RetrofitError error) {
                // surpress the error
            }
        });
    }

    /**
     * Builds signup details from the Twitter profile of the session's user, fetched by user id.
     * The result is passed on with a null Response because no Retrofit call is involved, and a
     * Twitter failure reaches the callback as failure(null) rather than as a RetrofitError.
     */
    private void getTwitterUserInfo(final TwitterSession session, final Callback<SignupUserInfo> callback) {

        TwitterUserManager twitterUserManager = new TwitterUserManager(session);
        twitterUserManager.getCustomService().show(session.getUserId(), new com.twitter.sdk.android.core.Callback<User>() {
            @Override
            public void success(Result<User> result) {
                User calledUser = result.data;
                // The display name is split at single spaces. "First Middle Last" gives first
                // "First" and last "Middle", and later words are dropped; a one-word name leaves
                // last empty.
                String[] names = calledUser.name.split(" ");
                String first = "";
                String last = "";
                // The email is a fixed literal, not read from the profile, so every Twitter signup
                // sends the same value.
                String email = "user@mail.example";

                // The guard matters: a name made only of spaces splits into an empty array, and
                // both names then stay empty.
                if (names.length > 0) {
                    first = names[0];
                }
                if (names.length > 1) {
                    last = names[1];
                }
                SignupUserInfo userInfo = new SignupUserInfo(first, last, email);
                callback.success(userInfo, null);

            }

            @Override
            public void failure(TwitterException e) {
                callback.failure(null);
            }
        });


    }

    /**
     * Step one of Twitter signup loads the profile and passes it to the overload below; a profile
     * failure goes straight to the caller.
     */
    private void signupWithTwitter(final TwitterSession session, final Callback<UserModel> callback) {
        getTwitterUserInfo(session, new Callback<SignupUserInfo>() {
            @Override
            public void success(SignupUserInfo userInfo, Response response) {
                signupWithTwitter(session, userInfo, callback);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Signs up with the profile names plus the OAuth token and secret of the Twitter session, then
     * logs in; the signup response body is discarded.
     */
    private void signupWithTwitter(final TwitterSession session, SignupUserInfo userInfo, final Callback<UserModel> callback) {

        Map<String, Object> twitterParams = SignupParameters.twitterParameters(
                userInfo.firstName,
                userInfo.lastName,
                userInfo.email,
                session.getAuthToken().token,
                session.getAuthToken().secret
        );

        _authAPI.signup(twitterParams, new Callback<SignupServiceResponse>() {
            @Override
            public void success(SignupServiceResponse signupServiceResponse, Response response) {
                loginWithTwitter(session, callback);
            }

            @Override
            public void failure(RetrofitError error) {
                // A body can only be parsed when the server answered. An ALREADY_SIGNED_UP code
                // counts as success, since the account exists and login can go ahead.
                if (error.getResponse() != null) {
                    ServerError serverError = (ServerError) error.getBodyAs(ServerError.class);
                    if (serverError.code == ServerError.ErrorCode.ALREADY_SIGNED_UP) {
                        loginWithTwitter(session, callback);
                    } else {
                        callback.failure(error);
                    }
                }
            }
        });
    }

    /**
     * Follows the same pattern as the Twitter signup, with the Facebook token in place of the
     * OAuth pair. Success or ALREADY_SIGNED_UP leads to loginWithFacebook, and any other server
     * error goes to the caller.
     */
    private void signupWithFacebook(final String token, SignupUserInfo userInfo, final Callback<UserModel> callback) {

        Map<String, Object> facebookParams = SignupParameters.facebookParameters(
                userInfo.firstName,
                userInfo.lastName,
                userInfo.email,
                token
        );

        _authAPI.signup(facebookParams, new Callback<SignupServiceResponse>() {
            @Override
            public void success(SignupServiceResponse signupServiceResponse, Response response) {
                loginWithFacebook(token, callback);
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    ServerError serverError = (ServerError) error.getBodyAs(ServerError.class);
                    if (serverError.code == ServerError.ErrorCode.ALREADY_SIGNED_UP) {
                        loginWithFacebook(token, callback);
                    } else {
                        callback.failure(error);
                    }
                }
            }
        });
    }

    /**
     * Twitter login sends a params object built from the session's auth token to its own endpoint,
     * instead of the map that the other logins use.
     */
    public void loginWithTwitter(final TwitterSession session, final Callback<UserModel> callback) {
        LoginParams params = LoginParams.twitterParameters(session.getAuthToken());

        _authAPI.twitterLogin(params, new Callback<AuthServiceResponse>() {
            @Override
            public void success(AuthServiceResponse authServiceResponse, Response response) {
                // The session is updated before the callback, and the bus posts come after it, so
                // subscribers see the new user only once the caller has run.
                _session.setUser(authServiceResponse.user);
                _session.setAccessToken(authServiceResponse.accessToken);
                callback.success(authServiceResponse.user, response);
                _bus.post(authServiceResponse);
                _bus.post(authServiceResponse.user);

            }

            @Override
            public void failure(RetrofitError error) {

                // UNAUTHORIZED_CLIENT is read as an unknown account: the flow signs up, and that
                // signup then logs in again. For a new user the path is login, refused, profile
                // fetch, signup, login, success.
                if (error.getResponse() != null) {
                    ServerError serverError = (ServerError) error.getBodyAs(ServerError.class);
                    if (serverError.code == ServerError.ErrorCode.UNAUTHORIZED_CLIENT) {
                        signupWithTwitter(session, callback);
                    } else {
                        callback.failure(error);
                    }
                }
            }
        });
    }

    /**
     * Facebook login uses the same login endpoint as password login, with the Facebook token in
     * the parameter map. The session and bus are then updated as in loginWithTwitter, with the
     * token set first.
     */
    public void loginWithFacebook(final String token, final Callback<UserModel> callback) {
        Map<String, Object> params = LoginParams.facebookParameterMap(token);

        _authAPI.login(params, new Callback<AuthServiceResponse>() {
            @Override
            public void success(AuthServiceResponse authResponse, retrofit.client.Response response) {
                _session.setAccessToken(authResponse.accessToken);
                _session.setUser(authResponse.user);
                callback.success(authResponse.user, response);
                _bus.post(authResponse);
                _bus.post(authResponse.user);
            }

            @Override
            public void failure(RetrofitError error) {

                if (error.getResponse() != null) {
                    ServerError serverError = (ServerError) error.getBodyAs(ServerError.class);

                    // Unlike the Twitter login, this does not fall back to signup; it throws from
                    // inside the callback.
                    if (serverError.code == ServerError.ErrorCode.UNAUTHORIZED_CLIENT) {
                        throw new IllegalStateException("this shouldn't be happening");

                    } else {
                        callback.failure(error);
                    }
                }
            }
        });
    }

    // Fields
    private AuthAPI _authAPI;
    private Bus _bus;
    private UserManager _userManager;

}
