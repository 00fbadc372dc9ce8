/*
 * Shows a campaign's project details and official rules as two swipeable pages. show turns the
 * campaign into JSON and puts it in the intent together with a starting page index. initialize
 * parses the campaign into _campaign and builds a pager whose adapter maps each position to a
 * RulesAndDetailsType. Each PageFragment is built from its position alone, and when its view is
 * created it reads the campaign from its host activity and renders the matching HTML text.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.CampaignModel;

import timber.log.Timber;

public class RulesAndDetailsActivity extends TMBaseActivity {

    @InjectView(R.id.activity_rules_and_details_viewpager) ViewPager _viewPager;

    public enum RulesAndDetailsType {

        /**
         * The id doubles as the pager position, so DETAILS is the first page and RULES the second;
         * displayName is the page title.
         */
        DETAILS(0, "PROJECT DETAILS"), RULES(1, "OFFICIAL RULES");

        public Integer id;
        public String displayName;

        RulesAndDetailsType(Integer id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        /**
         * A linear search over the values. For example, 1 returns RULES, while an id with no
         * match, such as 5, is logged and also falls back to RULES.
         */
        public static RulesAndDetailsType fromValue(Integer id) {
            for (RulesAndDetailsType type : RulesAndDetailsType.values()) {

                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }

            // Should never happen
            Timber.e("Error in RulesAndDetailsType fromId() - unrecognized ID: " + id);
            return RULES;
        }
    }

    private static String KEY_CAMPAIGN = "campaign";
    private static String KEY_OPTIONID = "optionID";
    private static String KEY_POSITION = "position";

    /**
     * Parsed from the intent in initialize and read by every PageFragment through getActivity().
     */
    CampaignModel _campaign;

    // NAVIGATION

    public static void show(Activity activity, CampaignModel campaign, int optionID){

        Intent intent = new Intent(activity, RulesAndDetailsActivity.class);

        // Gson turns the campaign into a JSON string so it fits in a string extra, and initialize
        // parses it back with the same class.
        intent.putExtra(KEY_CAMPAIGN, new Gson().toJson(campaign));
        // optionID is used directly as the starting pager position: 0 opens the details page and 1
        // opens the rules page.
        intent.putExtra(KEY_OPTIONID, optionID);

        activity.startActivity(intent);

    }

    // LIFECYCLE

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_rules_and_details);
    }

    @Override
    protected void initialize(Context context) {

        String campaignJson = this.getIntent().getStringExtra(KEY_CAMPAIGN);
        _campaign = new Gson().fromJson(campaignJson, CampaignModel.class);

        int page = this.getIntent().getIntExtra(KEY_OPTIONID, 0);

        this.hideActionBar();
        this.initializeViewPager(page);
    }

    // VIEWPAGER

    private void initializeViewPager(int page) {

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {
                RulesAndDetailsType type = RulesAndDetailsType.fromValue(position);
                return type.displayName;
            }

            @Override
            public Fragment getItem(final int position) {
                // The page reads its position from its arguments and _campaign from the activity,
                // so initialize() must parse the campaign before any page is created.
                Fragment f = new PageFragment();
                Bundle args = new Bundle();
                args.putInt(KEY_POSITION, position);
                f.setArguments(args);

                return f;
            }

            @Override
            public int getCount() {
                // There are two pages, one per enum constant. Adding a constant adds a page, and
                // fromValue then needs that constant's id to match the new position.
                return RulesAndDetailsType.values().length;
            }
        };

        _viewPager.setAdapter(fragmentPagerAdapter);

        // With only two pages, a limit of one keeps the neighbouring page built while either page
        // is shown.
        _viewPager.setOffscreenPageLimit(1);
        _viewPager.setPageMarginDrawable(new ColorDrawable(getResources().getColor(R.color.activity_gray_divider)));
        // A one-pixel margin filled with the gray divider drawable draws a thin line between the
        // pages while swiping.
        _viewPager.setPageMargin(1);

        _viewPager.setCurrentItem(page);
    }

    /**
     * A page of the pager. It is a static class with a public no-argument constructor, so the
     * fragment manager can re-create it after a rotation or a restored process.
     */
    public static class PageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View root = inflater.inflate(R.layout.fragment_textview, container, false);

            TextView tv = (TextView) root.findViewById(R.id.fragment_textview_tv);

            // The position stored in the arguments survives fragment re-creation, so the type is
            // recovered from it rather than from a field.
            RulesAndDetailsType type = RulesAndDetailsType.fromValue(getArguments().getInt(KEY_POSITION));
            CampaignModel campaign = ((RulesAndDetailsActivity) getActivity())._campaign;

            if (type == RulesAndDetailsType.RULES){
                tv.setText(Html.fromHtml(campaign.rewardRules));
            }
            else if (type == RulesAndDetailsType.DETAILS){
                tv.setText(Html.fromHtml(campaign.rewardDetails));
            }

            return root;
        }
    }
}
