/*
 * Gives reflective access to a CellSignalStrengthGsm constructor and its mSignalStrength and
 * mBitErrorRate fields, so these can be read or set on an instance.
 */
package reflect.telephony;

import android.telephony.CellSignalStrengthGsm;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellSignalStrengthGsm
 */
@SuppressWarnings("all")
public final class CellSignalStrengthGsmReflect {

    public final static Class targetClass = CellSignalStrengthGsm.class;

    /**
     * No parameter types are configured for this constructor lookup.
     */
    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    public final static FieldReflector signalStrengthField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mSignalStrength");

    public final static FieldReflector bitErrorRateField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mBitErrorRate");

}
