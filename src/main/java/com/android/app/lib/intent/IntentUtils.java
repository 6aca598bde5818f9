/*
 * Starts activities by putting an ActivityConfig into the intent extra under DATA_KEY, with the
 * target component taken from that config. The start variants build or fill a config, set its
 * action to the target class name, and all pass through startWithRequest and then startIntent. The
 * other helpers move a config into and out of a Bundle, finish an activity with RESULT_OK, and
 * carry an IBinder in intent extras.
 */
package com.android.app.lib.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.model.ActivityConfig;

public class IntentUtils {
    /** 数据key */
    static public final String DATA_KEY = "data";

    /** 发送Activity */
    static public void start(Context context, Class TClass) {
        startWithName(context, TClass, "");
    }

    /** 直接打开 */
    static public void startDirect(Context context, Class TClass) {
        ActivityConfig request = new ActivityConfig();
        request.action = TClass.getName();
        request.showTitleBar = false;
        startWithRequest(context, request);
    }

    static public void startWithParams(Context context, Class TClass, ActivityConfig params) {
        // The caller's config is changed in place: its action is replaced here, and
        // startWithRequest sets finishOnResult on it.
        params.action = TClass.getName();
        startWithRequest(context, params);
    }

    /** 通过额外的Name标识发送Activity */
    static public void startWithName(Context context, Class TClass, String name) {
        ActivityConfig request = new ActivityConfig();
        request.action = TClass.getName();
        request.tag = name;

        startWithRequest(context, request);
    }

    /** 通过ActivityConfig发送Activity */
    static public void startWithRequest(Context context, ActivityConfig request) {
        Intent intent = new Intent();
        intent.setComponent(request.getComponentName());
        // The extras class loader must be able to load ActivityConfig when the extra is read back.
        intent.setExtrasClassLoader(IntentUtils.class.getClassLoader());
        // Set on every request, overriding any value the caller gave.
        request.finishOnResult = true;
        intent.putExtra(DATA_KEY, request);

        startIntent(context, intent);
    }

    static public void startIntent(Context context, Intent intent) {
        try {
            Context ctx = LibApplication.instance.getActivityContext(context);
            if (ctx instanceof Activity) {
                ctx.startActivity(intent);
            } else {
                // Starting an activity from a context that is not an Activity requires a new task
                // flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }

        } catch (Exception e) {
            // Failures are printed and swallowed, so callers get no sign that nothing started.
            e.printStackTrace();
        }
    }

    protected static String getString(Context context, int id){
        return context.getResources().getString(id);
    }

    static public void finishWithResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    static public void finishWithIntent(Activity activity, Intent data) {
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    static public Bundle toBundle(ActivityConfig config) {
        Bundle bundle = new Bundle();
        // Setting this class's loader lets the Bundle unparcel ActivityConfig later.
        bundle.setClassLoader(IntentUtils.class.getClassLoader());
        bundle.putParcelable(DATA_KEY, config);
        return bundle;
    }

    static public void putParams(Bundle bundle, ActivityConfig config) {
        bundle.setClassLoader(IntentUtils.class.getClassLoader());
        bundle.putParcelable(DATA_KEY, config);
    }

    static public ActivityConfig fromBundle(Bundle bundle) {
        bundle.setClassLoader(IntentUtils.class.getClassLoader());
        // Returns null when the bundle holds no entry under DATA_KEY.
        return bundle.getParcelable(DATA_KEY);
    }

    static public final String BINDER_KEY = "iBinder";

    static public void putBinder(Intent intent, IBinder binder) {
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, BINDER_KEY, binder);
        // putExtras merges into the intent, so its existing extras stay.
        intent.putExtras(bundle);
    }

    static public IBinder getBinder(Bundle bundle) {
        // Returns null when no binder was stored under BINDER_KEY.
        return BundleCompat.getBinder(bundle, BINDER_KEY);
    }
}
