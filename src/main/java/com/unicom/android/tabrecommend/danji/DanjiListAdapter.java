/*
 * List adapter for the danji tab that holds RecommendItem rows and picks a row holder from each
 * item's viewType: 0 builds a BannerViewHolder and 1 builds a NormalGameViewHolder. A new holder
 * is stored as the row view's tag and read back when Android recycles that view; processItem then
 * binds the current item. The adapter passes itself to each holder as its DownloadListener4, so a
 * download status change refreshes the whole list.
 */
package com.unicom.android.tabrecommend.danji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.ImageViewLoader;

import java.util.List;

public class DanjiListAdapter extends BaseListAdapter implements DownloadListener4{
    ImageViewLoader imageLoader;
    public DanjiListAdapter(Activity context) {
        super(context);
        // Two row types, matching the viewType values 0 and 1 that RecommendItem.fromJson sets.
        VIEW_TYPE_COUNT = 2;
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    /**
     * Progress updates are ignored; only status changes trigger a rebind.
     */
    @Override
    public void onInfoChanged(DownloadProgress info) {
    }

    @Override
    public void onStatusChanged(int status) {
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying, so the caller must call notifyDataSetChanged before the new rows
     * appear.
     */
    public void addItems(List list) {
        mDataList.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        return ((RecommendItem)mDataList.get(position)).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseView viewHolder = null;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    viewHolder = new BannerViewHolder(mActivity,mLayoutInflater,this);
                    convertView = viewHolder.getView(null);
                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    viewHolder = new NormalGameViewHolder(mActivity,mLayoutInflater,this);
                    convertView = viewHolder.getView(null);
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case 0:
                    viewHolder = (BannerViewHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder = (NormalGameViewHolder) convertView.getTag();
                    break;
            }
        }

        viewHolder.processItem(getItem(position),position);
        return convertView;
    }
}
