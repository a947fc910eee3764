/*
 * One click handler shared by the corner play/pause button, the center play overlay and the retry
 * text. It identifies the view by reference, and each branch ends by refreshing the icons through
 * updatePlaybackUi.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    private final VideoPlayActivity activity;

    PlayPauseClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == this.activity.playPauseButton) {
            // player.isPlaying reflects the MediaPlayer, so it is false while preparing. A click
            // then calls play again, which only re-arms the pending start and does not start a
            // second prepare.
            if (!this.activity.player.isPlaying()) {
                this.activity.player.play();
                this.activity.hideBanner();
            } else
                this.activity.player.pause();

            this.activity.updatePlaybackUi();
        } else if (v == this.activity.playPauseView) {
            if (!this.activity.player.isPlaying()) {
                this.activity.player.play();
                this.activity.hideBanner();
                // The center overlay also brings back the title and control bars and starts their
                // 3 second hide timer.
                this.activity.showControls(false);
            } else
                this.activity.player.pause();

            this.activity.updatePlaybackUi();
        } else if (v == this.activity.retryPrepareView) {
            // Retry always calls play, which starts preparing again because the timeout reset the
            // player.
            this.activity.player.play();
            this.activity.updatePlaybackUi();
        }
    }
}
