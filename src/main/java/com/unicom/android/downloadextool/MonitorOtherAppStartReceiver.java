/*
 * Logs each broadcast's action and shows a short toast with text from ContextHelper, but only when
 * that text differs from the text shown last, so repeats are suppressed.
 */
package com.unicom.android.downloadextool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.unicom.android.log.Logger2;

public class MonitorOtherAppStartReceiver extends BroadcastReceiver
{
    /**
     * Static, so the last shown text is remembered across receiver instances for the life of the
     * process.
     */
    private static String lastToastText = "";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String actionString = intent.getAction();
        Logger2.info(MonitorOtherAppStartReceiver.class.getSimpleName(), "actionString=" + actionString);
        
        // only show the toast when the text has changed since the last broadcast
        String toastText = ContextHelper.getToastText(context);
        if (!toastText.equals(lastToastText))
        {
            lastToastText = toastText;
            Toast.makeText(context, ContextHelper.getToastText(context), Toast.LENGTH_SHORT).show();
        }
    }
}
