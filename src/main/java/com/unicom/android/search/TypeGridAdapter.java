/*
 * Supplies cells for a MyGridLayout of game categories. Each getView inflates a new text cell and
 * shows the name from the IconItem held in the ClassificationItem at that position. The holder is
 * created for each call and is not kept on the view, so cells are never reused.
 */
package com.unicom.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.IconItem;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.a.ClassificationItem;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;

public class TypeGridAdapter implements MyGridLayout.GridAdatper
{
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater = null;
	private ImageViewLoader imageLoader;
	public TypeGridAdapter(Context context, ArrayList typeList,ImageViewLoader imageLoader)
	{
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.items = typeList;
		this.imageLoader=imageLoader;
	}
	
	public int getCount()
	{
		return items.size();
	}
	
	public View getView(int arg0)
	{
		View ret1 = null;
		TypeViewHolder holder;
		ret1 = inflater.inflate(R.layout.search_recommend_type, null);
		holder = new TypeViewHolder(this);
		holder.nameView = (TextView)ret1.findViewById(R.id.tv_game_names);
		// String.valueOf turns a null name into the text "null" rather than throwing.
		IconItem temp = ((ClassificationItem)items.get(arg0)).info;
		holder.nameView.setText(new StringBuilder(String.valueOf(temp.name)).toString());
				
		return ret1;
	}
}
