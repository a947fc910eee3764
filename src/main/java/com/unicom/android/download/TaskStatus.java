/*
 * Lifecycle of a BackgroundTask; execute runs only from PENDING, so each task can execute only
 * once.
 */
package com.unicom.android.download;

public enum TaskStatus {
	PENDING, RUNNING, FINISHED;

}
