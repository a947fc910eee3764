package unnamed;

import com.unicom.android.game.layout.BannerImageViewer;

import java.util.TimerTask;

/**
 * Each tick moves the banner carousel one page on, back to the first after the last.
 */
public final class BannerScrollTask extends TimerTask {

	private final BannerImageViewer viewer;

	public BannerScrollTask(BannerImageViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void run() {
		int pages = BannerImageViewer.getPageCount(viewer);
		if (pages > 0) {
			BannerImageViewer.setCurrentPosition(viewer, (BannerImageViewer.getCurrentPosition(viewer) + 1) % pages);
			BannerImageViewer.getHandler(viewer).sendEmptyMessage(0);
		}
	}
}
