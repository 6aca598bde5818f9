/*
 * Drives the platform PackageParser through reflection to parse an APK file and collect its
 * certificates. The data each call needs fixes the order: newPackageParser, then parsePackage with
 * that parser, then collectCertificates with the parser and the parsed package. At each step,
 * BuildChecks flags pick the constructor or overload that fits the running platform level.
 */
package reflect.pm;

import android.util.DisplayMetrics;

import java.io.File;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;
import app.reflect.core.StaticMethodReflector;
import app.reflect.core.BuildChecks;

public final class PackageParserUtils {
    public static final Class packageParserClass = ReflectUtils.forName("android.content.pm.PackageParser");
    public static final ConstructorReflector packageParserConstructor = new ConstructorReflector<>().setTargetClass(packageParserClass);
    public static final ConstructorReflector stringConstructor = new ConstructorReflector<>().setTargetClass(packageParserClass).setParameterTypes(String.class);
    public static final MethodReflector parsePackageWithDisplay = new MethodReflector<>().setTargetClass(packageParserClass).setMethodName("parsePackage")
            .setParameterTypes(File.class, String.class, DisplayMetrics.class, int.class);
    public static final MethodReflector parsePackageWithFlags = new MethodReflector<>().setTargetClass(packageParserClass).setMethodName("parsePackage")
            .setParameterTypes(File.class, int.class);
    /**
     * Reading PackageRef.packageClass here initializes the nested PackageRef class during this
     * class's own initialization.
     */
    public static final StaticMethodReflector collectCertificatesByBoolean = new StaticMethodReflector<>().setTargetClass(packageParserClass).setMethodName("collectCertificates").setParameterTypes(PackageRef.packageClass, boolean.class);
    public static final StaticMethodReflector collectCertificatesByInt = new StaticMethodReflector<>().setTargetClass(packageParserClass).setMethodName("collectCertificates").setParameterTypes(PackageRef.packageClass, int.class);
    /**
     * Has the same parameter types as collectCertificatesByInt, but this is an instance-method
     * handle, so its invoke takes the parser as receiver before pkg and 0.
     */
    public static final MethodReflector collectCertificatesLegacy = new MethodReflector<>().setTargetClass(packageParserClass).setMethodName("collectCertificates").setParameterTypes(PackageRef.packageClass, int.class);

    public static class PackageRef {
        public static final Class packageClass = ReflectUtils.forName("android.content.pm.PackageParser$Package");
        public static FieldReflector<String> baseCodePathField = new FieldReflector<String>().setTargetClass(packageClass).setFieldName("baseCodePath");
    }

    public static class SigningDetailsRef {
        public static final Class signingDetailsClass = ReflectUtils.forName("android.content.pm.PackageParser$SigningDetails");
    }

    /**
     * The apk string matters only below API 21, where the constructor takes it. At API 21 and
     * above it is ignored.
     */
    public static final Object newPackageParser(String apk) {
        // new PackageParser();
        if (BuildChecks.isApi21Plus) {
            return packageParserConstructor.newInstance();

        } else {// new PackageParser(String)
            return stringConstructor.newInstance(new Object[]{apk});
        }
    }

    /**
     * Returns null if packageParser is null or the file does not exist. apk must be non-null,
     * because exists() is called on it before any version check. Both paths pass flags of 0.
     */
    public static final Object parsePackage(Object packageParser, File apk) {
        if (packageParser == null || !apk.exists()) {
            return null;
        }
        // packageParser.parsePackage(sourceFile, 0)
        if (BuildChecks.isApi21Plus) {
            return parsePackageWithFlags.invoke(packageParser, apk, 0);
        } else {// packageParser.parsePackage(File, String, DisplayMetrics, int)
            return parsePackageWithDisplay.invoke(packageParser, apk, null, new DisplayMetrics(), 0);
        }
    }

    /**
     * Only packageParser is null-checked, so a null pkg still reaches the invoke. On an API 24
     * device, isApi28Plus is false and isApi24Plus is true, so the static (Package, int) overload
     * runs with 0.
     */
    public static final void collectCertificates(Object packageParser, Object pkg) {
        if (packageParser == null) {
            return;
        }
        if (BuildChecks.isApi28Plus) {// static collectCertificates(Package, boolean)
            collectCertificatesByBoolean.invoke(pkg, true);
        } else if (BuildChecks.isApi24Plus) {// static collectCertificates(Package, int)
            collectCertificatesByInt.invoke(pkg, 0);
        } else {
            collectCertificatesLegacy.invoke(packageParser, pkg, 0);
        }
    }
}
