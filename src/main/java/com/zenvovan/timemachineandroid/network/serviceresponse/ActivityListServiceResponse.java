/*
 * Response holding one list of activities, together with its Pagination totals and page numbers.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.network.models.Pagination;

import java.util.List;

public class ActivityListServiceResponse extends BaseServiceResponse {

    public List<ActivityModel> activities;

    public Pagination pagination;

}
