/*
 * Opens a web view from the mine-center screen that loads the stored how-to-login page URL. The
 * model's from field is set to 102, and StatConstants.mineCenterPage is passed along with it.
 */
package com.unicom.android.tabme;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.webview.WebViewParaModel;

class MineCenterWebViewClickListener
  implements View.OnClickListener
{
  final MineCenterActivity activity;

  MineCenterWebViewClickListener(MineCenterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    WebViewParaModel model = new WebViewParaModel();
    model.url = ((String)PrefKeys.howToLoginIntroduce.get());
    model.from = 102;
    ActivityLauncher.openWebViewModel(this.activity, model, new String[] { StatConstants.mineCenterPage });
  }
}
