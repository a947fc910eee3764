package unnamed;

import android.graphics.Bitmap;

import com.unicom.android.game.play.image.FifcImageView;

/** Sets a loaded bitmap on the view outside the layout pass that found it. */
public final class ImageSetRunnable implements Runnable {
    private final FifcImageView view;
    private final Bitmap bitmap;
    private final boolean loaded;

    public ImageSetRunnable(FifcImageView view, Bitmap bitmap, boolean loaded) {
        this.view = view;
        this.bitmap = bitmap;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        FifcImageView.setBitmapOn(view, bitmap, loaded);
    }
}
