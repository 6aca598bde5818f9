/*
 * Forwards view actions straight to the model, so a presenter can be handed out as a BaseView.
 * closeDlgLoading is woven by hand: it builds a join point for itself, wraps the real call in a
 * LoadingClosure, and lets ThreadModeAspect's around advice decide whether and on which thread the
 * model's close runs. The static part is built once in the class initializer, and the method's
 * AspectAnnotation is looked up reflectively on first use and cached.
 */
package com.android.app.lib.presenter;

import androidx.fragment.app.FragmentManager;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.view.BaseView;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadingPresenter<IModelImp extends BaseView> extends BasePresenter<IModelImp> implements BaseView {

    private static JoinPoint.StaticPart closeLoadingPart;
    /**
     * Filled on the first closeDlgLoading call and reused afterwards.
     */
    private static Annotation closeLoadingAnnotation;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LoadingPresenter.java", LoadingPresenter.class);
        // Describes closeDlgLoading as a public void method-execution join point for the aspect
        // runtime.
        closeLoadingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "closeDlgLoading", "com.android.app.lib.presenter.LoadingPresenter", "", "",
                        "", "void"), 30);
    }

    @Override
    public void showToast(CharSequence text) {
        model.showToast(text);
    }

    @Override
    public void showToastRes(int resId) {
        model.showToastRes(resId);
    }

    @Override
    public void showLoading() {
        model.showLoading();
    }

    @Override
    public void hideLoading() {
        model.hideLoading();
    }

    static final void callModelClose(LoadingPresenter presenter, JoinPoint point) {
        // The actual close, called from LoadingClosure.run when the advice proceeds.
        presenter.model.closeDlgLoading();
    }

    @Override
    @AspectAnnotation(value = true)
    public void closeDlgLoading() {
        JoinPoint point = Factory.makeJP(closeLoadingPart, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        // The order matters: LoadingClosure.run reads the presenter at index 0 and the join point
        // at index 1.
        Object[] args = {this, point};
        // Links the closure to a proceeding join point, so the advice's proceed call reaches
        // LoadingClosure.run.
        ProceedingJoinPoint proceedingPoint = new LoadingClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = closeLoadingAnnotation;
        if (annotation == null) {
            try {
                // Reads the annotation from this class's own declaration, so an annotation on a
                // subclass override is not used.
                annotation = LoadingPresenter.class.getDeclaredMethod("closeDlgLoading").getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                // Thrown only if closeDlgLoading is not declared on this class; wraps the checked
                // exception.
                throw new IllegalStateException(e);
            }
            closeLoadingAnnotation = annotation;
        }
        // The advice decides whether and where proceed runs; the model is not called directly
        // here.
        aspect.aroundThreadMode(proceedingPoint, (AspectAnnotation) annotation);
    }

    @Override
    public void showDlgLoading(CharSequence text) {
        model.showDlgLoading(text);
    }

    @Override
    public void showEmpty() {
        model.showEmpty();
    }

    @Override
    public void showError() {
        model.showError();
    }

    @Override
    public FragmentManager getFragmentManager() {
        return model.getFragmentManager();
    }
}
