/*
 * Looks up the session ISessionManager interface and its nested Stub class by name, and keeps each
 * one as a static Class constant.
 */
package app.audio.session;

import app.reflect.core.ReflectUtils;

public final class SessionManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.media.session.ISessionManager");

    public static final class SessionManagerStub {
        public static final Class targetClass = ReflectUtils.forName("android.media.session.ISessionManager$Stub");
    }

}
