package com.zenvovan.timemachineandroid;

import android.widget.ImageView;

import com.zenvovan.timemachineandroid.activities.FullScreenPhotoActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class FullScreenPhotoTest extends AppTestCase {

    /** Opened with the photo of a photo activity, as the Activity tab and the profile grid hand it over. */
    @Test
    public void showsThePhotoAndATapClosesIt() throws Exception {
        MainActivity main = signIn("session-cleo", MainActivity.class);
        FullScreenPhotoActivity.show(main, backend.url() + find("activities", "id", 72).get("image_url").getAsString());
        FullScreenPhotoActivity photo = follow(main, FullScreenPhotoActivity.class);
        final ImageView image = photo.findViewById(R.id.image_view);
        waitUntil(() -> image.getDrawable() != null);
        image.performClick();
        assertTrue(photo.isFinishing());
    }
}
