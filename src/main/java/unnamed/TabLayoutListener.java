package unnamed;

import android.view.ViewTreeObserver;

import com.unicom.android.game.layout.PlayTabContainer;

/*
 * After layout, scrolls to the currently selected tab and then removes
 * itself from the view tree observer.
 */
public final class TabLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    final PlayTabContainer container;

    public TabLayoutListener(PlayTabContainer container) {
        this.container = container;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        // Scrolls only after layout, once the tab positions are measured.
        PlayTabContainer.scrollToTab(container, PlayTabContainer.getViewPager(container).getCurrentItem());
        // Removing itself makes this a one-shot call. The deprecated name is what the warning
        // suppression covers.
        PlayTabContainer.getTabStrip(container).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
