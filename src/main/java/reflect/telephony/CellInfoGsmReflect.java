/*
 * Gives reflective access to a CellInfoGsm constructor and to the two fields that hold its
 * identity and signal-strength objects.
 */
package reflect.telephony;

import android.telephony.CellInfoGsm;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellInfoGsm
 */
@SuppressWarnings("all")
public final class CellInfoGsmReflect {

    public final static Class targetClass = CellInfoGsm.class;

    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    /**
     * Pairs with CellIdentityGsmReflect, which reaches the fields of a CellIdentityGsm object.
     */
    public final static FieldReflector cellIdentityGsmField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCellIdentityGsm");

    /**
     * Pairs the same way with CellSignalStrengthGsmReflect.
     */
    public final static FieldReflector cellSignalStrengthGsmField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCellSignalStrengthGsm");

}
