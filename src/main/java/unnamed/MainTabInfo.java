/*
 * Per-tab record for MainPagerAdapter: a fixed tab index, the live page while shown, and the saved
 * Bundle otherwise.
 */
package unnamed;

import android.os.Bundle;

final class MainTabInfo {
    Bundle state;
    final MainPagerAdapter owner;
    public TabContent view;
    public final int tabIndex;

    public MainTabInfo(MainPagerAdapter owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }
}
