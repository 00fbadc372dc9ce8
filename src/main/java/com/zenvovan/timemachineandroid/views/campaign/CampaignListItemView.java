/*
 * Campaign list row that inflates list_item_campaign into itself and fills up to four sections
 * from a CampaignModel. Every constructor runs init, which inflates the layout, binds the view
 * fields with ButterKnife and then injects TMSession and the Otto Bus, so setObject works only
 * after construction completes. setObject turns an integer id into a display mode whose flags
 * decide which of the main, stats and personal stats containers and the bottom spacer are visible,
 * and it fills only the visible sections. The last loaded main image URL is kept across calls, and
 * a click on the karma button posts a KarmaClickedEvent on the bus.
 */
package com.zenvovan.timemachineandroid.views.campaign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.utils.StringUtils;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class CampaignListItemView extends LinearLayout {

    /***** INJECTED FIELDS BEGIN *****/

    @Inject
    TMSession _session;
    @Inject
    Bus _eventBus;

    /***** INJECTED FIELDS END *****/

    /***** VIEW FIELDS BEGIN *****/
    @InjectView(R.id.campaign_list_item_main_container_rl)
    RelativeLayout _mainContainerRl;
    @InjectView(R.id.campaign_list_item_stats_container_ll)
    LinearLayout _statsContainerLl;
    @InjectView(R.id.campaign_list_item_personal_stats_container_ll)
    LinearLayout _personalStatsContainerLl;
    @InjectView(R.id.campaign_list_item_bottom_spacer)
    View _bottomSpacer;

    @InjectView(R.id.campaign_list_item_campaign_image_iv)
    ImageView _campaignImageIv;
    @InjectView(R.id.campaign_list_item_campaign_name_tv)
    TextView _campaignNameTv;
    @InjectView(R.id.campaign_list_item_owner_name_tv)
    TextView _ownerNameTv;

    @InjectView(R.id.campaign_list_item_minutes_upper_label_tv)
    TextView _minutesUpperTv;
    @InjectView(R.id.campaign_list_item_minutes_lower_label_tv)
    TextView _minutesLowerTv;
    @InjectView(R.id.campaign_list_item_people_upper_label_tv)
    TextView _peopleUpperTv;
    @InjectView(R.id.campaign_list_item_people_lower_label_tv)
    TextView _peopleLowerTv;
    @InjectView(R.id.campaign_list_item_days_upper_label_tv)
    TextView _daysUpperTv;
    @InjectView(R.id.campaign_list_item_days_lower_label_tv)
    TextView _daysLowerTv;
    @InjectView(R.id.campaign_list_item_campaign_icon_iv)
    ImageView _campaignIconIv;
    @InjectView(R.id.campaign_list_item_campaign_progress)
    CircularProgressView _campaignProgressView;

    @InjectView(R.id.campaign_list_item_user_avatar_iv)
    ImageView _userAvatarIv;
    @InjectView(R.id.campaign_list_item_minutes_given_upper_label_tv)
    TextView _minutesGivenUpperTv;
    @InjectView(R.id.campaign_list_item_minutes_given_lower_label_tv)
    TextView _minutesGivenLowerTv;
    @InjectView(R.id.campaign_list_item_actions_taken_upper_label_tv)
    TextView _actionsTakenUpperTv;
    @InjectView(R.id.campaign_list_item_actions_taken_lower_label_tv)
    TextView _actionsTakenLowerTv;
    @InjectView(R.id.campaign_list_item_karma_upper_label_ib)
    ImageButton _karmaUpperIb;
    @InjectView(R.id.campaign_list_item_karma_lower_label_tv)
    TextView _karmaLowerTv;
    @InjectView(R.id.campaign_list_item_user_progress)
    CircularProgressView _userProgressView;

    /***** VIEW FIELDS END *****/

    // Url of the currently loaded main campaign image
    private String _loadedCampaignImageUrl = "";

    public CampaignListItemView(Context context) {
        super(context);
        init(context);
    }

    public CampaignListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CampaignListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context c) {
        // Inflate layout, inject views & dependencies
        LayoutInflater.from(c).inflate(R.layout.list_item_campaign, this, true);
        // Must follow the inflate call, because the @InjectView ids exist only once
        // list_item_campaign is inside this view.
        ButterKnife.inject(this);
        // Fills _session and _eventBus from the app's object graph; setPersonalStatsImage and
        // karmaClicked dereference them.
        TMApp.get(c).inject(this);

        // Runs after ButterKnife.inject because _karmaUpperIb is still null until the views are
        // bound.
        TMUtils.applyDarkenButtonEffect(_karmaUpperIb);
    }

    /**
     * Each constant's flags are, in order, main container, stats container, personal stats
     * container and bottom spacer; for example, SHOW_GLOBAL_STATS (id 3) shows only the stats
     * container.
     */
    public static enum CampaignListItemDisplayMode {
        SHOW_EVERYTHING         (1, true, true,  true,  true),
        HIDE_PERSONAL_STATS     (2, true, true,  false, true),
        SHOW_GLOBAL_STATS       (3, false, true, false, false),
        SHOW_PERSONAL_STATS     (4, false, false, true, false);

        public Integer id;
        public boolean showMainContainer;
        public boolean showStatsContainer;
        public boolean showPersonalStatsContainer;
        public boolean showBottomSpacer;
        CampaignListItemDisplayMode(Integer id, boolean showMainContainer, boolean showStatsContainer, boolean showPersonalStatsContainer, boolean showBottomSpacer) {
            this.id = id;
            this.showMainContainer = showMainContainer;
            this.showStatsContainer = showStatsContainer;
            this.showPersonalStatsContainer = showPersonalStatsContainer;
            this.showBottomSpacer = showBottomSpacer;
        }
        /**
         * Linear scan comparing unboxed int values, so equal Integer objects match even when they
         * are different instances. An unmatched id is logged and falls back to SHOW_EVERYTHING,
         * and id must be non-null because intValue() is called on it.
         */
        public static CampaignListItemDisplayMode fromId(Integer id) {
            for(CampaignListItemDisplayMode mode : CampaignListItemDisplayMode.values()) {
                if(mode.id.intValue() == id.intValue()) return mode;
            }
            Timber.e("Error in CampaignListItemDisplayMode fromId() - unrecognized ID: " + id);
            return CampaignListItemDisplayMode.SHOW_EVERYTHING;
        }
    }

    /**
     * Visibility of all four parts is set on every call, so calling again with another mode
     * switches sections both ways; a hidden section is not refilled and keeps its earlier content.
     */
    public void setObject(CampaignModel campaign, Integer displayModeId) {
        // Determine how much of the item view to display, based on the display mode and choose which elements to show/hide
        CampaignListItemDisplayMode displayMode = CampaignListItemDisplayMode.fromId(displayModeId);

        // Main container
        _mainContainerRl.setVisibility(displayMode.showMainContainer ? VISIBLE : GONE);
        // For id 2 (HIDE_PERSONAL_STATS), this block and the stats block run, the personal stats
        // block is skipped and the spacer is shown.
        if(displayMode.showMainContainer) {
            setMainImage(campaign);
            setTitleLabels(campaign);
        }

        // Stats container
        _statsContainerLl.setVisibility(displayMode.showStatsContainer ? VISIBLE : GONE);
        if(displayMode.showStatsContainer) {
            setStatsImage(campaign);
            setMinutesLabel(campaign);
            setPeopleLabel(campaign);
            setDaysLabel(campaign);
            setCampaignProgressView(campaign);
        }

        // Personal stats container
        _personalStatsContainerLl.setVisibility(displayMode.showPersonalStatsContainer ? VISIBLE : GONE);
        if(displayMode.showPersonalStatsContainer) {
            setPersonalStatsImage();
            setMinutesGeneratedLabel(campaign);
            setActionsTakenLabel(campaign);
            setUserProgressView(campaign);
        }

        // Bottom spacer
        _bottomSpacer.setVisibility(displayMode.showBottomSpacer ? VISIBLE : GONE);
    }

    /**
     * With a null totalMinutesEarned, both labels keep their previous text; otherwise a total of
     * 120 and a goal of 500 give "120" over "of 500 Min", or "120" over "Min" when the goal is
     * null.
     */
    private void setMinutesLabel(CampaignModel campaign) {
        if(campaign.totalMinutesEarned == null) {
            Timber.w("CampaignListItemView - Can't set minutes label because campaign has null totalMinutesEarned!");
            return;
        }

        _minutesUpperTv.setText(campaign.totalMinutesEarned + "");
        if(campaign.minuteGoal != null) {
            _minutesLowerTv.setText("of " + campaign.minuteGoal + " Min");
        }
        else {
            _minutesLowerTv.setText("Min");
        }
    }

    /**
     * Only the upper label is written; the lower label keeps its existing text.
     */
    private void setPeopleLabel(CampaignModel campaign) {
        if(campaign.participants == null) {
            Timber.w("CampaignListItemView - Can't set people label because campaign has null participants!");
            return;
        }
        _peopleUpperTv.setText(campaign.participants + "");
    }

    /**
     * Picks a reference date, then splits the relative time string at single spaces: the first
     * word goes to the upper label and the rest, joined by StringUtils.JoinStringsFromArray, goes
     * to the lower one. For example, "3 days left" puts "3" on top and the join of "days" and
     * "left" below.
     */
    private void setDaysLabel(CampaignModel campaign) {
        String relativeTimeString;
        // Checked before hasStarted so a finished campaign shows the time since its end date; a
        // campaign that has not started counts toward its start date instead.
        if(campaign.hasEnded()) {
            relativeTimeString = TMUtils.getRelativeTimeSinceDate(campaign.getEndDate());
        }
        else if(campaign.hasStarted()) {
            relativeTimeString = TMUtils.getRelativeTimeUntilDate(campaign.getEndDate(), true);
        }
        else {
            relativeTimeString = TMUtils.getRelativeTimeUntilDate(campaign.getStartDate(), false);
        }

        // The length check also rejects strings whose only space is trailing, because split drops
        // trailing empty pieces: "5 " splits into one piece. On rejection, both labels keep their
        // old text.
        if(relativeTimeString == null || relativeTimeString.indexOf(" ") < 0 || relativeTimeString.split(" ").length < 2) {
            Timber.e("CampaignListItemView - can't show date because getRelativeTimeUntilDate() returned an invalid string");
            return;
        }

        // move first part of string into top row label
        String[] relativeTimeSplit = relativeTimeString.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // remove(0) on it would throw UnsupportedOperationException.
        ArrayList<String> relativeTimeArray = new ArrayList<String>(Arrays.asList(relativeTimeSplit));
        String topString = relativeTimeArray.remove(0);
        String botString = StringUtils.JoinStringsFromArray(relativeTimeArray);

        _daysUpperTv.setText(topString);
        _daysLowerTv.setText(botString);
    }

    /**
     * Starts full (1) when either the total or the goal is null; otherwise it uses total/goal
     * clamped to 1, so 250 of 500 gives 0.5 and 750 of 500 gives 1. A goal of 0 with a positive
     * total divides to Infinity and is clamped to 1, while 0 of 0 gives NaN, which fails both
     * comparisons and leaves the view invisible.
     */
    private void setCampaignProgressView(CampaignModel campaign) {
        float percentageFilled = 1f;
        if(campaign.totalMinutesEarned != null && campaign.minuteGoal != null) {
            percentageFilled = ((float) campaign.totalMinutesEarned / (float) campaign.minuteGoal);
            if(percentageFilled > 1f) percentageFilled = 1f;
        }
        _campaignProgressView.setProgress(percentageFilled);
        // INVISIBLE rather than GONE keeps the ring's space in the layout when progress is 0.
        _campaignProgressView.setVisibility((percentageFilled > 0f ? VISIBLE : INVISIBLE));
    }

    /**
     * A null name leaves the previous name text in place, while a null creator name clears the
     * owner label to an empty string.
     */
    private void setTitleLabels(CampaignModel campaign) {
        if(campaign.name == null) {
            Timber.w("CampaignListItemView - Can't set campaign name label because it's null");
        }
        else {
            _campaignNameTv.setText(campaign.name + "");
        }
        if(campaign.getCreatorName() == null) {
            _ownerNameTv.setText("");
        }
        else {
            _ownerNameTv.setText(campaign.getCreatorName() + "");
        }
    }

    /**
     * The URL is compared case-insensitively with the last one loaded, so binding the same URL
     * again skips a new load; a null URL keeps both the current image and the remembered URL.
     */
    private void setMainImage(CampaignModel campaign) {
        // Dynamically loaded main campaign image
        String url = campaign.getTimelineImageUrl();
        if(url != null && !url.equalsIgnoreCase(_loadedCampaignImageUrl)) {
            TMImageLoader.displayRectangularImage(_campaignImageIv, url);
            _loadedCampaignImageUrl = url;
        }
    }

    /**
     * Unlike the main image, the icon is requested again on every call; a null URL leaves the
     * previous icon.
     */
    private void setStatsImage(CampaignModel campaign) {
        // Dynamically loaded small campaign image
        String smallUrl = campaign.getIconImageUrl();
        if(smallUrl != null) {
            TMImageLoader.displayCircularImage(_campaignIconIv, smallUrl);
        }
        else {
            Timber.w("CampaignListItemView - Can't set campaign's icon!");
        }
    }

    /**
     * Shows the avatar of the session's user, not anything from the campaign; a null user or null
     * avatar URL logs a warning and keeps the old image.
     */
    private void setPersonalStatsImage() {
        // Dynamically loaded user avatar
        UserModel user = _session.getUser();
        String url = (user != null ? user.getAvatarUrl() : null);
        if(url != null) {
            TMImageLoader.displayCircularImage(_userAvatarIv, url);
        }
        else {
            Timber.w("CampaignListItemView - Can't set user's icon!");
        }
    }

    /**
     * Green for any positive count and gray for zero or less; the number is shown either way.
     */
    private void setMinutesGeneratedLabel(CampaignModel campaign) {
        int minsGenerated = campaign.getMinutesGenerated();
        // display mins generated
        if(minsGenerated > 0) {
            _minutesGivenUpperTv.setTextColor(getResources().getColor(R.color.light_green));
        }
        else {
            _minutesGivenUpperTv.setTextColor(getResources().getColor(R.color.medium_gray));
        }
        _minutesGivenUpperTv.setText("" + minsGenerated);
    }

    /**
     * Green only when both counts are positive; the text reads like "2 of 5" and is built from
     * fresh getter calls rather than from the locals.
     */
    private void setActionsTakenLabel(CampaignModel campaign) {
        int actionsCompleted = campaign.getActionsCompleted();
        int totalActions = campaign.getTotalActions();

        // display actions completed
        if(actionsCompleted > 0 && totalActions > 0) {
            _actionsTakenUpperTv.setTextColor(getResources().getColor(R.color.light_green));
        }
        else {
            _actionsTakenUpperTv.setTextColor(getResources().getColor(R.color.medium_gray));
        }
        _actionsTakenUpperTv.setText(campaign.getActionsCompleted() + " of " + campaign.getTotalActions());
    }

    /**
     * Unlike the campaign ring, this one starts empty and fills only when both counts are
     * positive: 2 of 5 gives 0.4, 6 of 5 is clamped to 1, and it stays INVISIBLE at 0.
     */
    private void setUserProgressView(CampaignModel campaign) {
        float percentageFilled = 0f;
        if(campaign.getActionsCompleted() > 0 && campaign.getTotalActions() > 0) {
            percentageFilled = ((float) campaign.getActionsCompleted() / (float) campaign.getTotalActions());
            if(percentageFilled > 1f) percentageFilled = 1f;
        }
        _userProgressView.setProgress(percentageFilled);
        _userProgressView.setVisibility((percentageFilled > 0f ? VISIBLE : INVISIBLE));
    }

    /**************************
     *  KARMA CLICKS
     *************************/
    @OnClick (R.id.campaign_list_item_karma_upper_label_ib)
    public void karmaClicked() {
        // The event is built with no constructor arguments, so nothing about this row's campaign
        // is passed with it; clicks reach this method through the listener bound in inject().
        _eventBus.post(new KarmaClickedEvent());
    }

}
