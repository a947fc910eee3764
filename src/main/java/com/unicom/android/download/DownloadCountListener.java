/*
 * Callback interface that receives a download count through onCountChanged.
 */
package com.unicom.android.download;

public interface DownloadCountListener {

    public void onCountChanged(int count);
    
}
