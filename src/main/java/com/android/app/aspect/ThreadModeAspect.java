/*
 * Runs every method annotated with AspectAnnotation on the thread its annotation asks for. The
 * advice wraps the original call in a Runnable that prints any Throwable. It then reads
 * background() and delay(): foreground work goes to ThreadUtils.runOnMain and background work to
 * ThreadUtils.runOnBackground. As in the sibling aspects, one instance is created when the class
 * loads, and getInstance reports a failed creation through NoAspectBoundException.
 */
package com.android.app.aspect;

import com.android.app.config.AspectAnnotation;
import com.app.android.util.ThreadUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 *  对Aspect的ThreadMode注解具体处理类，在执行该方法后，ajc会将切点函数添加处理线程的逻辑
 */
@Aspect
public class ThreadModeAspect {

    private static final String TAG = ThreadModeAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static ThreadModeAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.ThreadModeAspect", initError);
        }
        return instance;
    }

    public static ThreadModeAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static ThreadModeAspect instance;

    private static void createInstance() {
        instance = new ThreadModeAspect();
    }

    @Around("execution(@com.android.app.config.AspectAnnotation * *(..)) && @annotation(threadMode)")
    public void aroundThreadMode(final ProceedingJoinPoint joinPoint, AspectAnnotation threadMode) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };

        long delay = threadMode.delay();
        // With background false, a delay of 300 picks the delayed runOnMain overload, and 0 or any
        // negative delay picks the immediate one. Background work always passes the delay through
        // unchanged, even when it is zero or negative.
        if (!threadMode.background()) {
            if (delay > 0) {
                ThreadUtils.runOnMain(runnable, delay);
            } else {
                ThreadUtils.runOnMain(runnable);
            }
        } else {
            ThreadUtils.runOnBackground(runnable, delay);
        }
    }
}
