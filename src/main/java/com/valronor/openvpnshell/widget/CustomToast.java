/*
 * Shows toasts through one shared static Toast, so repeated calls replace the text instead of
 * queuing new toasts. A static Handler posts hideToastTask after the given duration in
 * milliseconds to cancel the toast and clear the field. showToast resets that timer on every call,
 * so the last message stays visible. showToastIns drops calls while a toast exists. The Handler
 * binds to the looper of the thread that loads the class, and hideToastTask runs there.
 */
package com.valronor.openvpnshell.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class CustomToast{
    static Toast mToast;
    private static Handler mHandler = new Handler();  
    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
            mToast = null;
        }
    };

    	/**
         * 普通toast提示 ，多次点击最后一条信息显示完毕
         * @param context
         * @param strId
         * @param duration      显示时长
         */
        public static void showToast(final Context context, final int strId, final int duration) {
            String text = context.getResources().getString(strId);
            showToast(context, text, duration);
        }
       
        /**
         * 普通toast提示 ，多次点击最后一条信息显示完毕
         * @param context
         * @param text
         * @param duration      显示时长
         */
        public static void showToast(final Context context, final String text, final int duration) {
            // Removing the pending hide first stops an earlier timer from cancelling this message.
            // With a 2000 ms duration, calls at 0 and 1000 ms hide the toast at 3000 ms.
            mHandler.removeCallbacks(hideToastTask);
            if (mToast != null) {
                mToast.setText(text);

            } else {

                // The application context keeps the static toast from holding on to an activity.
                mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            }
            mHandler.postDelayed(hideToastTask, duration);
            mToast.show();
        }
        
        /**
         * 普通toast提示 ，多次点击第一条信息显示完毕
         * @param context
         * @param text
         * @param duration      显示时长
         */
        public static void showToastIns(final Context context, final String text, final int duration) {
            // Only acts when no toast is showing; otherwise the call is dropped and the first
            // message keeps its own timer.
            if (mToast == null) {
                mHandler.removeCallbacks(hideToastTask);
                mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                mHandler.postDelayed(hideToastTask, duration);
                mToast.show();
            } 
        }
}
