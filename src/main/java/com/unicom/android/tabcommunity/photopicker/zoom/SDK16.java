/*
 * Posts a runnable to run on a view's next animation frame, API 16.
 */
package com.unicom.android.tabcommunity.photopicker.zoom;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

	public static void postOnAnimation(View v, Runnable r)
	{
		v.postOnAnimation(r);
	}

}
