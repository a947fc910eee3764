package unnamed;

import android.support.v4.view.ViewPager;

import com.unicom.android.game.layout.LoopBannerViewer;

/**
 * The endless banner's page listener: the dots follow the page modulo the banner count.
 */
public final class LoopBannerPageChangeListener implements ViewPager.OnPageChangeListener {
	private final LoopBannerViewer viewer;

	public LoopBannerPageChangeListener(LoopBannerViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onPageSelected(int position) {
		viewer.dotIndicator.setSelectedPosition(position % LoopBannerViewer.getBannerCount(viewer));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
