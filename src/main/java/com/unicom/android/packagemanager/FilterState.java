/*
 * States of a filter pass: not started, running, finished.
 */
package com.unicom.android.packagemanager;

public enum FilterState {
	UNFILTERED,
	FILTERING,
	SUCCESS
}
