/*
 * Runs on the UI thread after PointLevelLoader, writing the level name and level number, in that
 * order, through a format resource into the level text.
 */
package com.unicom.android.tabme;

import com.unicom.android.game.R;

class PointLevelUiUpdater implements Runnable {

    final PointLevelLoader loader;

    PointLevelUiUpdater(PointLevelLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        String levelStr = loader.activity.getResources().getString(R.string.level_str);
        String finalStr = String.format(levelStr, loader.activity.accountInfo.levelName,
                loader.activity.accountInfo.level);
        loader.activity.levelText.setText(finalStr);
    }

}
