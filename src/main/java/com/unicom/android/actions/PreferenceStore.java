/*
 * Names one SharedPreferences file and its mode, and hands out typed PrefValue objects bound to
 * it. getPreferences looks the file up on every call through the Context returned by
 * ApplicationTool.getInstance(), so a null result there makes it throw NullPointerException. Each
 * factory passes this store for both store parameters.
 */
package com.unicom.android.actions;

import android.content.Context;
import android.content.SharedPreferences;

import com.unicom.android.head.ApplicationTool;

/**
 * 基於spreferences 的通用读写工具
 */
public class PreferenceStore {
	private final String prefsName;
	private final int prefsMode;

	public PreferenceStore(String prefsName, int prefsMode) {
		this.prefsName = prefsName;
		this.prefsMode = prefsMode;
	}

	public SharedPreferences getPreferences() {
		Context context = ApplicationTool.getInstance();
		return context.getSharedPreferences(prefsName, prefsMode);
	}

	public PrefValue booleanPref(String key, Boolean defaultValue) {
		return new BooleanPreference(this, this, key, defaultValue);
	}

	public PrefValue integerPref(String key, Integer defaultValue) {
		return new IntegerPreference(this, this, key, defaultValue);
	}

	public PrefValue longPref(String key, Long defaultValue) {
		return new LongPreference(this, this, key, defaultValue);
	}

	public PrefValue stringPref(String key, String defaultValue) {
		return new StringPreference(this, this, key, defaultValue);
	}
}
