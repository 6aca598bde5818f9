/*
 * Base Application that records its process name while the base context is attached. Then, in
 * onCreate, it publishes itself as a static instance, listens to activity lifecycle events, caches
 * display metrics and runs per-process startup through BootstrapApplication.initProcess. It also
 * offers helpers that move Runnables between the main thread and the shared cached thread pool.
 */
package com.app.android.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.android.app.config.Permission;
import com.android.app.config.SAFPermission;

public class BaseApp extends BootstrapApplication implements
        Application.ActivityLifecycleCallbacks {

    public static volatile BaseApp instance;

    /**
     * Holds densityDpi, a dots-per-inch value such as 480.0, not the scale factor from
     * DisplayMetrics.density.
     */
    public float density;

    /**
     * Handler() binds to the looper of the thread that constructs this object; runOnMain and
     * runDelayed post through it.
     */
    protected Handler handler = new Handler();

    public int screenWidth = 0;
    public int screenHeight = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // This is done here rather than in onCreate because BootstrapApplication.onCreate reads
        // processName to decide isMainProcess.
        processName = currentProcessName(base);
        onProcessTagged(processName);
    }

    protected void onProcessTagged(String processName) {
    }

    public Context getAppContext() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        registerActivityLifecycleCallbacks(this);

        // Dimen
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        this.density = dm.densityDpi;
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;

        // Runs after super.onCreate so that isMainProcess has already been computed from
        // processName.
        initProcess(processName);
    }

    public boolean isDebuggable() {
        return false;
    }

    // ======== Utility methods ========
    public void runOnMain(Runnable task) {
        if (task == null) {
            return;
        }
        // Running inline on the main thread means the task finishes before runOnMain returns; from
        // other threads it is only queued.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public void runInBackground(Runnable task) {
        // The inverse of runOnMain: off the main thread the task runs inline, so it blocks the
        // caller until done.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadPools.getInstance().executeCached(task);
        } else {
            task.run();
        }
    }

    public void runDelayed(Runnable task, long delay) {
        // delay is in milliseconds; the task runs on the handler's looper even when that is not
        // the calling thread.
        handler.postDelayed(task, delay);
    }

    protected static String currentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running app processes; the first match supplies
        // the name.
        for (ActivityManager.RunningAppProcessInfo process : manager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        // Falls back to the empty string, which never equals a package name, so the process is
        // then treated as non-main.
        if (processName == null) {
            processName = "";
        }

        return processName;
    }

    public void onRunnableQueued(Runnable runnable) {
    }

    /**
     * These lifecycle callbacks and the tag, name and permission hooks below are empty, so
     * subclasses override only what they need.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityResumed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityTagged(Activity activity, String tag) {

    }

    public void onActivityUntagged(Activity activity, String tag) {

    }
    
    public void onTagChanged(String changedTag) {

    }
    
    public void onNameChanged(String changedName) {

    }

    public void dispatchPermission(Permission permission, Runnable task) {
    }

    public void dispatchSafPermission(SAFPermission permission, Runnable task) {
    }
}
