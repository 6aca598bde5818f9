package reflect.display;

import android.view.Display;
import android.view.Surface;

import reflect.core.RefClass;
import reflect.core.RefConstructor;

public final class VirtualDisplayRef {
    public static final Class virtualDisplayClass = RefClass.load("android.hardware.display.VirtualDisplay");
    public static final RefConstructor virtualDisplayConstructor = new RefConstructor().on(virtualDisplayClass)
            .params(DisplayManagerGlobalRef.displayManagerGlobalClass, Display.class, virtualDisplayClass, Surface.class)
            .build();
}
