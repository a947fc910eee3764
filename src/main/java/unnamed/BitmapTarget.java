package unnamed;

/**
 * Hears when a bitmap that ImageLoader could not hand back at once has been loaded (or failed,
 * with a null bitmap).
 */
public interface BitmapTarget {
    void onBitmapLoaded(ImageLoadResult result);
}
