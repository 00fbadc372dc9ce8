/*
 * Fetches the activity feed of the logged-in user. The session supplies the user id, the activity
 * API runs the request, and each outcome is posted on the event bus before it reaches the caller's
 * callback. The session field comes from the base class and is injected after construction, so
 * getActivityFeed only works once injection is done.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.network.api.ActivityAPI;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.ActivityListServiceResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityManager extends BaseAPIManager {

    @Inject
    ActivityManager(ActivityAPI api, Bus bus) {
        this._api = api;
        this._bus = bus;
    }

    public void getActivityFeed(final Callback<List<ActivityModel>> callback) {

        int currentUserId = _session.getUser().id;
        _api.getActivityList(currentUserId, new Callback<ActivityListServiceResponse>() {
            @Override
            public void success(ActivityListServiceResponse activityFeedServiceResponse, retrofit.client.Response response) {
                // Bus subscribers get the full response object, while the callback gets only its
                // activities list.
                _bus.post(activityFeedServiceResponse);
                callback.success(activityFeedServiceResponse.activities, response);
            }

            @Override
            public void failure(RetrofitError error) {
                _bus.post(new APIErrorServiceResponse(error));
                callback.failure(error);
            }
        });
    }

    private Bus _bus;
    private ActivityAPI _api;
}
