/*
 * Close-icon handler for the exit banner. Dismissing fires AdBannerManager's dismiss callback,
 * which clears its view fields.
 */
package com.unicom.android.game;

import android.view.View;

class BannerDismissListener implements View.OnClickListener {

    final AdBannerManager owner;

    BannerDismissListener(AdBannerManager instance) {
        this.owner = instance;
    }

    @Override
    public void onClick(View view) {
        this.owner.bannerDialog.dismiss();
    }
}
