/*
 * Acts as an application base class that tracks created activities, hands permission requests to
 * fragments and can check its own signing certificate. The lifecycle overrides keep the activities
 * list and currentActivity in step, and getCurrentContext and getActivityContext read them to
 * choose a context. In the main process, onMainProcessReady compares Base64Util.md5 of the first
 * signature with getExpectedSignature and ends the process on a mismatch. The constructor
 * publishes the object through two static fields, and most remaining methods are overridable hooks
 * with neutral defaults.
 */
package com.android.app.lib.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.android.app.config.Permission;
import com.android.app.config.SAFPermission;
import com.android.app.lib.lifecycle.ActivityStack;
import com.android.app.lib.fragment.BaseFragment;
import com.android.app.lib.fragment.settings.PermissionFragment;
import com.android.app.lib.fragment.settings.SafPermissionFragment;
import com.android.app.lib.model.Marker;
import com.android.app.lib.util.Base64Util;
import com.android.app.lib.util.Logger;
import com.app.android.base.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class LibApplication extends BaseApp {

    private static final String USER_AGREEMENT_KEY = "user_agreement";

    /**
     * These shared default launch flags combine NEW_TASK and SINGLE_TOP. The field is public and
     * mutable, so any change is seen by every reader.
     */
    public static int defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /**
     * Both fields refer to the same object, assigned in the constructor, which runs before
     * onCreate.
     */
    public static volatile LibApplication libInstance, instance;

    /**
     * Kept in creation order, so the last element is the most recently created activity that has
     * not been destroyed.
     */
    protected List<Activity> activities = new ArrayList<>();

    private SharedPreferences preferences;

    /**
     * Set to each newly created activity and cleared only when that same activity is destroyed. It
     * can therefore be null while older activities are still tracked.
     */
    protected Activity currentActivity = null;

    private Resources resources;
    private boolean rtl;

    public LibApplication() {
        super();
        libInstance = instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // preferences stays null until onCreate runs, so setUserAgreed must not be called before
        // then.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

    }

    @Override
    protected void initProcess(String processName) {
        // The instance itself is unused; creating it initializes WebView before the base setup runs
        new WebView(this);
        super.initProcess(processName);
    }

    @Override
    protected void onMainProcessInit() {
        super.onMainProcessInit();
        // The ActivityStack singleton is registered for lifecycle callbacks only in the main
        // process.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    @Override
    protected void onMainProcessReady() {
        super.onMainProcessReady();
        // Any exception in the check, such as a missing package or an empty signatures array, is
        // caught and the process keeps running.
        try {
            String keystore = getExpectedSignature();
            // Subclasses opt in by overriding getExpectedSignature; a null or empty result skips
            // the check.
            if (TextUtils.isEmpty(keystore)) {
                return;
            }
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] sigs = packageInfo.signatures;
            // Only the first signature is compared.
            Signature sig = sigs[0];
            // The expected value must have the same form that Base64Util.md5 produces from these
            // certificate bytes.
            String key = Base64Util.md5(sig.toByteArray());
            Logger.debug(key, keystore);
            // Terminates the process when the signing certificate differs from the expected one
            if (!key.equals(keystore)) {
                System.exit(-1);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores true under USER_AGREEMENT_KEY and writes it asynchronously through apply.
     */
    public void setUserAgreed() {
        preferences.edit().putBoolean(USER_AGREEMENT_KEY, true).apply();
    }

    protected String getExpectedSignature() {
        return "";
    }

    @Override
    public Context getAppContext() {
        // Returns ActivityStack's top context, not this Application.
        return ActivityStack.getInstance().getTopContext();
    }

    /**
     * finish only schedules destruction, so onActivityDestroyed runs after this loop, and its
     * remove then finds nothing because the list is already cleared.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void dispatchPermission(Permission permission, Runnable runnable) {
        PermissionFragment.requestPermissions(permission, runnable);
    }

    @Override
    public void dispatchSafPermission(SAFPermission permission, Runnable runnable) {
        // Passes libInstance as the context, which refers to this same object once it has been
        // constructed.
        SafPermissionFragment.checkAccess(libInstance, permission, runnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Each created activity is appended to the list and becomes the current one.
        activities.add(activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // currentActivity is cleared only when it is the activity being destroyed, and it is not
        // moved back to an earlier activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        activities.remove(activity);
    }

    /**
     * Falls back to the Application itself when no current activity is set.
     */
    public Context getCurrentContext() {
        return currentActivity == null ? this : currentActivity;
    }

    /**
     * Tries currentActivity first, then the last tracked activity, then the given context; any
     * exception also yields the given context. Example: activities A and B are created, then B is
     * destroyed. currentActivity becomes null, the list is [A], and A is returned.
     */
    public Context getActivityContext(Context context) {
        try {
            if (currentActivity != null) {
                return currentActivity;
            }
            if (activities.isEmpty()) {
                return context;
            }
            return activities.get(activities.size() - 1);
        } catch (Exception e) {
            return context;

        }
    }

    /**
     * Replaces what getResources returns. rtl is recomputed from the default Locale, not from the
     * passed Resources.
     */
    public void setResources(Resources resources) {
        this.resources = resources;
        rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public boolean isRtl() {
        return rtl;
    }

    @Override
    public Resources getResources() {
        // The standard resources are returned until setResources is given a non-null value.
        return resources == null ? super.getResources() : resources;
    }

    public void onActivityChanged(Activity activity) {
    }

    public void onViewBound(Object object, View view) {
    }

    public abstract String getAppKey();

    public abstract BaseFragment getLaunchFragment();

    /**
     * When useDefaultPage is false, InitActivity calls setArguments on this result, so an override
     * must return a fragment in that case.
     */
    public BaseFragment getFallbackFragment() {
        return null;
    }

    /**
     * InitActivity uses this to choose between getLaunchFragment and getFallbackFragment.
     */
    public boolean useDefaultPage() {
        return true;
    }

    public void onAppReady() {

    }

    public String getAppName() {
        return null;
    }

    public Marker getSettingsConfig() {
        return null;
    }

    public boolean onKeyEvent(int keyCode) {
        return false;
    }

    public Context wrapContext(Context base) {
        return base;
    }

    public int getThemeRes() {
        return 0;
    }

    public String getChannel() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public void onLogEvent(String event) {
    }

    public void onActivityHidden(Activity activity) {
    }

    public void onBeforeExit() {

    }

    public boolean isDebugMode() {
        return false;
    }
}
