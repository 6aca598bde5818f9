/*
 * Drives the runtime permission flow. requestPermissions collects only the permissions a
 * Permission config needs and lacks; if none are missing it runs the callback at once, otherwise
 * it opens this fragment transparently with that list and a binder-backed granted listener.
 * initViews shows an AuthorizeDialog for the list, whose buttons deny or open the grant screen for
 * the next missing item. After any pause, the next onResume runs checkPermission through
 * ThreadModeAspect, which refreshes the dialog or finishes the activity once the dialog is gone.
 */
package com.android.app.lib.fragment.settings;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.config.AspectAnnotation;
import com.android.app.config.Permission;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.dialog.AuthorizeDialog;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.lifecycle.ActivityStack;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.model.PermissionRequest;
import com.android.app.lib.model2.AlbumBean;
import com.android.app.lib.presenter2.PermissionPresenter;
import com.android.app.lib.helper.DialogManager;
import com.android.app.lib.helper.Permissions;
import com.android.app.lib.view.item.ActivityBaseView;
import com.app.android.util.ThreadUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionFragment extends TitleFragment<PermissionPresenter, FrameBinding> implements ActivityBaseView {

    private static final String TAG = PermissionFragment.class.getSimpleName();
    /**
     * Shared with ApplyClickListener for both the runtime permission prompt and the
     * all-files-access screen it starts.
     */
    static final int REQUEST_CODE = 293;
    private static JoinPoint.StaticPart checkPermissionJoinPoint;
    /**
     * Filled on the first checkPermission call and reused afterwards, so later calls skip the
     * reflective lookup.
     */
    private static Annotation checkPermissionAnnotation;
    private Handler handler2 = new Handler();
    /**
     * Set on every pause and consumed on the next resume, so the first resume after creation does
     * no check and each return to this screen triggers exactly one.
     */
    private boolean permissionCheckPending;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionFragment.java", PermissionFragment.class);
        checkPermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPermission", "com.android.app.lib.fragment.settings.PermissionFragment", "", "", "", "void"), 108);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
        super.initViews(inflater, contentView);
        // The presenter's source bean supplies the dialog text in its name and the pending
        // requests in its folders, the same list ApplyClickListener scans on each click.
        AlbumBean bean = presenter.getSource();
        AuthorizeDialog dialogView = new AuthorizeDialog(activity);
        dialogView.setMessage(bean.name);
        dialogView.setPermissions(bean.folders);
        // This fragment is the dialog's callback; its onGranted and onDenied forward to the
        // presenter.
        dialogView.setCallback(this);
        dialogView.setNegativeListener(new PermissionClickListener(this));
        dialogView.setPositiveListener(new ApplyClickListener(this, bean));
        DialogManager.getInstance().showDialog(activity, dialogView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionCheckPending) {
            permissionCheckPending = false;
            checkPermission();
        }
    }

    // The name "checkPermission" is what the annotation lookup below reflects on
    @AspectAnnotation(mainThread = true, delay = 500L)
    private void checkPermission() {
        JoinPoint joinPoint = Factory.makeJP(checkPermissionJoinPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = new CheckPermissionClosure(new Object[]{this, joinPoint}).
                linkClosureAndJoinPoint(69648);
        // On first use the annotation is read by reflection and cached; a failed lookup is
        // rethrown unchecked rather than passed on as null.
        Annotation annotation = checkPermissionAnnotation;
        if (annotation == null) {
            try {
                annotation = PermissionFragment.class.getDeclaredMethod("checkPermission").getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            checkPermissionAnnotation = annotation;
        }
        // The aspect receives the annotation's main-thread flag and 500 ms delay and decides when,
        // and on which thread, onCheckPermissionAdvice runs.
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    @Override
    public void onPause() {
        super.onPause();
        permissionCheckPending = true;
        ThreadUtils.removeCallbacks(handler2);
    }

    @Override
    public void onGranted() {
        presenter.onGranted();
    }

    @Override
    public void onDenied() {
        presenter.onDenied();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThreadUtils.removeCallbacks(handler2);
    }

    /**
     * Runs once the aspect proceeds. If DialogManager no longer holds an AuthorizeDialog for this
     * activity, the activity finishes; otherwise the dialog re-reads its permission list, passing
     * false.
     */
    static final void onCheckPermissionAdvice(PermissionFragment view, JoinPoint joinPoint) {
        AuthorizeDialog dialog = (AuthorizeDialog) DialogManager.getInstance().findDialog(view.activity, AuthorizeDialog.class);
        if (dialog == null) {
            view.finishActivity();
        } else {
            dialog.refreshPermissions(false);
        }
    }

    /**
     * Each category the config asks for is checked and added to the request list only if not
     * already held; floating yields up to two entries, one for each false half of the check pair.
     * Example: a config needing storage and camera with storage already held gives a one-entry
     * list, so this fragment opens; with both held the list is empty and onGranted runs at once on
     * the calling thread.
     */
    public static void requestPermissions(Permission config, Runnable onGranted) {
        // Both the floating check and the launch use the context currently on top of
        // ActivityStack.
        Context context = ActivityStack.getInstance().getTopContext();
        List<PermissionRequest> requests = new ArrayList<>();
        if (config.needsStorage()) {
            if (!Permissions.hasStorageAccess()) {
                requests.add(PermissionRequest.forStorage());
            }
        }
        if (config.needsAudio()) {
            if (!Permissions.hasMicrophonePermission()) {
                requests.add(PermissionRequest.forAudio());
            }
        }
        if (config.needsCamera()) {
            if (!Permissions.hasCameraPermission()) {
                requests.add(PermissionRequest.forCamera());
            }
        }
        if (config.needsLocation()) {
            if (!Permissions.hasLocationPermission()) {
                requests.add(PermissionRequest.forCamera());
            }
        }
        if (config.needsNotice()) {
            if (!Permissions.isStateValid()) {
                requests.add(PermissionRequest.forNotice());
            }
        }
        if (config.needsVibrate()) {
            if (!Permissions.hasVibratePermission()) {
                requests.add(PermissionRequest.forVibrate());
            }
        }

        if (config.needsFloating()) {
            // A false first element adds the floating request and a false second element adds the
            // background request; one check can add both.
            Pair<Boolean, Boolean> pair = Permissions.getCheckPair(context);
            if (!pair.first) {
                requests.add(PermissionRequest.forFloating());
            }
            if (!pair.second) {
                requests.add(PermissionRequest.forBackground());
            }
        }

        if (requests.isEmpty()) {
            onGranted.run();
        } else {
            AlbumBean bean = new AlbumBean();
            bean.name = config.getPermissions();
            bean.folders = requests;
            ActivityConfig activityConfig = new ActivityConfig();
            activityConfig.extra = bean;
            // The grant callback travels as a binder token wrapping onGranted in a
            // PermissionGrantedListener, while the bean carries the config's permission string as
            // its name and the requests as its folders.
            activityConfig.token = new PermissionGrantedListener(onGranted).asBinder();
            // Opened transparent and without a title bar; action names this fragment class for
            // IntentUtils to start.
            activityConfig.transparent = true;
            activityConfig.showTitleBar = false;
            activityConfig.action = PermissionFragment.class.getName();
            IntentUtils.startWithRequest(context, activityConfig);
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getPageName() {
        return "PermissionFragment";
    }
}
