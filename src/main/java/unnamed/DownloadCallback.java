/*
 * ItemListener that passes item events to a DownloadQueue. Selecting an item calls changeState
 * with INSTALLED and SUCCESS for that URL. A state change that is not downloading or loading has
 * the queue delete the path, and this listener then empties and removes that path's folder.
 */
package unnamed;

import com.unicom.android.game.download.Download.DownloadState;

import java.io.File;

public final class DownloadCallback implements ItemListener {
    final private DownloadQueue queue;

    public DownloadCallback(DownloadQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onItemSelected(final String downloadUrl) {
        queue.changeState(DownloadState.INSTALLED, DownloadState.SUCCESS, downloadUrl);
    }

    @Override
    public final void onItemStateChanged(final String path, boolean downloadingOrLoading) {
        if (!downloadingOrLoading) {
            queue.deleteFile(path);
            // The path is used as a package name, so an empty path resolves to the base directory
            // itself. Only direct children are deleted, and File.delete leaves a non-empty
            // subdirectory and its parent in place.
            File file = DownloadPaths.getDirectory(path);
            if (file.exists()) {
                File[] fs = file.listFiles();
                for (File f : fs) {
                    f.delete();
                }
                file.delete();
            }
        }
    }
}
