/*
 * Wraps a MediaPlayer that draws into a SurfaceView, together with a seek bar and two time labels.
 * surfaceCreated creates the player, loads the url with playUrl and calls play. When the player is
 * not yet prepared, play starts PrepareThread and marks a pending start that onPrepared carries
 * out. PlayerHandler ticks the seek bar every 300 ms while playing, and resets the player with a
 * retry flag if prepare has not finished within 15 seconds. The prepared, preparing, pendingPlay
 * and playing flags are shared across these paths. surfaceDestroyed pauses and saves the position,
 * and the next surfaceCreated resumes 2 seconds earlier.
 */
package com.unicom.android.gamedetail.videoplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Created in surfaceCreated and released and nulled by stop. Methods that use it check for
     * null.
     */
    public MediaPlayer mediaPlayer;

    private SurfaceHolder surfaceHolder;
    SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    /**
     * Source address. Each playUrl call replaces it, and onError and the retry timeout reuse it.
     */
    String url;

    private Context context;

    private final int progressInterval = 300;
    public final int controlHideDelay = 3000;

    public int state = 0;
    // 0 idle / paused
    // 1 playing
    // 2 preparing
    // 3 prepared
    // 5 completed
    int position = 0;
    /**
     * Unlike mediaPlayer.isPlaying, this is true from the play request onward, even before prepare
     * finishes. pause, playUrl and completion clear it.
     */
    private boolean playing = false;

    /**
     * Video length in ms, taken in onPrepared. It stays zero until then, which stops the progress
     * tick from moving the seek bar.
     */
    int duration = 0;
    private int videoWidth;
    private int videoHeight;

    /**
     * Set by the prepare timeout. onPrepared drops one result while it is set, and play clears it
     * before preparing again.
     */
    boolean retrying = false;

    VideoPlayCallback listener;

    /**
     * PlayerHandler binds to the looper of the thread that constructs this player.
     */
    public Handler handler = new PlayerHandler(this);

    public VideoPlayer(Context context, SurfaceView surface_view, SeekBar seek_bar, TextView current_time,
            TextView total_time, String u) {
        this.context = context;
        this.seekBar = seek_bar;
        this.currentTimeView = current_time;
        this.totalTimeView = total_time;
        this.url = u;

        seekBar.setOnSeekBarChangeListener(this);
        surfaceHolder = surface_view.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Seeking stays off until onPrepared knows the duration.
        seekBar.setEnabled(false);
    }

    @SuppressLint("DefaultLocale")
    public String formatTime(int miliseconds) {
        // Example: 3725000 ms gives 3725 s, 62 min and 1 h, then the remainders give 5 s and 2
        // min, so the result is "01:02:05".
        int seconds = miliseconds / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        seconds %= 60;
        minutes %= 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public void startPreparing() {
        // Each call starts a new thread; play guards the call with preparing, so only one thread
        // runs per prepare.
        new PrepareThread(this).start();
    }

    public void setListener(VideoPlayCallback listener) {
        this.listener = listener;
    }

    /**
     * 设置url地址
     * 
     * @param url
     */
    public void playUrl(String url) {
        if (mediaPlayer == null) {
            Log.e("LocalPlayer", "mediaplayer is released. Error in playUrl.");
            return;
        }
        Log.e("LocalPlayer", "playUrl()");
        try {
            this.url = url;
            // reset returns the MediaPlayer to idle, so all prepare and play flags are cleared
            // with it and the next play must prepare again.
            mediaPlayer.reset();
            playing = false;
            pendingPlay = false;
            prepared = false;
            preparing = false;
            // With an empty url the player stays reset with no source, and state keeps its
            // previous value.
            if (TextUtils.isEmpty(this.url)) {
                Log.e("LocalPlayer", "No url");
                return;
            }
            mediaPlayer.setDataSource(url);
            state = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放 当播放中途出现暂停和播放错误时调用
     */
    public void play() {
        if (mediaPlayer == null) {
            Log.e("LocalPlayer", "mediaplayer is released. Error in play.");
            return;
        }
        Log.e("LocalPlayer", "play()");
        // Not prepared yet: start at most one prepare and remember the request; onPrepared calls
        // start while pendingPlay is set.
        if (!prepared) {
            retrying = false;
            if (!preparing) {
                preparing = true;
                startPreparing();
            }
            pendingPlay = true;
        } else {
            state = 1;
            mediaPlayer.start();
        }
        playing = true;

        // Starts the progress tick. The tick stops by itself if the MediaPlayer is not yet
        // playing, and onPrepared restarts it.
        handler.sendEmptyMessage(0);
        listener.scheduleHideControls();
        listener.refreshControls();
    }

    // 暂停播放
    public void pause() {
        if (mediaPlayer == null) {
            Log.e("LocalPlayer", "mediaplayer is released. Error in pause.");
            return;
        }
        Log.e("LocalPlayer", "pause()");
        // Before prepare finishes there is nothing to pause, so only the pending start is dropped.
        if (!prepared) {
            pendingPlay = false;
        } else {
            state = 0;
            mediaPlayer.pause();
        }

        playing = false;

        handler.removeMessages(0);

        listener.showControls(false);
        listener.cancelHideControls();
        listener.refreshControls();
    }

    public void stop() {
        Log.e("LocalPlayer", "stop()");
        // Dropping queued ticks and the retry timeout keeps them from firing after the player is
        // released.
        handler.removeMessages(0);
        handler.removeMessages(2);
        if (this.mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    public boolean isStarted() {
        return playing;
    }

    public boolean isRetrying() {
        return retrying;
    }

    // 网络视频缓冲进度回调的方法
    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        // The buffer percent goes straight into the secondary progress.
        seekBar.setSecondaryProgress(percent);
        // Used only for the log. For example, 30000 ms into a 120000 ms video gives 25; once
        // buffering reaches 100 it logs 0.
        int currentProgress = this.mediaPlayer != null && this.duration > 0 && percent < 100 ? this.mediaPlayer.getCurrentPosition()
                * 100 / this.duration : 0;
        Log.e("LocalPlayer", currentProgress + "% play, " + percent + "% buffer");
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.e("LocalPlayer", "onCompletion");
        playing = false;
        listener.refreshControls();
        listener.showControls(true);
        // State 5 makes a later surfaceCreated return without seeking or restarting.
        state = 5;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("LocalPlayer", "onError");
        Toast.makeText(context, "播放器出错，如无法播放请退出重新播放。", Toast.LENGTH_SHORT).show();
        // Reloads the same url, which leaves the player unprepared so the next play prepares
        // again. Returning false lets MediaPlayer go on to call onCompletion.
        playUrl(url);
        return false;
    }

    boolean pendingPlay = false;
    private boolean prepared = false;
    private boolean preparing = false;

    @Override
    public void onPrepared(MediaPlayer player) {
        // A result that arrives after the timeout reset belongs to the abandoned attempt, so it is
        // dropped once.
        if (retrying) {
            Log.e("LocalPlayer", "mRetry = true");
            retrying = false;
            return;
        }

        if (mediaPlayer == null) {
            Log.e("LocalPlayer", "mediaplayer is released. Error in onPrepared.");
            return;
        }

        Log.e("LocalPlayer", "onPrepared");
        state = 3;
        handler.removeMessages(2);
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        // The duration also becomes the seek bar max, so seek bar progress and seekTo both work in
        // ms. The label uses the same split as formatTime.
        duration = mediaPlayer.getDuration();
        int duration_seconds = duration / 1000;
        int duration_minutes = duration_seconds / 60;
        int duration_hours = duration_minutes / 60;
        duration_seconds %= 60;
        duration_minutes %= 60;

        if (totalTimeView != null) {
            totalTimeView.setText(String.format("%02d:%02d:%02d", duration_hours, duration_minutes, duration_seconds));
        }
        seekBar.setMax(duration);

        prepared = true;
        preparing = false;
        seekBar.setEnabled(true);
        // Carries out a play request made while preparing: it stops the spinner, starts playback
        // and restarts the 300 ms progress tick.
        if (pendingPlay) {
            pendingPlay = false;
            listener.setLoading(false);
            // A pending play starts now, whether or not the video dimensions are known yet.
            player.start();
            playing = true;
            state = 1;
            handler.removeMessages(0);
            if (mediaPlayer.isPlaying()) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Progress set by the tick just records the position.
        if (fromUser && mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
            handler.sendEmptyMessage(0);
        }
        position = progress;

    }

    @Override
    public void onSeekComplete(MediaPlayer arg0) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e("LocalPlayer", "onStartTrackingTouch");
        // Keeps the controls visible during a drag; onStopTrackingTouch re-arms the hide timer on
        // release.
        listener.cancelHideControls();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("LocalPlayer", "onStopTrackingTouch");
        listener.scheduleHideControls();
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        Log.e("LocalPlayer", "surface changed");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        try {
            // Reuses the player if it survived an earlier surface; after stop nulls it, a new one
            // is made.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            // On the first surface, load and start preparing. On later surfaces after a prepare,
            // resume instead, unless playback had completed.
            if (!prepared) {
                playUrl(url);
                play();
            } else {
                if (state == 5)
                    return;
                // 恢复时回退两秒
                position -= 2000;
                if (position < 0) {
                    position = 0;
                }
                mediaPlayer.seekTo(position);
                play();
            }
        } catch (Exception e) {
            Log.e("LocalPlayer", "error", e);
        }
        Log.e("LocalPlayer", "surface created");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Log.e("LocalPlayer", "surface destroyed");
        if (isPlaying()) {
            pause();
        }
        if (mediaPlayer != null) {
            // Saved after pausing, so the next surfaceCreated can resume from this point.
            position = mediaPlayer.getCurrentPosition();

        }
    }
}
