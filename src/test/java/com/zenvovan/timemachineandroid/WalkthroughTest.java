/*
 * Tests the walkthrough reached from the intro screen: the page in view and the page indicator
 * move together, and both the blank last page and Skip finish it and open login. A recreated
 * screen starts again from its first page. currentTitle finds the visible page by matching its
 * left edge to the pager's scroll. filledDot reads the indicator by drawing it onto a bitmap
 * canvas and working out the filled dot's index from the circles drawn.
 */
package com.zenvovan.timemachineandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.LoginActivity;
import com.zenvovan.timemachineandroid.activities.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalkthroughTest extends AppTestCase {

    @Test
    public void pagesFollowTheIndicatorAndSkipOrTheLastPageOpensLogin() throws Exception {
        IntroActivity intro = launch(IntroActivity.class);
        WalkthroughActivity walkthrough = startWalkthrough(intro).get();
        ViewPager pager = walkthrough.findViewById(R.id.activity_walkthrough_viewpager);
        View indicator = walkthrough.findViewById(R.id.activity_walkthrough_page_indicator);

        assertEquals("Explore Projects", currentTitle(pager));
        assertEquals(0f, filledDot(indicator), 0.01f);
        // Jumping without smooth scrolling puts the page in place at once; idling the looper then
        // lets the indicator update.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Get Karma", currentTitle(pager));
        assertEquals(3f, filledDot(indicator), 0.01f);

        // The blank last page ends the walkthrough, as Skip does.
        pager.setCurrentItem(4, false);
        assertTrue(walkthrough.isFinishing());
        assertNotNull(follow(walkthrough, LoginActivity.class));

        // Turned, the screen makes its pages again.
        walkthrough = startWalkthrough(intro).recreate().get();
        assertEquals("Explore Projects", currentTitle((ViewPager) walkthrough.findViewById(R.id.activity_walkthrough_viewpager)));
        walkthrough.findViewById(R.id.activity_walkthrough_skip_tv).performClick();
        assertTrue(walkthrough.isFinishing());
        assertNotNull(follow(walkthrough, LoginActivity.class));
    }

    private ActivityController<WalkthroughActivity> startWalkthrough(IntroActivity intro) throws Exception {
        intro.findViewById(R.id.activity_intro_continue_btn).performClick();
        return start(intro, WalkthroughActivity.class);
    }

    /** The title of the page in view. */
    private String currentTitle(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one in view; if
            // none matches, null is returned.
            if (page.getLeft() == pager.getScrollX())
                return ((TextView) page.findViewById(R.id.fragment_walkthrough_title_tv)).getText().toString();
        }
        return null;
    }

    /** Draws the indicator: one dot a page, then the filled one; answers the filled dot's index. */
    private float filledDot(View indicator) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Five page dots plus the filled one drawn last make six circles.
        assertEquals(6, drawn.getCirclePaintHistoryCount());
        float first = drawn.getDrawnCircle(0).centerX, second = drawn.getDrawnCircle(1).centerX;
        // The filled dot's offset from the first dot, divided by the dot spacing, gives its index:
        // dots at x 10 and 30 with the filled one at 70 give (70 - 10) / 20 = 3.
        return (drawn.getDrawnCircle(5).centerX - first) / (second - first);
    }
}
