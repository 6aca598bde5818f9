package reflect.graphics;

import android.graphics.drawable.Icon;

import reflect.core.RefField;

public final class IconRef {
    private static final Class iconClass = Icon.class;
    private static final RefField<Object> mObjField = new RefField<>().on(iconClass).named("mObj1");
    private static final RefField<String> mStringField = new RefField<>().on(iconClass).named("mString1");
    private static final RefField<Integer> mTypeField = new RefField<>().on(iconClass).named("mType");

    private static final int typeBitmap = 1;
    private static final int typeResource = 2;
}
