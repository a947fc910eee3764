/*
 * Switches a download between paused and running from its card button, where the button's Integer
 * tag picks the action. It also keeps a database table of paused product ids in step.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.PauseGameModel;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadTask2;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.head.ApplicationTool;

class DownloadingTagClickListener implements View.OnClickListener {
	final PlayCardViewMyAppsDownloading owner;
	BaseAdapter adapter;
	DownloadRecord info;

	DownloadingTagClickListener(PlayCardViewMyAppsDownloading owner, DownloadRecord info, BaseAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
		this.info = info;
		
	}
	
	@Override
	public void onClick(View v) {
		// The tag must be an Integer, because a null tag fails on unboxing. Values other than 0
		// and 1 do nothing.
		switch ((Integer)v.getTag()) {
	    case 0:
	    	// Pauses the task the manager finds for this product, then records the id.
	    	// insertIfAbsent keeps one row per product, so repeated pauses add no duplicates.
	    	owner.downloadManager.pause(owner.downloadManager.findById(info.productId));
	    	PauseGameModel m = new PauseGameModel();
			m.productId = info.productId;
			DatabaseHelper helper = DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext());
			helper.getPauseGameModelDao().insertIfAbsent(m);
	        break;
	        
	    case 1:
	    	// Continuing builds a fresh CONTINUE task from the stored record, including its total
	    	// byte count. It queues the task, redraws the list, and then deletes the paused-id
	    	// row.
	    	DownloadTask2 item = new DownloadTask2(DownloadAction.CONTINUE, DownloadFiles.create(info.productId, info.appName, info.packageName, info.versionCode, info.newVersionName, info.versionName, info.downloadUrl, info.iconUrl, info.progress.totalBytes), info.downloadSource, info.pathSource, info.downloadIndex);
	    	owner.downloadManager.enqueue(item);
	        adapter.notifyDataSetChanged();
	        PauseGameModel m1 = new PauseGameModel();
			m1.productId = info.productId;
			DatabaseHelper helper1 = DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext());
			helper1.getPauseGameModelDao().deleteByProductId(m1);
	        break;
	    }
	}
}
