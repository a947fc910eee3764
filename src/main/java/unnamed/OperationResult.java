/*
 * Data holder for a result code, a duration and a message.
 */
package unnamed;

public final class OperationResult {
    public int code;
    public long duration;
    public String message;
}
