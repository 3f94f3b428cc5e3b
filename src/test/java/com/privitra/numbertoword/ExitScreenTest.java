package com.privitra.numbertoword;

import static org.junit.Assert.assertTrue;

import com.privitra.numbertoword.activities.ExitScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @Test
    public void noClosesTheExitScreen() {
        ExitScreenActivity activity = Robolectric.buildActivity(ExitScreenActivity.class).setup().get();
        activity.getBinding().noExitScreen.performClick();
        assertTrue(activity.isFinishing());
    }
}
