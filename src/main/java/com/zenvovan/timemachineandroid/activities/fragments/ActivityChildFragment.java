/*
 * Shows one tab of the activity screen: a pull-to-refresh list filled with the activity feed,
 * notifications or allocated rewards. The tab is chosen by the "tab" argument, mapped through
 * ActivityListType. initialize attaches the adapter and refresh listener and starts the first
 * fetch. fetchActivityList shows the spinner and asks the matching manager, whose callback ends in
 * onFetchSuccess or onFetchFailure; both stop the spinner. The enum ties each tab position to its
 * drawer item and to the plural word used in the empty-list text.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.models.NotificationModel;
import com.zenvovan.timemachineandroid.models.RewardAllocationModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ActivityChildFragment extends TMBaseFragment
{
  @InjectView(R.id.fragment_activity_child_swiperefresh) SwipeRefreshLayout _swipeRefresh;
  @InjectView(R.id.fragment_activity_child_listview) ListView _listView;

  protected ActivityListType _listType;
  protected GenericListAdapter _listAdapter;

  @Override
  public void onCreate(Bundle savedInstance)
  {
    super.onCreate(savedInstance);
    // A missing "tab" argument reads as 0, and fromValue maps an unknown number to ACTIVITY.
    _listType = ActivityListType.fromValue(getArguments().getInt("tab", 0));
  }

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.fragment_activity_child, container, false);
  }

  @Override
  protected void initialize(Context context)
  {
    _listAdapter = new GenericListAdapter<>(context, Integer.valueOf(0));
    _listView.setAdapter(_listAdapter);

    // Pulling down passes true, which only the rewards fetch forwards to its manager; the initial
    // load below passes false.
    _swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh()
      {
        fetchActivityList(true);
      }
    });

    fetchActivityList(false);
  }

  protected void fetchActivityList(boolean forceRefresh)
  {
    showLoading();

    switch (_listType)
    {
      case ACTIVITY:
        _activityManager.getActivityFeed(new Callback<List<ActivityModel>>()
        {
          @Override
          public void success(List<ActivityModel> activityModels, Response response)
          {
            onFetchSuccess(activityModels);
          }

          @Override
          public void failure(RetrofitError error)
          {
            onFetchFailure(error);
          }
        });
        break;

      case REWARDS:
        _rewardManager.fetchAllocatedRewardsList(forceRefresh, new Callback<List<RewardAllocationModel>>()
        {
          @Override
          public void success(List<RewardAllocationModel> rewardAllocationModels, Response response)
          {
            onFetchSuccess(rewardAllocationModels);
          }

          @Override
          public void failure(RetrofitError error)
          {
            onFetchFailure(error);
          }
        });
        break;

      case NOTIFICATIONS:
        _notificationManager.getNotifications(new Callback<List<NotificationModel>>()
        {
          @Override
          public void success(List<NotificationModel> notificationModels, Response response)
          {
            onFetchSuccess(notificationModels);
          }

          @Override
          public void failure(RetrofitError error)
          {
            onFetchFailure(error);
          }
        });
        break;
    }
  }

  /**
   * Takes a raw List because the three branches deliver different model types to the same adapter.
   * The empty-view text is set after each successful load, e.g. "No Notifications yet." for the
   * NOTIFICATIONS tab.
   */
  protected void onFetchSuccess(List objects)
  {
    _listAdapter.setObjects(objects);
    hideLoading();
    setupEmptyView();
  }

  /**
   * A failure keeps whatever items the adapter already held and does not set the empty text.
   */
  protected void onFetchFailure(RetrofitError error)
  {
    Timber.e("fetchActivityList() failed for type: " + _listType.name(), error);
    TMUtils.showAlertDialogWithMessage(getActivity(), "Error",
        "There was a problem fetching the activity list for type:" + _listType.name() + ". " +
            error.getMessage());
    hideLoading();
  }

  private void setupEmptyView()
  {
    String displayString = "No " + _listType.pluralName + " yet.";
    _listAdapter.enableEmptyView(displayString, false);
  }

  protected void showLoading()
  {
    // The change is posted to the view's queue rather than made directly, so it runs on the UI
    // thread after pending work, including when the fetch starts during initialize.
    _swipeRefresh.post(new Runnable()
    {
      @Override
      public void run()
      {
        _swipeRefresh.setRefreshing(true);
      }
    });
  }

  protected void hideLoading()
  {
    // Also dismisses the app-wide loading overlay, not only this tab's spinner.
    TMApp.hideLoadingHUD();
    _swipeRefresh.post(new Runnable()
    {
      @Override
      public void run()
      {
        _swipeRefresh.setRefreshing(false);
      }
    });
  }

  /**
   * Ids 0, 1 and 2 equal the pager positions that ActivityFragment passes as the "tab" argument,
   * and the number of constants sets the number of pages.
   */
  public enum ActivityListType {
    ACTIVITY(0, DrawerItem.ACTIVITY, "Activities"),
    NOTIFICATIONS(1, DrawerItem.NOTIFICATIONS, "Notifications"),
    REWARDS(2, DrawerItem.KARMA, "Rewards");

    public Integer id;
    public DrawerItem correspondingDrawerItem;
    public String pluralName;

    ActivityListType(Integer id, DrawerItem correspondingDrawerItem, String pluralName)
    {
      this.id = id;
      this.correspondingDrawerItem = correspondingDrawerItem;
      this.pluralName = pluralName;
    }

    /**
     * Searches the three constants linearly by id; id must be non-null because it is unboxed. For
     * 1 it returns NOTIFICATIONS; for 7 it logs an error and returns ACTIVITY.
     */
    public static ActivityListType fromValue(Integer id)
    {
      for (ActivityListType type : ActivityListType.values()) {
        if (type.id.intValue() == id.intValue()) {
          return type;
        }
      }

      Timber.e("Error in ActivityListType fromId() - unrecognized ID: " + id);
      return ACTIVITY;
    }
  }
}
