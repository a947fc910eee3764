/*
 * Backs the search result list. Each row shows a SearchResultItem's name, formatted size,
 * introduction and icon, and binds a download button to a GameInfo built from that item. Rows
 * whose item is flagged as recommended also show a banner and intro, and tag downloads with the
 * keyword joined to the recommend tag. Other rows use the keyword alone, so setKeyword needs to
 * run before rows are bound. The adapter is also the download listener and redraws the list when a
 * status changes.
 */
package com.unicom.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.search.bean.SearchResultItem;
import com.unicom.android.widget.DownloadActionButton;

import java.util.ArrayList;

public class KeywordAdapter extends BaseAdapter implements DownloadListener4
{
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater = null;
	private GameInfo gameInfo;
	/**
	 * Starts empty, so rows bound before setKeyword still pass a non-null string to the download
	 * button.
	 */
	private String keyword = "";

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	private ImageViewLoader imageLoader;
	
	public KeywordAdapter(Context context, ArrayList resultList,ImageViewLoader imageLoader)
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.items = resultList;
		this.imageLoader=imageLoader;
	}
	
	public int getCount()
	{
		return items.size();
	}

	/**
	 * Returns the boxed position rather than the SearchResultItem, so callers read items directly.
	 */
	public Object getItem(int i)
	{
		return i;
	}

	public long getItemId(int i)
	{
		return i;
	}

	/**
	 * 把以KB为单位的大小格式化为MB/KB字符串，非正数以B显示
	 */
	public String formatSize(int len)
	{
		String size = "";

		if (len > 0)
		{
			// Integer division by 1024: a len of 2048 gives "2MB", 1500 gives "1MB" with the
			// fraction dropped, and 800 gives 0, so the else branch gives "800KB". A zero or
			// negative len gives, for example, "0B".
			long len2 = len / 1024;

			if (len2 > 0)
			{
				size = String.valueOf(len2) + "MB";
			}
			else
			{
				size = String.valueOf(len) + "KB";
			}

		}
		else
		{
			size = String.valueOf(len) + "B";
		}

		return size +"";
	}

	public View getView(final int arg0, View arg1, ViewGroup viewGroup)
	{
		KeywordViewHolder holder;
		// A recycled row keeps its holder as the tag, which skips the view lookups. The recommend
		// section's visibility is set on every bind below because a recycled row may have shown it
		// before.
		if (arg1 == null)
		{
			arg1 = inflater.inflate(R.layout.search_keyword_item, null);
			holder = new KeywordViewHolder(this);
			holder.icon = (ImageView) arg1.findViewById(R.id.img_game_icon);
			holder.nameView = (TextView) arg1.findViewById(R.id.tv_game_name);
			holder.sizeView = (TextView) arg1.findViewById(R.id.tv_game_size);
			holder.introView = (TextView) arg1.findViewById(R.id.tv_game_introduce);
			holder.downloadButton = (DownloadActionButton) arg1.findViewById(R.id.rl_dingyue);
			holder.recommendLayout = (RelativeLayout)arg1.findViewById(R.id.rl_search_input_recommend);
			holder.recommendIcon = (ImageView)arg1.findViewById(R.id.img_recommend);
			holder.recommendIntro = (TextView)arg1.findViewById(R.id.tv_searchinput_recommend_introduce);
			arg1.setTag(holder);
		}
		else
		{
			holder = (KeywordViewHolder) arg1.getTag();
		}
		
		String sizestr = formatSize(((SearchResultItem)items.get(arg0)).getFileSize());
		holder.nameView.setText(((SearchResultItem)items.get(arg0)).getName());
		holder.sizeView.setText(new StringBuilder(String.valueOf(sizestr)).toString());
		holder.introView.setText(((SearchResultItem)items.get(arg0)).getIntroduce());
		imageLoader.displayImage(context, ((SearchResultItem)items.get(arg0)).getIconUrl(), holder.icon,R.drawable.default_icon_72,R.drawable.default_icon_72);
		// gameInfo is replaced on every bind, so it holds only the row bound last. listPosition
		// carries the row position.
		gameInfo = new GameInfo();
		gameInfo.productId = ((SearchResultItem)items.get(arg0)).getProductId();;
		gameInfo.gameName = ((SearchResultItem)items.get(arg0)).getName();
		gameInfo.iconUrl = ((SearchResultItem)items.get(arg0)).getIconUrl();
		gameInfo.packageName = ((SearchResultItem)items.get(arg0)).getPackageName();
		gameInfo.listPosition = arg0;
		// Recommended rows pass the keyword joined to the search-keyword-recommend tag and show
		// the banner section. Plain rows pass only the keyword and hide that section.
		if(((SearchResultItem)items.get(arg0)).isRecommended())
		{
			holder.downloadButton.syncDownloadState(gameInfo, KeywordAdapter.this, StatReporter.joinParts(new String[] {keyword,StatConstants.SEARCH_KEYWORD_RECOMMEND }));
			holder.recommendLayout .setVisibility(View.VISIBLE);
			holder.recommendIntro.setText(""+((SearchResultItem)items.get(arg0)).getRecommendIntro());
			imageLoader.displayImage(context, ((SearchResultItem)items.get(arg0)).getBannerUrl(), holder.recommendIcon,R.drawable.default_icon_72,R.drawable.default_icon_72);
		}else{
			holder.downloadButton.syncDownloadState(gameInfo, KeywordAdapter.this,keyword);
			holder.recommendLayout .setVisibility(View.GONE);
		}
		return arg1;
	}
	
	@Override
	public void onStatusChanged(int index)
	{
		// Any download status change redraws every visible row, which runs getView again and
		// re-syncs each download button. The index is not used.
		notifyDataSetChanged();
	}

	@Override
	public void onInfoChanged(DownloadProgress info)
	{
	}
}
