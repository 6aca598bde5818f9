/*
 * Asks for storage-access-framework access to the Android/data or Android/obb tree on external
 * storage. requestAccess answers at once through the IPermissionResultListener when access is
 * already held. Otherwise it asks IntentUtils to start this fragment with a transparent config
 * that has no title bar, carrying the listener's binder and a ShareOptions. Once shown, initViews
 * takes a ShareOptions from the presenter and opens a message dialog. Its buttons go through
 * ViewClickAspect and reach either the presenter's onDenied, or ExternalStorage.openTree or the
 * presenter's onGranted. checkAccess wraps all of this for callers that only need a Runnable run
 * once access exists.
 */
package com.android.app.lib.fragment.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import com.android.app.config.SAFPermission;
import com.android.app.aspect.ViewClickAspect;
import com.android.app.lib.R;
import com.android.app.lib.dialog.MessageDialog;
import com.android.app.lib.document.ExternalStorage;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.helper.DialogManager;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.model2.ShareOptions;
import com.android.app.lib.presenter2.SafPermissionPresenter;
import com.android.app.lib.view.item.FragmentView;
import com.android.app.lib.binding.FrameBinding;
import com.app.android.util.ContextUtils;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SafPermissionFragment extends TitleFragment<SafPermissionPresenter, FrameBinding> implements FragmentView {
    private static final String TAG = "SAFPermissionFragment";

    /**
     * Request code passed with the tree open request in GrantClickListener.handleGrant.
     */
    private static final int REQUEST_CODE_SAF = 0x3e8;

    /**
     * Calls the listener at once if the directory tree is already granted, else opens this fragment to ask for it.
     */
    public static void requestAccess(Context context, boolean data, IPermissionResultListener listener) {
        final ShareOptions shareOptions = new ShareOptions();
        // The flag picks the directory: true targets Android/data with dataTreeUri, and false
        // targets Android/obb with obbTreeUri. handleGrant later joins description to the external
        // storage root.
        shareOptions.visible = data;
        if (shareOptions.visible) {
            shareOptions.description = "Android/data";
            shareOptions.targetUri = ExternalStorage.dataTreeUri;
        } else {
            shareOptions.description = "Android/obb";
            shareOptions.targetUri = ExternalStorage.obbTreeUri;
        }

        // Already granted: the caller hears onGranted at once and no screen opens. Any exception
        // the listener throws is only printed, so the caller then gets no onDenied either.
        if (ExternalStorage.hasPermission(context, shareOptions.targetUri)) {
            try {
                listener.onGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        final ActivityConfig config = new ActivityConfig();
        config.showTitleBar = false;
        config.transparent = true;
        // The listener goes along only as its binder in the token. action names this fragment
        // class, and extra carries the chosen directory options.
        config.token = listener.asBinder();
        config.action = SafPermissionFragment.class.getName();
        config.extra = shareOptions;
        IntentUtils.startWithRequest(context, config);
    }

    public static void checkAccess(Context context, SAFPermission permission, Runnable runnable) {
        // Below API R the runnable runs at once with no request. From R on it runs only after a
        // grant; permission.isDataDir() chooses data or obb, and a denial is ignored, so the
        // runnable then never runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            runnable.run();
        } else {
            requestAccess(context, permission.isDataDir(), new IPermissionResultListener.PermissionResultListenerStub() {

                @Override
                public void onGranted() {
                    runnable.run();
                }

                @Override
                public void onDenied() {

                }
            });

        }
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        // These options go to the grant listener, which reads their description and targetUri when
        // the user taps grant.
        ShareOptions options = this.presenter.getUriConfig();
        MessageDialog dialog = new MessageDialog(activity);
        // The notice is built from three string resources, with only the middle one coloured red
        // through ContextUtils.appendSpan.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activity.getString(R.string.dlg_android_data_permission_notice_1));
        ContextUtils.appendSpan(builder, new ForegroundColorSpan(activity.getResources().getColor(R.color.color_red)), activity.getString(R.string.dlg_android_data_permission_notice_2));
        builder.append(activity.getString(R.string.dlg_android_data_permission_notice_3));
        dialog.setMessage(builder);
        dialog.setNegativeListener(new CancelClickListener(this));
        dialog.setPositiveListener(new GrantClickListener(this, options));
        DialogManager.getInstance().showDialog(activity, dialog);
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void initData() {
    }

    /**
     * Negative-button listener. Its click builds a join point from the static part made once at
     * class load and hands a CancelClickClosure to ViewClickAspect, so handleClick runs only if
     * that closure is run.
     */
    static class CancelClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointPart;
        final SafPermissionFragment fragment;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("SAFPermissionFragment.java", CancelClickListener.class);
            // Static part that describes the execution of onClick; makeJP in onClick pairs it with
            // this listener as this and target, and with the clicked view as argument.
            joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.settings.SAFPermissionFragment$1", "android.view.View", "v", "", "void"), 62);
        }


        CancelClickListener(SafPermissionFragment safPermissionFragment) {
            this.fragment = safPermissionFragment;
        }

        static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
            // Reports the refusal to the presenter; the view and the join point are not used.
            cancelClickListener.fragment.presenter.onDenied();
        }

        // The click body runs through the click aspect.
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state order built here is what CancelClickClosure.run reads by index.
            aspect.aroundOnClick(new CancelClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }

    /**
     * Positive-button listener, wired to the aspect the same way as CancelClickListener. It also
     * holds the ShareOptions that name the directory to request.
     */
    static class GrantClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointPart;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("SAFPermissionFragment.java", GrantClickListener.class);
            joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.settings.SAFPermissionFragment$2", "android.view.View", "v", "", "void"), 68);
        }


        final SafPermissionFragment fragment;
        final ShareOptions shareOptions;

        GrantClickListener(SafPermissionFragment safPermissionFragment, ShareOptions shareOptions) {
            this.fragment = safPermissionFragment;
            this.shareOptions = shareOptions;
        }

        static final void handleGrant(GrantClickListener grantClickListener, View view, JoinPoint joinPoint) {
            // Rebuilds the tree uri from the folder named by description under the external
            // storage root, for example root plus Android/data. It then wraps that uri as a
            // DocumentFile so its uri can be passed to openTree.
            Uri treeUri = ExternalStorage.fileToTreeUri(new File(Environment.getExternalStorageDirectory(), grantClickListener.shareOptions.description));
            DocumentFile fromTreeUri = DocumentFile.fromTreeUri(grantClickListener.fragment.activity, treeUri);
            // Access is checked again at click time, against targetUri this time. If it is still
            // missing, openTree is asked for the tree with REQUEST_CODE_SAF; if it was granted in
            // the meantime, the presenter hears onGranted at once.
            if (!ExternalStorage.hasPermission(grantClickListener.fragment.activity, grantClickListener.shareOptions.targetUri)) {
                ExternalStorage.openTree(grantClickListener.fragment.activity, REQUEST_CODE_SAF, fromTreeUri.getUri());
            } else {
                grantClickListener.fragment.presenter.onGranted();
            }
        }


        // The click body runs through the click aspect.
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state order built here is what GrantClickClosure.run reads by index.
            aspect.aroundOnClick(new GrantClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
