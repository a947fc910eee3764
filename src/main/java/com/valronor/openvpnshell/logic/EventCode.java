package com.valronor.openvpnshell.logic;

/**
 * What DownloadSdkThread tells its handler: the core update ended without a new core, is
 * downloading, or has a new core in place.
 */
public class EventCode {

	public static final int SDK_DOWNLOAD_ENG = 100;
	public static final int SDK_DOWNLOAD_IN = 101;
	public static final int SDK_DOWNLOAD_OVER = 102;
}
