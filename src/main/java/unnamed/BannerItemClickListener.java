package unnamed;

import android.view.View;

import com.unicom.android.game.layout.BannerImageViewer;
import com.unicom.game.remoting.protos.Infomation$InfoBanner;

/**
 * A banner's click opens the information it advertises.
 */
public final class BannerItemClickListener implements View.OnClickListener {

	private final BannerImageViewer viewer;

	public BannerItemClickListener(BannerImageViewer viewer, int index) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		Infomation$InfoBanner banner = (Infomation$InfoBanner) v.getTag(2000000000);
		NavigationManager navigator = BannerImageViewer.getNavigator(viewer);
		if (banner != null && navigator != null) {
			navigator.openInformation(banner.getInfoId());
		}
	}
}
