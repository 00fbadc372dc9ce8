/*
 * Plays a video from a URL passed in by its caller. show() puts the URL into the intent under
 * KEY_VIDEO_URL. initialize() reads it back, attaches a media controller anchored to the video
 * view, and starts playback right away.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;

import timber.log.Timber;

public class VideoPlayerActivity extends TMBaseActivity {
    /////////////////////////////////////////////////////////////////////////////////////////
    // Data
    /////////////////////////////////////////////////////////////////////////////////////////

    // Static
    private static String KEY_VIDEO_URL = "videoUrl";

    /////////////////////////////////////////////////////////////////////////////////////////
    // Injection Views
    /////////////////////////////////////////////////////////////////////////////////////////

    @InjectView(R.id.activity_video_player_video_view)
    VideoView _videoView;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Static
    /////////////////////////////////////////////////////////////////////////////////////////

    public static void show(final Activity parent, final String videoUrl) {
        Intent intent = new Intent(parent, VideoPlayerActivity.class);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        parent.startActivity(intent);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // TMBaseActivity
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_video_player);
    }

    @Override
    protected void initialize(Context context) {
        // Whatever string show() stored; it is logged and then parsed as is.
        String videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        Timber.i("Video URL:" + videoUrl);
        MediaController mediaController =
                new MediaController(this);
        // Anchoring ties the playback controls' position to the video view.
        mediaController.setAnchorView(_videoView);
        _videoView.setMediaController(mediaController);
        _videoView.setVideoURI(Uri.parse(videoUrl));
        // Can be called right after setVideoURI, because VideoView starts playing once the source
        // has been prepared.
        _videoView.start();
    }
}
