/*
 * Error and change-notification base for loaders. It stores the last Volley error, passes each
 * error on to the registered ErrorListener callbacks, and lets subclasses notify registered
 * Cancellable objects through cancelAll. Both registries are hash sets, so registering the same
 * object twice keeps one entry and the notification order is not defined.
 */
package unnamed;


import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import java.util.HashSet;

public abstract class RequestHolder implements ErrorListener {

    public VolleyError error;
    private HashSet<Cancellable> cancellables;
    private HashSet<ErrorListener> callbacks;

    protected RequestHolder() {
        this.cancellables = new HashSet<Cancellable>();
        this.callbacks = new HashSet<ErrorListener>();
    }

    public final void addCancellable(Cancellable cancellable) {
        this.cancellables.add(cancellable);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.error = error;
        // Iterates over an array copy, so a callback may add or remove callbacks while being
        // notified.
        ErrorListener[] collections = this.callbacks.toArray(new ErrorListener[callbacks.size()]);
        for (ErrorListener c : collections) {
            c.onErrorResponse(error);
        }
    }

    public final void addCallback(ErrorListener callback) {
        this.callbacks.add(callback);
    }

    public final void removeCancellable(Cancellable cancellable) {
        this.cancellables.remove(cancellable);
    }

    public final void removeCallback(ErrorListener callback) {
        this.callbacks.remove(callback);
    }

    public final boolean hasError() {
        return this.error != null;
    }

    protected final void cancelAll() {
        // The same copy lets onDataChanged unregister itself safely during the loop.
        Cancellable[] collections = cancellables.toArray(new Cancellable[cancellables.size()]);
        for (Cancellable cancellable : collections) {
            cancellable.onDataChanged();
        }
    }

}
