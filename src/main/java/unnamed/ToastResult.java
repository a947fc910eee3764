package unnamed;

/**
 * The server's answer to a reported event: whether it succeeded, and a message to show.
 */
public final class ToastResult {

    public boolean success;
    public String message;
}
