/*
 * Debug screen that shows the current channel id, server host and port, version code and name, and
 * image host as labelled text. The "print log" line always reads false. setupDebugListeners
 * attaches DoubleTapListener for taps and SecretLongPressListener for long presses to any view.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.network.UrlBuilder;

/**
 * 用于调试
 */
public class TempConfigActivity extends Activity {

    TextView channelIdView;
    TextView serverUrlView;
    TextView serverPortView;

    TextView versionCodeView;
    TextView versionNameView;

    TextView trafficUrlView;
    TextView printLogView;

    /**
     * Static, so the value lasts across instances; nothing in this class reads or writes it.
     */
    public static long lastClickTime = 0;// 记录最后一次触发时间
    static boolean debugEnabled = false;// 是否开启debug模式

    public static void setupDebugListeners(View view, Activity activity) {
        // The tap listener is created with no arguments, while the long-press listener gets the
        // activity.
        view.setOnClickListener(new DoubleTapListener());
        view.setOnLongClickListener(new SecretLongPressListener(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_config);

        channelIdView = (TextView) findViewById(R.id.channel_id);
        serverUrlView = (TextView) findViewById(R.id.serverurl);
        serverPortView = (TextView) findViewById(R.id.serverport);

        versionCodeView = (TextView) findViewById(R.id.versioncode);
        versionNameView = (TextView) findViewById(R.id.versionname);

        trafficUrlView = (TextView) findViewById(R.id.TrafficUrl);
        printLogView = (TextView) findViewById(R.id.pringlog);

        // Read straight from preferences; a null value is shown as "null".
        String channelId = (String) PrefKeys.channelId.get();
        String url = UrlBuilder.getHost();
        int port = UrlBuilder.getPort();

        channelIdView.setText("ChannelId:" + channelId);
        serverUrlView.setText("SERVER_URL:" + url);
        serverPortView.setText("SERVER_PORT:" + port);

        versionCodeView.setText("VersionCode:" + DeviceUtil.getVersionCode(this));
        versionNameView.setText("VersionName:" + DeviceUtil.getVersionName(this));
        trafficUrlView.setText("TrafficUrl:" + UrlBuilder.getImageHost());
        // Always shows false; this is a fixed literal, not a preference value.
        printLogView.setText("是否打印打点文件:" + false);
    }
}
