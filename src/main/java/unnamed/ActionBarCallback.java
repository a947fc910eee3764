package unnamed;

/**
 * The action bar as UnicomApp reaches it: the shaking flag, the share text and the two badges.
 */
public interface ActionBarCallback {

	void setBackEnabled(boolean enabled);

	void setShare(boolean enable, String text);

	void setUpBadgeCount(int count);

	void setManageBadgeCount(int count);
}
