/*
 * Seven named states for an item entry, with no data or behavior.
 */
package com.unicom.android.game.adapters;

public enum DocumentState {
    DOWNLOADING, RECENTLY_COMPLETED, COMPLETED, INSTALLED, RECENTLY_UPDATED, UPDATE_AVAILABLE, RECOMMEND
}
