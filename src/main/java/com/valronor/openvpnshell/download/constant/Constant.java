/*
 * Holds shared constants for the download code; UPDATE_EXPIRED_TIME is 86400000 ms (one day), the
 * window in which FlowPackageManager skips a repeat version check.
 */
package com.valronor.openvpnshell.download.constant;

public class Constant {
    /**服务器版本*/
    public static final String SERVER_VERSION = "1";
    /**自更新壳升级的时间间隔 1*/
    public static final long UPDATE_EXPIRED_TIME = 86400000L;
    public static final String VPN_SDK_DOWNLOAD_FOLDER = "vpn_core";
    /**沃商店、core、SDK 的版本号*/
    public static final String SDK_VERSION = "%s.%s";
    /**core版本号*/
    public static final String CORE_VERSION = "0";
    /**壳版本*/
    public static final String SHELL_VERSION = "5";
    /**
     * Takes two values; for example, 5 and 0 give vpn_core_dex_5.0.jar.
     */
    public static final String VERSION_JAR_FORMAT = "vpn_core_dex_%s.%s.jar";
    public static final String SHELL_VERSION_FORMAT = "valronorShell-%s";
    
}
