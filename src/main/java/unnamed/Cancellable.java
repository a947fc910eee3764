package unnamed;

/**
 * Hears that the data it registered with has changed (a load finished or failed).
 */
public interface Cancellable {

    void onDataChanged();
}
