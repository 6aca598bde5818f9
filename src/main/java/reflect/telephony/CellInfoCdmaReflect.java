/*
 * Gives reflective access to a CellInfoCdma constructor and to the two fields that hold its
 * identity and signal-strength objects.
 */
package reflect.telephony;

import android.telephony.CellInfoCdma;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellInfoCdma
 */
@SuppressWarnings("all")
public final class CellInfoCdmaReflect {

    public final static Class targetClass = CellInfoCdma.class;

    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    /**
     * Pairs with CellIdentityCdmaReflect, which reaches the fields of a CellIdentityCdma object.
     */
    public final static FieldReflector cellIdentityCdmaField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCellIdentityCdma");

    /**
     * Pairs the same way with CellSignalStrengthCdmaReflect.
     */
    public final static FieldReflector cellSignalStrengthCdmaField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCellSignalStrengthCdma");

}
