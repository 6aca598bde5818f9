/*
 * Robolectric test that walks from the main screen into a pack, taps its mod button and checks the
 * exact sequence of analytics events. Events are read from log entries under the analytics tag, so
 * the test depends on those calls being logged there, in that order.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void pageVisitsAndModUseReachTheAnalyticsService() throws Exception {
        ContentServer server = new ContentServer().start();
        try {
            Activity main = SettingsTest.openMain();
            View cell = Device.find(main.getWindow().getDecorView(), TextView.class,
                    v -> "Rifle pack".contentEquals(v.getText()));
            // The text view itself has no listener; climbing through its parents finds the
            // clickable grid cell around it.
            while (!cell.hasOnClickListeners()) {
                cell = (View) cell.getParent();
            }
            cell.performClick();
            Activity pack = Device.startNext(main);
            Device.waitFor(() -> events().contains("fragment CategoryFragment=onPageStart"));
            pack.findViewById(R.id.fragment_mod_category_btn).performClick();
            // Waits for a fifth event, the mod use, before comparing the whole list.
            Device.waitFor(() -> events().size() > 4);
            assertEquals("[fragment MainFragment=onPageCreate, fragment MainFragment=onPageStart,"
                    + " fragment CategoryFragment=onPageCreate, fragment CategoryFragment=onPageStart,"
                    + " mod_use Weapons=Rifle pack]", events().toString());
        } finally {
            // Stopped in finally so the fixed port is free for the next test.
            server.stop();
        }
    }

    /** The events the analytics stand-in received, in order. */
    static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
