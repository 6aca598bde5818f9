/*
 * Delivers a change notification to an IContentObserver object by calling its onChange method
 * through reflection, choosing among three overloads by platform level.
 */
package reflect.database;

import android.net.Uri;

import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;
import app.reflect.core.BuildChecks;

public final class ContentObserverRef {
    public static final Class contentObserverClass = ReflectUtils.forName("android.database.IContentObserver");

    /**
     * Each call builds a fresh MethodReflector rather than reusing a cached one, and any argument
     * the chosen overload lacks is dropped. For example, where isApi16Plus holds but isApi21Plus
     * does not, uri is passed and userId is ignored; below that, only selfChange reaches the
     * observer.
     */
    public static final void dispatchChange(Object contentObserver, boolean selfChange, Uri uri, int userId) {
        // the onChange signature of IContentObserver differs between platform versions
        if (BuildChecks.isApi21Plus) {
            new MethodReflector().setTargetClass(contentObserverClass).setMethodName("onChange")
                    .setParameterTypes(boolean.class, Uri.class, int.class)
                    .invoke(contentObserver, selfChange, uri, userId);
        } else if (BuildChecks.isApi16Plus) {
            new MethodReflector().setTargetClass(contentObserverClass).setMethodName("onChange")
                    .setParameterTypes(boolean.class, Uri.class)
                    .invoke(contentObserver, selfChange, uri);
        } else {
            new MethodReflector().setTargetClass(contentObserverClass).setMethodName("onChange")
                    .setParameterTypes(boolean.class)
                    .invoke(contentObserver, selfChange);
        }
    }
}
