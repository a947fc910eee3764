package unnamed;

/**
 * Hears the two buttons of a ButtonBar.
 */
public interface ButtonBarListener {

	void onPositiveClick();

	void onNegativeClick();
}
