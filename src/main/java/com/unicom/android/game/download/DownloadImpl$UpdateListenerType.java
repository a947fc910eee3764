package com.unicom.android.game.download;

/**
 * What a download's listeners are told next; INSTALLFAILURE marks a package that did not install.
 */
public enum DownloadImpl$UpdateListenerType {
    INSTALLFAILURE;
}
