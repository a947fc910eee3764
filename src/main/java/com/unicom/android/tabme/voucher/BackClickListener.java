/*
 * Click handler, attached to the voucher screen's back button, that calls the activity's
 * onBackKeyDown so a tap closes the screen the same way the back key does.
 */
package com.unicom.android.tabme.voucher;

import android.view.View;

class BackClickListener implements View.OnClickListener {

   final VoucherActivity activity;

   BackClickListener(VoucherActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onBackKeyDown();
   }
}
