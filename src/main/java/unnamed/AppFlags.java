package unnamed;

/**
 * App-wide flags that one screen raises and another reads (and clears) when it is shown again.
 */
public final class AppFlags {

    /** A comment was submitted: comment lists reload. */
    public static boolean refreshComments;
    public static boolean refreshPending;
    public static boolean refreshUserEvents;
    /** The profile was saved: pages showing it reload. */
    public static boolean profileChanged;
    public static boolean defaultLoaded;
    public static boolean pendingDownload;
    public static boolean pendingUpdate;
    public static boolean shakePending;

    private AppFlags() {
    }
}
