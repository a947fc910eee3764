package com.unicom.android.webgame;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class WebGameTool {
	private static String getOption(String key,String value){
		String option = "";
		// Builds one "key,value;" pair, the format LayaActivity splits its Option extra by.
		option += key+","+value+";";
		return option;
	}
	/**
	 * Starts the game at pluginName full screen in landscape; the source tags go as the "source"
	 * option.
	 */
	public static void start(Activity context,String pluginName,String... startInfoArr){
		Intent intent = new Intent(context, LayaActivity.class);
		intent.putExtra("IsFullScreen", true);
		intent.putExtra("Orientation", "landscape");
		intent.putExtra("StartPlugin", pluginName);
		intent.putExtra("Option", getOption("source", TextUtils.join("-", startInfoArr)));
		context.startActivity(intent);
	}

}
