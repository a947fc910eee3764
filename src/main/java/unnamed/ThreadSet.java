package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Threads are weak keys, so a thread no longer referenced elsewhere can drop out of the iteration.
 */
public final class ThreadSet implements Iterable<Thread> {
    private final WeakHashMap<Thread, Object> threads = new WeakHashMap<Thread, Object>();

    @Override
    public final Iterator<Thread> iterator() {
        return threads.keySet().iterator();
    }
}
