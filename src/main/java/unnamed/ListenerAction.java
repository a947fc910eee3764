package unnamed;

/**
 * What ListenerList does to each of its listeners in turn.
 */
public interface ListenerAction<T> {

    void notifyListener(T listener);
}
