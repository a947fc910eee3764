/*
 * Callback that receives a single string value.
 */
package com.unicom.android.log;

public interface StringListener {
    void onReceived(String s);
}
