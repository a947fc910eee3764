/*
 * Click handler for the what-is-a-voucher link. It opens an in-app web view with a fixed title and
 * the URL stored in the voucherAboutUrl preference, and passes along a one-element array naming
 * VoucherActivity.
 */
package com.unicom.android.tabme.voucher;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.webview.WebViewParaModel;

class WhatIsVoucherClickListener implements View.OnClickListener {
   final VoucherActivity activity;

   WhatIsVoucherClickListener(VoucherActivity activity) {

      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
	  WebViewParaModel para = new WebViewParaModel();
	  para.title = "什么是沃券";
	  para.url = (String) PrefKeys.voucherAboutUrl.getValue();
	  ActivityLauncher.openWebViewModel(activity, para, new String[]{"VoucherActivity"});
      
   }
}
