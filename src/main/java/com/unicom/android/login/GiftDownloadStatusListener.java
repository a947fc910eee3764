/*
 * Update listener for the gift dialog. Each time the download lists change, it checks whether the
 * gift's game package is among the downloaded apps and shows the matching layout and check text.
 */
package com.unicom.android.login;

import android.util.Log;
import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.manager.managertool.AppInformation;

import java.util.ArrayList;

/**
 * 礼包有关的业务
 */
class GiftDownloadStatusListener implements UpdateListener {
    final GiftChangeDialog owner;

    GiftDownloadStatusListener(GiftChangeDialog owner) {
        this.owner = owner;
    }

    /**
     * 礼包游戏状态改变
     * @param downloadingList 正在下载的列表
     * @param downloadedList 下载完成的列表
     */
    @Override
    public void onDataChanged(ArrayList downloadingList, ArrayList downloadedList) {
        // Only the downloaded list is searched, so games still downloading count as not
        // downloaded.
        int size = downloadedList.size();

        // 判断本游戏是否已下载
        boolean hasDownloaded = false;
        Log.d("giftmodel.package_name",""+owner.coupon.packageName);
        for (int i = 0; i < size; i++) {
            final AppInformation info = (AppInformation) downloadedList.get(i);
            // The search stops at the first entry with the same package name.
            if (info.getPackageName().equals(owner.coupon.packageName)) {
                hasDownloaded = true;
                break;
            }
        }

        // If the game is downloaded, the check text is hidden and the already-downloaded layout is
        // shown. Otherwise the check text and the not-downloaded layout are shown instead.
        if (hasDownloaded) {
            owner.checkView.setText(R.string.gift_game_download_already);
            owner.checkView.setVisibility(View.GONE);
            owner.alreadyLayout.setVisibility(View.VISIBLE);
            owner.notDownloadedLayout.setVisibility(View.GONE);
        } else {
            owner.checkView.setText(R.string.gift_game_download_not);
            owner.checkView.setVisibility(View.VISIBLE);
            owner.alreadyLayout.setVisibility(View.GONE);
            owner.notDownloadedLayout.setVisibility(View.VISIBLE);
        }

    }
}
