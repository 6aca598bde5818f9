package reflect.pm;

import android.content.pm.SigningInfo;

import reflect.core.RefConstructor;

public final class SigningInfoRef {
    public static final Class signingInfoClass = SigningInfo.class;
    public static final RefConstructor<SigningInfo> signingInfoConstructor = new RefConstructor<SigningInfo>().on(signingInfoClass).params(PackageParserUtils.SigningDetailsRef.signingDetailsClass);
}
