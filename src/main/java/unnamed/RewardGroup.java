package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A task or sign-in day with its rewards: done when progress reaches goal; state 1 marks a day
 * signed.
 */
public final class RewardGroup {

	public String title;
	public int progress;
	public int goal;
	public int state;
	public List<RewardDetail> details = new ArrayList<RewardDetail>();
}
