/*
 * Outcome callbacks for LoginHelper: one for success, one for failure.
 */
package unnamed;

public interface LoginListener {

    void onSuccess();

    void onFailure();
}
