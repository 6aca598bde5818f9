/*
 * Application layer that forwards attach, create, configuration change, low memory and terminate
 * calls to the registered ProcessApplication instances, and records whether it runs in the main
 * process. A subclass must call initProcess after onCreate, once processName is set.
 */
package com.app.android.base;

import android.content.Context;
import android.content.res.Configuration;

import com.app.android.multidex.MultiDexApplication;

class BootstrapApplication extends MultiDexApplication {
    protected String processName;
    protected boolean isMainProcess;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        ProcessApplication.dispatchAttachBaseContext(newBase);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Example: package com.example running in process com.example:remote gives false;
        // processName must already be set by a subclass.
        isMainProcess = getPackageName().equals(processName);
    }

    protected void initProcess(String processName) {
        // Both statics are set before dispatchCreate because its filter reads the current process
        // name.
        ProcessApplication.setCurrentProcess(processName);
        ProcessApplication.setMainProcess(isMainProcess);

        ProcessApplication.dispatchCreate();

        if (isMainProcess) {
            onMainProcessInit();
            // onMainProcessReady runs on a pool thread, so it may still be running after onCreate
            // returns.
            ThreadPools.getInstance().executeCached(new Runnable() {

                @Override
                public void run() {
                    onMainProcessReady();
                }
            });
        }
    }

    protected void onMainProcessInit() {
    }

    protected void onMainProcessReady() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ProcessApplication.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        ProcessApplication.dispatchLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        ProcessApplication.dispatchTerminate();
    }

}
