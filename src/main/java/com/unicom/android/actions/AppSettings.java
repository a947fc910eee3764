package com.unicom.android.actions;

public class AppSettings {
	public static void setFlag(boolean state) {
		AppConfig.loginState.setValue(state);
	}

	public static boolean getFlag() {

		// Throws if loginState holds null or a value that is not a Boolean.
		return ((Boolean) AppConfig.loginState.getValue()).booleanValue();
	}

	public static String getStoredString() {
		return (String) AppConfig.userId.getValue();
	}
	
}
