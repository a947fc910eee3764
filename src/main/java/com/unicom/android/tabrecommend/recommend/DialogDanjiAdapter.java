/*
 * Lists games in the Danji one-tap download dialog, each row showing an icon, name, size, download
 * count, a checkbox and a divider. getView inflates a row once, caches its views in a
 * DialogItemHolder stored as the tag, and hands it to bindView to refill for the position.
 * bindView takes the checked state from DanjiDownloadDialog's static selectedMap and attaches a
 * click listener that toggles it. The items list is held as given, and getCount and getItem read
 * it directly.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class DialogDanjiAdapter extends BaseAdapter {

    final DanjiDownloadDialog dialog;

    ArrayList				items;

    protected LayoutInflater inflater;
    Context					context;

    ImageViewLoader			imageLoader;

    public DialogDanjiAdapter(DanjiDownloadDialog dialog, Context context, ArrayList info) {
        this.dialog = dialog;
        items = info;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    private void bindView(DialogItemHolder holder, final GameInfo info, final int position) {
        // A new DialogCheckClickListener is attached on each bind, so a recycled row's click
        // carries its current holder and position.
        holder.itemView.setOnClickListener(new DialogCheckClickListener(holder, position));
        holder.nameView.setText(info.gameName);
        holder.sizeView.setText(info.formatSize());
        holder.countView.setText(info.downloadCountDisplay());
        // selectedMap needs a Boolean for every shown position, because a missing entry unboxes
        // null and throws.
        holder.checkBox.setChecked((Boolean) DanjiDownloadDialog.selectedMap.get(position));
        // Reset to visible first because a recycled row may have hidden it; then only the last row
        // hides it, for example position 4 when the count is 5.
        holder.divider.setVisibility(View.VISIBLE);
        if (position == dialog.adapter.getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
        imageLoader.displayImage(context, info.iconUrl, holder.icon, R.drawable.default_icon_96,
                R.drawable.default_icon_96);
    }

    public GameInfo getRecommendItem(int position) {

        return (GameInfo) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecommendItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogItemHolder holder;
        if (convertView == null) {
            holder = new DialogItemHolder();
            convertView = inflater.inflate(R.layout.dialogdanjidownload_item, null);
            holder.itemView = convertView;
            holder.icon = (ImageView) convertView.findViewById(R.id.iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.sizeView = (TextView) convertView.findViewById(R.id.size);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (DialogItemHolder) convertView.getTag();
        }
        GameInfo game = getRecommendItem(position);
        bindView(holder, game, position);
        return convertView;
    }

}
