/*
 * Shows a profile made of two parts: a detail view filled from the session user, and an image grid
 * filled from the activity feed. On start-up it fetches the personal campaign list, but only when
 * the session user has no loaded categories. It then requests the activity feed without waiting
 * for that fetch. Later, two bus events drive it: a user update refreshes the detail view, and a
 * tap on a grid cell opens a viewer chosen by the challenge's verification requirement.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.events.ActivityGridCellOnTapEvent;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.profile.ImageGrid;
import com.zenvovan.timemachineandroid.views.profile.ProfileDetailView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ProfileFragment extends TMBaseFragment {

    @InjectView (R.id.fragment_profile_detail_view) ProfileDetailView _detailView;
    @InjectView (R.id.image_grid) ImageGrid _imageGrid;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    protected void initialize(Context context) {
        loadCampaign();
        loadActivities();
    }

    private void loadCampaign() {
        // When categories are already loaded, no request is made here, and the detail view is then
        // filled only by a later onUserUpdate event.
        if(!_session.getUser().hasCategoriesLoaded()) {
            TMApp.showLoadingHUD(getActivity());
            _campaignManager.fetchPersonalCampaignList(true, new Callback<List<CampaignModel>>() {
                @Override
                public void success(List<CampaignModel> campaignModels, Response response) {
                    // The returned list itself is not used. The detail view is filled from the
                    // session user, and only if that user's categories now count as loaded.
                    setUser(_session.getUser());
                    TMApp.hideLoadingHUD();
                }

                @Override
                public void failure(RetrofitError error) {
                    Timber.e("fetchPersonalCampaignList() - failure", error);
                    // The alert appends the Retrofit error message to a fixed text. The loading
                    // HUD is hidden on both the success and the failure path.
                    TMUtils.showAlertDialogWithMessage(getActivity(), "Error", "There was a problem fetching your campaigns. "+error.getMessage());
                    TMApp.hideLoadingHUD();
                }
            });
        }
    }

    private void loadActivities() {
        _activityManager.getActivityFeed(new Callback<List<ActivityModel>>() {
            @Override
            public void success(List<ActivityModel> activityModels, Response response) {
                // The grid is populated straight from the returned list. A failed fetch only shows
                // a short toast and leaves the grid as it was.
                _imageGrid.populate(activityModels);
            }

            @Override
            public void failure(RetrofitError error) {
                TMApp.shortToast("Failed to get activity feed");
            }
        });
    }

    private void setUser(UserModel user) {
        // The guard checks the session user's categories, not the passed-in user's, so an update
        // that arrives before categories load is dropped.
        if(_session.getUser().hasCategoriesLoaded()) {
            _detailView.setUser(user);
        }
    }

    @Subscribe
    public void onUserUpdate(UserModel user) {
        setUser(user);
    }

    @Subscribe
    public void activityCellClicked(ActivityGridCellOnTapEvent event) {
        ActivityModel activity = event.activity;
        ChallengeModel challenge = activity.challenge;

        // CONTENT opens the challenge's content URL in a web view, PHOTO shows the activity's
        // image full screen, and VIDEO plays the activity's own content URL. The switch has no
        // default, so any other requirement value does nothing.
        switch (challenge.getVerificationRequirement()) {
            case CONTENT:
                WebViewActivity.show(getActivity(), challenge.getContentUrl(), false);
                break;
            case PHOTO:
                FullScreenPhotoActivity.show(getActivity(), activity.imageUrl);
                break;
            case VIDEO:
                String videoUrl = activity.getContentUrl();
                // A URL plays only if it ends in .mp4 in any letter case and is longer than that
                // four-character suffix alone. For example, "clip.MP4" (8 chars) plays, while
                // ".mp4" (4 chars) and "clip.mov" are only logged.
                if (videoUrl != null && videoUrl.length() > 4 && videoUrl.toLowerCase().endsWith(".mp4")) {
                    VideoPlayerActivity.show(getActivity(), videoUrl);
                } else {
                    Timber.e("Can't play video with this URL. Is it mp4? :"+videoUrl);
                }
                break;
        }

    }

}
