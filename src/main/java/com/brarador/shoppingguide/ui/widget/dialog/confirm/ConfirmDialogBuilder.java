/*
 * Builds the app's confirm dialogs and adds nothing to AlertDialog.Builder, so callers set the
 * message and buttons through the inherited builder methods.
 */
package com.brarador.shoppingguide.ui.widget.dialog.confirm;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The app's confirm dialog: an AlertDialog with a message and two buttons.
 */
public class ConfirmDialogBuilder extends AlertDialog.Builder {
    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
