/*
 * Mutable record of one file write in progress: the download's save path as key, its config's temp
 * file, the open stream, byte count, finished flag and retry count.
 */
package unnamed;

import com.unicom.android.game.download.Download;

import java.io.File;
import java.io.FileOutputStream;

public final class DownloadFileHolder {
    public String downloadKey;
    public File file;
    public FileOutputStream outputStream;
    public long bytes;
    public boolean finished = false;
    public int retries = 0;

    public DownloadFileHolder(Download d) {
        this.downloadKey = d.getSavePath();
        this.file = d.getConfig().getTempFile();
    }
}
