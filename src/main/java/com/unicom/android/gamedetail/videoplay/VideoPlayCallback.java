/*
 * Callbacks VideoPlayer uses to drive the activity's controls, loading spinner and icons.
 */
package com.unicom.android.gamedetail.videoplay;

public interface VideoPlayCallback {
    public void scheduleHideControls();

    public void showControls(boolean showbanner);

    public void cancelHideControls();

    public void setLoading(boolean loading);

    public void refreshControls();
}
