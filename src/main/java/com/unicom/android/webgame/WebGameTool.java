package com.unicom.android.webgame;

import android.app.Activity;

public class WebGameTool {
	private static String getOption(String key,String value){
		String option = "";
		// Builds one "key,value;" pair, the format LayaActivity splits its Option extra by.
		option += key+","+value+";";
		return option;
	}
	public static void start(Activity context,String pluginName,String... startInfoArr){
	}

}
