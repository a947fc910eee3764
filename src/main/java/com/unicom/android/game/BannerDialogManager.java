/*
 * Builds and holds the full-screen promotional banner dialog from a JSON string kept in
 * preferences. prepare clears the dismissed flag and calls showBanner, which parses the stored
 * string into a BannerInfo, creates the dialog and its views, starts an asynchronous full-screen
 * bitmap load and wires click listeners that each receive this manager. showIfReady shows the
 * dialog only when canShow is true, a dialog exists and it is not already showing. markDismissed
 * clears canShow; this class itself never sets canShow to true, so the listeners or other code in
 * the package must set it. The single shared instance holds all of this state.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.activities.SplashActivity;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.network.BitmapLoader;
import com.unicom.android.widget.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows and tracks the full-screen promotional banner.
 */
public class BannerDialogManager {

    private BannerDialogManager() {
    }

    public static BannerDialogManager instance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static BannerDialogManager getInstance() {
        if (instance == null) {
            instance = new BannerDialogManager();
        }
        return instance;
    }

    BitmapLoader bannerLoader;

    Dialog bannerDialog;
    View bannerView;

    RoundCornerImageView bannerImage;
    ImageView closeView = null;
    Button checkButton = null;

    JSONObject bannerJson = null;
    BannerInfo bannerInfo;

    boolean dismissed = false;
    boolean canShow = false;

    private void showBanner(Activity activity) {
        // A null or empty preference means no banner: nothing is built and any earlier dialog
        // fields are left as they were.
        if (!TextUtils.isEmpty((String) PrefKeys.inBanner.get())) {
            try {
                // A parse failure is only printed, so bannerInfo keeps whatever value it had from
                // an earlier call, or stays null.
                bannerJson = new JSONObject((String) PrefKeys.inBanner.get());
                bannerInfo = BannerInfo.fromJson(bannerJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (bannerInfo != null) {
                // A banner with popup equal to 1 is built only while SplashActivity.showingGuide
                // is true; otherwise the method returns before any dialog is created.
                if (bannerInfo.popup == 1 && !SplashActivity.showingGuide) {
                    return;
                }

                bannerLoader = new BitmapLoader();
                bannerDialog = new Dialog(activity, R.style.banner_dialog);
                bannerDialog.getWindow().setWindowAnimations(
                        R.style.dialog_playing_style);
                bannerView = activity.getLayoutInflater().inflate(
                        R.layout.enter_bannerdialog, null);
                bannerImage = (RoundCornerImageView) bannerView
                        .findViewById(R.id.iv_banner_showpage);
                closeView = (ImageView) bannerView
                        .findViewById(R.id.tv_close_bannerdialog);
                checkButton = (Button) bannerView
                        .findViewById(R.id.btn_check_out_showpage);

                // The image is requested at the screen's width and height, and both the success
                // and the error listener get this manager so they can update its fields.
                bannerLoader.loadBitmap(activity, bannerInfo.bannerUrl,
                        new AdImageResponseListener(this, activity),
                        DeviceUtil.getScreenWidth(activity),
                        DeviceUtil.getScreenHeight(activity),
                        new AdImageErrorListener(this));

                closeView.setOnClickListener(new PopupDismissListener(this));
                bannerImage.setOnClickListener(new PopupConfirmListener(this, activity));
                checkButton.setOnClickListener(new PopupActionListener(this, activity));
                bannerDialog.setContentView(bannerView);
            }
        }
    }

    public void prepare(Activity activity) {
        dismissed = false;
        showBanner(activity);
    }

    public void markDismissed() {
        dismissed = true;
        canShow = false;
    }

    public void showIfReady() {
        // The isShowing check stops a second show of the same dialog, and the null check covers
        // the case where showBanner built nothing.
        if (canShow && bannerDialog != null && !bannerDialog.isShowing()) {
            bannerDialog.show();
        }
    }
}
