/*
 * Gives reflective access to the private mService field of AutofillManager instances, which is
 * read or replaced through FieldReflector get and set.
 */
package app.reflect.autofill;

import android.view.autofill.AutofillManager;

import app.reflect.core.FieldReflector;

public final class AutofillManagerRefs {

    public static final Class autofillManagerClass = AutofillManager.class;

    public static final FieldReflector<Object> serviceField = new FieldReflector()
            .setTargetClass(autofillManagerClass)
            .setFieldName("mService");

}
