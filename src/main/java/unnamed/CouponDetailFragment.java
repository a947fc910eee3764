/*
 * Shows a prize coupon together with the app it belongs to and a download button for that app.
 * newInstance parses the product id from the prize; onActivityCreated then either requests the
 * AppInfo through AppLoadCallback or, when one is already present, builds the views at once. The
 * helper classes in this package write into the shared fields app, downloadButton and prizeInfo,
 * and they drive the button through updateDownloadButton, with app.downloadState as the shared
 * state. startDownload needs app loaded, and initViews needs both app and prizeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.fragments.DownloadButton;
import com.unicom.android.game.layout.UnicomScrollView;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.android.game.utils.ThumbnailUtils;

public final class CouponDetailFragment extends BaseFragment implements DownloadListener2, ProgressListener {
    private UnicomScrollView scrollView;
    /**
     * Vertical scroll offset saved in onDestroyView and restored in onResume when the view is
     * rebuilt.
     */
    private int scrollPosition;
    /**
     * The queue download that already has a state listener from initViews, kept so a repeated
     * initViews does not attach a second one.
     */
    private Download followedDownload;

    /**
     * Parsed from the prize in newInstance; -1 when the prize's id is not a valid long.
     */
    long productId;
    AppInfo app;
    DownloadButton downloadButton;
    PrizeInfo prizeInfo;
    String referrer;

    private ImageView bannerView;
    private ImageView iconView;
    private RatingBar ratingBar;
    private TextView typeView;
    private TextView sizeView;
    private TextView nameView;
    private TextView descriptionView;
    private TextView couponCodeView;
    private TextView couponDescView;
    private Button copyButton;

    /**
     * Any parse failure, including null or non-numeric text, leaves the -1 default. For example
     * "123" gives 123 and "abc" gives -1.
     */
    private static long parseProductId(String productIdStr) {
        long productId = -1;

        try {
            productId = Long.parseLong(productIdStr);
        } catch (Exception e) {
        }

        return productId;
    }

    public static CouponDetailFragment newInstance(PrizeInfo appInfo, String referrer) {
    	final CouponDetailFragment fragment = new CouponDetailFragment();
        
		fragment.productId = parseProductId(appInfo.getProductId());
		fragment.referrer = referrer;
		fragment.prizeInfo = appInfo;

        return fragment;
    }

    // Download Support

    // Button tags: 0 install, 1 open, 2 download, 3 update, 4 waiting, 5 downloading, 6 paused
    final void updateDownloadButton(int state) {
        // Maps a DownloadState ordinal to a tag and a button look; DownloadButtonClickListener
        // switches on that tag. Queued, connecting and a raw state of 100 all show waiting (tag
        // 4). Any other value, including the -1 that these classes use for not downloaded, falls
        // to the last branch and shows download (tag 2).
        if (state == DownloadState.DOWNLOADING.ordinal()) {
            downloadButton.setTag(5);
            downloadButton.showDownloading();
        } else if (state == DownloadState.PAUSED.ordinal()) {
            downloadButton.setTag(6);
            downloadButton.showContinue();
        } else if (state == DownloadState.QUEUED.ordinal()) {
            downloadButton.setTag(4);
            downloadButton.showWaiting();
        } else if (state == DownloadState.SUCCESS.ordinal()) {
            downloadButton.setTag(0);
            downloadButton.showInstall();
        } else if (state == DownloadState.INSTALLED.ordinal()) {
            downloadButton.setTag(1);
            downloadButton.showOpen();
        } else if (state == DownloadState.UPDATE.ordinal()) {
            downloadButton.setTag(3);
            downloadButton.showUpdate();
        } else if (state == DownloadState.CONNECTING.ordinal()) {
            downloadButton.setTag(4);
            downloadButton.showWaiting();
        } else if(state == 100){
        	downloadButton.setTag(4);
            downloadButton.showWaiting();
        } else if(state == DownloadState.CONNECTING.ordinal()){
        	downloadButton.setTag(4);
            downloadButton.showWaiting();
        } else {
            downloadButton.setTag(2);
            downloadButton.showDownload();
        }
    }

    private boolean hasAppInfo() {
        return app != null;
    }

    /**
     * Only removes this fragment from its own listeners and from the download queue. loadData calls it
     * before addListener, so the fragment is never registered twice.
     */
    private void registerListeners() {
        removeListener(this);
        downloadQueue.removeListener(this);
    }
    // LifeCycle Methods
    

    @Override
    protected int getLayoutId() {
        return R.layout.code_coupon_detail;
    }

    @Override
    public void onProgress(long productId) {
        // For the matching product, the state is reset to -1, which updateDownloadButton turns
        // into the download button (tag 2).
        if (app != null && app.productId == productId) {
            app.downloadState = -1;
            updateDownloadButton(app.downloadState);
        }
    }

    protected void startDownload(DownloadType type) {
        // Any existing queue entry for this product is cancelled first. The button then shows
        // waiting through the CONNECTING state until a listener reports progress.
        downloadQueue.cancelDownload(app.productId, app.appName);
        app.downloadState = DownloadState.CONNECTING.ordinal();
        updateDownloadButton(app.downloadState);

        if (type.equals(DownloadType.CONTINUE)) {
            // A continued download reuses the stored DownloadInfo, including its URL and total
            // size, so no new URL request is made.
            final DownloadInfo info = downloadManager.getDownload(app.productId);
            final DownloadQueue2 downloadQueue = UnicomApp.getInstance().getDownloadQueue();
            final Download download = new DownloadImpl(DownloadType.CONTINUE, DownloadPaths.createSpec(
            		info.productId, info.appName, info.packageName, info.versionCode,
            		info.newVersionName, info.versionName, info.downloadUrl, info.iconUrl,
            		info.progress.total));

            downloadQueue.addDownload(download);
            download.addListener(new DownloadStateListener(this, type, app));
            updateDownloadButton(app.downloadState);
        } else {
            // For a new download or an update, the server is asked for a URL with flag 1 for an
            // update and 0 otherwise. DownloadUrlCallback or DownloadUrlErrorCallback finishes the
            // work.
            final int updateFlag = type.equals(DownloadType.UPDATE) ? 1 : 0;

            UnicomApp.getInstance().getNetworkClient()
                    .requestOperationResult(app.productId, updateFlag, new DownloadUrlCallback(this, type),
                            new DownloadUrlErrorCallback(this, type));
        }
    }

    @Override
    public void onPause() {
        // Detaches this fragment from its own listeners and from the download queue while it is
        // not visible.
        registerListeners();

        super.onPause();
    }

    @Override
    public void onDataChanged() {
        // Without an AppInfo there is nothing to redraw, so the change is ignored until the app
        // has loaded.
        if (hasAppInfo())
            super.onDataChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first display shows the state view in mode 0 and loads the app. A fragment that
        // already holds an app, for example one coming back from the back stack, draws at once.
        if (!hasAppInfo()) {
            stateView.setMode(0, null);
            loadData();
        } else {
            initViews();
        }

        downloadQueue.addObserver(this);
        downloadQueue.addListener((ProgressListener) this);
        ((MainActivity) activity).hidePlusMenu();
        ((MainActivity) activity).getSlidingMenu().setTouchMode(2);
    }

    @Override
    protected void loadData() {
        // Removing before adding keeps a single registration. The fragment itself is the error
        // listener of the request.
        registerListeners();
        addListener(this);
        apiClient.requestAppDetail(productId, new AppLoadCallback(this), this);
    }

    @Override
    public void refresh() {
        // Redraws from the loaded app when there is one; otherwise it falls back to the base
        // refresh.
        if (hasAppInfo())
            initViews();
        else
            super.refresh();
    }

    @Override
    public void onDownloadStart(Download download) {
        // Only downloads for this fragment's app are followed. A matching download gets a state
        // listener and puts the button into its downloading look.
        if (app != null && app.productId == download.getConfig().getProductId()) {
            download.addListener(new DownloadStateListener(this, download.getType(), app));
            app.downloadState = DownloadState.DOWNLOADING.ordinal();
            updateDownloadButton(app.downloadState);
        }
    }

    @Override
    protected void initViews() {
        showContent();
        scrollView = (UnicomScrollView)contentView.findViewById(R.id.scrollView1);
        
        bannerView = (ImageView) contentView.findViewById(R.id.banner_image_viewer);
        iconView = (ImageView) contentView.findViewById(R.id.detail_icon);
        ratingBar = (RatingBar) contentView.findViewById(R.id.detail_level);
        typeView = (TextView) contentView.findViewById(R.id.detail_type);
        sizeView = (TextView) contentView.findViewById(R.id.detail_size);
        nameView = (TextView) contentView.findViewById(R.id.detail_name);
        descriptionView = (TextView) contentView.findViewById(R.id.detail_description);
        
        couponCodeView = (TextView) contentView.findViewById(R.id.coupon_code);
        downloadButton = (DownloadButton) contentView.findViewById(R.id.download_view);
        couponDescView = (TextView) contentView.findViewById(R.id.coupon_desc);
        copyButton = (Button) contentView.findViewById(R.id.coupon_copy);

        // Both app and prizeInfo must be non-null here, since their fields are read without
        // checks.
        ThumbnailUtils.loadTypedIcon(app.iconUrl, imageLoader, iconView, ImageType.DETAILICON);
        ratingBar.setRating(app.rate);
        // The type and size labels append the value to the text the layout already holds.
        typeView.setText(typeView.getText() + app.category);
        sizeView.setText(sizeView.getText() + Formatter.formatFileSize(activity, app.apkSize));
        nameView.setText(app.appName);
        descriptionView.setText(app.description);
        
        couponDescView.setText(prizeInfo.getCouponDesc() + "");
        
        final String url = prizeInfo.getBannerUrl();
        // The banner loads only for a non-empty URL. The width and height are read from the view
        // now, and they are 0 if it has not been laid out yet.
        if (url != null && !url.equals("")){
        	ThumbnailUtils.loadIntoView(url, null, UnicomApp.getInstance().getImageLoader(), bannerView, bannerView.getWidth(), bannerView.getHeight(), 10.0F, 10.0F);
        }
        
        couponCodeView.setText(prizeInfo.getCoupon() + "");
        // The state is refreshed from the package and download records before the button is drawn.
        // A paused download also shows its saved percentage.
        PackageUtils.refreshDownloadState(app);
        if (app.downloadState == DownloadState.PAUSED.ordinal())
            downloadButton.setProgress((int) app.progress.percent, false);

        updateDownloadButton(app.downloadState);

        final Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(app.productId);

        // Only a queue download that is not already followed gets a listener, so calling initViews
        // again adds no duplicate.
        if (download != null && download != followedDownload) {
            download.addListener(new DownloadStateListener(this, download.getType(), app));
            followedDownload = download;
        }

        // The click listener's constructor also assigns app back into this fragment.
        downloadButton.setOnClickListener(new DownloadButtonClickListener(this, app));
        copyButton.setOnClickListener(new CopyCouponListener(this));
        ((MainActivity) activity).hidePlusMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners detached in onPause are attached again.
        registerListeners();
        addListener(this);
        downloadQueue.addListener((ProgressListener) this);
        
        // Restores the position saved when the view was last destroyed; scrollView is null until
        // initViews has run.
        if (scrollView != null)
        	scrollView.scrollToDelayed(scrollPosition);
        
        // Enables sharing with the prize's share text while this screen is shown; onDestroyView
        // turns it off again.
        if(prizeInfo!=null)
        	UnicomApp.getInstance().setShareContent(true, prizeInfo.getShareContent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The position is saved here so that onResume can restore it after the view is recreated.
        if (scrollView != null)
        	scrollPosition = scrollView.getLastScrollY();

        if(prizeInfo!=null)
        	UnicomApp.getInstance().setShareContent(false, null);
    }
}
