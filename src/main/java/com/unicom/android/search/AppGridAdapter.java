/*
 * Builds one cell per GameInfo for a MyGridLayout on the search screen. Each getView call inflates
 * a new view and fills in the icon, name, download count and corner mark. It binds the download
 * button to the item and attaches an AppClickListener, which later reads items and context back
 * from this adapter. getView casts context to SearchActivity, so the adapter must be created with
 * that activity.
 */
package com.unicom.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

public class AppGridAdapter implements MyGridLayout.GridAdatper
{
	Context context;
	ArrayList items;
	private LayoutInflater inflater = null;
	private MyGridLayout gridLayout ;
	private ImageViewLoader imageLoader;
	public AppGridAdapter(Context context, ArrayList items,ImageViewLoader imageLoader,MyGridLayout grid)
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.gridLayout = grid;
		this.items = items;
		this.imageLoader=imageLoader;
	}

	public int getCount()
	{
		return items.size();
	}

	public View getView(int position)
	{
		View ret = inflater.inflate(R.layout.recommend_recommend_emp_grid_item, null);
		GameInfo info = (GameInfo) items.get(position);
		ImageView iv = (ImageView) ret.findViewById(R.id.iv);
		TextView tv = (TextView) ret.findViewById(R.id.tv_name);
		TextView tv2= (TextView) ret.findViewById(R.id.tv_download_num);
		DownloadActionButton ib = (DownloadActionButton) ret.findViewById(R.id.download_action_button);
		ImageView ib2 = (ImageView)ret.findViewById(R.id.iv_cornermark);
		
		imageLoader.displayImage( context, info.iconUrl ,  iv,R.drawable.default_icon_96, R.drawable.default_icon_96);
		
		tv.setText(info.gameName);
		tv2.setText(info.downloadCountText());
		CornerMarkBinder.setCornerMark(ib2, info.cornerMark);

		// The position is written into the GameInfo object that stays in items, before the
		// download button is synced with it.
		info.listPosition = position;
		ib.syncDownloadState(info, (SearchActivity)context, StatConstants.SEARCH_RECOMMEND);

		AppClickListener listener = new AppClickListener(this, position);
		ret.setOnClickListener(listener);
		
		View lineAll=ret.findViewById(R.id.aaaaaline);
		// num is the index of the last row, found by ceiling division. With 7 items and 3 columns,
		// (7+2)/3-1 = 2, so only position 6 (6/3 = 2) hides its divider line.
		int num = (getCount() + gridLayout.colums - 1) / gridLayout.colums - 1;
		if(num == (position / gridLayout.colums))
		{
			lineAll.setVisibility(View.GONE);
		}
		return ret;
	}
}
