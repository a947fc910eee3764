/*
 * Callback that TermsTipsDialog invokes with its inflated content view just before showing.
 */
package com.unicom.android.game;

import android.view.View;

public interface OnViewReadyListener {
    void onViewReady(View contentView);
}
