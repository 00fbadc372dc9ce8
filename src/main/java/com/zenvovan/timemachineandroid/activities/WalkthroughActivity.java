/*
 * Walkthrough shown as swipeable pages that ends by opening the login screen. initialize() backs a
 * ViewPager with a FragmentPagerAdapter that makes one PageFragment per WalkthroughPage constant
 * and passes only the page position in its arguments. Each fragment maps that position back to its
 * enum constant to fill its icon, image, title and text. A circle indicator follows the pager.
 * Reaching the blank last page or tapping skip both finish this activity and start login.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.widgets.CirclePageIndicator;

import timber.log.Timber;

/**
 * Activity to show Walkthrough for Time Machine
 *
 */
public class WalkthroughActivity extends TMBaseActivity {

    /////////////////////////////////////////////////////////////////////////////////////////
    // View injection
    /////////////////////////////////////////////////////////////////////////////////////////

    @InjectView(R.id.activity_walkthrough_viewpager)
    ViewPager _viewPager;
    @InjectView(R.id.activity_walkthrough_page_indicator)
    CirclePageIndicator _circlePageIndicator;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Enumerations
    /////////////////////////////////////////////////////////////////////////////////////////

    public enum WalkthroughPage {
        /**
         * Each id equals the constant's position in values(), so the pager position, the id and
         * the enum order all line up.
         */
        PAGE_0(0,
                "Explore Projects",
                "Login to Time Machine with Facebook or Twitter, then explore projects from the causes, brands, bands and people you love.",  // Content
                R.drawable.img_walkthrough_explore,  // Icon ID
                R.drawable.img_walkthrough_phone1),  // Image ID
        PAGE_1(1,
                "Support Projects",
                "Tap the green \"Do This\" button in the project view to reveal the project action list. Give time by completing actions.",
                R.drawable.img_walkthrough_support,
                R.drawable.img_walkthrough_phone2),
        PAGE_2(2,
                "Give Time",
                "Post your actions to Facebook, Twitter and Instagram to raise awareness for causes, support the projects you love and reach project minute milestones.",
                R.drawable.img_walkthrough_fb,
                R.drawable.img_walkthrough_phone3),
        PAGE_3(3,
                "Get Karma",
                "Reaching minute milestones automagically enters you to win rewards. The more time you give, the more chances you have for Karma to find you.",
                R.drawable.img_walkthrough_karma,
                R.drawable.img_walkthrough_phone4),
        /**
         * Built with the one-argument constructor, so it has an empty title and content and 0 for
         * both drawable ids; PageFragment skips this page and never resolves those ids.
         */
        PAGE_4(4);


        public Integer id;
        public String title;
        public String content;
        public Integer iconId;
        public Integer imageId;

        WalkthroughPage(final int id) {
            this(id, "", "", 0, 0); // Call other constructor with dummy data
        }

        WalkthroughPage(final int id, final String title, final String content, final Integer iconId, final Integer imageId) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.iconId = iconId;
            this.imageId = imageId;
        }

        /**
         * Get enum from id
         */
        public static WalkthroughPage fromValue(Integer id) {
            // A linear search over values() comparing unboxed ids; an unknown id such as 7 is
            // logged and falls back to PAGE_0 instead of returning null, while a null id throws
            // when it is unboxed.
            WalkthroughPage param = null;

            for(final WalkthroughPage value : values()) {
                if(value.id.intValue() == id.intValue()) {
                    param = value;
                    break;
                }
            }

            if (param == null) {
                Timber.e("Error in WalkthroughPage fromId() - unrecognized ID: " + id);
                param = PAGE_0;
            }

            return param;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Static methods
    /////////////////////////////////////////////////////////////////////////////////////////

    private static final String KEY_POSITION = "position";

    public static void show(final Activity parent) {
        Intent intent = new Intent(parent, WalkthroughActivity.class);
        parent.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // TMBaseActivity implementation
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_walkthrough);
    }

    @Override
    protected void initialize(final Context context) {
        // The pager asks getItem only for fragments it does not already hold; each new fragment
        // gets just its position under KEY_POSITION, so it can rebuild its content from its
        // arguments after re-creation.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                Fragment fragment = new PageFragment();
                Bundle args = new Bundle();
                args.putInt(KEY_POSITION, position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // Five pages, one per constant, including the blank PAGE_4.
                return WalkthroughPage.values().length;
            }
        };
        _viewPager.setAdapter(fragmentPagerAdapter);

        // Register viewpager listener
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // With five constants the last position is 4; swiping onto that blank page runs
                // the same exit as the skip button.
                if (position == WalkthroughPage.values().length - 1) {
                    skipClicked();
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Not important
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Not important
            }
        });

        // Link paging indicator to viewpager
        _circlePageIndicator.setViewPager(_viewPager);
        // Set closed circle radius
        final float density = getResources().getDisplayMetrics().density;
        // A radius of 4 density-independent pixels; on a screen with density 2.0 that is 8 pixels.
        _circlePageIndicator.setRadius(4 * density);
        _circlePageIndicator.setSnap(false);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Button methods
    /////////////////////////////////////////////////////////////////////////////////////////
    @OnClick(R.id.activity_walkthrough_skip_tv)
    public void skipClicked() {
        // Finishing first removes the walkthrough from the back stack, so back from login does not
        // return here; the activity is still a valid context for show().
        finish();
        LoginActivity.show(this);
    }

    /**
     * A walkthrough page. It is a static class with a public no-argument constructor, so the
     * fragment manager can re-create it after a rotation or a restored process.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself.
            View view = inflater.inflate(R.layout.fragment_walkthrough, container, false);

            // Find views
            ImageView iconIv = (ImageView) view.findViewById(R.id.fragment_walkthrough_icon_iv);
            ImageView imageIv = (ImageView) view.findViewById(R.id.fragment_walkthrough_image_iv);
            TextView titleTv = (TextView) view.findViewById(R.id.fragment_walkthrough_title_tv);
            TextView contentTv = (TextView) view.findViewById(R.id.fragment_walkthrough_content_tv);

            // Populate views
            WalkthroughPage pageType = WalkthroughPage.fromValue(getArguments().getInt(KEY_POSITION));
            // The blank page keeps the layout's default views, so its 0 drawable ids are never
            // passed to getDrawable.
            if (pageType != WalkthroughPage.PAGE_4) {  // Hide blank page
                titleTv.setText(pageType.title);
                contentTv.setText(pageType.content);
                iconIv.setImageDrawable(getResources().getDrawable(pageType.iconId));
                imageIv.setImageDrawable(getResources().getDrawable(pageType.imageId));
            }

            return view;
        }
    }
}
