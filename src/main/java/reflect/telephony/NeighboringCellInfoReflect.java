package reflect.telephony;

import android.telephony.NeighboringCellInfo;

import reflect.core.FieldRef;

/**
 * android.telephony.NeighboringCellInfo
 */
public final class NeighboringCellInfoReflect {

    public final static Class targetClass = NeighboringCellInfo.class;

    public final static FieldRef lacField = new FieldRef()
            .on(targetClass)
            .name("mLac");

    public final static FieldRef cidField = new FieldRef()
            .on(targetClass)
            .name("mCid");

    public final static FieldRef rssiField = new FieldRef()
            .on(targetClass)
            .name("mRssi");

}
