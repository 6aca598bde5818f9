/*
 * Fragment layer that shows loading, toast and status text in a single TextAlertDialog rather than
 * inline views. Each showDlgLoading call is handed to ThreadModeAspect together with the method's
 * AspectAnnotation. The aspect then reaches the real work, doShowDlgLoading, through
 * ShowDlgLoadingClosure. Toast calls reuse the same dialog, and hideLoading or closeDlgLoading
 * dismiss it on the main thread.
 */
package com.android.app.lib.fragment;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.dialog.TextAlertDialog;
import com.android.app.lib.helper.DialogManager;
import com.android.app.lib.presenter.ListPresenter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseDlgLoadingFragment<Presenter extends ListPresenter, VB extends ViewBinder> extends BaseUiFragment<Presenter, VB> {
    /**
     * Shared by all instances: the join point part is built once at class load, while the
     * annotation below is read by reflection on the first showDlgLoading call and then cached.
     */
    private static JoinPoint.StaticPart showDlgLoadingJoinPoint;
    private static Annotation showDlgLoadingAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseDlgLoadingFragment.java", BaseDlgLoadingFragment.class);
        showDlgLoadingJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDlgLoading", "com.android.app.lib.fragment.BaseDlgLoadingFragment",
                        "java.lang.CharSequence", "text", "", "void"), 28);
    }

    @Override
    public void hideLoading() {
        clearDlgLoading();
    }

    /**
     * Looks up an existing TextAlertDialog that DialogManager holds for the activity, so repeated
     * calls change one dialog's text instead of creating another; a new dialog is made only when
     * none is found.
     */
    static final void doShowDlgLoading(BaseDlgLoadingFragment fragment, CharSequence text, JoinPoint joinPoint) {
        TextAlertDialog dialog = (TextAlertDialog) DialogManager.getInstance().findDialog(fragment.activity, TextAlertDialog.class);
        if (dialog == null) {
            dialog = new TextAlertDialog(fragment.activity);
        }
        dialog.setText(text);
        DialogManager.getInstance().refreshDialog(dialog);
    }

    // Runs doShowDlgLoading through the aspect; the annotation is looked up by this method's name
    @Override
    @AspectAnnotation(enabled = true)
    public void showDlgLoading(CharSequence text) {
        JoinPoint joinPoint = Factory.makeJP(showDlgLoadingJoinPoint, this, this, text);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        // Order fragment, text, joinPoint is what ShowDlgLoadingClosure casts by index.
        Object[] state = {this, text, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ShowDlgLoadingClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = showDlgLoadingAnnotation;
        // Reflection runs only while the cache is empty; after the first successful lookup every
        // call reads the static field.
        if (annotation == null) {
            try {
                annotation = BaseDlgLoadingFragment.class.getDeclaredMethod("showDlgLoading", CharSequence.class)
                        .getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                // The method is declared in this same class, so this branch can only be hit if its
                // name or parameter type stops matching the lookup.
                throw new IllegalStateException(e);
            }
            showDlgLoadingAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    @Override
    public void closeDlgLoading() {
        clearDlgLoading();
    }

    public void clearDlgLoading() {
        // Dismissal touches views, so it runs inline on the main thread and is posted to the
        // fragment handler from any other thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().dismissByClass(BaseDlgLoadingFragment.this.activity, TextAlertDialog.class);
            }
        });
    }

    @Override
    public void showToast(CharSequence text) {
        // Toast text is routed into the same loading dialog rather than a system toast.
        showDlgLoading(text);
    }

    @Override
    public void showToastRes(int resId) {
        // Resolves the string through the application's resources, not the fragment's context.
        showDlgLoading(LibApplication.instance.getResources().getString(resId));
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

}
