/*
 * Adapter for the activity's game list. getView recycles ClassificationGameItem rows through the
 * view tag, gives each row the path source from the constructor and binds the data entry at that
 * position. As a download listener, it redraws all rows when a download status changes.
 */
package com.unicom.android.detailsclassification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;

/**
 * 子分类列表适配器
 * 
 */
public class ClassificationListAdapter extends BaseListAdapter implements DownloadListener4 {
    /**
     * 路径来源
     */
    private String[]                    pathSource;
    DetailsClassificationActivity activity;

    public ClassificationListAdapter(Activity activity, String[] ps) {
        super(activity);
        pathSource = ps;
        this.activity = (DetailsClassificationActivity) activity;
    }

    private void bindItem(ClassificationGameItem item, int index) {
        if (item != null) {
            item.processItem(mDataList.get(index), index);
        }
    }

    @Override
    public void onStatusChanged(int status) {

        notifyDataSetChanged();
    }

    @Override
    public void onInfoChanged(DownloadProgress info) {

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built only when the list has no view to recycle. The item object is kept in
        // the tag and is rebound below.
        if (convertView == null) {
            ClassificationGameItem item = new ClassificationGameItem(activity, mLayoutInflater, this);
            convertView = item.getView(parent);
            convertView.setTag(item);
        }

        ClassificationGameItem item = (ClassificationGameItem)convertView.getTag();
        item.setPathSource(pathSource);
        bindItem(item, position);
        return convertView;
    }

}
