package reflect.display;

import reflect.core.RefClass;
import reflect.core.RefField;
import reflect.core.RefStaticMethod;

public final class DisplayManagerGlobalRef {
    public static final Class displayManagerGlobalClass = RefClass.load("android.hardware.display.DisplayManagerGlobal");
    public static final RefField mDmField = new RefField().on(displayManagerGlobalClass).named("mDm");
    public static final RefStaticMethod getInstanceMethod = new RefStaticMethod().on(displayManagerGlobalClass).named("getInstance");
}
