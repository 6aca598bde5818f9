/*
 * Gives reflective access to the private mService field held by each InputMethodManager instance,
 * resolved lazily on the first get or set.
 */
package app.reflect.inputmethod;

import android.view.inputmethod.InputMethodManager;

import app.reflect.core.FieldReflector;

public final class InputMethodManagerRefs {

    public static final Class inputMethodManagerClass = InputMethodManager.class;

    public static final FieldReflector<Object> serviceField = new FieldReflector()
            .setTargetClass(inputMethodManagerClass)
            .setFieldName("mService");

}
