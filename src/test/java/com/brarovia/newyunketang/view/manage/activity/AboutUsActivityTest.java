/*
 * Checks that, after login, the about screen shows the school's description and that each
 * agreement row starts an activity with the expected page address.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

@RunWith(ScreensRunner.class)
public class AboutUsActivityTest {
    @Test
    public void aboutShowsSchoolAndOpensAgreements() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(Screens.texts(about).contains("云希学院是一所面向在职学员的网校，提供录播、直播和班级课程。"));
        about.findViewById(R.id.user_profile).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the second check
        // sees only the launch from the privacy-policy click.
        assertEquals("http://www.campus-portal.example/serviceTerm.html", shadowOf(about).getNextStartedActivity().getDataString());
        // An always-true condition passes at once; it only runs Screens.waitFor between the two
        // clicks.
        Screens.waitFor(() -> true);
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals("http://www.campus-portal.example/privacy.html", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
