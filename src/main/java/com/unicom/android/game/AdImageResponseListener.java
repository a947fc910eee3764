/*
 * Receives the downloaded banner from Volley. Unless the BannerDialogManager was already
 * dismissed, it marks the banner showable, clears the image background, sets the image width to
 * 80% of the screen and shows the bitmap.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.DeviceUtil;

/**
 * 图片加载成功后显示 + 首次标志未置位时自动弹出对话框。
 */
class AdImageResponseListener implements Response.Listener {

    final BannerDialogManager holder;
    private final Activity activity;

    AdImageResponseListener(BannerDialogManager holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    public void showBitmap(Bitmap bitmap) {
        if (!holder.dismissed && bitmap != null) {
            holder.canShow = true;
            holder.bannerImage.setBackgroundDrawable(null);
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.bannerImage.getLayoutParams();
            // Example: a 1080 px wide screen gives (int)(1080 * 0.8) = 864 px.
            layout.width = (int) (DeviceUtil.getScreenWidth(activity) * 0.8);
            holder.bannerImage.setLayoutParams(layout);
            holder.bannerImage.setImageBitmap(bitmap);

            // While isFirstInForVpn is true, the dialog is not opened here. ResetRefreshListener
            // later calls showIfReady and stores the flag as false.
            if (!((Boolean) PrefKeys.isFirstInForVpn.get())) {
                holder.bannerDialog.show();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // A null response passes through and is ignored by the null check in showBitmap.
        showBitmap((Bitmap) response);
    }
}
