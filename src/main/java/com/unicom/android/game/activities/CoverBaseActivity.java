/*
 * Base for the startup cover screen. It shows a bundled loading image, then the cover whose URL
 * was saved in preferences, and asks the network client for fresh cover info. onCreate has to run
 * before loadCover, because loading uses coverImage and loadingBitmap. Callbacks built with this
 * activity reach its private state through the static accessors, and onDestroy recycles both
 * bitmaps it holds. A tap on the bottom strip dismisses the cover; a tap on the image finishes
 * with the stored cover.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.remoting.api.model.CoverInfo.CoverType;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.CoverInfoCallback;
import unnamed.NoOpEnergyErrorCallback;
import unnamed.CoverImageCallback;
import unnamed.AppPrefs;

/**
 *         此为启动封面的父类
 */
public abstract class CoverBaseActivity extends Activity implements
    View.OnClickListener {
    public CoverBaseActivity() {

    }

    /**
     * 关闭封面
     *
     */
    public abstract void dismiss();

    /**
     * 显示url指定的图片
     *
     * @param url 封面图片的url
     */
    public final void showImage(final String url) {
        // A display narrower than 240 or shorter than 320 keeps the 480 by 600 default for that
        // side. Otherwise the width is used as is and the bottom strip's height is subtracted from
        // the height. A 720 by 1280 screen with a 100-pixel strip gives a 720 by 1180 target.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // 设置封面图片的尺寸
        if (width >= 240) {
            this.coverWidth = width;
        }
        if (height >= 320) {
            this.coverHeight =
                height - (int) getResources().getDimension(
                    R.dimen.cover_bottom_hight);
        }

        // A null or empty URL loads nothing and leaves the loading image in place.
        if (isNotEmpty(url)) {

            ThumbnailUtils.loadBitmapWithCallback(url, loadingBitmap,
                UnicomApp.getInstance().getImageLoader(), coverImage,
                new CoverImageCallback(this), this.coverWidth,
                this.coverHeight);
        }

    }

    /**
     * 关闭封面并且返回结果
     *
     * @param coverName 封面的名称
     * @param coverType 封面的类型
     * @param coverId 封面的id
     */
    public abstract void finishWithResult(final String coverName,
        final CoverType coverType, final long coverId);

    /**
     * 获取封面并使用{@link #showImage(String)} 显示
     */

    protected final void loadCover() {
        // The cached URL is shown first, so a cover appears without waiting for the network. The
        // info callback also receives that URL.
        String imgUrl = AppPrefs.coverUrl.get();
        showImage(imgUrl);

        UnicomApp.getInstance().getNetworkClient()
                .requestCoverInfo(new CoverInfoCallback(this, imgUrl),
                    new NoOpEnergyErrorCallback(this));
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.cover_bottom_view) {
            dismiss();

        } else if (view.getId() == R.id.cover_image) {
            // 1.从preference获得封面信息
            final long coverId = AppPrefs.coverId.get().longValue();
            String coverName = AppPrefs.coverName.get();
            CoverType coverType = CoverType
              .id2coverType(AppPrefs.coverType.get().intValue());

            String imageUrl = AppPrefs.coverUrl.get();

            // 2.判断;
            if (coverType != null && isNotEmpty(imageUrl)) {
                finishWithResult(coverName, coverType, coverId);
            }

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        coverView = findViewById(R.id.cover_view);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        bottomView = findViewById(R.id.cover_bottom_view);
        coverImage.setOnClickListener(this);
        bottomView.setOnClickListener(this);
        fadeInAnimation = AnimationUtils.loadAnimation(this,
            R.anim.fade_in_cover);
        loadingBitmap =
            BitmapFactory.decodeResource(getResources(),
                R.drawable.loading_splash);
        coverImage.setImageBitmap(loadingBitmap);
    }

    protected void onDestroy() {
        super.onDestroy();
        // The image view is cleared before recycling so it never draws a recycled bitmap.
        if (coverImage != null) {
            coverImage.setImageBitmap(null);
        }

        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }

        if (loadingBitmap != null) {
            loadingBitmap.recycle();
            loadingBitmap = null;
        }
    }

    protected void onStart() {
        super.onStart();
        this.started = true;
    }

    protected void onStop() {
        super.onStop();
        this.started = false;
    }

    protected View coverView;
    protected View bottomView;

    public ImageView coverImage;

    /**
     * 用于保存封面
     */
    private Bitmap coverBitmap;

    /**
     * 加载中的图,出现在远端图片下载完毕之前
     */
    private Bitmap loadingBitmap;

    private Animation fadeInAnimation;

    /**
     * Target size for the cover image. showImage replaces it unless the display is below the
     * thresholds there.
     */
    int coverWidth = 480;

    int coverHeight = 600;

    /**
     * True between onStart and onStop, and read through isStarted.
     */
    private boolean started;

    /**
     * These static accessors let the callback classes reach private fields. A bitmap passed to
     * setCoverBitmap becomes owned by this activity and is recycled in onDestroy.
     */
    public static Bitmap getCoverBitmap(CoverBaseActivity activity)
    {
      return activity.coverBitmap;
    }
    
    public static Animation getFadeInAnimation(CoverBaseActivity activity){
    	return activity.fadeInAnimation;    	
    }
    public static void setCoverBitmap(CoverBaseActivity activity, Bitmap bitmap)
    {
        activity.coverBitmap = bitmap;
    }
    
    public static boolean isStarted(CoverBaseActivity activity)
    {
      return activity.started;
    }
    
    /**
     * Public wrapper so code outside this class can use the same null-or-empty test.
     */
    public static boolean hasText(String str)
    {
      return isNotEmpty(str);
    }
    
    private static boolean isNotEmpty(String str)
    {
      if (!TextUtils.isEmpty(str))
        return true;
      return false;
    }
}
