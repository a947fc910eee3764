/*
 * Callback interface given the active and finished download lists together.
 */
package com.unicom.android.download;

import java.util.List;

public interface DownloadListChangeListener {

    public void onListsChanged(List actives, List finished);
    
}
