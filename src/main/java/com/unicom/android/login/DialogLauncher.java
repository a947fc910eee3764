/*
 * Chooses between login and gift exchange. When the stored login state is false it shows a
 * LoginDialog; otherwise it creates a GiftExchanger and starts the exchange.
 */
package com.unicom.android.login;

import android.content.Context;
import android.content.DialogInterface;

import com.unicom.android.actions.PrefKeys;

public class DialogLauncher {
	public void showDialog(Context context, int version, int gid,
			UiRefreshCallback cb, GiftResultCallback callback, DialogInterface.OnDismissListener dl) {
		if (!(Boolean) PrefKeys.loginState.getValue()) {
			new LoginDialog(context, version, cb).show();
		} else {
			GiftExchanger.create(context, gid, callback, version, dl).exchange();
		}
	}
}
