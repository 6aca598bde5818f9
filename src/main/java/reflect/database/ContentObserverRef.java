package reflect.database;

import android.net.Uri;

import reflect.core.RefClass;
import reflect.core.RefMethod;
import reflect.core.SdkVersions;

public final class ContentObserverRef {
    public static final Class contentObserverClass = RefClass.load("android.database.IContentObserver");

    public static final void dispatchChange(Object mContentObserver, boolean selfChange, Uri uri, int userId) {
        // the onChange signature of IContentObserver differs between platform versions
        if (SdkVersions.isLollipop) {
            new RefMethod().on(contentObserverClass).named("onChange")
                    .params(boolean.class, Uri.class, int.class)
                    .invoke(mContentObserver, selfChange, uri, userId);
        } else if (SdkVersions.isJellyBean) {
            new RefMethod().on(contentObserverClass).named("onChange")
                    .params(boolean.class, Uri.class)
                    .invoke(mContentObserver, selfChange, uri);
        } else {
            new RefMethod().on(contentObserverClass).named("onChange")
                    .params(boolean.class)
                    .invoke(mContentObserver, selfChange);
        }
    }
}
