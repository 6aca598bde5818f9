package reflect.display;

import reflect.core.RefClass;
import reflect.core.RefField;

public final class DisplayManagerRef {
    public static final Class displayManagerClass = RefClass.load("android.hardware.display.DisplayManager");
    public static final RefField mGlobalField = new RefField().on(displayManagerClass).named("mGlobal");
}
