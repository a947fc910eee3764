package unnamed;

/**
 * Hears which item of the PlusMenu was picked, by its position.
 */
public interface MenuListener {

	void onMenuItemClick(int position);
}
