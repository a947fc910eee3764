/*
 * ListenerAction that reports the stored tag to each listener as selected, through
 * onItemStateChanged with true.
 */
package unnamed;

public final class NotifySelectedCallback implements ListenerAction {

	private final String value;
	final ListenerList listeners;

	public NotifySelectedCallback(ListenerList listenerList, String checkedTag) {
		listeners = listenerList;
		value = checkedTag;
	}

	@Override
	public void notifyListener(Object listener) {
		((ItemListener) listener).onItemStateChanged(value, true);
	}
}
