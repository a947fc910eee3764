package unnamed;

import android.widget.ImageView;

import com.unicom.android.game.utils.ThumbnailUtils;

/**
 * Fades a loaded bitmap into its ImageView; a failed load leaves the default bitmap showing.
 */
public final class ImageBitmapSetter implements BitmapTarget {

	private final ImageView view;

	public ImageBitmapSetter(ImageView view) {
		this.view = view;
	}

	@Override
	public void onBitmapLoaded(ImageLoadResult result) {
		if (result.bitmap != null) {
			ThumbnailUtils.showBitmapWithFade(view, result.bitmap);
		}
	}
}
