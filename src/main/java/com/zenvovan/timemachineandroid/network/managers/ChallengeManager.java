/*
 * Fetches a campaign's challenges through ChallengeAPI, queues image downloads for each one, and
 * reports the result to a caller's Retrofit callback and to the shared Otto bus.
 * updateCampaignWithCategoriesList is the public entry. It wraps the caller's callback and goes
 * through both private getChallengeList overloads, and on success it fills the campaign's
 * categories and posts the campaign. Each finished request posts one more bus event: a
 * ChallengeListServiceResponse on success or an APIErrorServiceResponse on failure.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.network.api.ChallengeAPI;
import com.zenvovan.timemachineandroid.network.serviceresponse.APIErrorServiceResponse;
import com.zenvovan.timemachineandroid.network.serviceresponse.ChallengeListServiceResponse;
import com.zenvovan.timemachineandroid.network.utils.APIListRequestBuilder;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChallengeManager extends BaseAPIManager
{
	private Bus _bus;
	private ChallengeAPI _api;

	@Inject ChallengeManager(ChallengeAPI api, Bus bus)
	{
		_api = api;
		_bus = bus;
	}
	
	public void updateCampaignWithCategoriesList(final CampaignModel campaign, final Callback<CampaignModel> callback) 
	{
		getChallengeList(
			campaign.id,
			new Callback<List<ChallengeModel>>()
			{
				@Override
				public void success(List<ChallengeModel> challenges, Response response)
				{
					// On success the order is: images queued, categories set, campaign posted,
					// caller notified. getChallengeList posts the ChallengeListServiceResponse
					// only after this method returns.
					campaign.setCategoriesFromChallenges(challenges);
					_bus.post(campaign);
					// The caller's callback is optional. With null, the campaign is still updated
					// and posted.
					if (callback != null)
					{
						callback.success(campaign, response);
					}
				}

				@Override
				public void failure(RetrofitError error)
				{
					// getChallengeList posts the APIErrorServiceResponse after this method returns.
					if (callback != null)
					{
						callback.failure(error);
					}
				}
			});
	}

	private void getChallengeList(int campaignId, Callback<List<ChallengeModel>> callback)
	{
		// No filters are set here, so the request carries only the params APIListRequestBuilder
		// itself supplies, if any.
		ChallengeListRequestBuilder builder = new ChallengeListRequestBuilder();
		getChallengeList(campaignId, builder.getParams(), callback);
	}
	
	private void getChallengeList(int eventId, Map<String, Object> params, final Callback<List<ChallengeModel>> callback) 
	{
		_api.getChallengeList(
			eventId,
			params,
			new Callback<ChallengeListServiceResponse>()
			{
				@Override
				public void success(ChallengeListServiceResponse challengeListServiceResponse, Response response)
				{
					List<ChallengeModel> challengeList = challengeListServiceResponse.challenges;
					for (ChallengeModel challenge : challengeList)
					{
						prefetchImagesForChallenge(challenge);
					}
					if (callback != null)
					{
						callback.success(challengeList, response);
					}
					// Posted after the callback, so bus subscribers get the list only once the
					// caller's handling has run, including the campaign post in
					// updateCampaignWithCategoriesList.
					_bus.post(challengeListServiceResponse);
				}

				@Override
				public void failure(RetrofitError error)
				{
					if (callback != null)
					{
						callback.failure(error);
					}
					_bus.post(new APIErrorServiceResponse(error));
				}
			});
	}

	private void prefetchImagesForChallenge(ChallengeModel challenge)
	{
		// Queues up to three image loads with a null listener, so each result only goes to the
		// ImageLoader cache. A URL is skipped when it, or the object holding it, is null.
		if (challenge.getImage() != null)
			ImageLoader.getInstance().loadImage(challenge.getImage(), null);
		if (challenge.category != null && challenge.category.getBackgroundImageUrl() != null)
			ImageLoader.getInstance().loadImage(challenge.category.getBackgroundImageUrl(), null);
		if (challenge.getSubmission() != null && challenge.getSubmission().getSubmissionThumbnailUrl() != null)
			ImageLoader.getInstance().loadImage(challenge.getSubmission().getSubmissionThumbnailUrl(), null);
	}

	public class ChallengeListRequestBuilder extends APIListRequestBuilder
	{

		/**
		 * Setters store filters in the inherited _params and return this for chaining. For
		 * example, setCategoryId(4).setBadgeId(9) adds category_id=4 and for_badge=9.
		 */
		public ChallengeListRequestBuilder setCategoryId(int categoryId)
		{
			_params.put("category_id", categoryId);
			return this;
		}
		
		public ChallengeListRequestBuilder setBadgeId(int badgeId)
		{
			_params.put("for_badge", badgeId);
			return this;
		}
	}
}
