/*
 * Reads the text of the first clip item from the system clipboard through the application context.
 * Returns an empty string when there is no clip, no item or no text.
 */
package com.brarador.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brarador.shoppingguide.ShopApplication;

public class ClipboardUtils {
    /**
     * The clipboard's first text, or "" when it holds none.
     */
    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) ShopApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // An item without text, such as a URI or intent item, gives an empty string rather than
        // being turned into text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
