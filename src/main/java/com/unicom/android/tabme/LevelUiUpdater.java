/*
 * Runs on the UI thread to show what LevelLoader stored. It formats the points still needed into a
 * resource string, then sets the seek bar's max to the next level's total and its progress to the
 * current points.
 */
package com.unicom.android.tabme;

import android.text.Html;

import com.unicom.android.game.R;

class LevelUiUpdater implements Runnable {

    final LevelLoader loader;

    LevelUiUpdater(LevelLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        String levelStr = loader.activity.getResources().getString(R.string.need_point_for_level);
        String finalStr = String.format(levelStr, loader.activity.selectedIndex);
        loader.activity.needPointText.setText(Html.fromHtml(finalStr));
        loader.activity.levelSeekBar.setMax(loader.activity.retryCount);
        loader.activity.levelSeekBar.setProgress(loader.activity.accountInfo.totalPointValue);
    }

}
