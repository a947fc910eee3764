/*
 * Slot for one tab that keeps the tab's fixed position, its live page, and the Bundle saved when
 * that page was last destroyed.
 */
package unnamed;

import android.os.Bundle;

final class TabHolder {
    public final int position;

    final TabbedPagerAdapter2 owner;

    Bundle args;

    public TabContent page;
    
    public TabHolder(TabbedPagerAdapter2 owner, int pos) {
        this.owner = owner;
        position = pos;
    }
}
