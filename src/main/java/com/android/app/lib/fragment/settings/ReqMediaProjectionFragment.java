/*
 * Requests screen-capture consent. launch opens this fragment transparent and without a title bar,
 * passing the result listener's binder as the activity token. initData then asks the system
 * MediaProjectionManager for its capture intent and starts it from the activity under request code
 * 259.
 */
package com.android.app.lib.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.aidl.IMediaProjectionResultListener;
import com.android.app.lib.presenter2.ScreenCapturePresenter;
import com.android.app.lib.view.item.DialogView;

public class ReqMediaProjectionFragment extends TitleFragment<ScreenCapturePresenter, FrameBinding> implements DialogView {

    private static final int REQUEST_CODE_SCREEN_CAPTURE = 259;

    @Override
    protected void initData() {
        super.initData();
        // Any exception while getting the service or starting the intent is printed and the host
        // activity is finished instead of waiting for a result.
        try {
            MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent intent = manager.createScreenCaptureIntent();
            activity.startActivityForResult(intent, REQUEST_CODE_SCREEN_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
            finishActivity();
        }
    }

    public static void launch(Context context, IMediaProjectionResultListener listener) {
        ActivityConfig activityConfig = new ActivityConfig();
        // The listener object itself is not stored; only its binder travels in the config.
        activityConfig.token = listener.asBinder();
        activityConfig.transparent = true;
        activityConfig.showTitleBar = false;
        activityConfig.action = ReqMediaProjectionFragment.class.getName();
        IntentUtils.startWithRequest(context, activityConfig);
    }

    @Override
    public String getPageName() {
        return "ReqMediaProjectionFragment";
    }

}
