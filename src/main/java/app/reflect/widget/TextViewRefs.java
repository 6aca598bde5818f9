/*
 * Exposes private TextView members through reflection and computes a view's extra line spacing in
 * a way that works on every API level.
 */
package app.reflect.widget;

import android.os.Build;
import android.widget.TextView;

import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

public final class TextViewRefs {

    public static final Class textViewClass = TextView.class;

    public static final FieldReflector singleLineField = new FieldReflector()
            .setTargetClass(textViewClass)
            .setFieldName("mSingleLine");

    public static final MethodReflector startMarqueeMethod = new MethodReflector()
            .setTargetClass(textViewClass)
            .setMethodName("startMarquee");

    /**
     * Falls back to 0 when the field cannot be read, so callers can unbox the result directly.
     */
    public static final FieldReflector<Integer> cursorDrawableResField = new FieldReflector<Integer>()
            .setTargetClass(textViewClass)
            .setFieldName("mCursorDrawableRes")
            .setDefaultValue(0);

    public static final FieldReflector<Float> spacingAddField = new FieldReflector<Float>()
            .setTargetClass(textViewClass)
            .setFieldName("mSpacingAdd")
            .setDefaultValue(0F);

    public static final FieldReflector<Integer> curTextColorField = new FieldReflector<Integer>()
            .setTargetClass(textViewClass)
            .setFieldName("mCurTextColor")
            .setDefaultValue(0);

    /**
     * Returns the added spacing amount, not the spacing multiplier.
     */
    public static float getLineSpacing(TextView textView) {
        // getLineSpacingExtra exists only from API 16. Older releases read mSpacingAdd directly,
        // which gives 0F through the default above if that read fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return textView.getLineSpacingExtra();
        } else {
            return spacingAddField.get(textView);
        }
    }

}
