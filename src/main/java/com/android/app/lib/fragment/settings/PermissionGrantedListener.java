/*
 * Binder-backed listener that carries a caller's Runnable across the permission screen.
 * PermissionFragment.requestPermissions passes its binder as the activity token. When onGranted is
 * called it builds an AspectJ join point, wraps it in a RequestPermissionClosure and hands it with
 * its main-thread annotation to ThreadModeAspect, whose advice runs the Runnable through
 * onGrantedAdvice. A denial call does nothing.
 */
package com.android.app.lib.fragment.settings;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.aidl.IPermissionResultListener.PermissionResultListenerStub;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PermissionGrantedListener extends PermissionResultListenerStub {

    private static JoinPoint.StaticPart grantedJoinPoint;
    /**
     * Cached after the first onGranted call so later calls skip reflection; the static join-point
     * part above is likewise shared by every instance.
     */
    private static Annotation grantedAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionFragment.java", PermissionGrantedListener.class);
        grantedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRequestPermissionSuc", "com.android.app.lib.fragment.settings.PermissionFragment$3", "", "", "", "void"), 190);
    }

    final Runnable callback;

    PermissionGrantedListener(Runnable callback) {
        this.callback = callback;
    }

    // The name "onGranted" is what the annotation lookup below reflects on
    @Override
    @AspectAnnotation(mainThread = true)
    public void onGranted() {
        JoinPoint joinPoint = Factory.makeJP(grantedJoinPoint, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = new RequestPermissionClosure(new Object[]{this, joinPoint}).
                linkClosureAndJoinPoint(69648);
        // Reads the AspectAnnotation declared on this method once, rethrowing a failed lookup
        // unchecked instead of passing null to the aspect.
        Annotation annotation = grantedAnnotation;
        if (annotation == null) {
            try {
                annotation = PermissionGrantedListener.class.getDeclaredMethod("onGranted").getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            grantedAnnotation = annotation;
        }
        // The annotation asks for the main thread; the aspect decides when the callback actually
        // runs.
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    @Override
    public void onDenied() {
    }

    /**
     * Runs the stored callback; reached from RequestPermissionClosure.run.
     */
    static final void onGrantedAdvice(PermissionGrantedListener listener, JoinPoint joinPoint) {
        listener.callback.run();
    }

}
