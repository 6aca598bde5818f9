/*
 * Obtains storage-access-framework access to an app folder under Android/data or Android/obb.
 * launch checks whether the grant is already held and calls the listener at once if so; otherwise
 * it fills a ShareOptions with the folder and the URI the picker should open at, and starts this
 * fragment transparently. initViews shows a short notice when the target folder exists and a
 * longer one when it does not. In both dialogs the negative button reports denial to the presenter
 * and the positive button calls requestSafAccess.
 */
package com.android.app.lib.fragment.settings;

import android.content.Context;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import com.android.app.lib.AppResources.ColorRes;
import com.android.app.lib.AppResources.StringRes;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.dialog.MessageDialog;
import com.android.app.lib.document.ScopedStorage;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.model2.ShareOptions;
import com.android.app.lib.presenter2.SafPermissionPresenter;
import com.android.app.lib.helper.DialogManager;
import com.android.app.lib.util.AppUtils;
import com.android.app.lib.view.item.FragmentView;
import com.app.android.util.ContextUtils;

import java.io.File;

public class SAFPermissionFragment extends TitleFragment<SafPermissionPresenter, FrameBinding> implements FragmentView {

    private static final String TAG = "SAFPermissionFragment";
    /**
     * Request code for the folder picker started by requestSafAccess.
     */
    private static final int REQUEST_CODE_SAF = 1000;
    private static final String ANDROID_DATA_PATH = "Android/data";
    private static final String ANDROID_OBB_PATH = "Android/obb";

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        ShareOptions shareOptions = presenter.getUriConfig();
        // enabled was set in launch from whether the target folder exists.
        if (shareOptions.enabled) {
            showShortNotice();
        } else {
            showFullNotice();
        }
    }

    /**
     * Shown when the folder does not exist: four notice lines joined by newlines, then the
     * red-highlighted span, then a closing line.
     */
    protected void showFullNotice() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activity.getString(StringRes.dlg_android_data_permission13_notice_1));
        builder.append("\n");
        builder.append(activity.getString(StringRes.dlg_android_data_permission13_notice_2));
        builder.append("\n");
        builder.append(activity.getString(StringRes.dlg_android_data_permission13_notice_3));
        builder.append("\n");
        builder.append(activity.getString(StringRes.dlg_android_data_permission13_notice_4));
        ContextUtils.appendSpan(builder, new ForegroundColorSpan(activity.getResources().getColor(ColorRes.color_red)), activity.getString(StringRes.dlg_android_data_permission_notice_2));
        builder.append(activity.getString(StringRes.dlg_android_data_permission13_notice_5));

        MessageDialog dialogView = new MessageDialog(activity);
        dialogView.setMessage(builder);
        dialogView.setNegativeListener(new SafClickListener(this));
        dialogView.setPositiveListener(new SafRequestClickListener(this));
        DialogManager.getInstance().showDialog(activity, dialogView);
    }

    /**
     * Shown when the folder exists: a first line, the red span, a third part, a newline and a
     * final line.
     */
    protected void showShortNotice() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activity.getString(StringRes.dlg_android_data_permission_notice_1));
        ContextUtils.appendSpan(builder, new ForegroundColorSpan(activity.getResources().getColor(ColorRes.color_red)), activity.getString(StringRes.dlg_android_data_permission_notice_2));
        builder.append(activity.getString(StringRes.dlg_android_data_permission_notice_3));
        builder.append("\n");
        builder.append(activity.getString(StringRes.dlg_android_data_permission_notice_4));

        MessageDialog dialogView = new MessageDialog(activity);
        dialogView.setMessage(builder);
        dialogView.setNegativeListener(new SafNoticeClickListener(this));
        dialogView.setPositiveListener(new SafNoticeRequestClickListener(this));
        DialogManager.getInstance().showDialog(activity, dialogView);
    }

    /**
     * Puts the folder path stored as label on the clipboard, then opens the system folder picker
     * at targetUri; the result comes back under REQUEST_CODE_SAF.
     */
    protected void requestSafAccess() {
        ShareOptions options = presenter.getUriConfig();
        AppUtils.getInstance().copyToClipboard(options.label);
        ScopedStorage.openTree(activity, REQUEST_CODE_SAF, options.targetUri);
    }

    /**
     * dataDir picks Android/data when true and Android/obb when false, and path is the folder name
     * below it; the listener's binder is passed on as the activity token.
     */
    public static void launch(Context context, boolean dataDir, String path, IPermissionResultListener listener) {
        ShareOptions options = new ShareOptions();
        options.visible = dataDir;
        options.label = path;
        File file;
        if (dataDir) {
            // called only for its side effect of creating the app's external directory
            LibApplication.instance.getExternalCacheDir();
            options.description = ANDROID_DATA_PATH;
            file = new File(Environment.getExternalStorageDirectory(), ANDROID_DATA_PATH);
        } else {
            // called only for its side effect of creating the app's obb directory
            LibApplication.instance.getObbDir();
            options.description = ANDROID_OBB_PATH;
            file = new File(Environment.getExternalStorageDirectory(), ANDROID_OBB_PATH);
        }
        // Example: dataDir true and path p give external storage/Android/data/p; its tree URI is
        // kept in iconUri whether or not the folder exists.
        File safFile = new File(file, options.label);
        options.iconUri = ScopedStorage.treeUriForFile(safFile);
        options.enabled = safFile.exists();
        if (options.enabled) {
            // Already granted: the listener is called directly and no screen opens.
            if (ScopedStorage.hasTreePermission(context, options.iconUri)) {
                try {
                    // A failing listener call is only printed, and the method still returns.
                    listener.onGranted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Existing folder without a grant: the picker opens at that folder's document URI.
                options.targetUri = ScopedStorage.documentUriForFile(safFile);
            }
        } else {
            // Missing folder: the picker opens at the parent Android/data or Android/obb tree
            // instead, as resolved through DocumentFile.
            DocumentFile docFile = DocumentFile.fromTreeUri(context, ScopedStorage.treeUriForPath(options.description));
            options.targetUri = docFile.getUri();
        }
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.showTitleBar = false;
        activityConfig.action = SAFPermissionFragment.class.getName();
        activityConfig.transparent = true;
        activityConfig.extra = options;
        activityConfig.token = listener.asBinder();
        IntentUtils.startWithRequest(context, activityConfig);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

}
