/*
 * Checks the recommended-apps list reached from settings: rows built from the served
 * recommend.json with their icons and version lines, each Open button starting a VIEW intent for
 * that app's link and logging an analytics event, a failure notice that reloads when tapped, and
 * an icon URL with a trailing space still loading. setUp starts a fresh ContentServer and tearDown
 * stops whichever one is current.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void listShowsAppsAndOpensTheirLinks() throws Exception {
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.fragment_settings_recommend).performClick();
        Activity list = Device.startNext(settings);
        // The first RecyclerView in the screen; the predicate accepts any.
        RecyclerView rows = Device.find(list.getWindow().getDecorView(), RecyclerView.class, v -> true);
        // The rows appear before their icons load, so the wait covers both icons as well as the
        // row count.
        Device.waitFor(() -> rows.getChildCount() == 2 && icon(rows, 0) && icon(rows, 1));
        assertEquals("[Recommended apps, Blocks, Version\uff1aV1.2, Open, Sketch, Version\uff1aV2.0, Open]",
                Device.texts(list.getWindow().getDecorView()).toString());

        rows.getChildAt(0).findViewById(R.id.fragment_app_list_item_btn).performClick();
        // The first app's link is a store URI and the second a plain web page, so both kinds of
        // link are opened as VIEW intents.
        assertEquals("android.intent.action.VIEW market://details?id=com.example.blocks", SettingsTest.opened(list));
        rows.getChildAt(1).findViewById(R.id.fragment_app_list_item_btn).performClick();
        assertEquals("android.intent.action.VIEW http://127.0.0.1:8765/sketch.html", SettingsTest.opened(list));
        // Opening the screen and each button tap must each have logged an event.
        assertTrue(AnalyticsTest.events().containsAll(Arrays.asList("com.pellezo.melon fragment=RecommendAppListFragment",
                "com.pellezo.melon recommend=com.example.blocks", "com.pellezo.melon recommend=com.example.sketch")));
    }

    @Test
    public void failedLoadShowsNoticeAndTapRetries() throws Exception {
        Activity settings = SettingsTest.openSettings();
        // Stopped after settings opened, since settings needs the served config, so only the list
        // fetch fails.
        server.stop();
        settings.findViewById(R.id.fragment_settings_recommend).performClick();
        Activity list = Device.startNext(settings);
        TextView notice = list.findViewById(R.id.layout_loading_notice);
        Device.waitFor(notice::isShown);
        assertEquals(list.getString(R.string.data_fail), notice.getText().toString());
        RecyclerView rows = Device.find(list.getWindow().getDecorView(), RecyclerView.class, v -> true);
        // The failed load leaves the list empty.
        assertEquals(0, rows.getChildCount());

        // A fresh server; tapping the notice must fetch again, and a successful load hides both
        // the notice and the loading animation.
        server = new ContentServer().start();
        notice.performClick();
        Device.waitFor(() -> rows.getChildCount() == 2);
        assertFalse(notice.isShown());
        assertFalse(list.findViewById(R.id.layout_loading_gif).isShown());
    }

    @Test
    public void iconUrlWithSurroundingSpacesShows() throws Exception {
        File list = File.createTempFile("recommend", ".json");
        list.deleteOnExit();
        // Copies the served list with a space added after blocks.png inside the quotes, so the
        // first icon URL ends in a space.
        Files.writeString(list.toPath(), Files.readString(new File(ContentServer.ROOT, "recommend.json").toPath()).replace("blocks.png\"", "blocks.png \""));
        server.replace("recommend.json", list);
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.fragment_settings_recommend).performClick();
        RecyclerView rows = Device.find(Device.startNext(settings).getWindow().getDecorView(), RecyclerView.class, v -> true);
        // Passes only if the first row's icon still loads from the padded URL.
        Device.waitFor(() -> rows.getChildCount() == 2 && icon(rows, 0));
    }

    /**
     * A null drawable means that the row's icon has not been set yet.
     */
    static boolean icon(RecyclerView rows, int row) {
        return ((ImageView) rows.getChildAt(row).findViewById(R.id.fragment_app_list_item_icon)).getDrawable() != null;
    }
}
