/*
 * Base fragment that pairs each screen with a presenter and a view binder, taken from the
 * subclass's generic type arguments when possible and from overridable factory methods otherwise.
 * Lifecycle callbacks are forwarded to the presenter: attach gives it this view and the handler,
 * create passes the arguments, activity creation starts it, and resume and pause track a lifecycle
 * state. Data loading is lazy: loadData runs only once lazyLoad or forceLazyLoad has set the flag
 * and a root view exists. Helpers cover child fragment transactions with fallback commit modes and
 * running work on the main thread.
 */
package com.android.app.lib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.view.BaseView;
import com.android.app.lib.lifecycle.ActivityState;
import com.android.app.lib.model2.TabItem;
import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;
import com.android.app.lib.presenter.ListPresenter;
import com.android.viewhelper.ViewHelper;
import com.app.android.base.BaseApp;
import com.app.android.util.input.EditTextUtils;

import java.lang.reflect.Type;

public abstract class BaseFragment<Presenter extends ListPresenter, VB extends ViewBinder> extends Fragment implements BaseView {

    private static final String TAG = BaseFragment.class.getSimpleName();

    protected LayoutInflater layoutInflater;
    protected View rootView = null;

    public Presenter presenter = null;
    public VB viewBinding = null;
    /**
     * Set by lazyLoad or forceLazyLoad and not cleared in this class; together with rootView it
     * gates loadData.
     */
    protected boolean lazyLoaded = false;
    public Activity activity = null;
    /**
     * Created with new Handler() during construction, so it is bound to the constructing thread's
     * looper; everything posted here runs on that thread.
     */
    protected Handler handler = new Handler();
    /**
     * Starts at IDE and is moved to RESUME and PAUSE by onResume and onPause; isPaused and
     * dispatchResume read it.
     */
    protected ActivityState lifecycleState = ActivityState.IDE;

    public BaseFragment() {
        super();
        // Ensures a bundle exists from construction on, so presenter.onCreate and handleIntent
        // have arguments to read and merge into.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        if (presenter == null) {
            // Each type reported for this subclass goes to bindGenericType; an exception, such as
            // from a class without a public no-arg constructor, is printed and that type is
            // skipped, leaving the fallbacks below.
            TypeCallbackRegistry.forEachTypeArgument(this.getClass(), new TypeCallback() {
                @Override
                public void onType(Type type) {
                    try {
                        bindGenericType(type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (presenter == null) {
            // Fallback when no type argument produced a presenter. It runs inside the constructor,
            // before subclass field initialisers, so an override must not depend on subclass
            // fields.
            presenter = (Presenter) createPresenter();
        }
        if (viewBinding == null) {
            viewBinding = createViewBinding();
        }
    }

    protected ListPresenter createPresenter() {
        return new ListPresenter();
    }

    protected VB createViewBinding() {
        return (VB) new FrameBinding();
    }

    @SuppressWarnings(value = "unchecked")
    protected void bindGenericType(Type genericType) throws Exception {
        // The cast to Class throws ClassCastException for a parameterized type argument, which the
        // caller catches. A type that matches both checks binds only as a presenter, and when
        // several arguments match, the last one visited wins.
        if (ListPresenter.class.isAssignableFrom((Class<?>) genericType)) {
            presenter = ((Class<Presenter>) genericType).newInstance();
        } else if (ViewBinder.class.isAssignableFrom((Class<?>) genericType)) {
            viewBinding = ((Class<VB>) genericType).newInstance();
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Runs before onCreate, so the presenter already has its model and handler when
        // presenter.onCreate is called.
        presenter.setModel(this);
        presenter.setHandler(handler);
        this.activity = activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setActivity(getActivity());
        presenter.onCreate(getArguments());
        // The page-name log event is sent only when the presenter reports its first load.
        if (presenter.isFirstLoad()) {
            LibApplication.instance.onLogEvent(getPageName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // On a later call the view built earlier is reused: it is detached from its old parent so
        // the new container can add it, and binding and initViews are not run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            viewBinding.inflate(inflater);
            rootView = viewBinding.getView();
            ViewHelper.getInstance().bind(this, rootView);
            // Exceptions thrown by initViews are ignored and the view is still returned;
            // subclasses such as TitleFragment may replace rootView inside initViews.
            try {
                initViews(inflater, rootView);
            } catch (Exception ignored) {
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData starts the presenter first; loadDataIfVisible then loads only if lazyLoad has
        // already run.
        initData();
        loadDataIfVisible();
    }

    protected void initData() {
        presenter.onStart();
    }

    protected void loadDataIfVisible() {
        // Both must hold. Example: lazyLoad called before onCreateView sets the flag but loads
        // nothing because rootView is null; onActivityCreated later calls this again and the load
        // happens then.
        if (rootView != null && lazyLoaded) {
            loadData();
        }
    }

    public void lazyLoad() {
        // Loads at most once through this path; a second call does nothing because the flag is
        // already set.
        if (!lazyLoaded) {
            this.lazyLoaded = true;
            loadDataIfVisible();
        }
    }

    /**
     * Unlike lazyLoad, this attempts a load on every call, provided the view exists.
     */
    public void forceLazyLoad() {
        if (!lazyLoaded) {
            this.lazyLoaded = true;
        }
        loadDataIfVisible();
    }

    protected void loadData() {
        // Clears the status views before the presenter starts its first load.
        showEmpty();
        presenter.onFirstLoad();
    }

    abstract public String getPageName();

    protected <TView extends View> TView findView(int id) {
        // The cast is unchecked, so TView is whatever the caller assigns to; a wrong type fails
        // with ClassCastException at the call site. Valid only after rootView has been set in
        // onCreateView.
        return (TView) rootView.findViewById(id);
    }

    protected void onResumed() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable and message on the fragment handler, including those from
        // runOnMainThread and postDelayed, so none run after destruction.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.removeCallbacks();
        }
    }

    public void handleIntent(Intent intent) {
        try {
            // Any missing piece makes this return early. Otherwise the intent extras overwrite
            // arguments with the same keys, and the presenter restores state from the merged
            // bundle.
            if (null == intent || null == intent.getExtras() || null == getArguments()) {
                return;
            }
            getArguments().putAll(intent.getExtras());
            if (null != presenter) {
                presenter.onRestoreState(getArguments());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous state is read before it is overwritten: onResumed fires only when coming
        // back from a pause, not on the first resume from IDE.
        boolean paused = ActivityState.PAUSE.equals(lifecycleState);
        lifecycleState = ActivityState.RESUME;
        if (paused) {
            dispatchResume();
        }
        if (presenter.isFirstLoad()) {
            BaseApp.instance.onTagChanged(getPageName());
        }
        presenter.onResume();
    }

    protected final void dispatchResume() {
        if (ActivityState.RESUME.equals(lifecycleState)) {
            onResumed();
        }
    }

    protected void initViews(LayoutInflater inflater, View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleState = ActivityState.PAUSE;
        EditTextUtils.hideSoftInput(activity);
        if (presenter.isFirstLoad()) {
            BaseApp.instance.onNameChanged(getPageName());
        }
        presenter.onDestroy();
    }

    protected boolean isPaused() {
        return ActivityState.PAUSE.equals(lifecycleState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Three-step fallback: commit, then commitAllowingStateLoss, then commitNowAllowingStateLoss.
     * For example, a commit after the state has been saved throws IllegalStateException, so the
     * state-loss variant runs instead; a failure of the last step is only printed.
     */
    public static void commitTransaction(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitTransactionAllowingStateLoss(ft);
        }
    }

    public static void commitTransactionAllowingStateLoss(FragmentTransaction ft) {
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e2) {
            commitTransactionNow(ft);
        }
    }

    public static void commitTransactionNow(FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragments(TabItem... items) {
        try {
            // Does nothing while the host activity is finishing; a null activity does not stop the
            // transaction.
            if (activity != null && activity.isFinishing()) {
                return;
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // For each item: its arguments replace the fragment's when present, item.position is
            // passed as the container view id for fragments not yet added, and flagged items are
            // hidden. Fragments that are already added are not shown again here.
            for (TabItem item : items) {
                final Fragment frag = item.fragment;
                if (frag != null) {
                    if (item.arguments != null) {
                        frag.setArguments(item.arguments);
                    }
                    if (!frag.isAdded()) {
                        ft.add(item.position, frag);
                    }
                    if (item.hidden) {
                        ft.hide(frag);
                    }
                }
            }
            // Committed synchronously, so the fragments are in place when this method returns.
            commitTransactionNow(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            // Fragments that are not added, and a finishing activity, are skipped without an
            // error; hideFragment below uses the same guards.
            if (!fragment.isAdded()) {
                return;
            }
            if (activity != null && activity.isFinishing()) {
                return;
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.hide(fragment);
            commitTransaction(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                return;
            }
            if (activity != null && activity.isFinishing()) {
                return;
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.show(fragment);
            commitTransaction(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void runOnMainThread(Runnable runnable) {
        // Compares loopers: on the main thread the runnable runs inline, on any other thread it is
        // posted to handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    protected void finishActivity() {
        activity.finish();
    }

    public boolean isFullScreen() {
        return false;
    }

    public void hideKeyboard() {
        EditTextUtils.hideSoftInput(activity);
    }

    public void onFragmentReady() {
    }
}
