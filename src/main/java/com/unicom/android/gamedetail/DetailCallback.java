/*
 * Single-method callback that DetailTabsAdapter calls after its extra tabs have been added.
 */
package com.unicom.android.gamedetail;

interface DetailCallback {

    public abstract void onCallback();
}
