/*
 * Lazily created, synchronized singleton holding one integer status and at most one listener.
 * setStatus stores the value and then calls that listener on the caller's thread.
 */
package com.unicom.android.game;

public class StatusHolder {
    private OnStatusChangedListener listener;
    private static StatusHolder instance;
    /**
     * Starts at 0. A listener registered later is not told the current value until the next
     * setStatus.
     */
    int status = 0;

    private StatusHolder() {
    }

    public static synchronized StatusHolder getInstance() {
        if (instance == null) {
            instance = new StatusHolder();
        }
        return instance;
    }

    public void setStatus(int state) {
        status = state;
        if (listener != null) {
            listener.onStatusChanged(state);
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one is notified. Passing null stops
     * notifications.
     */
    public void setListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }
}
