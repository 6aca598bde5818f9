/*
 * Checks NetworkMonitor before letting any method annotated with CheckNet run. When the network is
 * available the original method proceeds. Otherwise it is skipped and a toast tells the user the
 * network is unavailable. The aspect instance is created once when the class loads. A failure
 * there is kept in initError and becomes the cause of the NoAspectBoundException that getInstance
 * throws.
 */
package com.android.app.aspect;

import com.android.app.aspect.CheckNet;
import com.app.android.util.NetworkMonitor;
import com.app.android.util.ToastHelper;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckNetAspect {

    private static final String TAG = CheckNetAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static CheckNetAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.CheckNetAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static CheckNetAspect instance;

    private static void createInstance() {
        instance = new CheckNetAspect();
    }

    @Around("execution(@com.android.app.aspect.CheckNet * *(..)) && @annotation(checkNet)")
    public void aroundCheckNet(ProceedingJoinPoint joinPoint, CheckNet checkNet) {
        // Any Throwable, from the network check or from the method itself, is printed and
        // swallowed, so the advised call always returns normally.
        try {
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                joinPoint.proceed();
            } else {
                ToastHelper.getInstance().show("当前网络不可用，请确认网络是否正常~");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
