package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as the launcher does and reaches its screens through the options menu; the
 * app's downloads go to the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Opens a screen from the options menu and gives back the fragment it shows. */
    <T extends Fragment> T open(int navId) {
        shadowOf(activity).clickMenuItem(navId);
        shadowOf(Looper.getMainLooper()).idle();
        return screen();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T screen() {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the main looper, letting background tasks finish, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", condition.call());
    }

    /** Site chrome that the post and reporting pages strip before showing the page. */
    static final String CHROME = "(?s).*(id=\"header\"|responsive-menu|au-avatar-box|post-sharing|rec-posts|white-space"
            + "|next-prev-posts|class=\"clear\"|comment-wrap|footer).*";

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
