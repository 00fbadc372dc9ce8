package com.zenvovan.timemachineandroid;

import android.widget.TextView;

import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.WalkthroughActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroActivityTest extends AppTestCase {

    @Test
    public void launcherShowsItsLinksAndContinueOpensTheWalkthrough() throws Exception {
        IntroActivity intro = launch(IntroActivity.class);

        TextView login = intro.findViewById(R.id.activity_intro_login_link_tv);
        assertTrue(login.isShown());
        assertTrue(((TextView) intro.findViewById(R.id.activity_intro_terms_tv)).isShown());
        assertTrue(((TextView) intro.findViewById(R.id.activity_intro_privacy_tv)).isShown());

        intro.findViewById(R.id.activity_intro_continue_btn).performClick();
        assertEquals(WalkthroughActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
