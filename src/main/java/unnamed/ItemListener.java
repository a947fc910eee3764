/*
 * Callback for item selection and for per-tag selected-state changes.
 */
package unnamed;

public interface ItemListener {

	void onItemSelected(String tag);

	void onItemStateChanged(String tag, boolean selectedOne);

}
