/*
 * Callback told that a download has started, and given that Download.
 */
package unnamed;

import com.unicom.android.game.download.Download;

public interface DownloadListener2 {
    public void onDownloadStart(Download download);
}
