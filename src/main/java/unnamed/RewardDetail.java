package unnamed;

/**
 * One reward of a task or sign-in day: how much of what.
 */
public final class RewardDetail {

	public int amount;
	public String label;
}
