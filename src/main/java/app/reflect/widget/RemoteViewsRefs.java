/*
 * Reads and writes private state of RemoteViews instances: the layout id, application, action list
 * and package fields. It also reads four fields of the nested ReflectionAction type. A caller can
 * take the list from actionsField and read the nested fields from entries whose class is
 * ReflectionAction.
 */
package app.reflect.widget;

import android.widget.RemoteViews;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public final class RemoteViewsRefs {

    public static final Class remoteViewsClass = RemoteViews.class;

    public static final FieldReflector layoutIdField = new FieldReflector()
            .setTargetClass(remoteViewsClass)
            .setFieldName("mLayoutId");

    public static final FieldReflector applicationField = new FieldReflector()
            .setTargetClass(remoteViewsClass)
            .setFieldName("mApplication");

    public static final FieldReflector actionsField = new FieldReflector()
            .setTargetClass(remoteViewsClass)
            .setFieldName("mActions");

    public static final FieldReflector packageField = new FieldReflector()
            .setTargetClass(remoteViewsClass)
            .setFieldName("mPackage");

    public static final class RemoteViewsReflectionActionRefs {

        /**
         * Built from the outer class name, so the nested class RemoteViews$ReflectionAction is
         * loaded; the field stays null if that class cannot be loaded.
         */
        public static final Class reflectionActionClass = ReflectUtils.forName(remoteViewsClass.getName() + "$ReflectionAction");

        /**
         * Returns 0 instead of null when the read fails, so unboxing the result to int is not hit
         * by a null.
         */
        public static final FieldReflector<Integer> viewIdField = new FieldReflector<Integer>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("viewId")
                .setDefaultValue(0);

        public static final FieldReflector<String> methodNameField = new FieldReflector<String>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("methodName");

        public static final FieldReflector<Integer> typeField = new FieldReflector<Integer>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("type");

        public static final FieldReflector<Object> valueField = new FieldReflector<Object>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("value");

    }

}
