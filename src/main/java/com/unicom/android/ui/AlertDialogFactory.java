/*
 * Builds an AlertDialog with a title, a message, labelled positive and negative buttons with their
 * callbacks, and a cancelable flag. The dialog is returned without being shown, so the caller must
 * call show.
 */
package com.unicom.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds alert dialogs in a single standardized way.
 */
public class AlertDialogFactory {

    public static Dialog create(Context context, String title, String message, String yes, DialogInterface.OnClickListener callback, String no,
                                DialogInterface.OnClickListener callback2, boolean cancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(yes, callback);
        // A null callback still gives a button that just closes the dialog.
        builder.setNegativeButton(no, callback2);
        builder.setCancelable(cancelable);
        Dialog dialog = builder.create();

        return dialog;
    }
}
