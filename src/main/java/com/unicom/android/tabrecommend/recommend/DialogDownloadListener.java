/*
 * Download button handler that starts every selected download through downloadSelected, then
 * dismisses the dialog.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class DialogDownloadListener implements View.OnClickListener{
    final DanjiDownloadDialog dialog;
    DialogDownloadListener(DanjiDownloadDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.downloadSelected();
        dialog.dismiss();
    }
}
