/*
 * Handles the card button for downloaded apps. Its Integer tag chooses between installing the
 * downloaded package and launching the installed app.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.packagemanager.PackageUtils;

class PlayCardTagClickListener implements View.OnClickListener {
	final PlayCardViewMyApps owner;
	BaseAdapter adapter;
	DownloadRecord info;

	PlayCardTagClickListener(PlayCardViewMyApps owner, DownloadRecord record, BaseAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
		info = record;
		
	}

	@Override
	public void onClick(View v) {
		switch ((Integer)v.getTag()) {
        case 0:
            // When the file can't be read, the record's state is set to -1 and the list is
            // redrawn. A hint is shown, and the path is written back to the notifier for the
            // product.
            if (PackageUtils.isApkReadable(info.localPath)) {
            	PackageUtils.openApkFile(info.localPath);
            } else {
            	info.state = -1;
            	adapter.notifyDataSetChanged();
                Toast.makeText(ApplicationTool.getInstance(), R.string.package_not_found_hint, Toast.LENGTH_SHORT).show();
                DownloadManager2.getInstance().getNotifier().setFilePath(info.productId, info.localPath);
            }
            break;
            
        case 1:
        	// Tag 1 launches the app by package name. Any other tag value does nothing.
        	PackageUtils.launchApp(ApplicationTool.getInstance(), info.packageName);
            break;
        }
		
	}
}
