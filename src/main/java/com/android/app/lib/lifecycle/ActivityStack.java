/*
 * Keeps one shared list of activities in creation order and reports page tags as activities resume
 * and pause. As lifecycle callbacks, the instance appends an activity on create and removes it on
 * destroy, also dismissing its dialogs, so the list's last element is the newest live activity. On
 * resume and pause each activity is tagged or untagged with the base app. finishAll empties the
 * list while finishing each entry, and getTopContext falls back to the library application when
 * the list is empty.
 */
package com.android.app.lib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.app.lib.activity.BaseActivity;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.helper.DialogManager;
import com.app.android.base.BaseApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private List<Activity> activities;
    private static volatile ActivityStack instance;

    private ActivityStack() {
        activities = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked first check see a fully
     * built instance, and the lock ensures only one is made.
     */
    public final static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        String tag;
        // Resume and pause derive the tag the same way, a BaseActivity's page tag or else the
        // class name, so the tagged and untagged calls pair up for one activity.
        if (activity instanceof BaseActivity) {
            BaseActivity atv = (BaseActivity) activity;
            tag = atv.getPageTag();
        } else {
            tag = activity.getClass().getName();
        }
        BaseApp.instance.onActivityTagged(activity, tag);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        String tag;
        if (activity instanceof BaseActivity) {
            BaseActivity atv = (BaseActivity) activity;
            tag = atv.getPageTag();
        } else {
            tag = activity.getClass().getName();
        }
        BaseApp.instance.onActivityUntagged(activity, tag);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removing on destroy keeps getTopContext from returning an activity that is gone.
        activities.remove(activity);
        // dismiss dialogs still attached to the destroyed activity
        DialogManager.getInstance().dismissAll(activity);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void finishAll() {
        try {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity avt = it.next();
                // Removing through the iterator is what lets the list shrink during the loop
                // without a ConcurrentModificationException.
                it.remove();
                avt.finish();
            }
            activities.clear();
        } catch (Exception e) {
            // An exception from finish ends the loop, leaving the remaining activities in the
            // list.
            e.printStackTrace();
        }
    }

    public Context getTopContext() {
        try {
            if (!activities.isEmpty()) {
                // Returns the most recently created activity still listed; for example, with [A,
                // B] it returns B.
                return activities.get(activities.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list or a failed lookup falls back to the application context.
        return LibApplication.instance;
    }
}
