/*
 * Receives numeric update-state codes from UpdateManager and its listener classes.
 */
package com.unicom.android.login;

public interface UpdateStateListener {

    void onUpdateState(int state);
}
