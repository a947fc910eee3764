/*
 * Kinds of download and install events that listeners can be told about.
 */
package com.unicom.android.download;

public enum DownloadEvent {

    CANCEL,

    COMPLETE,

    ERROR,

    NOTIFICATION_CLICKED,

    PROGRESS,

    START,
	
	PAUSE,
	
	INSTALLING,
	
	INSTALLFAILURE;
	
}
