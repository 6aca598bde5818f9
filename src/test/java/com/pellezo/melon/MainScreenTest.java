/*
 * Checks the main screen that Device.openMain reaches through the splash: tab titles with a pager
 * of two-column grids whose images load, tabs and pager kept in step both ways, the fetched list
 * cached to a file and shown from it when the server is down, and a failure notice that fetches
 * again when tapped. Each test starts its own ContentServer and stops whichever one is current at
 * the end.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Device.texts order: the two tab titles, then the titles of the first page's cells; Truck
     * pack, on the second page, does not appear in it.
     */
    static final String LIST = "[Weapons, Vehicles, Rifle pack, Blade pack]";

    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void tabsAndPagerOfTwoColumnGrids() throws Exception {
        View screen = Device.openMain().getWindow().getDecorView();
        Device.waitFor(() -> Device.texts(screen).contains("Blade pack"));
        assertEquals(LIST, Device.texts(screen).toString());

        View rifle = cell(screen, "Rifle pack"), blade = cell(screen, "Blade pack");
        // Same top and Rifle to the left of Blade means the two cells sit side by side in one row.
        assertEquals(rifle.getTop(), blade.getTop());
        assertTrue(rifle.getLeft() < blade.getLeft());
        // The images load after the texts, so the wait has to run until both cells show a picture.
        Device.waitFor(() -> picture(rifle) && picture(blade));

        ViewPager pager = screen.findViewById(R.id.layout_viewpager);
        find(screen, "Vehicles").performClick();
        Device.waitFor(() -> Device.texts(screen).contains("Truck pack"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(find(screen, "Vehicles").isSelected());
        assertFalse(find(screen, "Weapons").isSelected());

        pager.beginFakeDrag();
        // Dragging right by 80% of the page width goes back from page 1 to page 0, and the tab
        // selection has to follow.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        Device.waitFor(() -> pager.getCurrentItem() == 0);
        assertTrue(find(screen, "Weapons").isSelected());
        assertFalse(find(screen, "Vehicles").isSelected());
    }

    @Test
    public void listIsCachedAndShownWhenFetchFails() throws Exception {
        View screen = Device.openMain().getWindow().getDecorView();
        Device.waitFor(() -> Device.texts(screen).contains("Blade pack"));
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallpaper_list.conf");
        assertTrue(new String(Files.readAllBytes(cache.toPath())).contains("Blade pack"));

        // Device.openMain clears the app's singletons first, so the second screen cannot reuse the
        // list kept in memory and must read it from wallpaper_list.conf.
        server.stop();
        View offline = Device.openMain().getWindow().getDecorView();
        Device.waitFor(() -> Device.texts(offline).contains("Blade pack"));
        assertEquals(LIST, Device.texts(offline).toString());
    }

    @Test
    public void failNoticeWithoutCacheRetriesOnTap() throws Exception {
        server.stop();
        View screen = Device.openMain().getWindow().getDecorView();
        String fail = RuntimeEnvironment.getApplication().getString(R.string.data_fail);
        Device.waitFor(() -> Device.texts(screen).contains(fail));

        // A new server, since a stopped one is not restarted here; the tap below must fetch the
        // list again.
        server = new ContentServer().start();
        find(screen, fail).performClick();
        Device.waitFor(() -> Device.texts(screen).contains("Blade pack"));
        assertEquals(LIST, Device.texts(screen).toString());
    }


    static TextView find(View view, String text) {
        // Matches the whole text exactly, not a substring, and returns the first match in tree
        // order.
        return Device.find(view, TextView.class, v -> text.contentEquals(v.getText()));
    }

    static View cell(View screen, String title) {
        // The title's parent is taken to be the grid cell, whose first child is its image view.
        return (View) find(screen, title).getParent();
    }

    /** Whether the cell's image view shows a picture (the placeholder is a plain colour). */
    static boolean picture(View cell) {
        // A ColorDrawable reports an intrinsic width of -1, so only a real bitmap passes.
        return ((ImageView) ((ViewGroup) cell).getChildAt(0)).getDrawable().getIntrinsicWidth() > 0;
    }
}
