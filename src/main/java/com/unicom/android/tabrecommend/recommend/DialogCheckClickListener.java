/*
 * Toggles one dialog row's checkbox on click and records the new checked value in
 * DanjiDownloadDialog's static selectedMap, keyed by row position.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class DialogCheckClickListener implements View.OnClickListener {

    private final DialogItemHolder	holder;

    private final int				position;

    DialogCheckClickListener(DialogItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.toggle();
        DanjiDownloadDialog.selectedMap.put(position, holder.checkBox.isChecked());
    }
}
