package unnamed;

import android.support.v4.view.ViewPager;

import com.unicom.android.game.layout.BannerImageViewer;
import com.unicom.android.game.layout.LoopBannerViewer;

/**
 * Keeps the carousel's current position, and its dots, on the page the user turned to.
 */
public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	private final BannerImageViewer viewer;
	private final LoopBannerViewer loopViewer;

	public BannerPageChangeListener(BannerImageViewer viewer) {
		this.viewer = viewer;
		this.loopViewer = null;
	}

	/** For the endless banner: the dots follow the page modulo the banner count. */
	public BannerPageChangeListener(LoopBannerViewer loopViewer) {
		this.viewer = null;
		this.loopViewer = loopViewer;
	}

	@Override
	public void onPageSelected(int position) {
		if (loopViewer != null) {
			loopViewer.dotIndicator.setSelectedPosition(position % LoopBannerViewer.getBannerCount(loopViewer));
			return;
		}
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
