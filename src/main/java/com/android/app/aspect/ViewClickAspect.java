/*
 * Debounces clicks by intercepting every View.OnClickListener.onClick and dropping a call that
 * comes too soon after the last accepted one for the same listener. Listeners are keyed by the
 * toString() of the join point's target. The time of the last accepted click is kept in the shared
 * static clickTimes map, which clearClickTimes empties. isClickAllowed both tests and records, so
 * a rejected click does not move the window forward. The instance is made when the class loads,
 * and getInstance surfaces a failed creation as NoAspectBoundException.
 */
package com.android.app.aspect;

import com.app.android.util.ClickTimestamps;

import java.util.Map;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * <p>
 *     描述：view点击切面
 * </p>
 */
@Aspect
public class ViewClickAspect {

    private static final String TAG = ViewClickAspect.class.getName();

    private static final Long debounceIntervalMs = 500L;
    public static Map<String, Long> clickTimes = ClickTimestamps.newMap();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static ViewClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.ViewClickAspect", initError);
        }
        return instance;
    }

    public static ViewClickAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static ViewClickAspect instance;

    private static void createInstance() {instance = new ViewClickAspect();
    }

    /**
     * 判断点击时间戳
     *
     * @param target 点击对象
     * @return true 可以点击
     */
    public static boolean isClickAllowed(String target) {
        long timeStamp = System.currentTimeMillis();
        if (clickTimes == null) {
            clickTimes = ClickTimestamps.newMap();
            clickTimes.put(target, timeStamp);
            return true;
        }

        Long lastTimeMs = clickTimes.get(target);
        if (lastTimeMs != null) {
            long timeInterval = timeStamp - lastTimeMs;
            // With the 500 ms interval, a click at 1000 and then one at 1300 gives 300, so the
            // second is dropped and not stored. A click at 1600 then gives 600 against the stored
            // 1000 and is accepted. The first click for a key has no entry and passes.
            if (timeInterval < debounceIntervalMs) {
                return false;
            }
        }

        clickTimes.put(target, timeStamp); // 新的时间戳

        return true;
    }

    public static void clearClickTimes() {
        if (clickTimes != null)
            clickTimes.clear();
    }

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundOnClick(ProceedingJoinPoint joinPoint) {
        String targetName = joinPoint.getTarget().toString();
        if (!isClickAllowed(targetName)) {
            return;
        }

        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
