/*
 * Reports each step of a mod download and install on the category screen as a toast, or clears the
 * fragment's loading dialog. Each annotated callback builds an AspectJ join point and packs its
 * arguments into a closure. It hands the resulting ProceedingJoinPoint and the method's
 * AspectAnnotation, which carries mainThread = true, to ThreadModeAspect.aroundThreadMode. The
 * static body methods take the instance, any arguments and the join point in that same order, and
 * reach the fragment through listener.fragment. Static join point parts are built once when the
 * class loads, and each annotation is found by reflection on first use and cached. onUseModsFail
 * alone bypasses the aspect.
 */
package com.pellezo.melon.fragment;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.app.android.util.ToastHelper;
import com.pellezo.melon.R;
import com.pellezo.melon.callback.ModUseCallback;

import java.lang.annotation.Annotation;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CategoryUseModCallback implements ModUseCallback {

    static {
        // Runs once when the class loads. Each static part records the kind and full method
        // signature of one callback, so a call only has to add the target and argument values
        // through makeJP.
        Factory factory = new Factory("CategoryDetailFragment.java", CategoryUseModCallback.class);
        showDlgLoadingPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "showDlgLoading", "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "", "", "", "void"), 56);
        downFileProgressPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "downFileProgress", "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "long:long",
                "progress:total", "", "void"), 62);
        downFileFailPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "downFileFail",
                "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "", "", "", "void"), 71);
        onDownModsSucPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onDownModsSuc",
                "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "", "", "", "void"), 78);
        onUseModsNowPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onUseModsNow",
                "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "", "", "", "void"), 84);
        onUseModsSucPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onUseModsSuc",
                "com.pellezo.melon.fragment.CategoryDetailFragment$1$1", "", "", "", "void"), 90);
    }

    /**
     * Every body method reaches the fragment through this listener, so it must not be null.
     */
    CategoryUseModCallback(CategoryUseModListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * Takes the same pair (instance, join point) that showDlgLoading packs into its closure
     * arguments. It only shows the check-and-use message through the fragment's showToastRes.
     */
    static final void showCheckingDialogBody(CategoryUseModCallback callback, JoinPoint point) {
        callback.listener.fragment.showToastRes(R.string.dlg_check_and_use_mod);
    }

    /**
     * Each annotated callback follows the same steps. It builds the runtime join point, packs the
     * arguments in the order of the matching static body, links a closure to get a
     * ProceedingJoinPoint, fetches the cached annotation and passes both to aroundThreadMode. No
     * body code runs directly in this method.
     */
    @Override
    @AspectAnnotation(mainThread = true)
    public void showDlgLoading() {
        JoinPoint joinPoint = Factory.makeJP(showDlgLoadingPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = joinPoint;
        // linkClosureAndJoinPoint returns a ProceedingJoinPoint whose proceed runs this closure.
        ProceedingJoinPoint proceedingJoinPoint = new ShowDlgLoadingClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = showDlgLoadingAnnotation;
        // The annotation is read by reflection only on the first call, then kept in a static
        // field. Renaming the method or changing its parameter list without updating this lookup
        // turns NoSuchMethodException into an IllegalStateException at runtime.
        if (annotation == null) {
            try {
                annotation = CategoryUseModCallback.class.getDeclaredMethod("showDlgLoading", new Class[0]).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            showDlgLoadingAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Appends a percentage to the download message. Progress 512 of total 2048 gives 512 * 100 /
     * 2048 = 25.0, formatted as 25.00%. Locale.ENGLISH keeps the decimal point whatever the device
     * locale is. Because the division is in float, a total of 0 prints NaN or Infinity instead of
     * throwing.
     */
    static final void updateDownloadProgress(CategoryUseModCallback callback, long progress, long total, JoinPoint point) {
        StringBuilder sb = new StringBuilder();
        sb.append(callback.listener.fragment.activity.getResources().getString(R.string.dlg_download_mod_file)).append(String.format(Locale.ENGLISH, "%.2f%%", Float.valueOf((((float) progress) * 100.0f) / ((float) total))));
        callback.listener.fragment.showToast(sb);
    }

    /**
     * Same pattern with two long arguments. They are boxed once for the join point and again for
     * the closure array, whose order (instance, progress, total, join point) matches
     * updateDownloadProgress.
     */
    @Override
    @AspectAnnotation(mainThread = true)
    public void downFileProgress(long progress, long total) {
        JoinPoint joinPoint = Factory.makeJP(downFileProgressPoint, this, this, Conversions.longObject(progress), Conversions.longObject(total));
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = Conversions.longObject(progress);
        args[2] = Conversions.longObject(total);
        args[3] = joinPoint;
        ProceedingJoinPoint proceedingJoinPoint = new DownFileProgressClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = downFileProgressAnnotation;
        if (annotation == null) {
            try {
                // Long.TYPE is primitive long, so the lookup only matches the (long, long)
                // signature.
                annotation = CategoryUseModCallback.class.getDeclaredMethod("downFileProgress", new Class[]{Long.TYPE, Long.TYPE}).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            downFileProgressAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Clears the fragment's loading dialog first, then shows the failure toast through ToastHelper
     * rather than the fragment.
     */
    static final void showDownloadFailBody(CategoryUseModCallback callback, JoinPoint point) {
        callback.listener.fragment.clearDlgLoading();
        ToastHelper.getInstance().show(R.string.dlg_download_mod_file_fail);
    }

    @Override
    @AspectAnnotation(mainThread = true)
    public void downFileFail() {
        JoinPoint joinPoint = Factory.makeJP(downFileFailPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = joinPoint;
        ProceedingJoinPoint proceedingJoinPoint = new DownFileFailClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = downFileFailAnnotation;
        if (annotation == null) {
            try {
                annotation = CategoryUseModCallback.class.getDeclaredMethod("downFileFail", new Class[0]).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            downFileFailAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Unlike the fail and use-success bodies, this one leaves the loading dialog in place.
     */
    static final void showDownloadSuccessBody(CategoryUseModCallback callback, JoinPoint point) {
        ToastHelper.getInstance().show(R.string.dlg_download_mod_file_success);
    }

    @Override
    @AspectAnnotation(mainThread = true)
    public void onDownModsSuc() {
        JoinPoint joinPoint = Factory.makeJP(onDownModsSucPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = joinPoint;
        ProceedingJoinPoint proceedingJoinPoint = new DownModsSucClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = onDownModsSucAnnotation;
        if (annotation == null) {
            try {
                annotation = CategoryUseModCallback.class.getDeclaredMethod("onDownModsSuc", new Class[0]).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            onDownModsSucAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Shows the use-now message through the fragment and also leaves the loading dialog up.
     */
    static final void showUseNowBody(CategoryUseModCallback callback, JoinPoint point) {
        callback.listener.fragment.showToastRes(R.string.dlg_use_mod_file_now);
    }

    @Override
    @AspectAnnotation(mainThread = true)
    public void onUseModsNow() {
        JoinPoint joinPoint = Factory.makeJP(onUseModsNowPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = joinPoint;
        ProceedingJoinPoint proceedingJoinPoint = new UseModsNowClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = onUseModsNowAnnotation;
        if (annotation == null) {
            try {
                annotation = CategoryUseModCallback.class.getDeclaredMethod("onUseModsNow", new Class[0]).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            onUseModsNowAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Final success step: clears the loading dialog, then shows the success toast.
     */
    static final void showUseSuccessBody(CategoryUseModCallback callback, JoinPoint point) {
        callback.listener.fragment.clearDlgLoading();
        ToastHelper.getInstance().show(R.string.dlg_use_mod_file_success);
    }

    @Override
    @AspectAnnotation(mainThread = true)
    public void onUseModsSuc() {
        JoinPoint joinPoint = Factory.makeJP(onUseModsSucPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = joinPoint;
        ProceedingJoinPoint proceedingJoinPoint = new UseModsSucClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = onUseModsSucAnnotation;
        if (annotation == null) {
            try {
                annotation = CategoryUseModCallback.class.getDeclaredMethod("onUseModsSuc", new Class[0]).getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            onUseModsSucAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    /**
     * Not annotated and not routed through ThreadModeAspect, so it clears the dialog and shows the
     * toast on whatever thread calls it.
     */
    @Override
    public void onUseModsFail() {
        this.listener.fragment.clearDlgLoading();
        ToastHelper.getInstance().show(R.string.dlg_use_mod_file_fail);
    }

    /**
     * Each callback has a StaticPart set in the static initializer and an Annotation cache that
     * stays null until that callback's first call.
     */
    final CategoryUseModListener listener;
    private static JoinPoint.StaticPart showDlgLoadingPoint;
    private static Annotation showDlgLoadingAnnotation;
    private static JoinPoint.StaticPart downFileProgressPoint;
    private static Annotation downFileProgressAnnotation;
    private static JoinPoint.StaticPart downFileFailPoint;
    private static Annotation downFileFailAnnotation;
    private static JoinPoint.StaticPart onDownModsSucPoint;
    private static Annotation onDownModsSucAnnotation;
    private static JoinPoint.StaticPart onUseModsNowPoint;
    private static Annotation onUseModsNowAnnotation;
    private static JoinPoint.StaticPart onUseModsSucPoint;
    private static Annotation onUseModsSucAnnotation;
}
