/*
 * Switches the scrolling cache of the view behind a CustomViewAbove as page scrolling changes. The
 * cache is turned off for state 1 and back on for states 0 and 2. Nothing happens when there is no
 * behind view.
 */
package unnamed;

import com.unicom.android.game.sliding.CustomViewAbove;

public final class SlidingMenuPageListener extends PageChangeListenerBase {

    final CustomViewAbove viewAbove;

    public SlidingMenuPageListener(CustomViewAbove viewAbove) {
        this.viewAbove = viewAbove;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (CustomViewAbove.getBehind(this.viewAbove) == null) return;

        switch (state) {
            case 1:
                CustomViewAbove.getBehind(this.viewAbove).setScrollingCacheEnabled(false);
                break;
            case 2:
            case 0:
                CustomViewAbove.getBehind(this.viewAbove).setScrollingCacheEnabled(true);
                break;
        }
    }
}
