/*
 * Runs the blocking MediaPlayer.prepare off the calling thread; VideoPlayer starts it from
 * startPreparing. Before preparing it turns on the loading spinner, queues the 15 second retry
 * timeout and sets state 2. Exceptions are only printed.
 */
package com.unicom.android.gamedetail.videoplay;

import java.io.IOException;

class PrepareThread extends Thread {
    final VideoPlayer player;

    PrepareThread(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            player.listener.setLoading(true);
            player.handler.sendEmptyMessageDelayed(2, 15000);
            player.state = 2;
            player.mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
