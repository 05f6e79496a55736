/*
 * Hides the soft keyboard for the window the given view is attached to. The flags are passed
 * straight to hideSoftInputFromWindow.
 */
package com.brarador.shoppingguide.util.system;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideSoftInput(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
