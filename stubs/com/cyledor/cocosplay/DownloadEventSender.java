// Stand-in for the Cocos Play engine host (not rebuilt): its helper that sends download events to
// the running game. Here it sends nothing.
package com.cyledor.cocosplay;

import android.content.Context;

public class DownloadEventSender {

	public static DownloadEventSender create(Context context) {
		return new DownloadEventSender();
	}

	public void release() {
	}
}
