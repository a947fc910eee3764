/*
 * Holds the single ExitManager, created when getInstance first loads this class.
 */
package com.unicom.android.actions;

class ExitManagerHolder {
	static ExitManager instance = new ExitManager();
}
