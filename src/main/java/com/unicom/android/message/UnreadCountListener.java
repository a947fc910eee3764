/*
 * Single-method callback that passes a changed integer count to onCountChanged.
 */
package com.unicom.android.message;

public abstract interface UnreadCountListener {
    public abstract void onCountChanged(int num);
}
