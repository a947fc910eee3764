/*
 * Static shortcuts over PrefKeys: the login-state flag stored as a Boolean, and the stored user id
 * read back as a String.
 */
package com.unicom.android.actions;

public class AppSettings {
	public static void setFlag(boolean state) {
		PrefKeys.loginState.setValue(state);
	}

	public static boolean getFlag() {

		return ((Boolean) PrefKeys.loginState.getValue()).booleanValue();
	}

	public static String getStoredString() {
		return (String) PrefKeys.userId.getValue();
	}
	
}
