package unnamed;

/**
 * Hears the left button and the right label of a ButtonTVBar.
 */
public interface ButtonActionListener {

	void onLeftClick();

	void onRightClick();
}
