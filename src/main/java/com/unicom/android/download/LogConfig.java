/*
 * Pairs a log priority with a tag; callers check isLoggable before calling log.
 */
package com.unicom.android.download;

import android.util.Log;

class LogConfig {
	private int level;
	private String tag;

	final void log(String str) {
		Log.println(this.level, this.tag, str);
	}

	final boolean isLoggable() {
		return Log.isLoggable(this.tag, this.level);
	}
}
