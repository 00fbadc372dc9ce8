/*
 * Response carrying a list of notifications under the JSON key "notifications".
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.NotificationModel;

import java.util.List;

public class NotificationServiceResponse extends BaseServiceResponse {

    public List<NotificationModel> notifications;

}
