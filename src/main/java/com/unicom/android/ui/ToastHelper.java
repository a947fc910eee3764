/*
 * Creates a short-duration toast with the given text and shows it right away.
 */
package com.unicom.android.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toast messages.
 */
public class ToastHelper {
    public static void show(Context context, final String text) {

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
