package unnamed;

public final class DownloadOptions {

    public long timeout = 0L;
    public boolean resume = false;
    public String url;
    public long size;
    public long interval = 0L;
    public long delay = 0L;
    /** Progress of the transfer in hand: bytes written, the total, and the last ones reported. */
    public long bytesSoFar;
    public long contentLength = -1L;
    public String etag;
    public boolean resuming;
    public long lastReportedBytes;
    public long lastReportTime;

    private DownloadOptions() {
    }

    /**
     * The byte argument is unused; it only exposes the private constructor.
     */
    public DownloadOptions(byte ignored) {
        this();
    }
}
