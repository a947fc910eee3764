package unnamed;

/**
 * Operation outcome flag with a message.
 */
public final class ResultResponse {
    /**
     * operation result
     */
    public boolean success;

    /**
     * operation message
     */
    public String message;
}
