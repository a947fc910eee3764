package unnamed;

import android.view.View;

import com.unicom.android.game.battle.BattleTabContainer;

/**
 * A battle tab's click: the container's listener hears of it, then the pager turns to it.
 */
public final class BattleTabClickListener implements View.OnClickListener {

	private final BattleTabContainer container;
	private final int index;

	public BattleTabClickListener(BattleTabContainer container, int index) {
		this.container = container;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		TabSelectListener listener = BattleTabContainer.getTabSelectListenerOf(container);
		if (listener != null) {
			listener.onTabSelected(index);
		}
		BattleTabContainer.getViewPager(container).setCurrentItem(index);
	}
}
