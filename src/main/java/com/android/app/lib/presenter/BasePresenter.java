/*
 * Holds the state and helpers the presenter classes here build on: the bound activity, the view
 * model, the saved bundle and the ActivityConfig parsed from it. Callers set the activity and
 * model, then call onCreate with a non-null bundle before anything reads state, since getTitle and
 * subclasses dereference it. The lifecycle hooks are empty here for subclasses to override. Static
 * checks test response wrappers for non-null or non-empty data, and post, postDelayed and
 * runInBackground route work to the handler's thread or the shared pool.
 */
package com.android.app.lib.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.view.BaseView;
import com.app.android.base.ThreadPools;
import com.app.android.util.ThreadUtils;

import java.io.Serializable;
import java.util.List;

public class BasePresenter<IModelImp extends BaseView> {

    public static final int PAGE_SIZE = 8;
    public static final int PAGE_START = 3;
    /**
     * class's activity you're treated
     */
    protected Activity activity = null;
    /**
     * IModelImp like android::MVP
     */
    protected IModelImp model = null;
    /**
     * activity's bundle
     */
    protected Bundle savedState = null;
    /**
     * activity's intent parameter
     */
    protected ActivityConfig state;
    /**
     * convert activity's thread to main thread
     */
    protected Handler handler = new Handler();
    /**
     * whether onCreate has run
     */
    protected boolean initialized;


    /**
     * Replaces the Handler used by post, postDelayed and removeCallbacks; the default one is bound
     * to the looper of the thread that constructed the presenter.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setModel(IModelImp model) {
        this.model = model;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected Resources getResources() {
        // Requires setActivity to have been called; a null activity throws here.
        return activity.getResources();
    }

    public void onCreate(Bundle savedInstanceState) {
        initialized = true;
        // The bundle must be non-null, because setClassLoader below is called on it directly.
        savedState = savedInstanceState;
        // unparcel extras with this class's loader
        savedState.setClassLoader(getClass().getClassLoader());
        // When fromBundle yields null a default config is used, so state is non-null once onCreate
        // returns.
        state = IntentUtils.fromBundle(savedState);
        if (state == null) state = new ActivityConfig();
    }

    public void onStart() {

    }

    public void onResume() {

    }

    protected void finishActivity() {
        activity.finish();
    }

    public void onRestoreState(@Nullable Bundle savedState) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    public void onDestroy() {

    }

    public void removeCallbacks() {
        // Passing null removes every pending runnable and message on this handler, including
        // postDelayed work.
        handler.removeCallbacksAndMessages(null);
    }

    public String getString(int id) {
        return activity.getResources().getString(id);
    }

    public String getTitle() {
        // Reads the tag from the parsed config, so onCreate must have run first.
        return state.tag;
    }

    public static <T> boolean hasPagedItems(ResponseBean<PagedBean<T>> response) {
        // Each check short-circuits left to right, so a null response or null data returns false
        // without throwing; a response whose page list is empty also returns false.
        return response != null && response.data != null && response.data.list != null && !response.data.list.isEmpty();
    }

    public static <T> boolean hasItems(PagedBean<T> response) {
        return response != null && response.list != null && !response.list.isEmpty();
    }

    public static <T> boolean hasListItems(ResponseBean<List<T>> response) {
        return response != null && response.data != null && !response.data.isEmpty();
    }

    public static <T> boolean isListNotEmpty(List<T> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasData(ResponseBean<? extends Object> response) {
        return response != null && response.data != null;
    }

    public static boolean hasSerializableData(ResponseBean<? extends Serializable> response) {
        return response != null && response.data != null;
    }

    public void post(Runnable r) {
        // On the main thread the runnable runs immediately and synchronously; otherwise it is
        // queued on the handler, which reaches the main thread only if the handler was built
        // there.
        if (ThreadUtils.isMainThread()) {
            r.run();
        } else
            handler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        // Always queues, even when called on the main thread, unlike post.
        handler.postDelayed(r, delayMillis);
    }

    public void runInBackground(Runnable r) {
        // Hands the runnable to the shared thread pool; use post to get back to the handler's
        // thread before touching the view.
        ThreadPools.getInstance().executeCached(r);
    }
}
