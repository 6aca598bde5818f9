package reflect.telephony;

import android.telephony.CellIdentityGsm;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellIdentityGsm
 */
@SuppressWarnings("all")
public final class CellIdentityGsmReflect {

    public final static Class targetClass = CellIdentityGsm.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef mccField = new FieldRef()
            .on(targetClass)
            .name("mMcc");

    public final static FieldRef mncField = new FieldRef()
            .on(targetClass)
            .name("mMnc");

    public final static FieldRef lacField = new FieldRef()
            .on(targetClass)
            .name("mLac");

    public final static FieldRef cidField = new FieldRef()
            .on(targetClass)
            .name("mCid");
}
