package unnamed;

public final class DownloadOptions {

    public long timeout = 0L;
    public boolean resume = false;
    public String url;
    public long size;
    public long interval = 0L;
    public long delay = 0L;

    private DownloadOptions() {
    }

    /**
     * The byte argument is unused; it only exposes the private constructor.
     */
    public DownloadOptions(byte ignored) {
        this();
    }
}
