/*
 * Immutable snapshot of a download's byte count, total and percent.
 */
package unnamed;

public final class DownloadProgress {

    public final long current;
    public final long total;
    public final long percent;

    public DownloadProgress(long current, long total, long percent) {
        this.current = current;
        this.total = total;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals = false;
        if ((other != null) && (other instanceof DownloadProgress)) {

            // Compare current and total
            DownloadProgress progress = (DownloadProgress) other;
            // Percent is left out, so two snapshots with the same current and total are equal even
            // if their percents differ.
            equals = (((this.current - progress.current) == 0)
                    && ((this.total - progress.total) == 0));
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since equal objects share it.
        return 42; // any arbitrary constant will do
    }

    @Override
    public final String toString() {
        // Example: current 50 and total 200 give the text 50/200 Status: with nothing after the
        // label.
        return current + "/" + total + " Status: ";
    }
}
