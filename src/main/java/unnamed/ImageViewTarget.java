/*
 * Receives a finished image load through the BitmapTarget callback and shows its bitmap in the
 * wrapped ImageView. A result whose bitmap is null leaves the view as it was, so any image already
 * set stays visible.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Target that for image.
 */
public class ImageViewTarget implements BitmapTarget {

    protected final ImageView imageView;
    protected final View placeholderView;
    @SuppressWarnings("UnusedDeclaration")
    private final boolean animate;

    public ImageViewTarget(ImageView imageView, View placeholderView) {
        this.imageView = imageView;
        this.animate = false;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onBitmapLoaded(ImageLoadResult response) {
        Bitmap bitmap = response.bitmap;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
