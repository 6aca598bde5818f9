/*
 * Robolectric tests of the dialog the main screen shows for each served config. dialogFor swaps
 * the config file the server returns, opens the main screen, waits for a dialog and asserts it is
 * the only one shown. tapButton clicks the dialog's button and returns the ACTION_VIEW intent it
 * started, whose data the tests compare with a page address or a store link.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigDialogsTest {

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
    public void noticeButtonOpensGotoUrl() throws Exception {
        Dialog dialog = dialogFor("notice.json");
        assertTrue(texts(dialog).contains("New mods every week"));
        assertEquals("http://127.0.0.1:8765/privacy.html", tapButton(dialog).getDataString());
    }

    @Test
    public void noticeWithoutUrlOpensStorePageOfPackage() throws Exception {
        Dialog dialog = dialogFor("notice_no_url.json");
        assertTrue(texts(dialog).contains("Try our other app"));
        // Without a URL in the config, the button falls back to a store link built from the
        // package the config names.
        assertEquals("market://details?id=com.example.other", tapButton(dialog).getDataString());
    }

    @Test
    public void updateDialogOpensStorePage() throws Exception {
        Dialog dialog = dialogFor("update.json");
        assertTrue(texts(dialog).contains("Faster downloads"));
        // The update dialog's store link uses the app's own package.
        assertEquals("market://details?id=com.pellezo.melon", tapButton(dialog).getDataString());
    }

    @Test
    public void updateDialogWithoutLogShowsDefaultText() throws Exception {
        Dialog dialog = dialogFor("update_no_log.json");
        // An update with no log text shows the text_update_log string resource instead.
        assertTrue(texts(dialog).contains(RuntimeEnvironment.getApplication().getString(R.string.text_update_log)));
    }

    /** Opens the main screen with {@code name} as the served config and returns the one dialog it shows. */
    Dialog dialogFor(String name) throws Exception {
        // Must be set before openMain so the first config request gets the replacement. The key is
        // the request path without its leading slash.
        server.replace("app/master/config.json", new File("src/test/resources/config/" + name));
        Device.openMain();
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static List<String> texts(Dialog dialog) {
        return Device.texts(dialog.getWindow().getDecorView());
    }

    static Intent tapButton(Dialog dialog) {
        dialog.findViewById(R.id.dlg_notice_no_again).performClick();
        // getNextStartedActivity returns null if the tap started nothing, and getAction on it
        // would then throw.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }
}
