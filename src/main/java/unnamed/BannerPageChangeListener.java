package unnamed;

import android.support.v4.view.ViewPager;

import com.unicom.android.game.layout.BannerImageViewer;

/**
 * Keeps the carousel's current position, and its dots, on the page the user turned to.
 */
public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	private final BannerImageViewer viewer;

	public BannerPageChangeListener(BannerImageViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onPageSelected(int position) {
		BannerImageViewer.setCurrentPosition(viewer, position);
		viewer.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
