/*
 * Wraps every method annotated with Observer. The advice first reads the annotation's value,
 * printing any Exception that raises, and then lets the original method proceed. A Throwable from
 * the method itself is not caught here; it is rethrown to the caller through the throws clause.
 * The single instance is made when the class loads, and getInstance fails with the stored init
 * error if it is absent.
 */
package com.android.app.aspect;

import com.android.app.aspect.Observer;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ObserverAspect {

    private static final String TAG = ObserverAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static ObserverAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.CheckObserverAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static ObserverAspect instance;

    private static void createInstance() {
        instance = new ObserverAspect();
    }

    @Around("execution(@com.android.app.aspect.Observer * *(..)) && @annotation(observer)")
    public void aroundObserver(ProceedingJoinPoint joinPoint, Observer observer) throws Throwable {
        try {
            observer.value();
        } catch (Exception e) {
            e.printStackTrace();
        }
        joinPoint.proceed();
    }
}
