package reflect.view;

import android.view.View;

import reflect.core.MethodRef;

/**
 * android.view.View
 */
@SuppressWarnings("all")
public class ViewReflect {

    public final static Class targetClass = View.class;

    public final static MethodRef viewRootImplMethod = new MethodRef()
            .on(targetClass)
            .name("getViewRootImpl");

}
