package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Request;

/**
 * What ImageLoader.load returns: the bitmap when it is known at once (from the cache, else the
 * default one), the URL asked for as key, and the request still running, which cancel() drops.
 */
public final class ImageLoadResult {

    private final ImageLoader loader;
    private final String cacheKey;
    private BitmapTarget target;
    public Bitmap bitmap;
    public final String key;
    public Request<?> request;

    ImageLoadResult(ImageLoader loader, Bitmap bitmap, String url, String cacheKey, BitmapTarget target) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.key = url;
        this.cacheKey = cacheKey;
        this.target = target;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            loader.entries.remove(cacheKey);
            request = null;
        }
        target = null;
    }

    void deliver(Bitmap loaded) {
        request = null;
        bitmap = loaded;
        if (target != null) {
            target.onBitmapLoaded(this);
        }
    }
}
