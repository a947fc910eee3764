package unnamed;

import android.graphics.Bitmap;

/** Turns a loaded bitmap into the one an image view shows. */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
