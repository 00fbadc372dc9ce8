/*
 * Screen that tells the user how many minutes a challenge generated for a campaign, over the
 * chosen media as background. show() passes the campaign, challenge and media through the shared
 * TMApp.dataManager rather than through intent extras, and initialize() reads them back into
 * fields. Leaving by the button or by back clears the data manager and reopens the challenge list
 * for the same campaign and challenge category. A KarmaClickedEvent on the bus just finishes the
 * screen.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

public class ThankYouActivity extends TMBaseActivity {

    /////////////////////////////////////////////////////////////////////////////////////////
    // Data
    /////////////////////////////////////////////////////////////////////////////////////////
    private CampaignModel _campaign;
    /**
     * Copied from the data manager in initialize; kept here because popToChallengeList resets the
     * manager before it uses them.
     */
    private ChallengeModel _challenge;
    private MediaContainer _media;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Injected views
    /////////////////////////////////////////////////////////////////////////////////////////

    @InjectView(R.id.background)
    ImageView _background;
    @InjectView(R.id.challenge_stats)
    CampaignListItemView _campaignItem;
    @InjectView(R.id.description_label)
    TextView _descriptionLabel;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Static methods
    /////////////////////////////////////////////////////////////////////////////////////////

    public static void show(final Activity parent, final CampaignModel campaign, final ChallengeModel challenge, final MediaContainer media) {
        Intent intent = new Intent(parent, ThankYouActivity.class);
        // Stored in the shared data manager before the activity starts; initialize() reads the
        // same three values back, so another show() call in between would replace them.
        TMApp.dataManager.setSelectedMedia(media);
        TMApp.dataManager.setChallenge(challenge);
        TMApp.dataManager.setCampaign(campaign);
        parent.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // TMBaseActivity implementation
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_thank_you);
    }

    @Override
    protected void initialize(final Context context) {
        hideActionBar();

        _media = TMApp.dataManager.getSelectedMedia();
        _challenge = TMApp.dataManager.getChallenge();
        _campaign = TMApp.dataManager.getCampaign();
        // Uses the personal-stats display mode of the list item, passing the mode's id.
        _campaignItem.setObject(_campaign, CampaignListItemView.CampaignListItemDisplayMode.SHOW_PERSONAL_STATS.id);


        // Media is optional; with none, the background view is set to GONE rather than INVISIBLE,
        // so it takes no space in the layout.
        if (_media != null) {
            _background.setImageDrawable(_media.getDrawable(getThis()));
        } else {
            // No media selected - hide the background
            _background.setVisibility(View.GONE);
        }

        _descriptionLabel.setText(getDescriptionText());
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Internal
    /////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Builds the description
     * @return the text shown in the description label
     */
    private String getDescriptionText() {
        // Requires _challenge and _campaign to be set; for example, a challenge of 15 minutes for
        // a campaign named Clean Water gives "You generated 15 minutes for Clean Water".
        return "You generated " + _challenge.minutes + " minutes for " + _campaign.name;
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Click methods
    /////////////////////////////////////////////////////////////////////////////////////////
    @OnClick(R.id.youre_welcome_button)
    void doneButtonClicked() {
        popToChallengeList();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Otto Subscribe
    /////////////////////////////////////////////////////////////////////////////////////////
    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent) {
        // Delivered only while the base class keeps this activity registered on the bus, from
        // onCreate to onDestroy.
        finish();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Activity overrides
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // Back does not simply finish; it takes the same path as the done button.
        popToChallengeList();
    }

    /**
     * Pop to the challenge list and pass in campaign and category so ui can get restored
     */
    private void popToChallengeList() {
        // The manager is reset before the challenge list is shown, which is why the campaign and
        // challenge come from fields; categoryId is unboxed with intValue(), so it must be
        // non-null.
        TMApp.dataManager.reset();
        ChallengeListActivity.show(this, _campaign, _challenge.categoryId.intValue(), true);
    }
}
