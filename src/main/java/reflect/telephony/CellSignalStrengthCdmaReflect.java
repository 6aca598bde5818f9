/*
 * Gives reflective access to a CellSignalStrengthCdma constructor and its five measurement fields,
 * split between the CDMA readings mCdmaDbm and mCdmaEcio and the EVDO readings mEvdoDbm, mEvdoEcio
 * and mEvdoSnr.
 */
package reflect.telephony;

import android.telephony.CellSignalStrengthCdma;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellSignalStrengthCdma
 */
@SuppressWarnings("all")
public final class CellSignalStrengthCdmaReflect {

    public final static Class targetClass = CellSignalStrengthCdma.class;

    /**
     * No parameter types are configured for this constructor lookup.
     */
    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    public final static FieldReflector cdmaDbmField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCdmaDbm");

    public final static FieldReflector cdmaEcioField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCdmaEcio");

    /**
     * Field names are strings, so the compiler does not check them against CellSignalStrengthCdma.
     */
    public final static FieldReflector evdoDbmField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mEvdoDbm");

    public final static FieldReflector evdoEcioField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mEvdoEcio");

    public final static FieldReflector evdoSnrField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mEvdoSnr");

}
