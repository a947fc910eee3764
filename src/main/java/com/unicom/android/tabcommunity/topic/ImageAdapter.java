/*
 * Feeds image cells to a grid from an array of URLs. Each cell loads its URL through the shared
 * image loader, with default_icon_72 shown while loading and on error. Tapping a cell opens the
 * image viewer at that index with the whole array. The array starts empty, so the adapter shows
 * nothing until setImageUrlDataArr is called.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.actions.ActivityLauncher;

public class ImageAdapter extends BaseAdapter {
	Context mContext;
	String[] imageUrlDataArr = { };

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return imageUrlDataArr.length;
	}

	public Object getItem(int position) {
		return imageUrlDataArr[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		View view = convertView;
		ImageView imageView = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.grid_imageview_item, null);
		}
		imageView = (ImageView)view.findViewById(R.id.grid_img);
		
		if(imageView != null){
			if (imageUrlDataArr != null && imageUrlDataArr.length > 0) { 
				ApplicationTool
						.getInstance()
						.getImageViewLoader()
						.displayImage(mContext, imageUrlDataArr[position], imageView,
								R.drawable.default_icon_72, R.drawable.default_icon_72);
				// The listener is replaced on each call, so a reused cell opens its current
				// position rather than the one it first showed.
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ActivityLauncher.openImageShow(mContext,
								position, imageUrlDataArr, new String[]{ "" });
					}
				});
			}
		}
		
		return view;
	}
	

	/**
	 * Only stores the array and does not notify observers; HotContentView sets it before attaching
	 * the adapter.
	 */
	public void setImageUrlDataArr(String[] imageUrlDataArr) {
		this.imageUrlDataArr = imageUrlDataArr;
	}

}
