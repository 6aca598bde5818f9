/*
 * App-level actions that hand off to other apps through intents: opening a store page or a URL,
 * copying text and starting the camera. openUrl and copyToClipboard are instance methods on the
 * shared singleton and take LibApplication.instance as their context, so that object must be set
 * before they are called. The static methods use the context the caller passes in.
 */
package com.android.app.lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.intent.IntentUtils;

import java.io.File;

public class AppUtils {

    private static final AppUtils instance = new AppUtils();

    public static AppUtils getInstance() {
        return instance;
    }

    /**
     * Opens the store page of the package: market:// first, the web page when no store app is there.
     */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Only an Activity can start another activity without FLAG_ACTIVITY_NEW_TASK, so any other
        // context gets the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reuses the same intent, flags included, with the web URL; if nothing handles that
            // either, the second startActivity throws ActivityNotFoundException to the caller.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    public void openUrl(String url) {
        IntentUtils.startIntent(LibApplication.instance, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void copyToClipboard(CharSequence text) {
        // String.valueOf turns a null text into the four-character string "null" rather than
        // failing.
        ClipboardUtils.setClipboardText(LibApplication.instance, String.valueOf(text));
    }

    /**
     * Starts the camera to write a picture into file (shared through the FileProvider "<package>.fileprovider").
     */
    public static void captureImage(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI, which it could not do otherwise.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The activity's onActivityResult receives requestCode; the picture is written to file.
        activity.startActivityForResult(intent, requestCode);
    }
}
