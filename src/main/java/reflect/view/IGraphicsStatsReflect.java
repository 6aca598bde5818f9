package reflect.view;

import reflect.core.ClassResolver;

/**
 * android.view.IGraphicsStats
 */
public final class IGraphicsStatsReflect {

    public final static Class targetClass = ClassResolver.find("android.view.IGraphicsStats");

    public static final class IGraphicsStatsStubReflect {
        public final static Class targetClass = ClassResolver.find("android.view.IGraphicsStats$Stub");
    }
}
