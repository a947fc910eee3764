/*
 * Callback that receives the new integer status each time StatusHolder.setStatus runs.
 */
package com.unicom.android.game;

public interface OnStatusChangedListener {
    void onStatusChanged(int state);
}
