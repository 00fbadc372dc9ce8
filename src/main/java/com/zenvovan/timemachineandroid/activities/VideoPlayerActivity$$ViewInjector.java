/*
 * Binds VideoPlayerActivity's single video view: inject finds it in source and stores it in
 * _videoView, and reset sets that field back to null.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class VideoPlayerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoPlayerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_video_player_video_view, "field '_videoView'");
    target._videoView = (VideoView) view;
  }

  public static void reset(VideoPlayerActivity target) {
    target._videoView = null;
  }
}
