package com.app.android.util;

import android.os.Handler;
import android.os.Looper;

import com.app.android.base.ThreadPools;

/**
 * Schedules work either on the main thread, through one shared Handler on the main Looper, or on
 * the cached pool from ThreadPools.
 */
public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMain(Runnable task) {
        // Runs inline on the main thread, so the task may finish before runOnMain returns; from
        // any other thread it is queued.
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnMain(Runnable task, long delay) {
        // Always queued, even with delay 0 when called on the main thread.
        mainHandler.postDelayed(task, delay);
    }

    public static void runOnBackground(final Runnable task, long delay) {
        if (delay > 0) {
            // The delay is timed on the main looper, which hands the task to the pool only when it
            // fires, so a busy main thread delays it further.
            mainHandler.postDelayed(() -> ThreadPools.getInstance().executeCached(task), delay);
        } else {
            ThreadPools.getInstance().executeCached(task);
        }
    }

    public static void post(Handler handler, Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Handler handler, Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }

    public static void removeCallbacks(Handler handler, Runnable task) {
        handler.removeCallbacks(task);
    }

    public static void removeCallbacks(Handler handler) {
        // A null token removes every pending callback and message on that handler, not only those
        // posted here.
        handler.removeCallbacksAndMessages(null);
    }
}
