package com.android.app.lib.fragment;

import android.webkit.ValueCallback;

import com.android.app.aspect.ThreadModeAspect;
import com.android.app.config.AspectAnnotation;
import com.android.app.lib.binding.WebViewBinder;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.presenter.ListPresenter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Web page base: loads the config's data (the URL) into the binding's web view.
 */
public abstract class BaseFragment2<P extends ListPresenter, VB extends WebViewBinder> extends TitleFragment<P, VB> {
    private static JoinPoint.StaticPart evaluateJavascriptJoinPoint;
    private static Annotation evaluateJavascriptAnnotation;

    static {
        Factory factory = new Factory("BaseFragment2.java", BaseFragment2.class);
        evaluateJavascriptJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "evaluateJavascript", "com.android.app.lib.fragment.BaseFragment2",
                        "java.lang.String:android.webkit.ValueCallback", "js:callback", "", "void"), 40);
    }

    @Override
    protected void loadData() {
        super.loadData();
        viewBinding.webView.loadUrl(IntentUtils.fromBundle(getArguments()).data);
    }

    static final void evaluateJavascriptBody(BaseFragment2 fragment, String js, ValueCallback callback, JoinPoint joinPoint) {
        ((WebViewBinder) fragment.viewBinding).webView.evaluateJavascript(js, callback);
    }

    @AspectAnnotation(mainThread = true)
    public void evaluateJavascript(String js, ValueCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(evaluateJavascriptJoinPoint, this, this, js, callback);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] state = {this, js, callback, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new EvaluateJavascriptClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = evaluateJavascriptAnnotation;
        if (annotation == null) {
            try {
                annotation = BaseFragment2.class.getDeclaredMethod("evaluateJavascript", String.class, ValueCallback.class)
                        .getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            evaluateJavascriptAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }
}
