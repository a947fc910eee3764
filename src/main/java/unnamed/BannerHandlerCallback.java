package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unicom.android.game.layout.BannerImageViewer;

/**
 * On the main thread, turns the banner pager to the viewer's current position.
 */
public final class BannerHandlerCallback extends Handler {

	private final BannerImageViewer viewer;

	public BannerHandlerCallback(BannerImageViewer viewer) {
		super(Looper.getMainLooper());
		this.viewer = viewer;
	}

	@Override
	public void handleMessage(Message msg) {
		viewer.viewPager.setCurrentItem(BannerImageViewer.getCurrentPosition(viewer));
	}
}
