/*
 * Checks the start sequence: the launcher activity is an InitActivity that shows InitFragment,
 * stays open through 1000 ms of looper time and finishes by 1600 ms, and then has asked for a
 * BaseActivity that shows MainFragment.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.app.lib.activity.BaseActivity;
import com.android.app.lib.activity.InitActivity;
import com.pellezo.melon.fragment.InitFragment;
import com.pellezo.melon.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainScreenAfterDelay() throws Exception {
        Activity splash = Device.launch();
        assertTrue(splash instanceof InitActivity);
        assertTrue(hosted(splash) instanceof InitFragment);

        // The looper clock moves forward without any real waiting, so these two steps place the
        // splash delay above 1000 ms and at most 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
        Activity main = Device.startNext(splash);
        // Compares the exact class, so a subclass of BaseActivity would fail.
        assertEquals(BaseActivity.class, main.getClass());
        assertTrue(hosted(main) instanceof MainFragment);
    }

    /**
     * Returns the fragment in the layout_frame container, or null if there is none; an activity
     * that is not a FragmentActivity throws ClassCastException.
     */
    static Object hosted(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.layout_frame);
    }
}
