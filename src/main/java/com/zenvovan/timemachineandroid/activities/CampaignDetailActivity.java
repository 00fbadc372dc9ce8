/*
 * Shows one campaign in detail and leads the user into its challenges. show passes the campaign as
 * a Gson JSON extra, and initialize decodes it, fills the image and subviews through setCampaign,
 * then quietly prefetches categories. The do-this button checks the campaign dates and registers
 * the user if needed. It then opens either the single category's challenge list or the category
 * list and slides its frame out, and onPostResume slides it back. Bus updates refresh the
 * subviews, and a karma click closes the screen.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.CategoryModel;
import com.zenvovan.timemachineandroid.network.serviceresponse.RegistrationServiceResponse;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;
import com.zenvovan.timemachineandroid.views.campaign_detail.CampaignDetailsView;
import com.zenvovan.timemachineandroid.views.campaign_detail.KarmaDetailsView;
import com.zenvovan.timemachineandroid.views.campaign_detail.TeamDetailsView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class CampaignDetailActivity extends TMBaseActivity {
    private static String KEY_CAMPAIGN = "campaign";
    @InjectView(R.id.activity_campaign_detail_campaign_image_iv)
    ImageView _campaignImageIv;
    @InjectView(R.id.activity_campaign_detail_stats_view)
    CampaignListItemView _statsView;
    @InjectView(R.id.activity_campaign_detail_details_view)
    CampaignDetailsView _campaignDetailsView;
    @InjectView(R.id.activity_campaign_detail_karma_view)
    KarmaDetailsView _karmaDetailsView;
    @InjectView(R.id.activity_campaign_detail_team_view)
    TeamDetailsView _teamDetailsView;
    @InjectView(R.id.activity_campaign_detail_do_this_rl)
    RelativeLayout _doThisLayout;
    @InjectView(R.id.activity_campaign_detail_video_play_ib)
    ImageButton _videoPlayIb;
    @InjectView(R.id.activity_campaign_detail_do_this_ib)
    ImageButton _doThisIb;

    /**
     * Starts empty so that setCampaign loads the first image URL it sees and then skips any URL
     * equal to the one already loaded.
     */
    String _loadedCampaignImageUrl = "";

    CampaignModel _campaign;

    /*-------------
    -- Factories
    -------------*/

    public static void show(Activity parentActivity, CampaignModel campaign) {
        // The whole campaign is copied into the intent as JSON, so the new activity works on its
        // own decoded copy, not the caller's object.
        Intent intent = new Intent(parentActivity, CampaignDetailActivity.class);

        Gson gson = new Gson();
        String json = gson.toJson(campaign);

        intent.putExtra(KEY_CAMPAIGN, json);

        parentActivity.startActivity(intent);
    }

    /*----------------------------
    -- BaseActivity Overrides
    ----------------------------*/

    @Override
    protected void initialize(Context context) {
        // Decodes the campaign written by show. A missing extra makes Gson return null, and the
        // name lookup below then throws.
        String campaignJson = getIntent().getStringExtra(KEY_CAMPAIGN);
        CampaignModel campaign = new Gson().fromJson(campaignJson, CampaignModel.class);

        // setup subviews
        TMUtils.applyDarkenButtonEffect(_videoPlayIb);
        TMUtils.applyDarkenButtonEffect(_doThisIb);

        // setup for display
        setupTMActionBar(campaign.name);
        setCampaign(campaign);

        // Silent prefetch: it shows no loading HUD and does not navigate, so the categories may
        // already be present when the do-this button is tapped.
        fetchCategoriesList(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Returns the button frame to translationY 0, undoing animateDoThisFrameOut when the user
        // comes back from the category or challenge screens.
        animateDoThisFrameIn();

        // A URL of three characters or fewer counts as no video. For example, length 3 hides the
        // play button and length 4 shows it.
        if(_campaign.getVideoUrl()!=null && _campaign.getVideoUrl().length()>3) {
            _videoPlayIb.setVisibility(View.VISIBLE);
            Timber.i("CampaignDetailActivity - campaign has video so showing video play button");
        } else {
            _videoPlayIb.setVisibility(View.GONE);
            Timber.i("CampaignDetailActivity - campaign does NOT have video so hiding video play button");
        }
    }

    private void setCampaign(CampaignModel campaign) {
        _campaign = campaign;

        String campaignImageUrl = campaign.getTimelineImageUrl();
        // Repeated updates with the same URL, as from onCampaignUpdated, skip the reload. A null
        // URL keeps whatever image is already shown.
        if (campaignImageUrl != null && !campaignImageUrl.contentEquals(_loadedCampaignImageUrl)) {
            TMImageLoader.displayRectangularImage(_campaignImageIv, campaignImageUrl);
            _loadedCampaignImageUrl = campaignImageUrl;
        }

        _statsView.setObject(campaign, CampaignListItemView.CampaignListItemDisplayMode.SHOW_GLOBAL_STATS.id);
        _campaignDetailsView.setCampaign(campaign);
        _karmaDetailsView.setCampaign(campaign);
        _teamDetailsView.setCampaign(campaign);
    }

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_campaign_detail);
    }

    /*------------------------
    -- Event Handlers
    ------------------------*/

    @OnClick(R.id.activity_campaign_detail_do_this_ib)
    public void doThisClicked() {
        // Checks the dates first: a campaign that has not started, or has already ended, stops at
        // a toast. Otherwise the runnable runs once the user is registered, either at once or
        // after the registration call succeeds. A failed registration only shows a toast.
        if (!_campaign.hasStarted()) {
            Toast.makeText(this, "This campaign hasn't started yet. Check back later!", Toast.LENGTH_SHORT).show();
        } else if (_campaign.hasEnded()) {
            Toast.makeText(this, "Too late! This campaign has already ended.", Toast.LENGTH_SHORT).show();
        } else {
            final Runnable onRegisteredRunnable = new Runnable() {
                @Override
                public void run() {
                    // Categories prefetched in initialize lead straight to navigation. If they are
                    // still null, a visible fetch runs and navigates on success.
                    if (_campaign.categories != null) goToCategoriesOrChallenges();
                    else fetchCategoriesList(false);
                }
            };
            // Checks registration by campaign id against the user model held by the session.
            if (this._session.getUser().isRegisteredToCampaign(_campaign.id)) {
                onRegisteredRunnable.run();
            } else {
                this._registrationManager.registerForEvent(_campaign.id, new Callback<RegistrationServiceResponse>() {
                    @Override
                    public void success(RegistrationServiceResponse registrationServiceResponse, Response response) {
                        onRegisteredRunnable.run();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(CampaignDetailActivity.this, "There was a problem registering for this event.", Toast.LENGTH_SHORT).show();
                        Timber.e(error, "Failed to register for event");
                    }
                });
            }
        }
    }

    @OnClick(R.id.activity_campaign_detail_video_play_ib)
    public void playVideoClicked() {
        // launch video intent
        VideoPlayerActivity.show(this, _campaign.getVideoUrl());
    }

    /*------------------------
    -- Animations
    ------------------------*/

    private void animateDoThisFrameIn() {
        // After a 300 ms delay, animates back to the layout's own position.
        _doThisLayout.animate().setStartDelay(300).translationY(0);
    }

    private void animateDoThisFrameOut() {
        // Moves the frame down by its current height after 200 ms. For example, a 150 px frame
        // ends 150 px lower, and it returns only when translationY is set back to 0.
        _doThisLayout.animate().setStartDelay(200).translationYBy(_doThisLayout.getHeight());
    }

    /*------------------------
    -- Logic
    ------------------------*/

    private void fetchCategoriesList(final boolean silent) {
        // Silent mode skips the HUD, the navigation and the error toast. The HUD is hidden in both
        // outcomes either way.
        if (!silent) TMApp.showLoadingHUD(this);
        _challengeManager.updateCampaignWithCategoriesList(_campaign, new Callback<CampaignModel>() {
            @Override
            public void success(CampaignModel campaignModel, Response response) {
                TMApp.hideLoadingHUD();
                // Navigation reads _campaign.categories rather than the returned model, so it
                // relies on the manager having filled in _campaign. If it has not,
                // goToCategoriesOrChallenges shows its error toast.
                if (!silent) goToCategoriesOrChallenges();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!silent)
                    Toast.makeText(CampaignDetailActivity.this, "There was a problem loading the challenges for this campaign...", Toast.LENGTH_SHORT).show();
                Timber.e("Failed getting categories list : " + error);
                TMApp.hideLoadingHUD();
            }
        });
    }

    private void goToCategoriesOrChallenges() {
        if (_campaign.categories == null) {
            Toast.makeText(CampaignDetailActivity.this, "A critical error has occurred...", Toast.LENGTH_SHORT).show();
            Timber.e("Critical error -- categories null!");
        } else {
            // Exactly one category skips the category list and opens that category's challenges by
            // its id. Zero or several categories open the category list.
            if (_campaign.categories.size() == 1) {
                CategoryModel category = _campaign.categories.get(0);
                ChallengeListActivity.show(CampaignDetailActivity.this, _campaign, category.id.intValue());
            } else {
                CategoryListActivity.show(CampaignDetailActivity.this, _campaign);
            }
            // Slides the frame out after starting the next screen; onPostResume brings it back.
            animateDoThisFrameOut();
        }
    }

    /*-----------------------
    -- Otto
    -----------------------*/

    @Subscribe
    public void onCampaignUpdated(CampaignModel campaign) {
        // Replaces _campaign with the posted model, so later clicks use its dates, categories and
        // video URL. The play button's visibility is rechecked only in onPostResume.
        setCampaign(campaign);
    }

    /**
     * Any KarmaClickedEvent on the bus finishes this activity, whichever view posted it.
     */
    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent) {
        // dismiss view
        this.finish();
    }
}
