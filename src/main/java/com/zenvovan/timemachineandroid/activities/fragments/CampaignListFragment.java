/*
 * Lists campaigns in a pull-to-refresh list and opens a campaign's detail screen when a row is
 * tapped. initialize builds the adapter through the overridable getAdapter, wires refresh and
 * taps, then loads. Each fetch shows the loading overlay only while the list is empty and ends in
 * hideLoading on both success and failure. Subclasses swap the adapter's display mode and the
 * source of the fetch.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.CampaignDetailActivity;
import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.network.serviceresponse.CampaignListServiceResponse;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class CampaignListFragment extends TMBaseFragment implements AdapterView.OnItemClickListener
{
  @InjectView(R.id.fragment_campaign_list_swipe_refresh) SwipeRefreshLayout _swipeRefresh;
  @InjectView(R.id.fragment_campaign_list_lv) ListView _campaignList;

  protected GenericListAdapter _campaignListAdapter;

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.fragment_campaign_list, container, false);
  }

  @Override
  protected void initialize(Context context)
  {
    _campaignListAdapter = getAdapter(context);
    _campaignList.setAdapter(_campaignListAdapter);
    _swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh()
      {
        fetchCampaignList(true);
      }
    });
    _campaignList.setOnItemClickListener(this);

    fetchCampaignList(false);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Items must be CampaignModel, as the fetch below supplies; the cast fails for anything else.
    CampaignModel campaignModel = (CampaignModel) parent.getAdapter().getItem(position);
    CampaignDetailActivity.show(getActivity(), campaignModel);
  }

  /**
   * Hook for subclasses; in this list each row hides personal stats.
   */
  protected GenericListAdapter getAdapter(Context context)
  {
    return new GenericListAdapter<>(context,
        CampaignListItemView.CampaignListItemDisplayMode.HIDE_PERSONAL_STATS.id);
  }

  /**
   * Pull-to-refresh passes forceNew as true and the first load passes false. This version fetches
   * the full list without it, while PersonalCampaignListFragment forwards it.
   */
  protected void fetchCampaignList(boolean forceNew)
  {
    showLoading();
    _campaignManager.fetchCampaignList(new Callback<CampaignListServiceResponse>()
    {
      @Override
      public void success(CampaignListServiceResponse responseModel, Response response)
      {
        _campaignListAdapter.setObjects(responseModel.campaigns);
        hideLoading();
      }

      @Override
      public void failure(RetrofitError error)
      {
        Timber.e("fetchCampaignList() - failure", error);
        TMUtils.showAlertDialogWithMessage(getActivity(), "Error",
            "There was a problem fetching the campaign list. " +
                error.getMessage());
        hideLoading();
      }
    });
  }

  protected void showLoading()
  {
    // When items are already shown, a refresh relies on the swipe spinner alone instead of
    // covering the list with the overlay.
    if (_campaignListAdapter.getCount() == 0) {
      TMApp.showLoadingHUD(getActivity());
    }
  }

  protected void hideLoading()
  {
    TMApp.hideLoadingHUD();
    // Posted so the spinner stops on the UI thread when called from the callback; it runs even
    // when no spinner was started.
    _swipeRefresh.post(new Runnable()
    {
      @Override
      public void run()
      {
        _swipeRefresh.setRefreshing(false);
      }
    });
  }
}
