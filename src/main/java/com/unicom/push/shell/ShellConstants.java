package com.unicom.push.shell;

import android.content.Context;

/** Names that mark which app sent a shell broadcast. */
final class ShellConstants {

	/** The given path followed by the sending app's package. */
	static String appendReceiverSignature(Context context, String path) {
		return path + context.getPackageName();
	}
}
