/*
 * Resolves IGraphicsStats and its nested Stub class from their names, with no members described
 * for either.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;

/**
 * android.view.IGraphicsStats
 */
public final class IGraphicsStatsReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.IGraphicsStats");

    public static final class IGraphicsStatsStubReflect {
        /**
         * $Stub is the binary name of the nested class.
         */
        public final static Class targetClass = ReflectUtils.forName("android.view.IGraphicsStats$Stub");
    }
}
