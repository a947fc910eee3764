/*
 * Shows a point balance from a reply object on the UI thread, and does nothing when the object is
 * null.
 */
package com.unicom.android.tabme;

import com.unicom.android.game.R;

import org.json.JSONObject;

class PointUiUpdater implements Runnable {

    final PointLoader loader;

    PointUiUpdater(PointLoader l, JSONObject json) {
        this.loader = l;
        this.pointInfo = json;
    }

    private final JSONObject pointInfo;

    @Override
    public void run() {
        if (pointInfo == null) {
            return;
        }
        int intCouont = pointInfo.optInt("point");
        // Points are divided by 100 for display; for example, 1234 becomes 12.34 before
        // formatting.
        double cnt = intCouont / 100.0;

        String levelStr = loader.activity.getResources().getString(R.string.mine_wobi_str);
        String finalStr = String.format(levelStr, cnt);
        loader.activity.wobiCountText.setText(finalStr);
    }

}
