package reflect.telephony;

import android.telephony.CellSignalStrengthCdma;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellSignalStrengthCdma
 */
@SuppressWarnings("all")
public final class CellSignalStrengthCdmaReflect {

    public final static Class targetClass = CellSignalStrengthCdma.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef cdmaDbmField = new FieldRef()
            .on(targetClass)
            .name("mCdmaDbm");

    public final static FieldRef cdmaEcioField = new FieldRef()
            .on(targetClass)
            .name("mCdmaEcio");

    public final static FieldRef evdoDbmField = new FieldRef()
            .on(targetClass)
            .name("mEvdoDbm");

    public final static FieldRef evdoEcioField = new FieldRef()
            .on(targetClass)
            .name("mEvdoEcio");

    public final static FieldRef evdoSnrField = new FieldRef()
            .on(targetClass)
            .name("mEvdoSnr");

}
