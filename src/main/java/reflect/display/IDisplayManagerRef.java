package reflect.display;

import reflect.core.RefClass;

public final class IDisplayManagerRef {
    public static final Class iDisplayManagerClass = RefClass.load("android.hardware.display.IDisplayManager");
}
