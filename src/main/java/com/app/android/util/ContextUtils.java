/*
 * Helpers that look through ContextWrapper layers for an Activity, so that its lifecycle state can
 * be checked or it can serve as an identity key. A span-append helper is included as well.
 */
package com.app.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ContextUtils {

    /**
     * Unwraps ContextWrappers down to the Activity, or returns the context itself.
     */
    public static Context unwrap(Context context) {
        Context c = context;
        // Stops at the first Activity, at a non-wrapper, or at a wrapper whose base is null; for
        // example, a ContextThemeWrapper around an Activity yields that Activity.
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != null) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // If no Activity was found, the original context comes back, not the innermost base.
        return c instanceof Activity ? c : context;
    }

    public static boolean isAlive(Context context) {
        Context c = unwrap(context);
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-Activity context counts as alive whenever it is non-null, and isDestroyed is
        // simply the negation.
        return c != null;
    }

    public static boolean isDestroyed(Context context) {
        return !isAlive(context);
    }

    public static Object getContextKey(Context context) {
        Context c = unwrap(context);
        // Class name plus identity hash, so distinct objects of one class usually get different
        // keys, though identity hashes can collide; a null context throws here.
        return c.getClass().getName() + "@" + System.identityHashCode(c);
    }

    public static void appendSpan(SpannableStringBuilder builder, Object span, CharSequence text) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is later inserted at
        // either of its edges.
        builder.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
