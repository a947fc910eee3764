/*
 * Describes one download: app identity and versions, source and icon URLs, expected size, the temp
 * and final files, and completeDownload to finish it.
 */
package unnamed;

import java.io.File;

public interface DownloadSpec {
    public String getVersionName();

    public String getNewVersionName();

    public int getVersionCode();

    public String getAppName();

    public String getPackageName();

    public String getDownloadUrl();

    public long getProductId();

    public boolean completeDownload();

    public File getTempFile();

    public File getMainFile();

    public long getSize();

    public String getIconUrl();
}
