package reflect.view;

import android.view.Window;

import reflect.core.MethodRef;

/**
 * android.view.Window
 */
public class WindowReflect {

    public final static Class targetClass = Window.class;

    /**
     * setExtraFlags(int, int)
     */
    public final static MethodRef<Void> setExtraFlagsMethod = new MethodRef<Void>()
            .on(targetClass)
            .name("setExtraFlags")
            .params(Integer.TYPE, Integer.TYPE);

}
