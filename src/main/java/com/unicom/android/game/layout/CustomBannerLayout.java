/*
 * Builds an ad banner: it inflates a fixed grid of tiles, binds each tile to an ad's name, rating,
 * icon, size and download state, and lays the tiles out in two rows of two, sized from the screen
 * width. The constructor fixes the banner size. setAds creates and binds the tiles, and onLayout
 * then positions them and makes them visible, so nothing shows until setAds has run. updateButton
 * chooses each download button's label and enabled state, and requestDownload and startDownload
 * move an ad into the app's shared download queue. Static accessors expose private banner state to
 * code outside the class.
 */
package com.unicom.android.game.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.resource.model.AdResource;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import java.util.ArrayList;

import unnamed.AdButtonClickListener;
import unnamed.DownloadStateListener3;
import unnamed.BannerHandler;
import unnamed.DownloadErrorCallback;
import unnamed.DownloadQueue;
import unnamed.DownloadStartCallback;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;

public class CustomBannerLayout extends ViewGroup {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * Banner区域内边距
     */
    private int padding;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * Banner高度
     */
    private int screenHeight;

    /**
     * 屏幕像素密度
     */
    private float density;

    /**
     * 广告资源列表
     */
    private ArrayList<AdResource> ads = null;

    /**
     * 广告总数
     */
    private int adCount;

    /**
     * 纵向排列的广告行数
     */
    private int columnCount;

    /**
     * 每行广告数
     */
    private int rowCount;

    /**
     * Number of tile slots setAds creates; it is fixed at 4 there, so slots past the ad count
     * still get a tile bound to an empty resource.
     */
    private int maxItems;

    /**
     * 广告宽度
     */
    private int itemWidth;

    /**
     * 广告高度
     */
    private int itemHeight;

    /**
     * A mechanism to load remote pictures
     */
    private ImageLoader imageLoader;

    /**
     * A mechanism to handle clicks on an adResource item in the promotion banner
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Handler driving the banner
     */
    private Handler handler = new BannerHandler(this);
    
    /**
     * 当前广告索引
     */
    private int currentPage;

    /**
     * 自动翻页的时间间隔
     */
    private final long autoScrollDelay = 6000;

    /**
     * Banner图片的长高比
     */
    private final float aspectRatio = 2.31f;
    
    /**
     * Navigation passed in by the constructor; this class only hands it out through getNavigation.
     */
    private Dictionary.Navigation navigation;

    /**
     * Whether the banner is loaded.
     */
    private boolean loaded;
    
    public CustomBannerLayout(Context context, ImageLoader loader, Dictionary.Navigation nav) {
        super(context);
        this.navigation = nav;
        this.context = context;
        this.imageLoader = loader;
        this.padding = getResources().getDimensionPixelSize(R.dimen.banner_padding);
        
        // The context must be an Activity; otherwise the cast used to read the display metrics
        // throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.density = dm.density;
        // banner height follows from the screen width and the aspect ratio
        this.screenHeight = (int) (dm.widthPixels / aspectRatio);
        // Example: a 1080 px wide screen gives a banner of 1080 x 467, since 1080 / 2.31 = 467.5
        // is truncated.
        setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }

    /**
     * Fills the banner with the given ads.
     */
    public final void setAds(ArrayList<AdResource> adList) {
        this.ads = adList;
        this.loaded = false;
        // adList must not be null; its size is recorded before the early return below, so an empty
        // list leaves adCount 0.
        this.adCount = ads.size(); 
        this.columnCount = 2;
        this.maxItems = 4;
        
        // With maxItems fixed at 4, only an empty ad list returns here, and the banner then has no
        // children for onLayout to place.
        if ((maxItems != 1 && maxItems != 2 && maxItems != 4) || adCount <= 0) {
            return;
        }
        
        // rowCount is the number of tiles across one row, rounded up: 4 slots over 2 rows gives 2.
        this.rowCount = maxItems / columnCount;
        if (maxItems % columnCount != 0) {
            rowCount++;
        }
        
        // calculate ad dimensions
        int totalPadding = (2 * padding) * (rowCount + 1);
        // Example with a 720 px screen and padding 5: totalPadding = 10 * 3 = 30, so itemWidth =
        // (720 - 30) / 2 = 345.
        itemWidth = (screenWidth - totalPadding) / rowCount;
        int vPadding = padding << 1;
        // Same example: the banner height is 720 / 2.31 = 311, so itemHeight = (311 - 2 * 10) / 2
        // = 145.
        itemHeight = (screenHeight - vPadding * columnCount) / columnCount;

        /* Create one ad view per slot */
        for (int i = 0; i < maxItems; i++) {
            View temp = LayoutInflater.from(context).inflate(R.layout.game_item_layout, this, false);
            RelativeLayout child = (RelativeLayout)temp;
            // Tiles start GONE and become VISIBLE only when onLayout positions them.
            child.setVisibility(View.GONE);
            // The id is the slot index, the same index used for ads.get(i) and for the child order
            // that onLayout walks.
            child.setId(i);
            child.setOnClickListener(itemClickListener);
            
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, itemHeight);
            if (i >= adCount) {
                // slots without an ad are bound to an empty resource
                bindItem(child, null);
            } else {
                bindItem(child, ads.get(i));
            }
            addView(child, lp);
        }
        // Paging restarts at the first slot whenever the ads are replaced.
        this.currentPage = 0;
    }

    /**
     * bindView ad view with ad resource
     * @param v game item layout
     * @param ar bound data object (<b>null</b> for empty item)
     */
    private void bindItem(RelativeLayout v, AdResource ar) {
        if (ar != null) {
            boolean isDownloading = false;
            // The state comes from the queue's notifier; -1 means it holds no record for this
            // product.
            DownloadQueue q = UnicomApp.getInstance().getDownloadQueue().getNotifier();
            int state = q.getState(ar.mProductId);

            boolean installed = UnicomApp.getInstance().getPackageInfoCache().isInstalled(ar.mPackageName);
            // An installed package with no record shows as INSTALLED. Otherwise the recorded state
            // is used, and a SUCCESS state also stores the destination path of the downloaded
            // file.
            if (installed) {
                if (state == -1) {
                    // app is installed and no download record exist,so set it
                    // as installed
                    ar.mDownloadState = DownloadState.INSTALLED.ordinal();
                } else {
                    ar.mDownloadState = state;
                    if (ar.mDownloadState == DownloadState.SUCCESS.ordinal()) {
                        ar.mArchiveFilePath = q.getDestinationPath(ar.mProductId);
                    }
                }
            } else {
                ar.mDownloadState = state;
                if (ar.mDownloadState == DownloadState.SUCCESS.ordinal()) {
                    ar.mArchiveFilePath = q.getDestinationPath(ar.mProductId);
                }
            }
            // A download still present in the active queue overrides all of the above with
            // CONNECTING, which updateButton shows as a disabled button.
            isDownloading = UnicomApp.getInstance().getDownloadQueue().findDownloadById(ar.mProductId) != null;
            if (isDownloading) {
                ar.mDownloadState = DownloadState.CONNECTING.ordinal();
            }
        }

        ImageView floadImage = (ImageView) v.findViewById(R.id.fload_id);
        ImageView appIcon = (ImageView) v.findViewById(R.id.resource_icon);

        // Empty slots bind a fresh AdResource, so the view setup below runs on default field
        // values.
        if (ar == null) {
            ar = new AdResource();
        }

        // String concatenation turns a null package name into the text "null".
        v.setTag(ar.mPackageName + "");

        // Type 1 shows the new badge and 2 the hot badge. Any other value hides the badge with
        // INVISIBLE, so it keeps its space.
        switch (ar.mRecommendType) {
        case 1:
            floadImage.setImageResource(R.drawable.recom_new);
            floadImage.setVisibility(View.VISIBLE);
            break;

        case 2:
            floadImage.setImageResource(R.drawable.recom_hot);
            floadImage.setVisibility(View.VISIBLE);
            break;
        default:
            floadImage.setVisibility(View.INVISIBLE);
            break;
        }

        // use marquee to process oversize app name
        TextView tvName = (TextView) v.findViewById(R.id.label_app_name);
        tvName.setText(ar.mAppName);
        // Width and max width are both the tile width minus 65 dp in pixels, e.g. 345 - 130 = 215
        // px at density 2.
        tvName.setWidth(itemWidth - (int) (65 * density));
        tvName.setMaxWidth(itemWidth - (int) (65 * density));
        // The view must be selected for the marquee to scroll.
        tvName.setSelected(true);

        // The rating bar is looked up by tag, not by id.
        RatingBar bar = (RatingBar) v.findViewWithTag("h_ratingbar");
        bar.setRating(ar.mRate);

        ThumbnailUtils.loadTypedIcon(ar.mIconUrl, imageLoader, appIcon, ImageType.APPICON);
        Button btnDownload = (Button) v.findViewById(R.id.btn_download);

        // Example at density 2 with itemWidth 345: 345 - 228 = 117 is above 80, so the button gets
        // 106 px; narrower tiles give the button the leftover width instead.
        if (itemWidth - (int) (114 * density) > 80) {
            btnDownload.setWidth((int) (53 * density));
        } else {
            btnDownload.setWidth(itemWidth - (int) (114 * density));
        }

        btnDownload.setTag(ar.mDownloadState);
        updateButton(ar.mDownloadState, btnDownload);

        // Each bind creates a new click listener holding this ad, so a rebound tile acts on its
        // new data.
        btnDownload.setOnClickListener(new AdButtonClickListener(this, ar));

        TextView sizeText = (TextView) v.findViewById(R.id.apk_size_tx);
        sizeText.setText(Formatter.formatFileSize(context, ar.mApkSize) + "");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The outer loop walks the vertical rows (columnCount) and the inner loop the tiles across
        // (rowCount); the child index is rowCount * col + row. With the example sizes, tiles land
        // at x 10 and 365, y 5 and 160.
        for (int col = 0; col < columnCount; col++) {
            int x = padding << 1;
            int y = padding + (itemHeight + (padding << 1)) * col;
            for (int row = 0; row < rowCount; row++) {
                int index = rowCount * col + row;
                View v = getChildAt(index);
                if (v != null) {
                    // Children are measured to exactly the tile size before they are laid out.
                    v.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                    v.layout(x, y, x + itemWidth, y + itemHeight);
                    v.setVisibility(View.VISIBLE);
                    x += itemWidth + (padding << 1);
                } else {
                    // A missing child stops layout entirely, for example before setAds has added
                    // any tiles.
                    return;
                }
            }
        }
    }

    // * GETTER & SETTER

    public static void updateButton(int state, Button button) {
        if (state == DownloadState.DOWNLOADING.ordinal() || state == DownloadState.PAUSED.ordinal()
                || state == DownloadState.QUEUED.ordinal()) {
            button.setEnabled(false);
            button.setTag(4);
            button.setText(R.string.downlonading);
        } else if (state == DownloadState.SUCCESS.ordinal()) {
            button.setEnabled(true);
            button.setTag(0);
            button.setText(R.string.install);
        } else if (state == DownloadState.INSTALLED.ordinal()) {
            button.setEnabled(true);
            button.setTag(1);
            button.setText(R.string.open);
        } else if (state == DownloadState.UPDATE.ordinal()) {
            button.setEnabled(true);
            button.setTag(3);
            button.setText(R.string.update);
        } else if (state == DownloadState.CONNECTING.ordinal()) {
            button.setEnabled(false);
            button.setTag(4);
            button.setText(R.string.connecting);
        } else {
            button.setEnabled(true);
            button.setTag(2);
            button.setText(R.string.download);
        }
        // The background follows the enabled flag, so disabled states use
        // downloading_small_btn_pressed.
        if (button.isEnabled()) {
            button.setBackgroundResource(R.drawable.download_small_btn_selector);
        } else {
            button.setBackgroundResource(R.drawable.downloading_small_btn_pressed);
        }
    }

    public static int getCurrentPage(CustomBannerLayout banner) {
        return banner.currentPage;
    }

    public static void setCurrentPage(CustomBannerLayout banner, int currentPage) {
        banner.currentPage = currentPage;
    }

    public static int getMaxItems(CustomBannerLayout banner) {
        return banner.maxItems;
    }

    public static int getAdCount(CustomBannerLayout banner) {
        return banner.adCount;
    }
    
    public static Dictionary.Navigation getNavigation(CustomBannerLayout banner) {
        return banner.navigation;
    }
    
    public static void bindItem(CustomBannerLayout banner, RelativeLayout item, AdResource adResource) {
        banner.bindItem(item, adResource);
    }
    
    /**
     * Wraps the ad, via extractObbGame with the screen name, in a new download, attaches a
     * listener tied to this button, enqueues the download and refreshes the button from the item's
     * current state.
     */
    public static void startDownload(CustomBannerLayout banner, DownloadType downloadType, AdResource downloadItem,
            String screenName, Button downloadButton) {
        Download download = new DownloadImpl(downloadType, downloadItem.extractObbGame(screenName));
        download.addListener(new DownloadStateListener3(banner, downloadType, downloadItem, downloadButton));
        UnicomApp.getInstance().getDownloadQueue().addDownload(download);
        updateButton(downloadItem.mDownloadState, downloadButton);
    }
    
    public static Context getContext(CustomBannerLayout banner) {
        return banner.context;
    }
    
    public static ArrayList getAds(CustomBannerLayout banner) {
        return banner.ads;
    }
    
    public final void requestDownload(final DownloadType downloadType, final AdResource resourceItem, final Button downloadButton) {
        // Any existing download of this product is cancelled first. The button is then disabled as
        // CONNECTING before the asynchronous request, and the start or error callback takes over
        // from there.
        UnicomApp.getInstance().getDownloadQueue().cancelDownload(resourceItem.mProductId, resourceItem.mArchiveFilePath);
        resourceItem.mDownloadState = DownloadState.CONNECTING.ordinal();
        updateButton(resourceItem.mDownloadState, downloadButton);

        int updateType = 0;
        // The request passes 1 for an update download and 0 for every other type.
        if (downloadType.equals(DownloadType.UPDATE)) {
            updateType = 1;
        }

        UnicomApp.getInstance().getNetworkClient().requestOperationResult(resourceItem.mProductId, updateType,
                new DownloadStartCallback(this, downloadType, resourceItem, downloadButton),
                new DownloadErrorCallback(this, resourceItem, downloadType, downloadButton));
    }
}
