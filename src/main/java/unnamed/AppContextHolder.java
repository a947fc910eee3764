/*
 * Holds an Android Context in a public field; the static instance starts null.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {

	public Context appContext;
	
	public static AppContextHolder instance = null;
	
	public AppContextHolder(Context context) {
		appContext = context;
	}
}
