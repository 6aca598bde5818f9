/*
 * Binds an around advice to every method annotated with NetRequest, receiving the annotation along
 * with the intercepted call. As in the other aspects, one instance is built in the static block
 * when the class loads. When that instance is missing, getInstance throws NoAspectBoundException
 * carrying any captured construction error.
 */
package com.android.app.aspect;

import com.android.app.config.NetRequest;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class NetRequestAspect {

    private static final String TAG = NetRequestAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static NetRequestAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.NetRequestAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static NetRequestAspect instance;

    private static void createInstance() {
        instance = new NetRequestAspect();
    }

    @Around("execution(@com.android.app.config.NetRequest * *(..)) && @annotation(netRequest)")
    public void aroundNetRequest(ProceedingJoinPoint joinPoint, NetRequest netRequest) {
        // getArgs returns the actual arguments passed to the intercepted method, in parameter
        // order.
        Object[] args = joinPoint.getArgs();
    }

}
