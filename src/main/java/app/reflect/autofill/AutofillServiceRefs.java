/*
 * Loads the hidden autofill manager binder interface and its Stub class by name; either field
 * stays null if loading fails.
 */
package app.reflect.autofill;

import app.reflect.core.ReflectUtils;

public final class AutofillServiceRefs {

    public static final Class autofillServiceClass = ReflectUtils.forName("android.view.autofill.IAutoFillManager");

    public static final class AutofillServiceStubRefs {

        public static final Class stubClass = ReflectUtils.forName("android.view.autofill.IAutoFillManager$Stub");

    }

}
