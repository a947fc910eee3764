/*
 * Runs on the UI thread and writes the voucher total saved by VoucherLoader into the voucher count
 * text through a format resource string.
 */
package com.unicom.android.tabme;

import com.unicom.android.game.R;

class VoucherUiUpdater implements Runnable {

    final VoucherLoader loader;

    VoucherUiUpdater(VoucherLoader l) {
        this.loader = l;
    }

    @Override
    public void run() {
        String levelStr = loader.activity.getResources().getString(R.string.mine_voucher_str);
        String finalStr = String.format(levelStr, loader.activity.lastValue);
        loader.activity.voucherCountText.setText(finalStr);
    }

}
