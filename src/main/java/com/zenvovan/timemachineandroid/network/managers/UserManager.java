/*
 * Fetches and updates the signed-in user through UserAPI, stores the returned user in the _session
 * inherited from BaseAPIManager, and broadcasts both the full response and the user model on the
 * Otto Bus. getMe also starts loading the user's avatar ahead of use. Failures post an
 * APIErrorServiceResponse on the bus and are passed to the caller.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.api.UserAPI;
import com.zenvovan.timemachineandroid.network.servicerequest.UpdateUserServiceRequest;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.UserServiceResponse;
import com.zenvovan.timemachineandroid.utils.interfaces.StatusCallback;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserManager extends BaseAPIManager {
    private UserAPI _userAPI;
    private Bus _bus;
    private Realm _realm;

    @Inject
    UserManager(UserAPI userAPI, Bus bus, Realm realm) {
        _userAPI = userAPI;
        _bus = bus;
        _realm = realm;
    }

    /**
     * callback may be null, so getMe can be used just to refresh the session and the bus. The
     * session is updated before the callback runs, so callback code already sees the new user.
     */
    public void getMe(final Callback<UserModel> callback) {
        _userAPI.getMe(new Callback<UserServiceResponse>() {
            @Override
            public void success(UserServiceResponse userServiceResponse, Response response) {
                _session.setUser(userServiceResponse.me);

                prefetchImageForUser(userServiceResponse.me);

                if (callback != null) {
                    callback.success(userServiceResponse.me, response);
                }
                // Two separate posts, so subscribers to the response type and subscribers to
                // UserModel each receive an event.
                _bus.post(userServiceResponse);

                _bus.post(userServiceResponse.me);
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
                _bus.post(new APIErrorServiceResponse(error));
            }
        });
    }

    /**
     * Unlike getMe, callback must not be null. starting is called before the request, and finished
     * is called last on both success and failure, bracketing it.
     */
    public void updateMe(UserModel user, final StatusCallback<UserModel> callback) {
        UpdateUserServiceRequest request = new UpdateUserServiceRequest();
        request.user = user;
        callback.starting();
        _userAPI.updateMe(request, new Callback<UserServiceResponse>() {
            @Override
            public void success(UserServiceResponse serviceResponse, Response response) {
                _session.setUser(serviceResponse.me);
                callback.success(serviceResponse.me, response);
                _bus.post(serviceResponse);

                _bus.post(serviceResponse.me);

                callback.finished();
            }

            @Override
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
                callback.finished();
            }
        });
    }

    private void prefetchImageForUser(UserModel user) {
        // Only a non-null avatar URL is loaded. No listener is passed, so nothing is handed back
        // here and the call only starts the load early.
        if (user.getAvatarUrl() != null) {
            ImageLoader.getInstance().loadImage(user.getAvatarUrl(), null);
        }
    }
}
