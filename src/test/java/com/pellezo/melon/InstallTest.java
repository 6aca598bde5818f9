/*
 * Drives the pack screen's install button end to end: installGame registers a fake game package
 * and its data folder, CategoryTest.openPack opens the pack, tapInstall presses the button, and
 * answerGrant walks through the folder-access screen and the system folder picker. Each test then
 * waits for a toast and checks the files the app left in its cache and in the game's Mods folder.
 * setUp starts a fresh ContentServer and tearDown stops it, so a test may stop it or replace a
 * served file without affecting the next. Changing the served config changes which installed
 * packages count as games.
 */
package com.pellezo.melon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.android.externalstorage.ExternalStorageProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    /**
     * Two package names, so tests can install one or both and check which of them the app offers
     * and which receives the files.
     */
    static final String LEGACY = "com.TwentySeven.MelonPlayground", STUDIO = "com.studio27.MelonPlayground";
    /**
     * The file the server hands out for the rifle pack; tests compare both the downloaded copy and
     * every extracted entry with it byte for byte.
     */
    static final File RIFLE_ZIP = new File(ContentServer.ROOT, "app/master/weapons/rifle.zip");

    final Context app = RuntimeEnvironment.getApplication();
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer().start();
        // Registers the external-storage documents provider in the test process, so content URIs
        // under its authority resolve when the app writes through the granted folder.
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Makes the package manager report pkg as installed (version 1.0) and creates its Android/data
     * folder on the test's external storage.
     */
    void installGame(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Only the package folder is made, not its files subfolder, so a test can tell from
        // gameDir(pkg) or its Mods folder whether the app wrote anything there.
        new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg).mkdirs();
    }

    static File gameDir(String pkg) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/files");
    }

    static void tapInstall(Activity pack) {
        pack.findViewById(R.id.fragment_mod_category_btn).performClick();
        // Runs the main looper's pending work, so the dialog or toast that the click posts exists
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the grant button of the folder-access screen the app opens and answers the system picker: the game's folder, or cancel. */
    static Activity answerGrant(Activity pack, String pkg, boolean pick) throws Exception {
        // A one-slot array, because the lambda below may only capture effectively final locals but
        // has to hand back the started activity.
        Activity[] saf = new Activity[1];
        // startNext returns null until the app has asked for the folder-access screen; the first
        // non-null result is that screen, already built and set up.
        Device.waitFor(() -> (saf[0] = Device.startNext(pack)) != null);
        // latestDialog is now the folder-access screen's dialog, and its left button is the grant
        // button.
        Device.find(latestDialog(), View.class, v -> v.getId() == R.id.dlg_two_btn_left).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(saf[0]).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The grant button has to open the document-tree picker with request code 1000; a
        // different action or code fails here.
        assertEquals(1000, picker.requestCode);
        // On a pick, the result holds a tree URI for primary:Android/data/pkg (%3A and %2F are the
        // encoded ':' and '/') with read and write grant flags. On cancel, the result is
        // RESULT_CANCELED with no data.
        shadowOf(saf[0]).receiveResult(picker.intent, pick ? Activity.RESULT_OK : Activity.RESULT_CANCELED, pick ? new Intent()
                .setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + pkg))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION) : null);
        // Returned so a caller can check whether the folder-access screen closed itself.
        return saf[0];
    }

    void waitForToast(int text) throws Exception {
        // ShadowToast remembers every toast shown in the test, so a toast from an earlier step
        // also satisfies this wait unless ShadowToast.reset() ran in between.
        Device.waitFor(() -> ShadowToast.showedToast(app.getString(text)));
    }

    /**
     * Checks each file entry of the zip against gameDir(pkg)/Mods/<entry name>, using the entry
     * name as the failure message. Directory entries are skipped, and files in Mods that are not
     * in the zip are not checked.
     */
    static void assertExtracted(File zip, String pkg) throws Exception {
        try (ZipFile entries = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(entries.entries())) {
                if (!entry.isDirectory()) {
                    assertArrayEquals(entry.getName(), entries.getInputStream(entry).readAllBytes(),
                            Files.readAllBytes(new File(gameDir(pkg), "Mods/" + entry.getName()).toPath()));
                }
            }
        }
    }

    @Test
    public void installButtonDownloadsThePackAndExtractsItIntoTheGamesModsFolder() throws Exception {
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        Dialog loading = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        // Attaches to the first non-empty text view of the loading dialog and records every text
        // it later shows. It is attached before the grant so that no progress line after that
        // point is missed, and so the progress can still be checked after the dialog has closed.
        Device.find(loading.getWindow().getDecorView(), TextView.class, v -> v.getText().length() > 0).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        answerGrant(pack, LEGACY, true);
        waitForToast(R.string.dlg_use_mod_file_success);

        assertTrue(ShadowToast.showedToast(app.getString(R.string.dlg_download_mod_file_success)));
        // The progress line is the dlg_download_mod_file text directly followed by a percentage
        // with two decimals; the full list of recorded texts is printed if the 100.00% line never
        // appeared.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.dlg_download_mod_file) + "100.00%"));
        assertFalse(loading.isShowing());
        // The download is kept in the app's cache folder as rifle.zip, identical to the served
        // file.
        assertArrayEquals(Files.readAllBytes(RIFLE_ZIP.toPath()), Files.readAllBytes(new File(app.getCacheDir(), "rifle.zip").toPath()));
        assertExtracted(RIFLE_ZIP, LEGACY);
    }

    @Test
    public void onlyTheConfiguredGamesCountAndNoneInstalledToasts() throws Exception {
        // With this config, an installed LEGACY package is expected not to count as a game.
        server.replace("app/master/config.json", new File("src/test/resources/server/config-sandbox.json"));
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        waitForToast(R.string.text_toast_game_not_install);
        // No folder-access screen may open when no game counts.
        assertNull(Device.startNext(pack));
    }

    @Test
    public void severalDefaultGamesInstalledAreListedAndTheTappedOneGetsThePack() throws Exception {
        // With this config, both packages count; the app is expected to show a chooser that lists
        // them by package name.
        server.replace("app/master/config.json", new File("src/test/resources/server/config-no-pkgs.json"));
        installGame(LEGACY);
        installGame(STUDIO);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        View select = latestDialog();
        assertTrue(Device.texts(select).containsAll(List.of(LEGACY, STUDIO)));
        CategoryTest.tap(select, STUDIO);
        answerGrant(pack, STUDIO, true);
        waitForToast(R.string.dlg_use_mod_file_success);
        assertExtracted(RIFLE_ZIP, STUDIO);
        // LEGACY's files folder never appears, so nothing was written into the game that was not
        // tapped.
        assertFalse(gameDir(LEGACY).exists());
    }

    /**
     * An entry named ../x would resolve from Mods to gameDir/x; the install must fail and leave no
     * such file.
     */
    @Test
    public void zipEntryLeavingTheModsFolderFailsTheInstall() throws Exception {
        File zip = File.createTempFile("slip", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../x"));
            out.write("outside".getBytes());
        }
        // From here on, the pack's URL serves this zip instead of the rifle pack.
        server.replace("app/master/weapons/rifle.zip", zip);
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        answerGrant(pack, LEGACY, true);
        waitForToast(R.string.dlg_use_mod_file_fail);
        assertFalse(new File(gameDir(LEGACY), "x").exists());
    }

    @Test
    public void failedDownloadToasts() throws Exception {
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        // Stopped only after openPack, which needs the server, so that the only request to fail is
        // the pack download.
        server.stop();
        tapInstall(pack);
        // The folder-access screen still opens even though the download will fail.
        answerGrant(pack, LEGACY, true);
        waitForToast(R.string.dlg_download_mod_file_fail);
        assertFalse(new File(gameDir(LEGACY), "Mods").exists());
    }

    @Test
    public void packMissingOnTheServerToastsTheDownloadFailure() throws Exception {
        // The served path points at a file that does not exist, and the app is expected to treat
        // this as a failed download.
        server.replace("app/master/weapons/rifle.zip", new File("no-such.zip"));
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        answerGrant(pack, LEGACY, true);
        waitForToast(R.string.dlg_download_mod_file_fail);
        assertFalse(ShadowToast.showedToast(app.getString(R.string.dlg_download_mod_file_success)));
    }

    @Test
    public void cachedZipIsInstalledWithoutDownloadingAgain() throws Exception {
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        answerGrant(pack, LEGACY, true);
        waitForToast(R.string.dlg_use_mod_file_success);
        // Number of requests after the first full install; the second install must not add any.
        int requests = server.requestCount();
        // Removes one extracted file so that the second install has something to write again.
        new File(gameDir(LEGACY), "Mods/Rifle/mod.json").delete();
        // Clears the remembered toasts, so the next waitForToast only passes on a toast from the
        // second install.
        ShadowToast.reset();
        long later = System.currentTimeMillis() + 600;
        // Lets just over 600 ms of real time pass while the main looper keeps running, before the
        // second tap.
        Device.waitFor(() -> System.currentTimeMillis() > later);

        // No answerGrant this time: the second install has to go ahead on the folder grant it
        // already holds.
        tapInstall(pack);
        waitForToast(R.string.dlg_use_mod_file_success);
        assertEquals(requests, server.requestCount());
        assertExtracted(RIFLE_ZIP, LEGACY);
    }

    @Test
    public void refusedFolderGrantWritesNothing() throws Exception {
        installGame(LEGACY);
        Activity pack = CategoryTest.openPack("Rifle pack");
        tapInstall(pack);
        // Cancels the picker instead of choosing a folder.
        Activity saf = answerGrant(pack, LEGACY, false);
        waitForToast(R.string.dlg_use_mod_file_fail);
        assertTrue(saf.isFinishing());
        assertFalse(new File(gameDir(LEGACY), "Mods").exists());
        // No zip was kept either, so a refused grant leaves nothing in the cache.
        assertFalse(new File(app.getCacheDir(), "rifle.zip").exists());
    }
}
