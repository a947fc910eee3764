/*
 * Base Runnable holding a DownloadManager and a force flag taken from useFile.
 */
package unnamed;

abstract class AbstractDownloadRunnable implements Runnable {

    final DownloadManager manager;
    boolean force;

    public AbstractDownloadRunnable(final DownloadManager dm, boolean useFile) {
        manager = dm;
        force = useFile;
    }
}
