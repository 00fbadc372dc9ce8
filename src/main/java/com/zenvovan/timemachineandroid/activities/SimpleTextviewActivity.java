/*
 * Shows a single block of plain text on its own screen. show puts the text in the intent, and
 * initialize reads it and builds a one-page pager on the rules-and-details layout, hiding that
 * layout's title strip. The TextFragment takes the text from its arguments and shows it on a white
 * background.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;

public class SimpleTextviewActivity extends TMBaseActivity {

    private static String KEY_TEXT = "text";

    @InjectView(R.id.activity_rules_and_details_viewpager) ViewPager _viewPager;
    @InjectView(R.id.activity_rules_and_details_title_strip) PagerTitleStrip _titleStrip;

    public static void show(Activity activity, String text){

        Intent intent = new Intent(activity, SimpleTextviewActivity.class);

        intent.putExtra(KEY_TEXT, text);

        activity.startActivity(intent);

    }

    // LIFECYCLE

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_rules_and_details);
    }

    @Override
    protected void initialize(Context context) {

        this.hideActionBar();

        // This is null if the caller started the activity without the extra.
        String text = this.getIntent().getStringExtra(KEY_TEXT);

        this.initializeViewPager(text);

        // The adapter defines no getPageTitle, so the strip would have no titles to show, and it
        // is hidden.
        _titleStrip.setVisibility(View.GONE);
    }

    // VIEWPAGER

    private void initializeViewPager(final String text) {

        // text is final so the anonymous adapter can capture it.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(final int position) {
                // The page gets the text in its arguments.
                Fragment f = new TextFragment();
                Bundle args = new Bundle();
                // The Bundle holds the text as a string under the same key the intent used.
                args.putString(KEY_TEXT, text);
                f.setArguments(args);

                return f;
            }

            @Override
            public int getCount() {
                // There is only one page, so the pager has nowhere to swipe to.
                return 1;
            }
        };

        _viewPager.setAdapter(fragmentPagerAdapter);
    }

    /**
     * The single page. It is a static class with a public no-argument constructor, so the
     * fragment manager can re-create it after a rotation or a restored process.
     */
    public static class TextFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View root = inflater.inflate(R.layout.fragment_textview, container, false);

            TextView tv = (TextView) root.findViewById(R.id.fragment_textview_tv);

            // The white background is set in code here; RulesAndDetailsActivity's pages share this
            // layout but do not set it.
            tv.setBackgroundColor(Color.WHITE);

            // The text is shown as plain text, not HTML, unlike the rules-and-details pages.
            tv.setText(getArguments().getString(KEY_TEXT));

            return root;
        }
    }
}
