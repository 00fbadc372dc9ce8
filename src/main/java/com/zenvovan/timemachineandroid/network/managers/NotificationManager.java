/*
 * Loads a page of notifications through NotificationAPI and passes the list to a caller's
 * callback. It also posts the raw response to the Otto bus, or an APIErrorServiceResponse on
 * failure. The two overloads without a builder lead to the builder overload; the no-page one
 * defaults to page 1.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.NotificationModel;
import com.zenvovan.timemachineandroid.network.api.NotificationAPI;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.NotificationServiceResponse;
import com.zenvovan.timemachineandroid.network.utils.APIListRequestBuilder;
import com.zenvovan.timemachineandroid.network.utils.APIRequestBuilder;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationManager extends BaseAPIManager
{
	private Bus _bus;
	private NotificationAPI _api;
	
	@Inject
	NotificationManager(Bus bus, NotificationAPI api)
	{
		_bus = bus;
		_api = api;
	}
	
	public void getNotifications(final Callback<List<NotificationModel>> callback)
	{
		getNotifications(1, callback);
	}
	
	public void getNotifications(int page, final Callback<List<NotificationModel>> callback)
	{
		APIRequestBuilder requestBuilder = new NotificationListRequestBuilder().setPage(page);
		getNotifications(requestBuilder, callback);
	}
	
	/**
	 * The callback is required, because both paths call it without a null check. On success the
	 * caller is told first and the bus second; on failure the error is posted to the bus before
	 * the caller hears of it.
	 */
	public void getNotifications(APIRequestBuilder requestBuilder, final Callback<List<NotificationModel>> callback)
	{
		_api.getNotifications(
			requestBuilder.getParams(),
			new Callback<NotificationServiceResponse>()
			{
				@Override
				public void success(NotificationServiceResponse notificationServiceResponse, Response response)
				{
					List<NotificationModel> notifications = notificationServiceResponse.notifications;
					callback.success(notifications, response);
					_bus.post(notificationServiceResponse);
				}

				@Override
				public void failure(RetrofitError error)
				{
					_bus.post(new APIErrorServiceResponse(error));
					callback.failure(error);
				}
			});
	}
	
	/**
	 * Non-static inner class, so an instance needs an enclosing NotificationManager. It adds
	 * nothing to APIListRequestBuilder.
	 */
	public class NotificationListRequestBuilder extends APIListRequestBuilder {}
}
