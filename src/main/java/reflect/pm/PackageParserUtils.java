package reflect.pm;

import android.util.DisplayMetrics;

import java.io.File;

import reflect.core.RefClass;
import reflect.core.RefConstructor;
import reflect.core.RefField;
import reflect.core.RefMethod;
import reflect.core.RefStaticMethod;
import reflect.core.SdkVersions;

public final class PackageParserUtils {
    public static final Class packageParserClass = RefClass.load("android.content.pm.PackageParser");
    public static final RefConstructor packageParserConstructor = new RefConstructor<>().on(packageParserClass);
    public static final RefConstructor stringConstructor = new RefConstructor<>().on(packageParserClass).params(String.class);
    public static final RefMethod parsePackageWithDisplay = new RefMethod<>().on(packageParserClass).named("parsePackage")
            .params(File.class, String.class, DisplayMetrics.class, int.class);
    public static final RefMethod parsePackageLegacy = new RefMethod<>().on(packageParserClass).named("parsePackage")
            .params(File.class, int.class);
    public static final RefStaticMethod collectCertificatesByBoolean = new RefStaticMethod<>().on(packageParserClass).named("collectCertificates").params(PackageRef.packageClass, boolean.class);
    public static final RefStaticMethod collectCertificatesByInt = new RefStaticMethod<>().on(packageParserClass).named("collectCertificates").params(PackageRef.packageClass, int.class);
    public static final RefMethod collectCertificatesLegacy = new RefMethod<>().on(packageParserClass).named("collectCertificates").params(PackageRef.packageClass, int.class);

    public static class PackageRef {
        public static final Class packageClass = RefClass.load("android.content.pm.PackageParser$Package");
        public static RefField<String> baseCodePathField = new RefField<String>().on(packageClass).named("baseCodePath");
    }

    public static class SigningDetailsRef {
        public static final Class signingDetailsClass = RefClass.load("android.content.pm.PackageParser$SigningDetails");
    }

    public static final Object newPackageParser(String apk) {
        // new PackageParser();
        if (SdkVersions.isLollipop) {
            return packageParserConstructor.newInstance();

        } else {// new PackageParser(String)
            return stringConstructor.newInstance(new Object[]{apk});
        }
    }

    public static final Object parsePackage(Object packageParser, File apk) {
        if (packageParser == null || !apk.exists()) {
            return null;
        }
        // packageParser.parsePackage(sourceFile, 0)
        if (SdkVersions.isLollipop) {
            return parsePackageLegacy.invoke(packageParser, apk, 0);
        } else {// packageParser.parsePackage(File, String, DisplayMetrics, int)
            return parsePackageWithDisplay.invoke(packageParser, apk, null, new DisplayMetrics(), 0);
        }
    }

    public static final void collectCertificates(Object packageParser, Object pkg) {
        if (packageParser == null) {
            return;
        }
        if (SdkVersions.isPie) {// static collectCertificates(Package, boolean)
            collectCertificatesByBoolean.invoke(pkg, true);
        } else if (SdkVersions.isNougat) {// static collectCertificates(Package, int)
            collectCertificatesByInt.invoke(pkg, 0);
        } else {
            collectCertificatesLegacy.invoke(packageParser, pkg, 0);
        }
    }
}
