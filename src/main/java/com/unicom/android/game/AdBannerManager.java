/*
 * Loads and shows a single exit-banner dialog. init reads a JSON string from the outBanner
 * preference, parses it into adConfig, and starts a screen-sized bitmap download. Both result
 * listeners get this manager as their holder. showOnExit can only build a dialog once adConfig
 * exists and bannerBitmap is non-null, so init has to run first and the image has to be in place
 * before the exit request. Each dialog's dismiss callback clears the view fields that belong to
 * that dialog.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.activities.SplashActivity;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.network.BitmapLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出广告实例管理员 — 管理退出弹窗广告图的加载与展示。
 */
public class AdBannerManager {

    /**
     * Created lazily by getInstance on first use and shared from then on, so later calls reach the
     * same config, bitmap and dialog fields.
     */
    public static AdBannerManager instance;
    /**
     * Raw JSON read from the preference. It is replaced on every successful parse and kept after
     * init returns.
     */
    JSONObject config = null;
    BannerInfo adConfig;
    BitmapLoader adLoader;
    Bitmap bannerBitmap;
    Dialog bannerDialog;
    View bannerView;
    ImageView bannerImage;
    ImageView closeButton;
    Button checkOutButton;
    Button exitButton;
    /**
     * Set to true by showOnExit before each show attempt. Nothing in this class sets it back to
     * false.
     */
    boolean pendingShow = false; // 用户已请求显示

    private AdBannerManager() {
    }

    public static AdBannerManager getInstance() {
        if (instance == null) {
            instance = new AdBannerManager();
        }
        return instance;
    }

    /**
     * 显示退出广告弹窗：非弹出模式或 SplashActivity 标志置位，且图片已加载时才显示。
     */
    private void showBannerDialog(Activity activity) {
        // The dialog is built when popup is any value other than 1, or when popup is 1 and
        // SplashActivity.showingGuide is true. Example: popup 1 with showingGuide false shows
        // nothing. A null adConfig also shows nothing.
        if (adConfig != null && (adConfig.popup != 1 || SplashActivity.showingGuide)) {
            if (bannerBitmap != null) {
                bannerDialog = new Dialog(activity, R.style.banner_dialog);
                bannerDialog.getWindow().setWindowAnimations(R.style.dialog_playing_style);
                bannerView = activity.getLayoutInflater().inflate(R.layout.quitbannerdialog, null);
                bannerImage = (ImageView) bannerView.findViewById(R.id.iv_banner_showpage);
                bannerImage.setImageBitmap(bannerBitmap);
                closeButton = (ImageView) bannerView.findViewById(R.id.tv_close_bannerdialog);
                checkOutButton = (Button) bannerView.findViewById(R.id.btn_check_out_showpage);
                exitButton = (Button) bannerView.findViewById(R.id.btn_exit);
                closeButton.setOnClickListener(new BannerDismissListener(this));
                bannerImage.setOnClickListener(new ReportClickListener(this, activity));
                checkOutButton.setOnClickListener(new ShareClickListener(this, activity));
                exitButton.setOnClickListener(new DismissAndFinishListener(this, activity));
                bannerDialog.setContentView(bannerView);
                // With cancel turned off, the back key does not dismiss the dialog on its own.
                // Back presses go to BackKeyListener through the key listener set next.
                bannerDialog.setCancelable(false);
                bannerDialog.setOnKeyListener(new BackKeyListener(this, activity));
                bannerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The identity check means a late dismiss from an earlier dialog cannot
                        // clear the fields that now point at a newer dialog.
                        if (dialog == bannerDialog) {
                            bannerDialog = null;
                            bannerView = null;
                            bannerImage = null;
                            closeButton = null;
                            checkOutButton = null;
                            exitButton = null;
                        }
                    }
                });
                bannerDialog.show();
            }
        }
    }

    /**
     * 加载广告图 — 读取 JSON 配置并加载 Bitmap。
     */
    private void loadBanner(Activity activity) {
        try {
            // Only JSONException is caught. A malformed string is printed, and adConfig keeps its
            // previous value, which is null on the first call, so no download starts.
            config = new JSONObject((String) PrefKeys.outBanner.get());
            adConfig = BannerInfo.fromJson(config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adConfig != null) {
            adLoader = new BitmapLoader();
            // The current screen width and height are passed together with success and error
            // listeners that both point back to this manager.
            adLoader.loadBitmap(activity, adConfig.bannerUrl, new BitmapResponseListener(this), DeviceUtil.getScreenWidth(activity), DeviceUtil.getScreenHeight(activity), new ErrorResponseListener(this));
        }
    }

    /**
     * 初始化退出广告管理器 — 加载广告图。
     * <br>
     * 读取 {@link PrefKeys#outBanner} 的 JSON 配置，
     * 使用 {@link BitmapLoader} 下载广告图。
     *
     * @param activity 当前 Activity
     */
    public void init(Activity activity) {
        // Each call re-reads the preference and starts a fresh download.
        loadBanner(activity);
    }

    /**
     * 标记已请求显示，并尝试显示广告弹窗。
     *
     * @param activity 当前 Activity
     */
    public void showOnExit(Activity activity) {
        // The flag is raised whether or not showBannerDialog ends up displaying anything.
        pendingShow = true;
        showBannerDialog(activity);
    }
}
