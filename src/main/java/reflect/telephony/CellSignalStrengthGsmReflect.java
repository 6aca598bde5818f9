package reflect.telephony;

import android.telephony.CellSignalStrengthGsm;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellSignalStrengthGsm
 */
@SuppressWarnings("all")
public final class CellSignalStrengthGsmReflect {

    public final static Class targetClass = CellSignalStrengthGsm.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef signalStrengthField = new FieldRef()
            .on(targetClass)
            .name("mSignalStrength");

    public final static FieldRef bitErrorRateField = new FieldRef()
            .on(targetClass)
            .name("mBitErrorRate");

}
