/*
 * Holds the name view of one category cell built by TypeGridAdapter.
 */
package com.unicom.android.search;

import android.widget.TextView;

class TypeViewHolder
{
	/**
	 * 分类item名字
	 */
	TextView nameView;
	
	final TypeGridAdapter adapter;

	TypeViewHolder(TypeGridAdapter typeGridAdapter)
	{
		this.adapter = typeGridAdapter;
	}
}
