/*
 * Screen that plays a game's video, using a GameInfo taken from the intent extra
 * "INTENT_KEY_DATA". initData reads the info and registers the network receiver, then initView
 * builds the views and the VideoPlayer, whose VideoPlayCallback calls come back here. Clicks go
 * through PlayPauseClickListener and surface touches through ControlTouchListener. The banner,
 * spinner, icon and hide-controls changes are posted to one Handler as small Runnable tasks. While
 * playback runs, the controls hide 3 seconds after being shown. onStop pauses playback, and
 * onDestroy unregisters the receiver and releases the player.
 */
package com.unicom.android.gamedetail.videoplay;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.TopTitleBar;

/**
 * 游戏对应的视频播放
 */
public class VideoPlayActivity extends BaseActivity implements VideoPlayCallback {
    RelativeLayout controlView;
    ProgressBar progressBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SurfaceView surfaceView;
    private SeekBar seekBar;

    /**
     * Created in initView; onStop and the callbacks use it without a null check, so initView must
     * already have run.
     */
    VideoPlayer player;
    /**
     * One listener instance serves three views and tells them apart by reference.
     */
    private PlayPauseClickListener clickListener = new PlayPauseClickListener(this);
    ImageView playPauseButton;
    ImageView playPauseView;
    RelativeLayout titleView;
    TextView retryPrepareView;
    private View retryView;

    /**
     * Bound to the thread that creates the activity. Posting to it lets callbacks coming from
     * PrepareThread change views.
     */
    private Handler handler = new Handler();
    private Runnable hideControlsTask = new HideControlsTask(this);

    private GameInfo videoInfo;
    private ImageViewLoader imageLoader;

    /**
     * Read by LoadingProgressTask when it runs, not at posting time.
     */
    boolean loading = false;
    private Runnable showLoadingTask = new LoadingProgressTask(this);

    // 定义广播
    NetworkChangeReceiver networkReceiver;
    IntentFilter intentFilter;
    private Runnable updateControlsTask = new UpdateControlsTask(this);
    private Runnable hideBannerTask = new HideBannerTask(this);

    // 播放视频前显示的图片
    ImageView bannerView;

    @Override
    protected void initData() {
        // initView reads videoInfo and imageLoader, so this method has to run before it.
        videoInfo = (GameInfo) getIntent().getExtras().get("INTENT_KEY_DATA");
        imageLoader = new ImageViewLoader();

        networkReceiver = new NetworkChangeReceiver(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        // The fixed title is shown when no game info was passed; otherwise the game name replaces
        // it.
        mTopTitleBar.setTitle(title);
        if (videoInfo != null) {
            mTopTitleBar.setTitle(videoInfo.gameName);
        }

        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));

    }
    private final String title = "游戏详情";

    @Override
    protected void initTitleView() {
        // 获得标题栏控件
        titleView = (RelativeLayout) findViewById(R.id.title_view);
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // 获得游戏的界面
        bannerView = (ImageView) findViewById(R.id.banner_view);
        // Falls back to the default icon when there is no info, no picture array, an empty array
        // or an empty first entry.
        if (videoInfo == null || videoInfo.pics == null || videoInfo.pics.length <= 0
                || TextUtils.isEmpty(videoInfo.pics[0])) {
            bannerView.setImageResource(R.drawable.default_icon_96);
        } else {
            imageLoader.displayImage(this, videoInfo.pics[0], bannerView, R.drawable.default_icon_96, 0);
        }

        // 下面这一坨是播放控制控件
        controlView = (RelativeLayout) findViewById(R.id.video_control_view);
        progressBar = (ProgressBar) findViewById(R.id.video_progress_view);
        currentTimeView = (TextView) findViewById(R.id.current_time);
        totalTimeView = (TextView) findViewById(R.id.total_time);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceView.setOnTouchListener(new ControlTouchListener(this));
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        // With no info or an empty URL the player is still built, and playUrl later just logs and
        // leaves the MediaPlayer without a source.
        String videoUrl = videoInfo == null ? null : videoInfo.videoUrl;
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "Url is null", Toast.LENGTH_SHORT).show();
        }
        // The VideoPlayer hooks the surface and the seek bar itself; playback begins from its
        // surfaceCreated callback.
        player = new VideoPlayer(this, surfaceView, seekBar, currentTimeView, totalTimeView, videoUrl);
        player.setListener(this);

        // 播放时左下角控制播放的按钮
        playPauseButton = (ImageView) findViewById(R.id.play_pause_button);
        playPauseButton.setOnClickListener(clickListener);

        // 没有开始播放或者播放中途暂停时显示的屏幕上播放按钮
        playPauseView = (ImageView) findViewById(R.id.play_pause_view);
        playPauseView.setOnClickListener(clickListener);

        retryPrepareView = (TextView) findViewById(R.id.retry_prepare);
        retryPrepareView.setOnClickListener(clickListener);
        retryView = findViewById(R.id.ln_retry_view);
        // The retry row stays hidden until a prepare timeout sets the player's retrying flag.
        retryView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected boolean onBackKeyDown() {
        // Runs the default back press and reports the key as handled.
        super.onBackPressed();
        return true;
    }

    /**
     * Screen orientation change handling
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Activity first create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Activity destroy
     */
    @Override
    protected void onDestroy() {
        Log.e("VideoPlayActivity", "onDestroy");
        // The receiver is unregistered first. stop then releases the MediaPlayer and sets it to
        // null, after which isPlaying is false.
        unregisterReceiver(networkReceiver);
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Activity enter background
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Pausing also shows the controls and cancels their hide timer through the callbacks.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Update the playback control according to the current situation
     */
    void updatePlaybackUi() {
        // isStarted covers the gap between play and onPrepared, when the MediaPlayer is not yet
        // playing, so the pause icon already shows during loading.
        if (player.isPlaying() || player.isStarted()) {
            playPauseButton.setImageResource(R.drawable.btn_video_pause);
            playPauseView.setImageResource(R.drawable.btn_video_pause);
            playPauseView.setVisibility(View.GONE);
        } else {
            playPauseButton.setImageResource(R.drawable.btn_video_play);
            playPauseView.setImageResource(R.drawable.btn_play_view);
            playPauseView.setVisibility(View.VISIBLE);
        }

        // A prepare timeout overrides the normal state: the center play view is hidden, the retry
        // row is shown and the spinner is stopped.
        if (player.isRetrying()) {
            playPauseView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
            setLoading(false);
        } else {
            retryView.setVisibility(View.GONE);
        }
    }

    /**
     * Hide the background picture
     */
    void hideBanner() {
        handler.post(hideBannerTask);
    }

    /**
     * Hide the play controls after a delay
     */
    @Override
    public void scheduleHideControls() {
        // Hiding is only armed during playback or a pending start, so the controls stay on screen
        // while paused.
        if (player.isPlaying() || player.isStarted()) {
            handler.postDelayed(hideControlsTask, 3000);
        }
    }

    @Override
    public void showControls(boolean showbanner) {
        if (showbanner) {
            bannerView.setVisibility(View.VISIBLE);
        }

        titleView.setVisibility(View.VISIBLE);
        controlView.setVisibility(View.VISIBLE);
        // Removing the earlier task restarts the 3 second countdown, so an older task cannot hide
        // the controls early.
        handler.removeCallbacks(hideControlsTask);
        scheduleHideControls();
    }

    @Override
    public void cancelHideControls() {
        handler.removeCallbacks(hideControlsTask);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // PrepareThread calls this from its own thread; posting moves the spinner change onto the
        // handler's thread.
        handler.post(showLoadingTask);
    }

    @Override
    public void refreshControls() {
        // Posting defers the icon update to the handler's thread instead of running it inside the
        // player callback.
        handler.post(updateControlsTask);
    }
}
