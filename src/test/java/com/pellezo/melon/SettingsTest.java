/*
 * Checks the settings screen against two served configs: its row texts, and what tapping rate,
 * share, version and privacy does in each. openSettings reaches the screen through openMain, which
 * waits until config.conf has been written and the list is on screen, and then taps the gear icon.
 * opened, shared and page read back what the app started. The helpers are static and are also used
 * by RecommendTest.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void rowsWithServedConfig() throws Exception {
        Activity settings = openSettings();
        // The version row's number comes from the build, not from the served config.
        assertEquals("[Settings, Rate this app, Recommended apps, Privacy policy, Share, Version 2023090422]",
                Device.texts(settings.getWindow().getDecorView()).toString());

        settings.findViewById(R.id.fragment_settings_rate_app).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.pellezo.melon", opened(settings));

        settings.findViewById(R.id.fragment_settings_share).performClick();
        // With the default config, the share text is the app's share string, a newline and the
        // store web link.
        assertEquals(settings.getString(R.string.text_share_content)
                + "\nhttp://play.google.com/store/apps/details?id=com.pellezo.melon", shared(settings));

        settings.findViewById(R.id.fragment_settings_version).performClick();
        // The version check answers asynchronously, so the test waits until some toast appears.
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.text_is_last_version), ShadowToast.getTextOfLatestToast());
        // With no newer version served, only the toast may appear, with no dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        settings.findViewById(R.id.fragment_settings_privacy_policy).performClick();
        assertEquals("http://127.0.0.1:8765/privacy.html", page(Device.startNext(settings)));
    }

    @Test
    public void rowsWithOtherConfig() throws Exception {
        // This config hides the recommend row, uses its own share text and offers an update.
        server.replace("app/master/config.json", new File("src/test/resources/config/settings.json"));
        Activity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.fragment_settings_recommend).getVisibility());

        settings.findViewById(R.id.fragment_settings_share).performClick();
        assertEquals("Try this app", shared(settings));

        // getLatestDialog may still hold a dialog from earlier in the test, so the update dialog
        // is shown to be new by comparing it with this one.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.fragment_settings_version).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotSame(before, update);
        assertEquals("Bug fixes", ((TextView) update.findViewById(R.id.dlg_notice_view)).getText().toString());
        // This button of the update dialog is expected to open the app's store page.
        update.findViewById(R.id.dlg_notice_no_again).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.pellezo.melon", opened(settings));

        settings.findViewById(R.id.fragment_settings_privacy_policy).performClick();
        // With this config, the privacy page comes from the URL the config names rather than from
        // the local server.
        assertEquals("https://pages.example/app/privacy.html", page(Device.startNext(settings)));
    }

    /** Taps the app icon and waits until the main screen shows the list and the config is in. */
    static Activity openMain() throws Exception {
        Activity main = Device.openMain();
        File config = new File(main.getFilesDir(), "config.conf");
        // config.conf must be non-empty and the screen must show more than two texts (the two tabs
        // plus at least one cell), so settings opens with the served config already read.
        Device.waitFor(() -> config.length() > 0 && Device.texts(main.getWindow().getDecorView()).size() > 2);
        return main;
    }

    /** Opens the main screen and taps its gear icon. */
    static Activity openSettings() throws Exception {
        Activity main = openMain();
        main.findViewById(R.id.fragment_main_settings).performClick();
        // Null if the tap started nothing.
        return Device.startNext(main);
    }

    /** Action and data of the intent the app started last (store page, browser). */
    static String opened(Activity from) {
        // Looks first on the activity and then on the application, since the app may start the
        // intent from either; a null from both makes the last line throw NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next.getAction() + " " + next.getDataString();
    }

    /** The text handed to the share sheet, which may come wrapped in a chooser. */
    static String shared(Activity from) {
        Intent send = shadowOf(from).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            // A chooser carries the real send intent in EXTRA_INTENT, so it is unwrapped before
            // the checks below.
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The URL the web page screen loaded. */
    static String page(Activity web) {
        // The first WebView on the screen, read through its shadow, which records the last URL it
        // was told to load.
        return shadowOf(Device.find(web.getWindow().getDecorView(), WebView.class, v -> true)).getLastLoadedUrl();
    }
}
