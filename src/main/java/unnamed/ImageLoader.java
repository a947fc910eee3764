package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;

/**
 * The older version's bitmap loader: a memory cache keyed by URL and size in front of Volley image
 * requests on the image queue. A cached bitmap comes back at once in the result; otherwise the
 * result holds the default bitmap and its target hears when the request ends.
 */
public final class ImageLoader {

    private final RequestQueue queue;
    public final Handler worker = new Handler(Looper.getMainLooper());
    /** Requests in flight, by cache key. */
    public final HashMap<String, ImageLoadResult> entries = new HashMap<String, ImageLoadResult>();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public ImageLoader(RequestQueue queue) {
        this.queue = queue;
    }

    public static String buildSizedKey(String url, int width, int height) {
        return "#W" + width + "#H" + height + url;
    }

    /** rx and ry round the corners of the loaded bitmap; 0 leaves them square. */
    public ImageLoadResult load(String url, Bitmap defaultBitmap, BitmapTarget target, int maxWidth,
                                int maxHeight, final float rx, final float ry) {
        final String cacheKey = buildSizedKey(url, maxWidth, maxHeight) + "#R" + rx + "," + ry;
        Bitmap cached = cache.get(cacheKey);
        if (cached != null) {
            return new ImageLoadResult(this, cached, url, cacheKey, null);
        }
        final ImageLoadResult result = new ImageLoadResult(this, defaultBitmap, url, cacheKey, target);
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                entries.remove(cacheKey);
                Bitmap shown = rx > 0 || ry > 0 ? roundCorners(bitmap, rx, ry) : bitmap;
                cache.put(cacheKey, shown);
                result.deliver(shown);
            }
        }, maxWidth, maxHeight, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                entries.remove(cacheKey);
                result.deliver(null);
            }
        });
        result.request = request;
        entries.put(cacheKey, result);
        queue.add(request);
        return result;
    }

    /** Frees cached bitmaps as memory runs short: half at a mild trim level, all from moderate on. */
    public void trimMemory(int level) {
        cache.trimToSize(level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE ? 0 : cache.maxSize() / 2);
    }

    private static Bitmap roundCorners(Bitmap source, float rx, float ry) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), rx, ry, paint);
        return out;
    }
}
