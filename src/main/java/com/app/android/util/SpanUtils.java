package com.app.android.util;

import android.text.Spannable;
import android.text.Spanned;

/**
 * Applies a span over [start, end) that does not widen when text is inserted at its edges.
 */
public class SpanUtils {

    public static void setSpan(Spannable text, Object span, int start, int end) {
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
