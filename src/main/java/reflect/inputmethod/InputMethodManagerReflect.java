/*
 * Holds a reflective handle to the mService field of InputMethodManager. It is built once when the
 * class loads and targets InputMethodManager instances.
 */
package reflect.inputmethod;

import android.view.inputmethod.InputMethodManager;

import app.reflect.core.FieldReflector;

/**
 * <b>InputMethodManager 反射</b>
 */
public final class InputMethodManagerReflect {
    public static final Class managerClass          = InputMethodManager.class;
    public static final FieldReflector serviceField       = new FieldReflector<Object>()
            .setTargetClass(managerClass).setFieldName("mService");


}
