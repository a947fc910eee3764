/*
 * List adapter for recommended games that also acts as a download listener. Each row is a reused
 * RecAppItemView bound to its GameInfo, its position and this adapter, and any status change
 * redraws the whole list.
 */
package com.unicom.android.gamedetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.views.RecAppItemView;
import com.unicom.android.model.GameInfo;

public class RecAppListAdapter extends BaseListAdapter implements
        DownloadListener4 {

    public RecAppListAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public void onInfoChanged(DownloadProgress progress) {
    }

    @Override
    public void onStatusChanged(int status) {
        // Redraws every visible row, not just the row whose download changed.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        if (retView == null) {
            retView = (RecAppItemView) mLayoutInflater.inflate(
                    R.layout.gamedetail_reclist_item, parent, false);
        }
        ((RecAppItemView) (retView)).bind((GameInfo) mDataList.get(position),
                position, this);
        return retView;
    }

}
