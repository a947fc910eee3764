/*
 * Extends the standard image target so that a successful load also marks the image view as loaded
 * and notifies its consumer.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.layout.FifeImageView;

public final class ImageLoadedCallback extends ImageViewTarget {
    final FifeImageView imageView;

    public ImageLoadedCallback(FifeImageView imageView, ImageView target, View progressBar) {
        super(target, progressBar);
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(final ImageLoadResult result) {
        // A result without a bitmap is ignored. The view stays unloaded and no consumer is told.
        if (result.bitmap != null) {
            super.onBitmapLoaded(result);
            // The loaded flag is set before the consumer is notified.
            imageView.setLoaded(true);
            FifeImageView.notifyConsumer(imageView);
        }
    }
}
