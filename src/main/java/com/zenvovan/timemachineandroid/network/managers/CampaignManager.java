/*
 * Loads campaigns for the app. fetchCampaignList asks the campaign API for all campaigns and
 * starts loading their icon and timeline images. fetchPersonalCampaignList fills in categories for
 * the session user's campaigns, sending one challenge request per campaign. A shared counter of
 * pending requests decides when that fan-out is finished.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.network.api.CampaignAPI;
import com.zenvovan.timemachineandroid.network.api.ChallengeAPI;
import com.zenvovan.timemachineandroid.network.serviceresponse.CampaignListServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.ChallengeListServiceResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class CampaignManager extends BaseAPIManager {
    @Inject
    CampaignManager(Bus eventBus, CampaignAPI campaignAPI, ChallengeAPI challengeAPI) {
        _eventBus = eventBus;
        _campaignAPI = campaignAPI;
        _challengeAPI = challengeAPI;
        _eventBus.register(this);
    }

    // Public Methods
    public void fetchCampaignList(final Callback<CampaignListServiceResponse> responseCallback) {
        _campaignAPI.getCampaigns(new Callback<CampaignListServiceResponse>() {
            @Override
            public void success(CampaignListServiceResponse campaignListServiceResponse, Response response) {

                for (CampaignModel campaign : campaignListServiceResponse.campaigns) {
                    prefetchImagesForCampaign(campaign);
                }

                // User wants response
                if (responseCallback != null) {
                    responseCallback.success(campaignListServiceResponse, response);
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // User wants error
                if (responseCallback != null) {
                    responseCallback.failure(error);
                }
            }
        });
    }

    /**
     * Counts the requests still outstanding in the current personal fetch. It is shared by all
     * calls on this instance and reset by each fetch that goes to the network.
     */
    Integer pendingAPICalls = 0;

    public void fetchPersonalCampaignList(boolean forceNew, final Callback<List<CampaignModel>> responseCallback) {

        // These are the session user's own campaign objects. The requests below write categories
        // into them, so the list handed to success carries the loaded data.
        final List<CampaignModel> campaigns = _session.getUser().getCampaigns();

        final Runnable checkIfAPICallsAreDone = new Runnable() {
            @Override
            public void run() {
                // With three campaigns the count reaches 3 in the loop and falls to 0 on the third
                // success, which reports the list once.
                if (pendingAPICalls == 0) {
                    responseCallback.success(campaigns, null);
                }
            }
        };

        // Refetches when forced or when the user's campaigns lack categories.
        if (forceNew || !_session.getUser().hasCategoriesLoaded()) {
            pendingAPICalls = 0;
            for (final CampaignModel campaign : campaigns) {
                pendingAPICalls++;
                _challengeAPI.getChallengeList(campaign.id, null, new Callback<ChallengeListServiceResponse>() {
                    @Override
                    public void success(ChallengeListServiceResponse challengeListServiceResponse, Response response) {
                        campaign.setCategoriesFromChallenges(challengeListServiceResponse.challenges);
                        pendingAPICalls--;

                        checkIfAPICallsAreDone.run();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.e("fetchPersonalCampaignList() failed to get one of the Campaign's Challenges!");

                        // A large negative count keeps later responses from reporting success
                        if (pendingAPICalls >= 0) {
                            pendingAPICalls = -9999;
                            responseCallback.failure(error);
                        }
                    }
                });
            }

            // Covers an empty campaign list: no request is sent, so no callback would ever report,
            // and this check with a count of 0 reports success at once.
            checkIfAPICallsAreDone.run();

        } else {
            // Nothing is fetched, so the count of an earlier fetch must not hold this answer back.
            responseCallback.success(campaigns, null);
        }

    }

    // Private Methods
    private void prefetchImagesForCampaign(CampaignModel campaign) {
        if (campaign.getIconImageUrl() != null) {
            ImageLoader.getInstance().loadImage(campaign.getIconImageUrl(), null);
        }

        if (campaign.getTimelineImageUrl() != null) {
            ImageLoader.getInstance().loadImage(campaign.getTimelineImageUrl(), null);
        }
    }

    // Fields
    private final Bus _eventBus;
    private final CampaignAPI _campaignAPI;
    private final ChallengeAPI _challengeAPI;

}
