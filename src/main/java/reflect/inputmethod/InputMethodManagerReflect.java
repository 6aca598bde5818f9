package reflect.inputmethod;

import android.view.inputmethod.InputMethodManager;

import reflect.com.android.internal.InputMethodReflect;
import reflect.core.FieldRef;

/**
 * <b>InputMethodManager 反射</b>
 */
public final class InputMethodManagerReflect {
    public static final Class managerClass          = InputMethodManager.class;
    public static final FieldRef serviceField       = new FieldRef<Object>()
            .inClass(InputMethodReflect.ManagerReflect.managerClass).named("mService");


}
