package com.unicom.android.game.providers;

import android.net.Uri;

/**
 * The old version's name for the downloads table of the app's one provider,
 * com.unicom.android.providers.GameCenterProvider, whose authority is the package name.
 */
public final class GameCenterProvider {

	public static Uri CONTENT_URI = com.unicom.android.providers.GameCenterProvider.DOWNLOADS_URI;

	public static Uri CONTENT_URI_ALIAS = CONTENT_URI;

	private GameCenterProvider() {
	}

	public static void setPackageName(String packageName) {
		CONTENT_URI = Uri.parse("content://" + packageName + "/downloads");
		CONTENT_URI_ALIAS = CONTENT_URI;
	}
}
