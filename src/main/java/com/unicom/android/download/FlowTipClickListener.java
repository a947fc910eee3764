/*
 * Click handler for the download tip dialog. It saves a record of the game's flow values, with
 * both rob flags set to 1, unless a record already exists. It then starts a DOWNLOAD. If the game
 * has a positive flowDownload and AppSettings.getFlag() is false, it also opens a LoginDialog and
 * shows a long tip toast.
 */
package com.unicom.android.download;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.LoginDialog;

class FlowTipClickListener implements View.OnClickListener {

	final DownloadClickListener owner;

	FlowTipClickListener(DownloadClickListener owner) {
		this.owner = owner;
	}

	
	@Override
	public void onClick(View view) {
		// This is the cache package's DownloadRecord, not the download.data type the notifier
		// uses.
		DownloadRecord record = new DownloadRecord();
		record.productId = owner.gameInfo.productId;
		record.name = owner.gameInfo.gameName;
		record.flowDownLoad = owner.gameInfo.flowDownload;
		record.flowInstall = owner.gameInfo.flowInstall;
		record.packageName = owner.gameInfo.packageName;
		record.isHaveRobDownload = 1;
		record.isHaveRobInstall = 1;

		DatabaseHelper
				.getInstance(ApplicationTool.getInstance().getApplicationContext())
				.getDownloadRecordDao().insertIfAbsent(record);
		owner.startDownload(DownloadAction.DOWNLOAD);
		
		Logger2.info("mGameBaseInfo.flowDownload="
				+ owner.gameInfo.flowDownload);
		// The download has already started, so the login prompt does not hold it back.
		if (owner.gameInfo.flowDownload > 0 && !AppSettings.getFlag()) {
			new LoginDialog(owner.context, 0,
					new FlowTipRefreshListener(this)).show();
			Toast.makeText(
					ApplicationTool.getInstance().getApplicationContext(),
					owner.context.getResources().getString(
							R.string.flow_login_tip), Toast.LENGTH_LONG)
					.show();
		}
	}
}
