/*
 * Hosts the activity screen as a view pager with one ActivityChildFragment page per
 * ActivityListType, each given its position as the "tab" argument. Page changes post a
 * SetDrawerItemEvent so the drawer shows the matching item. Tapped activity cells arrive from the
 * event bus and open a web page, a full-screen photo or a video player, according to the
 * challenge's verification requirement.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;
import com.zenvovan.timemachineandroid.activities.WebViewActivity;
import com.zenvovan.timemachineandroid.events.ActivityGridCellOnTapEvent;
import com.zenvovan.timemachineandroid.events.SetDrawerItemEvent;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.utils.StringUtils;

import timber.log.Timber;

public class ActivityFragment extends TMBaseFragment
{
  @InjectView(R.id.fragment_activity_viewpager) ViewPager _viewPager;

  /**
   * The tab shown first. It is read once, when initializeViewPager builds the pager, so it must be
   * set before initialize runs.
   */
  public int initialTab = 0;

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.fragment_activity, container, false);
  }

  @Override
  protected void initialize(Context context)
  {
    initializeViewPager();
  }

  private void initializeViewPager()
  {
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager())
    {
      @Override
      public CharSequence getPageTitle(int position)
      {
        ActivityChildFragment.ActivityListType listType = ActivityChildFragment.ActivityListType.fromValue(position);
        return StringUtils.ConvertToDisplayText(listType.name());
      }

      @Override
      public Fragment getItem(int position)
      {
        ActivityChildFragment fragment = new ActivityChildFragment();
        Bundle args = new Bundle(1);
        // The child reads this back in onCreate and maps it through ActivityListType.fromValue, so
        // page 2 becomes the rewards list.
        args.putInt("tab", position);
        fragment.setArguments(args);
        return fragment;
      }

      @Override
      public int getCount()
      {
        return ActivityChildFragment.ActivityListType.values().length;
      }
    };

    _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override
      public void onPageSelected(int position)
      {
        ActivityChildFragment.ActivityListType listType = ActivityChildFragment.ActivityListType.fromValue(position);
        // Keeps the drawer selection in step with the visible tab; e.g. swiping to position 2
        // selects DrawerItem.KARMA.
        _eventBus.post(new SetDrawerItemEvent(listType.correspondingDrawerItem));
      }

      @Override
      public void onPageScrollStateChanged(int state)
      {
      }
    });
    _viewPager.setAdapter(adapter);
    // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does not
    // recreate them and repeat their initial fetch.
    _viewPager.setOffscreenPageLimit(ActivityChildFragment.ActivityListType.values().length);
    _viewPager.setPageMarginDrawable(new ColorDrawable(getResources().getColor(R.color.activity_gray_divider)));
    // A one-pixel gap filled with the gray divider drawable separates adjacent pages.
    _viewPager.setPageMargin(1);
    // The page listener is already registered, so moving here to a tab other than the current one
    // also reports its drawer item.
    _viewPager.setCurrentItem(initialTab);
  }

  @Subscribe
  public void activityCellClicked(ActivityGridCellOnTapEvent event)
  {
    ActivityModel activityModel = event.activity;
    ChallengeModel challengeModel = activityModel.challenge;

    // Requirements other than these three do nothing on tap. The content case uses the challenge's
    // URL, while the video case uses the activity's own URL.
    switch (challengeModel.getVerificationRequirement())
    {
      case CONTENT:
        WebViewActivity.show(getActivity(), challengeModel.getContentUrl(), false);
        break;

      case PHOTO:
        FullScreenPhotoActivity.show(getActivity(), activityModel.imageUrl);
        break;

      case VIDEO:
        String videoUrl = activityModel.getContentUrl();
        // Plays only URLs longer than four characters that end in .mp4, in any case. "clip.MP4"
        // plays, while a bare ".mp4" only logs an error.
        if (videoUrl != null && videoUrl.length() > 4 && videoUrl.toLowerCase().endsWith(".mp4")) {
          VideoPlayerActivity.show(getActivity(), videoUrl);
        } else {
          Timber.e("Can't play video with this URL. Is it mp4? :" + videoUrl);
        }
        break;
    }
  }
}
