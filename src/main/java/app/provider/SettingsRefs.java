/*
 * Collects reflectors for android.provider.Settings and its nested classes. System, Secure, Global
 * and Config each get the same pair of static fields, sNameValueCache and sProviderHolder, under
 * identical field names. The nested NameValueCache and ContentProviderHolder classes are looked up
 * by name and get instance-field reflectors, plus a getProvider method on the holder. A change to
 * a shared field name therefore has to be made in each nested class that repeats it.
 */
package app.provider;

import android.content.ContentResolver;
import android.provider.Settings;

import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;
import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

public final class SettingsRefs {
    public static final Class targetClass = Settings.class;

    /**
     * System, Secure and Global import their classes directly. Only the holder, cache and Config
     * classes are looked up by name.
     */
    public static final class SystemSettingsRefs {
        public static final Class targetClass = Settings.System.class;

        public static final StaticFieldReflector sNameValueCacheField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sNameValueCache");

        public static final StaticFieldReflector sProviderHolderField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sProviderHolder");

    }

    public static final class SecureSettingsRefs {
        public static final Class targetClass = Settings.Secure.class;

        public static final StaticFieldReflector sNameValueCacheField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sNameValueCache");

        public static final StaticFieldReflector sProviderHolderField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sProviderHolder");

    }

    /**
     * Nested classes are named in Java binary form with the $ separator, as class-name lookup
     * requires for member classes.
     */
    public static final class ContentProviderHolderRefs {
        public static final Class targetClass = ReflectUtils.forName("android.provider.Settings$ContentProviderHolder");

        /**
         * Typed as Object, while the matching field in NameValueCacheRefs is left raw.
         */
        public static final FieldReflector<Object> contentProviderField = new FieldReflector<Object>()
                .setTargetClass(targetClass)
                .setFieldName("mContentProvider");

        /**
         * getProvider takes a ContentResolver, and it is the only method reflector in this file.
         */
        public static final MethodReflector getProviderMethod = new MethodReflector()
                .setTargetClass(targetClass)
                .setMethodName("getProvider")
                .setParameterTypes(ContentResolver.class);

    }

    public static final class NameValueCacheRefs {
        public static final Class targetClass = ReflectUtils.forName("android.provider.Settings$NameValueCache");

        public static final FieldReflector contentProviderField = new FieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("mContentProvider");

        /**
         * Both NameValueCache reflectors are raw field reflectors with no default value.
         */
        public static final FieldReflector providerHolderField = new FieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("mProviderHolder");

    }

    public static final class ConfigRefs {
        /**
         * The name is built from Settings.class.getName() plus $Config, which yields
         * android.provider.Settings$Config, rather than being written out like the other nested
         * classes.
         */
        public static final Class targetClass = ReflectUtils.forName(Settings.class.getName() + "$Config");

        public static final StaticFieldReflector sNameValueCacheField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sNameValueCache");

        /**
         * Only this reflector in the file calls setPrintErrors(false). The other sProviderHolder
         * reflectors keep the reflector's own setting.
         */
        public static final StaticFieldReflector sProviderHolderField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sProviderHolder")
                .setPrintErrors(false);

    }

    /**
     * Global repeats the System and Secure pattern: the same two static field names, bound to
     * Settings.Global.
     */
    public static final class GlobalSettingsRefs {
        public static final Class targetClass = Settings.Global.class;

        public static final StaticFieldReflector sNameValueCacheField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sNameValueCache");

        public static final StaticFieldReflector sProviderHolderField = new StaticFieldReflector()
                .setTargetClass(targetClass)
                .setFieldName("sProviderHolder");

    }

}
