/*
 * Holds a SigningInfo constructor handle whose single parameter is the SigningDetails class.
 * Reading that class initializes only the nested SigningDetailsRef, not PackageParserUtils itself.
 */
package reflect.pm;

import android.content.pm.SigningInfo;

import app.reflect.core.ConstructorReflector;

public final class SigningInfoRef {
    public static final Class signingInfoClass = SigningInfo.class;
    public static final ConstructorReflector<SigningInfo> signingInfoConstructor = new ConstructorReflector<SigningInfo>().setTargetClass(signingInfoClass).setParameterTypes(PackageParserUtils.SigningDetailsRef.signingDetailsClass);
}
