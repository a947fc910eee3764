/*
 * Logs a warning under the "PullToRefresh" tag naming a deprecated attribute and its replacement.
 */
package unnamed;

import android.util.Log;

public final class DeprecationLogger {

	public static void logDeprecatedAttr(String deprecated, String replacement) {
		Log.w("PullToRefresh", "You're using the deprecated " + deprecated
				+ " attr, please switch over to " + replacement);
	}

}
