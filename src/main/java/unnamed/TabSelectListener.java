package unnamed;

/**
 * Told which tab of a BattleTabContainer was picked.
 */
public interface TabSelectListener {

	void onTabSelected(int position);
}
