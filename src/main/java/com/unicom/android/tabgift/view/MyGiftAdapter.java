/*
 * List adapter for the user's claimed gifts: each row shows a Gift's icon, title, validity period
 * and redeem code, and a copy button puts the code on the clipboard. Rows are inflated once and
 * recycled through a MyGiftViewHolder stored as the row's tag.
 */
package com.unicom.android.tabgift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabgift.model.Gift;

import java.util.ArrayList;

public class MyGiftAdapter extends BaseAdapter{
	private ImageViewLoader imageLoader;
	private LayoutInflater inflater = null;
	protected ArrayList items = new ArrayList();
	Context context;
	public MyGiftAdapter(Context context,ImageViewLoader imageLoader){
		inflater = (LayoutInflater) context.getSystemService(
		        Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = imageLoader;
		this.context = context;
	}
	/**
	 * The caller's list is copied into the adapter's own list, so later changes to it are not
	 * seen; null just empties the adapter. Observers are not notified here, so the caller has to
	 * call notifyDataSetChanged for the list to redraw.
	 */
	public void setItems(ArrayList items){
		if(this.items == null){
			this.items = new ArrayList();
		}else{
			this.items.clear();
		}
		if(items != null){
			this.items.addAll(items);
		}
	}
	@Override
	public int getCount() {
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, not the Gift; getView reads the gift from items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	@SuppressLint("InflateParams") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGiftViewHolder viewHolder = null;
		// A row is inflated only when no recycled view is passed in; otherwise its holder is taken
		// back from the tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gift_game_mine_item, null);
			viewHolder = new MyGiftViewHolder(this);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.img_gift_mine_icon);
			viewHolder.limitTime = (TextView) convertView.findViewById(R.id.tv_limit_time);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tv_gift_mine_title);
			viewHolder.code = (TextView) convertView.findViewById(R.id.tv_gift_mine_code);
			viewHolder.copyLayout = (RelativeLayout) convertView.findViewById(R.id.rl_copy);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (MyGiftViewHolder) convertView.getTag();
		}
		
		Gift g = (Gift) items.get(position);
		// Start and end texts are joined by a dash after a fixed label, so start A and end B show
		// as the label followed by A-B.
		viewHolder.limitTime.setText("有效期："+g.getStartTimeText()+"-"+g.getEndTimeText());
		viewHolder.title.setText(g.getTitle());
		viewHolder.code.setText("兑换码："+g.getCoupon());
		imageLoader.displayImage(context, g.getIconUrl(), viewHolder.icon, R.drawable.default_icon_72,R.drawable.default_icon_72);
		// A new listener is set on every bind so a recycled row copies the code of the gift it now
		// shows.
		viewHolder.copyLayout.setOnClickListener(new CopyCodeClickListener(g));
		return convertView;
	}
	private class CopyCodeClickListener implements OnClickListener{

		private final Gift gift;
		
		CopyCodeClickListener(
				 Gift g){
			this.gift = g;
		}
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			// Uses the older android.text clipboard API, which the deprecation suppression on this
			// method covers.
			ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(gift.getCoupon());
			Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
