package com.unicom.push.shell;

/** Shared constants of the shell. */
final class CommonUtils {

	/** Charset of the app summaries sent between the apps that use the shell. */
	static final String GBK = "GBK";
}
