/*
 * Holds ItemListeners in insertion order, keeping duplicates, and runs a ListenerAction on each
 * one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerList {

	private final List<ItemListener> listeners = new ArrayList<ItemListener>();

	public void addListener(ItemListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ItemListener listener) {
		listeners.remove(listener);
	}

	public void forEachListener(ListenerAction<ItemListener> callback) {
		// Size is re-read on each pass, so a listener added during a callback is also notified.
		for (int i = 0; i < listeners.size(); i++) {
			callback.notifyListener(listeners.get(i));
		}
	}

}
