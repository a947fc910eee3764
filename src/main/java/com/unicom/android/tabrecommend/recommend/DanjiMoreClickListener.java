/*
 * Runs the Danji title's one-tap download action. Any open dialog is dismissed and dropped first,
 * so only one is kept. The click is reported, and each item is passed through applyDownloadState
 * before a DanjiDownloadDialog is built from the items.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class DanjiMoreClickListener implements View.OnClickListener {

	final DanjiRecommendModule module;

	

	 DanjiMoreClickListener(DanjiRecommendModule module) {
		this.module = module;
	}



	@Override
    public void onClick(View v) {

        // 一键下载提示框

        if (module.dialog != null) {
			module.dialog.dismiss();
			module.dialog = null;
		}

        StatReporter.reportAllClick(StatConstants.EVENT_DANJI_DOWNLOAD_ALL, -1, "", "", -1);

        module.downloadAll();

        module.dialog = new DanjiDownloadDialog(module.mContext, module.items, module.downloadCallback);
        // If the dialog's list is null or empty, a short toast is shown instead, and the dialog
        // stays in module.dialog without being shown.
        if (module.dialog.getDataList() == null || module.dialog.getDataList().size() == 0) {
            Toast.makeText(module.mContext, "都下载啦，棒棒哒！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            module.dialog.show();
        }
    }
}
