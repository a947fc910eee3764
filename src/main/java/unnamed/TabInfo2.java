/*
 * Per-tab record for TabPagerAdapter2 holding the fixed page type, the live page while it is
 * instantiated, and the state saved between destroy and recreate.
 */
package unnamed;

import android.os.Bundle;

final class TabInfo2 {
	final TabPagerAdapter2 pagerAdapter;
	Bundle args;
	public TabContent page;
	public final int pageType;

	public TabInfo2(final TabPagerAdapter2 tabPagerAdapter, final int pageType) {
		this.pagerAdapter = tabPagerAdapter;
		this.pageType = pageType;
	}
}
