/*
 * Hosts a Laya plugin. onCreate initializes LayaPluginManager with a LoadingView and a
 * PluginListener. It then reads the full-screen, orientation, start plugin and option settings
 * from the launching intent, applies them and starts the plugin. Configuration change, pause,
 * resume and destroy are forwarded to the manager. The static newActivity points to the live
 * instance and is cleared on destroy only while it still refers to this one.
 */
package com.unicom.android.webgame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.laya.plugin.LayaPluginManager;

import java.util.HashMap;

public class LayaActivity extends Activity
{
	public static LayaActivity newActivity;
	
	PluginListener mPluginlistener = new PluginListener(this);
	private String mOrientation = "landscape";//触发该Activity的intent传来的方向属性
	private boolean mIsFullScreen = true;//intent传来的是否全屏
	private String mStartPlugin = "";//intent指定启动的插件
	private HashMap mOptionMap = new HashMap();

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LayaPluginManager.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		
		// The manager is initialized before setOption, orientation, full-screen and start are
		// called on it.
		LayaPluginManager.getInstance().initialize(this, new LoadingView(this), mPluginlistener);
		mIsFullScreen = intent.getBooleanExtra("IsFullScreen", true);
		mOrientation = intent.getStringExtra("Orientation");
		mStartPlugin = intent.getStringExtra("StartPlugin");
		String strOption = intent.getStringExtra("Option");
		// Entries are separated by ';' and each is "key,value"; split drops the trailing empty
		// piece, so "source,a-b;" yields the single entry "source,a-b".
		String[] topSplit = strOption.split(";");
		for(String str : topSplit)
		{
			// Limit -1 keeps empty fields, so "key," gives options ["key", ""] and the empty value
			// reaches setOption.
			String[] options = str.split(",", -1);
			LayaPluginManager.getInstance().setOption(options[0], options[1]);
		}
		LayaPluginManager.getInstance().setScreenOrientation(mOrientation);
		LayaPluginManager.getInstance().setFullScreen(mIsFullScreen);
		LayaPluginManager.getInstance().start(mStartPlugin);
		
		newActivity = this;
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		LayaPluginManager.getInstance().onDestroy();
		// Clears the static reference only if no newer instance has replaced it.
		if (newActivity == this)
		{
			newActivity = null;
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		LayaPluginManager.getInstance().onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
        LayaPluginManager.getInstance().onResume();
	}
}
