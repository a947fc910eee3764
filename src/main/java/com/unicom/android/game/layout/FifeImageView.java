package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.ImageLoadResult;
import unnamed.ImageLoadedCallback;
import unnamed.ImageLoader;
import unnamed.ImageViewConsumer;

/**
 * ImageView that loads its image from a URL at its laid-out size. The current load result is kept
 * in the view tag.
 */
public class FifeImageView extends ImageView {

    /** URL of the image to show. */
    private String imageUrl;

    private boolean loaded;
    
    private boolean ready = false;

    private ImageViewConsumer consumer;

    /** Cleared on each layout pass. */
    private boolean needsLayout;

    /** The image loader. */
    ImageLoader imageLoader;
    
    private View placeholderView;
    
    /**
     * Simple constructor to use when creating a view from code.
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     */
    public FifeImageView(Context context) {
        this(context, null);
    }

    /**
     * Constructor that is called when inflating a view from XML, using a
     * default style of 0.
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @see View#View(Context, AttributeSet, int)
     */
    public FifeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view.
     * @see View#View(Context, AttributeSet, int)
     */
    public FifeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Notifies listener of image load.
     */
    private void notifyConsumer() {
        if (this.consumer != null) {
            consumer.apply(this);
        }
    }

    /**
     * Notifies the listener of the given view.
     */
    public static void notifyConsumer(FifeImageView view) {
        view.notifyConsumer();
    }

    /**
     * Load image bitmap and attach it into view.
     */
    private void loadImage() {
        // Loading needs a real size. Before the first layout this returns and onLayout retries.
        final int w = getWidth();
        final int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }

        ImageLoadResult currentResult;
        String url = imageUrl;
        // The plain view tag holds the ImageLoadResult. Anything else stored there breaks this
        // cast.
        currentResult = (ImageLoadResult) getTag();

        if (TextUtils.isEmpty(url)) {
            // An empty URL clears the bitmap only when an earlier request exists.
            if (currentResult != null) {
                // no url, so cancel any in flight request
                currentResult.cancel();
                setImageBitmap(null);
                setTag(null);
            }
        } else {
            if (currentResult != null && currentResult.key != null) {
                // cancel any invalid request
                if (currentResult.key.equals(url)) {
                    setLoaded(currentResult.bitmap != null);
                    return;
                } else {
                    currentResult.cancel();
                }
            }

            ImageLoadedCallback imageLoadedCallback = new ImageLoadedCallback(this, this, placeholderView);
            ImageLoadResult result = imageLoader.load(url, null, imageLoadedCallback, w, h, 0.0f, 0.0f);
            Bitmap bitmap = result.bitmap;

            // attach result to tag for cancelling in case same request load
            // repeatedly
            setTag(result);
            // A bitmap returned at once is shown and reported to the consumer. A null one leaves
            // the image and the loaded flag unchanged here.
            if (bitmap != null) {
                final boolean success = bitmap != null;
                setImageBitmap(bitmap);
                setLoaded(success);
                notifyConsumer();
            }
        }
    }

    /**
     * Set the view handed to the image load callback.
     * @param v the place holder view.
     */
    public final void setPlaceholderView(View v) {
        this.placeholderView = v;
    }
    
    /**
     * Load image identified by url.
     * @param url url to identify an image bitmap.
     * @param imageLoader the image loader.
     */
    public final void setImage(String url, ImageLoader imageLoader) {
        // Loading happens now only if the view already has a size; otherwise the next layout pass
        // does it.
        this.imageUrl = url;
        this.imageLoader = imageLoader;
        setLoaded(false);
        loadImage();
    }

    /**
     * Set image load callback.
     *
     * @param consumer The callback.
     */
    public final void setConsumer(ImageViewConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Set image load state.
     */
    public synchronized final void setLoaded(boolean isLoaded) {
        this.loaded = isLoaded;
    }

    /**
     * Get image load state.
     */
    public synchronized final boolean isLoaded() {
        return this.loaded;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending request when the view leaves the window and clears the tag so the
        // next layout loads again.
        ImageLoadResult result = (ImageLoadResult) getTag();
        if (result != null) {
            result.cancel();
            setTag(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called from layout when this view should assign a size and position to
     * each of its children.
     * 
     * @param changed This is a new size or position for this view
     * @param left Left position, relative to parent
     * @param top Top position, relative to parent
     * @param right Right position, relative to parent
     * @param bottom Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass. An unchanged URL costs only the tag comparison.
        needsLayout = false;
        loadImage();
    }

}
