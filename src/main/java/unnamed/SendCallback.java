package unnamed;

/**
 * Hears whether a log event reached the server.
 */
public interface SendCallback {

    void onResult(boolean succeeded);
}
