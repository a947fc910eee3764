/*
 * Message loop for VideoPlayer, run on the looper of the thread that built the player. Message 0
 * refreshes the seek bar and the time label, and repeats every 300 ms while the MediaPlayer plays.
 * Message 1 asks the callback to schedule hiding the controls. Message 2 is the prepare timeout,
 * which PrepareThread queues 15 seconds ahead and onPrepared removes on success.
 */
package com.unicom.android.gamedetail.videoplay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Updates the seek bar and the current time while playing, and handles the prepare retry timeout
 */
class PlayerHandler extends Handler {
    final VideoPlayer player;

    PlayerHandler(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (player.mediaPlayer == null) {
                    Log.e("LocalPlayer", "mediaplayer is released. Error in handleMessage.");
                    break;
                }
                int pos = player.mediaPlayer.getCurrentPosition();
                if (player.duration > 0) {
                    // The seek bar max is the duration in ms. setProgress triggers
                    // onProgressChanged, which copies the value into player.position, and that is
                    // the value the label below formats.
                    player.seekBar.setProgress(pos);
                }

                if (player.currentTimeView != null) {
                    player.currentTimeView.setText(player.formatTime(player.position));
                }

                // Clearing queued ticks first keeps a single 300 ms chain when play, seeks and
                // onPrepared each send message 0. When playback is paused the chain simply stops.
                removeMessages(0);
                if (player.mediaPlayer.isPlaying()) {
                    sendEmptyMessageDelayed(0, 300);
                }
                break;

            case 1:
                player.listener.scheduleHideControls();
                break;

            case 2:
                Log.e("LocalPlayer", "PREPARE_RETRY");
                // The retry flag makes onPrepared drop one late result from the abandoned prepare,
                // and makes updatePlaybackUi show the retry row. playUrl resets the player and
                // clears its prepare flags, so the next play prepares from scratch.
                player.retrying = true;
                player.playUrl(player.url);
                player.listener.refreshControls();
                break;
        }
    }
}
