/*
 * ListenerAction that calls onItemSelected with the stored tag on each listener it is given.
 */
package unnamed;

public final class NotifyAllCallback implements ListenerAction {

	private final String value;
	final ListenerList listeners;

	public NotifyAllCallback(ListenerList listenerList, String checkedTag) {
		listeners = listenerList;
		value = checkedTag;
	}

	@Override
	public void notifyListener(Object listener) {
		((ItemListener) listener).onItemSelected(value);
	}
}
