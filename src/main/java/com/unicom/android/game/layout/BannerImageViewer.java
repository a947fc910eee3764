/*
 * Paged image banner with a dot indicator and timed auto-scroll. onFinishInflate finds the pager
 * and indicator in the inflated layout, so the viewer must be inflated from XML before setBanners
 * is called. setBanners builds one clickable image per banner, caps the page count at six and,
 * when there is more than one page, starts a repeating scroll task. Detaching cancels that timer
 * and attaching starts it again. The static accessors pass the viewer's private fields to helper
 * objects that are built with the viewer.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.game.remoting.protos.Infomation$InfoBanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import unnamed.BannerHandlerCallback;
import unnamed.BannerItemClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.BannerScrollTask;
import unnamed.ImageLoader;
import unnamed.NavigationManager;
import unnamed.ViewPagerAdapter;
import android.view.View;

public class BannerImageViewer extends FrameLayout implements ViewPager.OnPageChangeListener {
    /** The view pager. */
    public ViewPager viewPager;

    /** The dot indicator. */
    protected DotIndicatorLayout dotIndicator;

    /** Opens the page of a clicked banner. */
    private NavigationManager navigator;

    /** The context. */
    private Context context;

    /**
     * Index of the page on screen. This class only sets it to 0; other updates come through
     * setCurrentPosition.
     */
    private int currentPosition;

    /**
     * Page count used by the indicator and the timer check, never above six.
     */
    private int pageCount;

    private ArrayList<ImageView> imageViews;

    private List<Infomation$InfoBanner> banners;

    private final long scrollInterval = 6000L;

    private Timer scrollTimer;

    /**
     * Instantiates a new banner image viewer.
     *
     * @param context the context
     */
    public BannerImageViewer(Context context) {
        this(context, null, 0);
    }

    /**
     * Instantiates a new banner image viewer.
     *
     * @param context the context
     * @param attributeSet the attribute set
     */
    public BannerImageViewer(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Instantiates a new banner image viewer.
     *
     * @param context the context
     * @param attributeSet the attribute set
     * @param defStyle the style definition
     */
    public BannerImageViewer(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
    }

    /**
     * These accessors take the viewer as an argument, so helper objects given this viewer can read
     * and change its private fields.
     */
    public static int getCurrentPosition(BannerImageViewer viewer) {
        return viewer.currentPosition;
    }

    public static NavigationManager getNavigator(BannerImageViewer viewer) {
        return viewer.navigator;
    }

    public static Handler getHandler(BannerImageViewer viewer) {
        return viewer.handler;
    }

    /**
     * A field initializer, so it runs before the constructor body and exists before
     * onFinishInflate.
     */
    private Handler handler = new BannerHandlerCallback(this);

    public static ArrayList getImageViews(BannerImageViewer viewer) {
        return viewer.imageViews;
    }   
    
    public static List getBanners(BannerImageViewer viewer) {
        return viewer.banners;
    }

    public static void setCurrentPosition(BannerImageViewer viewer, int i) {
        viewer.currentPosition = i;
    }
    
    public static int getPageCount(BannerImageViewer viewer) {
        return viewer.pageCount;
    }

    @Override
    public final void onPageSelected(final int position) {
        // Called only until setBanners replaces this pager listener with its own.
        dotIndicator.setSelectedPosition(position);
    }
    
    @Override
    public final void onPageScrollStateChanged(final int position) {
    }
    
    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        return;
    }
    
    /**
     * Sets the banners.
     *
     * @param infoBanners the banners
     * @param imageLoader the image loader
     * @param navigationManager the navigator that opens a clicked banner
     * @param index the clickable index
     */
    public final void setBanners(List<Infomation$InfoBanner> infoBanners, ImageLoader imageLoader, NavigationManager navigationManager, final int index) {
        // A null list becomes one null entry, so pageCount is 1 and the dots are hidden. No images
        // are built, because the loop below reads the original argument.
        banners = infoBanners;
        this.navigator = navigationManager;
        this.imageLoader = imageLoader;
        if (banners == null) {
            banners = new ArrayList<Infomation$InfoBanner>();
            banners.add(null);
        }
        // Old image views are dropped and rebuilt from infoBanners on every call.
        imageViews.clear();
        Iterator it;
        
        ImageView res;
        
        if (infoBanners != null) {
	        for (it = (infoBanners).iterator(); it.hasNext();) {
	            Infomation$InfoBanner info$InfoBanner = (Infomation$InfoBanner) (it.next());
	            res = new ImageView(context);
	            res.setScaleType(ImageView.ScaleType.FIT_XY);
	            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	            res.setLayoutParams(lp);
	            res.setBackgroundResource(R.drawable.banner_default);
	            // Each image carries its banner under tag key 2000000000, and every click listener
	            // receives the same index argument.
	            res.setTag(2000000000, info$InfoBanner);
	            res.setOnClickListener(new BannerItemClickListener(this, index));
	            ThumbnailUtils.loadIntoView(info$InfoBanner.getBannerUrl(), null, imageLoader, res, 0, 0, 20F, 20F);
	            imageViews.add(res);
	        }
        }

        // This replaces the listener set in onFinishInflate, so onPageSelected above stops being
        // called.
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        // The count is capped at six: 8 banners give 6 pages and 3 give 3, while imageViews still
        // holds one view per banner.
        pageCount = banners.size() <= 6 ? banners.size() : 6;
        // Auto-scroll runs only with more than one page: first after 6 s, then every 6 s, on a new
        // Timer that replaces any earlier one.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        if (pageCount > 1) {
            dotIndicator.setCount(pageCount);
            // The dots restart on the first page, matching a fresh set of banners.
            dotIndicator.setSelectedPosition(0);
            scrollTimer = new Timer();
            scrollTimer.schedule(new BannerScrollTask(this), scrollInterval, scrollInterval);
        } else {
            dotIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts scrolling after a detach cancelled the timer. A non-null timer means one is
        // already running, so no second one is created.
        if (pageCount > 1 && scrollTimer == null) {
            scrollTimer = new Timer();
            scrollTimer.schedule(new BannerScrollTask(this), scrollInterval, scrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the Timer's background thread from firing for a view that is
        // off screen.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Looks up the child views after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (ViewPager) findViewById(R.id.banner_image_viewer);
        viewPager.setTag(2000000001, true);
        viewPager.setOnPageChangeListener(this);
        dotIndicator = (DotIndicatorLayout) findViewById(R.id.dot_indicator);
        // The list is created here, so setBanners must not run before inflation finishes.
        imageViews = new ArrayList<ImageView>();
        currentPosition = 0;
    }

    /** The image loader. */
    protected ImageLoader imageLoader;
}
