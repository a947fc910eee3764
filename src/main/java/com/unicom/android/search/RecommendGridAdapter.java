/*
 * Builds cells for a MyGridLayout of suggested search words and picks the layout from each
 * SearchWordItem's type. Type 1 gets a cell with an icon and the keyword, and type 0 gets a
 * text-only cell. Every call inflates a new view and a new holder. The holder is never set as the
 * view's tag, so it lives only for that call. Any other type yields an empty TextView, so the grid
 * is never handed null.
 */
package com.unicom.android.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.search.model.SearchWordItem;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

public class RecommendGridAdapter implements MyGridLayout.GridAdatper
{
	private ArrayList items;
	private LayoutInflater inflater = null;
	private Context context;
	private ImageViewLoader imageLoader;
	public RecommendGridAdapter(Context context, ArrayList items,ImageViewLoader imageLoader)
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.items = items;
		this.imageLoader=imageLoader;
	}
	
	public int getCount()
	{
		return items.size();
	}
	
	public View getView(int arg0)
	{
		View ret1 = null;
		RecommendViewHolder holder;
		// Type 1 cells color the name, set the keyword only when it is non-null, and load the icon
		// with default_icon_72 as both placeholder and error image.
		if (((SearchWordItem)items.get(arg0)).getType() == 1)
		{
			ret1 = inflater.inflate(R.layout.search_recommend_viewone, null);
			holder = new RecommendViewHolder(this);
			
			holder.icon = (ImageView) ret1.findViewById(R.id.img_search_recommend_icon);
			holder.nameView = (TextView) ret1.findViewById(R.id.tv_game_name);
			SearchWordItem temp = (SearchWordItem) items.get(arg0);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.hot_game_text_name_color));
			if(temp.getKeyword()!=null&&holder.nameView!=null)
				holder.nameView.setText(new StringBuilder(String.valueOf(temp.getKeyword())).toString());
			
			if(holder.icon!=null)
				imageLoader.displayImage( context,  ((SearchWordItem)items.get(arg0)).getIconUrl() ,  holder.icon ,R.drawable.default_icon_72, R.drawable.default_icon_72);
		}
		else if(((SearchWordItem)items.get(arg0)).getType()== 0)
		{
			ret1 = inflater.inflate(R.layout.search_recommend_viewtwo, null);
		
			holder = new RecommendViewHolder(this);
			holder.nameTwoView = (TextView)ret1.findViewById(R.id.tv_game_names);
			SearchWordItem temp = (SearchWordItem) items.get(arg0);
			holder.nameTwoView.setTextColor(context.getResources().getColor(R.color.hot_game_text_name_color));
			Log.d("bodyT", ""+temp);
			if(temp.getKeyword()!=null&&holder.nameTwoView!=null)
				holder.nameTwoView.setText(new StringBuilder(String.valueOf(temp.getKeyword())).toString());
					
		}
		return ret1 == null ? new TextView(context):ret1;
	}
}
