package com.unicom.android.tabcommunity.photopicker.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open photo picker screens, finished together when the picker returns to the topic screen,
 * and the most photos one topic may carry.
 */
public class ActivityStack {

	public static int maxCount = 9;

	public static List<Activity> activities = new ArrayList<Activity>();

	/** Finishes every picker screen still open and forgets them. */
	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
