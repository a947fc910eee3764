/*
 * Seven list section kinds. ordinal() follows the declaration order below.
 */
package com.unicom.android.manager;

public enum AppSectionType {
    DOWNLOADING,
    RECENTLY_COMPLETED,
    COMPLETED,
    INSTALLED,
    RECENTLY_UPDATED,
    UPDATE_AVAILABLE,
    RECOMMEND;
}
