/*
 * ListenerAction that reports the stored tag to each listener as not selected, through
 * onItemStateChanged with false.
 */
package unnamed;

public final class NotifyDeselectedCallback implements ListenerAction {

	private final String value;
	final ListenerList listeners;

	public NotifyDeselectedCallback(ListenerList listenerList, String checkedTag) {
		listeners = listenerList;
		value = checkedTag;
	}

	@Override
	public void notifyListener(Object listener) {
		((ItemListener) listener).onItemStateChanged(value, false);
	}
}
