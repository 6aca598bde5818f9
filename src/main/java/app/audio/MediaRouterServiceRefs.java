/*
 * Looks up the IMediaRouterService interface and its nested Stub class by name, and keeps each one
 * as a static Class constant.
 */
package app.audio;

import app.reflect.core.ReflectUtils;

public final class MediaRouterServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.media.IMediaRouterService");

    public static final class MediaRouterServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.media.IMediaRouterService$Stub");
    }

}
