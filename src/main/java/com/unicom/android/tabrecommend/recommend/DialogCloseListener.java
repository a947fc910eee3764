/*
 * Close button handler that dismisses the dialog without starting any download.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class DialogCloseListener implements View.OnClickListener{
    final DanjiDownloadDialog dialog;
    DialogCloseListener(DanjiDownloadDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
