/*
 * Supplies the share-target rows to the dialog's ListView, each row pairing a label from a string
 * array with an icon from a fixed list. Row views are reused through a holder kept in each view's
 * tag.
 */
package com.unicom.android.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;

import java.util.Arrays;
import java.util.List;

class ShareListAdapter extends BaseAdapter {

	private Context context;

	// the names of the share targets
	private List labels;

	// the icons of the share targets
	private List icons;

	private LayoutInflater inflater;

	public ShareListAdapter(Context context) {

		this.context = context;
		// The row count comes from this array, while icons holds four entries matched by index.
		// The array must therefore have at most four items, listed in the same order as the icons
		// and the dialog's positions.
		labels = Arrays.asList(this.context.getResources().getStringArray(R.array.detail_share_list));
		Integer[] iconArray = { R.drawable.detail_share_wechat_dialog_icon,
				R.drawable.detail_share_wechat_friend_dialog_icon,
				R.drawable.detail_share_sina_weibo_dialog_icon,
				R.drawable.detail_share_more_dialog_icon };
		icons = Arrays.asList(iconArray);
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by their position; the dialog acts on the position and not on
		// the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemViewHolder holder;
		// every item view has a TextView for the name and an ImageView for the icon
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.simple_share_item, null);
			holder = new ShareItemViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.share_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.share_icon);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemViewHolder) convertView.getTag();
		}
		holder.label.setText((CharSequence) labels.get(position));
		holder.icon.setBackgroundResource((Integer) icons.get(position));
		return convertView;
	}

}
