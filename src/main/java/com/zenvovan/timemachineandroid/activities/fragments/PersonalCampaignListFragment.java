/*
 * Narrows the campaign list to the user's own campaigns. The fetch forwards the refresh flag to
 * fetchPersonalCampaignList, rows show every field, and a successful load sets the "No campaigns
 * yet." empty text. Loading, taps and refresh wiring come from CampaignListFragment.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;

import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class PersonalCampaignListFragment extends CampaignListFragment
{
  @Override
  protected void fetchCampaignList(boolean forceNew)
  {
    showLoading();
    _campaignManager.fetchPersonalCampaignList(forceNew, new Callback<List<CampaignModel>>()
    {
      @Override
      public void success(List<CampaignModel> campaignModels, Response response)
      {
        // The empty text is set after hideLoading on each success, so an empty result shows it; a
        // failure leaves the previous items and text in place.
        _campaignListAdapter.setObjects(campaignModels);
        hideLoading();
        setupEmptyView();
      }

      @Override
      public void failure(RetrofitError error)
      {
        Timber.e("fetchCampaignList() - failure", error);
        TMUtils.showAlertDialogWithMessage(getActivity(), "Error",
            "There was a problem fetching your campaigns. " +
                error.getMessage());
        hideLoading();
      }
    });
  }

  @Override
  protected GenericListAdapter getAdapter(Context context)
  {
    return new GenericListAdapter<>(context,
        CampaignListItemView.CampaignListItemDisplayMode.SHOW_EVERYTHING.id);
  }

  private void setupEmptyView()
  {
    _campaignListAdapter.enableEmptyView("No campaigns yet.", true);
  }
}
