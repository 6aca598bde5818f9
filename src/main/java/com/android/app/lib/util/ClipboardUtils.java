/*
 * Writes plain text to the system clipboard and reads text back from it. Both methods do nothing,
 * or return an empty string, when the clipboard service is unavailable.
 */
package com.android.app.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void setClipboardText( Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }
        // Replaces the whole primary clip with a single plain-text item under a fixed label.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    @SuppressWarnings("deprecation")
    /** 方法名的意思是获取剪贴板文本，作用是把剪贴板的内容转文本输出 */
    public static String getClipboardText( Context context) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return "";
        }
        ClipData clip = cmb.getPrimaryClip();
        if (clip == null || clip.getItemCount() <= 0) {
            return "";
        }
        // Only the first item is read; an item whose getText is null, such as a non-text item,
        // gives an empty string.
        ClipData.Item item = clip.getItemAt(0);
        if (item == null || item.getText() == null) {
            return "";
        }
        return item.getText().toString();
    }
}
