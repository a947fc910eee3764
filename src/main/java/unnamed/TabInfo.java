/*
 * Per-tab record for TabbedPagerAdapter: a fixed tab index, the live page while shown, and its
 * saved Bundle otherwise.
 */
package unnamed;

import android.os.Bundle;

final class TabInfo {
   Bundle state;
   final TabbedPagerAdapter owner;
   public TabContent view;

   public final int tabIndex;

   public TabInfo(TabbedPagerAdapter owner, int tabIndex) {
      this.owner = owner;
      this.tabIndex = tabIndex;
   }
}
