/*
 * Static registry of sub-application objects that a host Application drives by hand. registerApp
 * adds an instance to a per-process list, and each static dispatch method walks every list and
 * forwards one lifecycle call. Apart from attach, a call reaches an instance only when its
 * getTargetProcessName() is empty or equals currentProcess, so setCurrentProcess must run before
 * dispatchCreate. The name given at registration only groups instances; filtering relies on each
 * instance's target name. Each instance runs onPrimaryCreate on the calling thread and
 * onDeferredCreate later on the shared cached pool.
 */
package com.app.android.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.app.android.callback.Consumer;
import com.app.android.callback.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class  ProcessApplication extends Application {

    /**
     * The key is the name passed to registerApp; the values are plain ArrayLists that registerApp
     * appends to.
     */
    private static ConcurrentHashMap<String, List<ProcessApplication>> appsByProcess = new ConcurrentHashMap<>();
    /**
     * Starts empty, so until setCurrentProcess runs, only instances with an empty target name pass
     * the dispatch filter.
     */
    private static String currentProcess = "";
    /**
     * Per instance: guards against attaching a base context twice.
     */
    private boolean attached = false;
    private static boolean mainProcess = false;

    /**
     * Name of the process this application runs in; empty for every process.
     * 
     * @return
     */
    public abstract String getTargetProcessName();

    /**
     * Hook called from onCreate on the caller's thread, before onCreate returns.
     */
    protected void onPrimaryCreate() {
    }

    /**
     * Hook run on a cached pool thread after onCreate has queued it, so it must not assume the
     * main thread.
     */
    protected void onDeferredCreate() {
    }

    // attaches only once
    @Override
    protected void attachBaseContext(Context base) {
        // ContextWrapper.attachBaseContext throws if a base is already set, so repeated
        // dispatchAttachBaseContext calls return here instead.
        if (attached) {
            return;
        }
        attached = true;
        super.attachBaseContext(base);
    }

    public static void setCurrentProcess(String current) {
        currentProcess = current;
    }

    public static void setMainProcess(boolean main) {
        mainProcess = main;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onPrimaryCreate finishes before this returns; onDeferredCreate is handed to the cached
        // pool and may run concurrently with later lifecycle calls.
        onPrimaryCreate();
        ThreadPools.getInstance().executeCached(new Runnable() {

            @Override
            public void run() {
                onDeferredCreate();
            }
        });
    }

    public static void dispatchCreate() {
        // forEachNonNull iterates a copy and catches each instance's exception, so one failing
        // instance does not stop the rest.
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {

                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        // Example: with currentProcess com.example:push, instances
                                        // targeting the empty name and com.example:push are
                                        // created, while com.example is skipped.
                                        if (TextUtils.isEmpty(ap.getTargetProcessName())) {
                                            ap.onCreate();
                                        } else if (currentProcess.equals(ap.getTargetProcessName())) {
                                            ap.onCreate();
                                        }
                                    }
                                });
                    }
                });
    }

    public static void dispatchLowMemory() {
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {

                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        if (TextUtils.isEmpty(ap.getTargetProcessName())) {
                                            ap.onLowMemory();
                                        } else if (currentProcess.equals(ap.getTargetProcessName())) {
                                            ap.onLowMemory();
                                        }
                                    }
                                });
                    }
                });
    }

    public static void dispatchAttachBaseContext(final Context context) {
        // Unlike the other dispatchers, this one has no process filter: every registered instance
        // is attached, because BootstrapApplication calls it before the current process name is
        // set.
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {

                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        ap.attachBaseContext(context);
                                    }
                                });
                    }
                });
    }

    public static void dispatchConfigurationChanged(final Configuration newConfig) {
        // Configuration changes, like low memory, terminate and trim memory, use the same
        // empty-or-equal target filter as dispatchCreate.
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {
                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        if (TextUtils.isEmpty(ap.getTargetProcessName())) {
                                            ap.onConfigurationChanged(newConfig);
                                        } else if (currentProcess.equals(ap.getTargetProcessName())) {
                                            ap.onConfigurationChanged(newConfig);
                                        }
                                    }

                                });
                    }
                });
    }

    public static void dispatchTerminate() {
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {
                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        if (TextUtils.isEmpty(ap.getTargetProcessName())) {
                                            ap.onTerminate();
                                        } else if (currentProcess.equals(ap.getTargetProcessName())) {
                                            ap.onTerminate();
                                        }
                                    }

                                });
                    }
                });
    }

    public static void dispatchTrimMemory(final int level) {
        // level is passed unchanged to onTrimMemory of each matching instance.
        ListenerRegistry.forEachNonNull(appsByProcess.values(),
                new Consumer<List<ProcessApplication>>() {
                    @Override
                    public void accept(List<ProcessApplication> aps) {
                        ListenerRegistry.forEachNonNull(aps,
                                new Consumer<ProcessApplication>() {
                                    @Override
                                    public void accept(ProcessApplication ap) {
                                        if (TextUtils.isEmpty(ap.getTargetProcessName())) {
                                            ap.onTrimMemory(level);
                                        } else if (currentProcess.equals(ap.getTargetProcessName())) {
                                            ap.onTrimMemory(level);
                                        }
                                    }

                                });
                    }
                });
    }

    protected static List<ProcessApplication> getAppsForProcess(String processName) {
        // Creates and stores an empty list the first time a process name is seen, so callers get a
        // list that is held in the map.
        List<ProcessApplication> result = appsByProcess.get(processName);
        if (result == null) {
            result = new ArrayList<ProcessApplication>();
            appsByProcess.put(processName, result);
        }
        return result;
    }

    /**
     * Registers an application for a process.
     * 
     * @param processName
     *            could be set to empty string, deemed as universal process. Or
     *            valid process name exactly.
     * @param app
     */
    public static void registerApp(String processName, ProcessApplication app) {
        // There is no duplicate check: registering the same instance twice makes it receive every
        // dispatched call twice.
        List<ProcessApplication> result = getAppsForProcess(processName);
        result.add(app);
    }

}
