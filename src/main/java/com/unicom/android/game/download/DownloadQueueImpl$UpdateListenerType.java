package com.unicom.android.game.download;

/**
 * Only START exists, and new constants need an entry in getListenerTypeOrdinals.
 */
public enum DownloadQueueImpl$UpdateListenerType {
    START;
}
