// Stand-in for the Laya H5 game engine's plugin manager: a plain host that applies the screen
// settings, runs the loading view through its steps and shows the started game's address.
// It renders no game.
package com.laya.plugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.laya.iexternalinterface.ILoadingView;
import com.laya.iexternalinterface.IPluginListener;

import java.util.HashMap;

public class LayaPluginManager {
	private static LayaPluginManager instance;

	private Activity activity;
	private ILoadingView loadingView;
	private IPluginListener listener;
	private final HashMap<String, String> options = new HashMap<String, String>();

	public static synchronized LayaPluginManager getInstance() {
		if (instance == null) {
			instance = new LayaPluginManager();
		}
		return instance;
	}

	public void initialize(Activity activity, ILoadingView loadingView, IPluginListener listener) {
		this.activity = activity;
		this.loadingView = loadingView;
		this.listener = listener;
		options.clear();
	}

	public void setOption(String key, String value) {
		options.put(key, value);
	}

	public void setScreenOrientation(String orientation) {
		activity.setRequestedOrientation("portrait".equals(orientation)
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void setFullScreen(boolean fullScreen) {
		if (fullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public void start(String plugin) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		if (loadingView instanceof View) {
			root.addView((View) loadingView);
		}
		TextView game = new TextView(activity);
		game.setText(plugin);
		root.addView(game);
		activity.setContentView(root);
		loadingView.LoadingStart();
		loadingView.LoadingProgress(100);
		loadingView.LoadingFinish();
		listener.Plugin_Start();
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
