/*
 * Callback handed a download's id when progress is reported.
 */
package unnamed;

public interface ProgressListener {
    public void onProgress(long id);
}
