/*
 * Keeps private handles for three Icon instance fields, typed Object, String and Integer, plus two
 * private int constants. None of these members is reachable from outside the class.
 */
package reflect.graphics;

import android.graphics.drawable.Icon;

import app.reflect.core.FieldReflector;

public final class IconRef {
    private static final Class iconClass = Icon.class;
    private static final FieldReflector<Object> mObjField = new FieldReflector<>().setTargetClass(iconClass).setFieldName("mObj1");
    private static final FieldReflector<String> mStringField = new FieldReflector<String>().setTargetClass(iconClass).setFieldName("mString1");
    private static final FieldReflector<Integer> mTypeField = new FieldReflector<Integer>().setTargetClass(iconClass).setFieldName("mType");

    private static final int typeBitmap = 1;
    private static final int typeResource = 2;
}
