package reflect.view;

import android.view.Display;

import reflect.core.StaticFieldRef;

/**
 * android.view.Display
 */
public final class DisplayReflect {

    public final static Class targetClass = Display.class;

    public final static StaticFieldRef<Object> windowManagerField = new StaticFieldRef<>()
            .on(targetClass)
            .name("sWindowManager");

}
