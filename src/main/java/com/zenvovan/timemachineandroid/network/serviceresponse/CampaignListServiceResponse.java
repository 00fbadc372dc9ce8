/*
 * Response listing campaigns; the annotation maps the JSON key "events" to the campaigns field.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.CampaignModel;

import java.util.List;

public class CampaignListServiceResponse extends BaseServiceResponse {

    @SerializedName("events")
    public List<CampaignModel> campaigns;

}
