package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Icons load through the image queue once; a failure reaches the target with no bitmap. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    static final class CapturingQueue extends RequestQueue {
        final List<Request<?>> added = new ArrayList<Request<?>>();

        CapturingQueue() {
            super(new NoCache(), null);
        }

        @Override
        public <T> Request<T> add(Request<T> request) {
            added.add(request);
            return request;
        }
    }

    static final class Target implements BitmapTarget {
        final List<ImageLoadResult> results = new ArrayList<ImageLoadResult>();

        @Override
        public void onBitmapLoaded(ImageLoadResult result) {
            results.add(result);
        }
    }

    @Test
    public void loadedBitmapIsCachedForTheNextLoad() throws Exception {
        CapturingQueue queue = new CapturingQueue();
        ImageLoader loader = new ImageLoader(queue);
        Target target = new Target();
        Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        ImageLoadResult first = loader.load("http://host/icon.png", placeholder, target, 48, 48, 0, 0);
        assertSame(placeholder, first.bitmap);
        assertEquals(1, queue.added.size());

        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Method deliver = Request.class.getDeclaredMethod("deliverResponse", Object.class);
        deliver.setAccessible(true);
        deliver.invoke(queue.added.get(0), icon);
        assertSame(icon, target.results.get(0).bitmap);
        assertTrue(loader.entries.isEmpty());

        ImageLoadResult second = loader.load("http://host/icon.png", null, new Target(), 48, 48, 0, 0);
        assertSame(icon, second.bitmap);
        assertEquals(1, queue.added.size());
    }

    @Test
    public void failedLoadReportsNoBitmap() {
        CapturingQueue queue = new CapturingQueue();
        ImageLoader loader = new ImageLoader(queue);
        Target target = new Target();
        loader.load("http://host/missing.png", null, target, 48, 48, 0, 0);

        queue.added.get(0).deliverError(new NoConnectionError());
        assertNull(target.results.get(0).bitmap);
        assertTrue(loader.entries.isEmpty());
    }
}
