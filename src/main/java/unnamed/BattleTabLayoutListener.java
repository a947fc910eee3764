package unnamed;

import android.view.ViewTreeObserver;

import com.unicom.android.game.battle.BattleTabContainer;

/**
 * Once the battle tabs are laid out, scrolls the current one into view, then stops listening.
 */
public final class BattleTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final BattleTabContainer container;

	public BattleTabLayoutListener(BattleTabContainer container) {
		this.container = container;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		BattleTabContainer.scrollToPage(container, BattleTabContainer.getViewPager(container).getCurrentItem());
		BattleTabContainer.getTabStripOf(container).getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
