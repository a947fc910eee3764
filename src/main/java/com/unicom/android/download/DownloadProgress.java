package com.unicom.android.download;

/**
 * Bytes downloaded, total bytes and percent (0-100) of one download. Two progresses are equal when
 * their downloaded and total bytes are, whatever their percent.
 */
public final class DownloadProgress {

    public final long downloadedBytes;
    public final long totalBytes;
    public final long percent;

    public DownloadProgress(long downloadedBytes, long totalBytes, long percent) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.percent = percent;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) other;
        return downloadedBytes == progress.downloadedBytes && totalBytes == progress.totalBytes;
    }

    @Override
    public int hashCode() {
        return (int) (downloadedBytes * 31 + totalBytes);
    }

    @Override
    public String toString() {
        return downloadedBytes + "/" + totalBytes + " " + percent + "%";
    }
}
