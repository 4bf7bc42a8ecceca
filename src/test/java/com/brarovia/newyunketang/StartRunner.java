package com.brarovia.newyunketang;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app as Android starts it (YKTApplication, then the launcher) against the backend stand-in.
 * Prints what each screen shows and saves the last one as target/start.png.
 */
@RunWith(ScreensRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Screens.start();
        Activity screen = Robolectric.buildActivity(LaunchPreActivity.class).setup().get();
        System.out.println("[start] " + screen.getClass().getSimpleName() + ": " + Screens.texts(screen));
        Activity next = Screens.next();
        assertNotNull("the launcher opened no screen", next);
        System.out.println("[start] " + next.getClass().getSimpleName() + ": " + Screens.texts(next));
        System.out.println("[start] screenshot: " + Screens.screenshot(next, "start").getAbsolutePath());
    }
}
