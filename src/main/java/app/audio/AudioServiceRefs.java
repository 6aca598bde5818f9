/*
 * Looks up the IAudioService interface and its nested Stub class by name, and keeps each one as a
 * static Class constant.
 */
package app.audio;

import app.reflect.core.ReflectUtils;

public final class AudioServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.media.IAudioService");

    public static final class AudioServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.media.IAudioService$Stub");
    }

}
