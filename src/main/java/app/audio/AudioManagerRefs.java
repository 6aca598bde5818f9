/*
 * Holds reflection handles on android.media.AudioManager: a static-method reflector for getService
 * and a static-field reflector for sService, both bound to the same imported target class.
 */
package app.audio;

import android.media.AudioManager;

import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class AudioManagerRefs {
    public static final Class targetClass = AudioManager.class;

    public static final StaticMethodReflector getServiceMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getService");

    public static final StaticFieldReflector serviceStaticField = new StaticFieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("sService");

}
