/*
 * Selects a tab's page in the container's view pager when the tab is clicked. The index is fixed
 * when the listener is built.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.layout.PlayTabContainer;

public final class TabClickListener implements View.OnClickListener {
    final PlayTabContainer container;
    private final int index;

    public TabClickListener(PlayTabContainer container, int position) {
        this.container = container;
        this.index = position;
    }

    @Override
    public final void onClick(View v) {
        PlayTabContainer.getDefaultTabs();
        // The view pager is given the tab's fixed index.
        PlayTabContainer.getViewPager(container).setCurrentItem(index);
    }
}
