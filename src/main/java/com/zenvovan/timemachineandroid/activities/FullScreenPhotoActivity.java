/*
 * Shows one image full screen from a URL passed in the launching Intent. show puts the URL under
 * URL_KEY, initialize reads it back and loads it into _imageView, and a tap on the image closes
 * the screen.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

public class FullScreenPhotoActivity extends TMBaseActivity {

    private static final String URL_KEY = "url";

    @InjectView(R.id.image_view) ImageView _imageView;

    private String _url;

    public static void show(Activity activity, String url)
    {
        Intent intent = new Intent(activity, FullScreenPhotoActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }

    @Override protected void inflate() {
        setContentView(R.layout.activity_full_screen_photo);
    }

    @Override protected void initialize(Context context) {
        hideActionBar();
        
        // Read the image URL from the intent
        _url = getIntent().getStringExtra(URL_KEY);
        displayImage();
    }

    private void displayImage()
    {
        TMImageLoader.displayRectangularImage(_imageView, _url);
    }

    @OnClick(R.id.image_view) void imageViewClicked()
    {
        // With the action bar hidden, tapping the photo or pressing Back closes the screen.
        finish();
    }
}
