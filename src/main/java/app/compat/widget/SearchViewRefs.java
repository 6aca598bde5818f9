/*
 * Gives access to the private mSearchPlate view inside an androidx SearchView; the class is loaded
 * by name and may be null.
 */
package app.compat.widget;

import android.view.View;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public class SearchViewRefs {

    public static final Class searchViewClass = ReflectUtils.forName("androidx.appcompat.widget.SearchView");

    public static FieldReflector<View> searchPlateField = new FieldReflector()
            .setTargetClass(searchViewClass)
            .setFieldName("mSearchPlate");

}
