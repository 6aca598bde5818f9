/*
 * Robolectric test of the pack screen opened from a grid cell. openPack waits for the splash to
 * finish, then for the main screen to show the title and write a non-empty config file. It taps
 * the cell and waits for the pager adapter. The test then checks the title counter, the starting
 * page and the shown page's texts, and that swiping to page 0 updates the counter.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Launches the app, taps the grid cell titled {@code title} on the main screen and returns the pack screen. */
    static Activity openPack(String title) throws Exception {
        Activity splash = Device.launch();
        Device.waitFor(splash::isFinishing);
        Activity main = Device.startNext(splash);
        View screen = main.getWindow().getDecorView();
        File config = new File(main.getFilesDir(), "config.conf");
        // Both conditions must hold: the title must be on screen and config.conf must have a
        // non-zero length.
        Device.waitFor(() -> Device.texts(screen).contains(title) && config.length() > 0);
        tap(screen, title);
        Activity pack = Device.startNext(main);
        Device.waitFor(() -> pager(pack).getAdapter() != null);
        return pack;
    }

    /** Taps the view that shows {@code text}, as a finger on that text would. */
    static void tap(View screen, String text) {
        View view = Device.find(screen, TextView.class, v -> text.contentEquals(v.getText()));
        // Text views carry no listener themselves, so this climbs to the nearest clickable
        // ancestor, as a real touch would reach it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static ViewPager pager(Activity activity) {
        return Device.find(activity.getWindow().getDecorView(), ViewPager.class, v -> true);
    }


    @Test
    public void tapOnGridCellOpensThePackAndTitleFollowsSwipes() throws Exception {
        Activity pack = openPack("Blade pack");
        ViewPager pager = pager(pack);
        List<String> texts = Device.texts(pack.getWindow().getDecorView());
        // The title shows the position as index + 1 over the count, so Blade pack at index 1 of 2
        // gives (2/2).
        assertTrue(texts.toString(), texts.contains("Weapons(2/2)"));
        assertEquals(1, pager.getCurrentItem());
        // Picks the pager's direct child whose left edge equals the scroll offset, which is the
        // page on screen. This skips the neighbouring pages the pager keeps laid out.
        View shown = Device.find(pager, View.class, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
        List<String> page = Device.texts(shown);
        assertTrue(page.toString(), page.contains("Blade pack") && page.contains("Swords and knives for close fights."));

        pager.setCurrentItem(0);
        Device.waitFor(() -> Device.texts(pack.getWindow().getDecorView()).contains("Weapons(1/2)"));
    }
}
