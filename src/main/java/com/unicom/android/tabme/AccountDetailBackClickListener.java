package com.unicom.android.tabme;

import android.view.View;

class AccountDetailBackClickListener
  implements View.OnClickListener
{
  final AccountDetailActivity activity;

  AccountDetailBackClickListener(AccountDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackKeyDown();
  }
}
