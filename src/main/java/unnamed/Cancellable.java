package unnamed;

/**
 * Single-method hook for stopping pending work; repeat-call behavior depends on the
 * implementation.
 */
public interface Cancellable {

    void cancel();
}
