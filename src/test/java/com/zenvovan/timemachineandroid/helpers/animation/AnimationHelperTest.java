/*
 * Tests AnimationHelper on two plain views in a frame: one list of views to fade and one to move,
 * with offsets of 40 along x and -20 along y. After the up animation, the moved view's margins
 * equal the offsets and the faded view is visible; after the down animation, the faded view is
 * gone.
 */
package com.zenvovan.timemachineandroid.helpers.animation;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Up moves by (deltaX, deltaY) and fades in; down moves back and fades out. */
@RunWith(RobolectricTestRunner.class)
public class AnimationHelperTest {

    @Test
    public void upMovesAlongEachAxisAndFadesInDownFadesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        View faded = new View(activity), moved = new View(activity);
        frame.addView(faded, 10, 10);
        frame.addView(moved, 10, 10);
        activity.setContentView(frame);
        // The first list fades, the second moves; 40 and -20 are the x and y offsets.
        AnimationHelper helper = new AnimationHelper(singletonList(faded), singletonList(moved), 40, -20, 100);

        helper.animateViewsUp();
        // A second of idling lets the animation run to its end before the margins and visibility
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) moved.getLayoutParams();
        // Margins started at 0, so after the move they equal the offsets exactly.
        assertEquals(40, margins.leftMargin);
        assertEquals(-20, margins.topMargin);
        assertEquals(View.VISIBLE, faded.getVisibility());

        helper.animateViewsDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, faded.getVisibility());
    }
}
