/*
 * Holds the child views of one search result row. KeywordAdapter finds them once and stores the
 * holder as the row's tag, so recycled rows skip the lookups.
 */
package com.unicom.android.search;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.widget.DownloadActionButton;

class KeywordViewHolder
{
	/**
	 * 游戏item图标
	 */
	ImageView icon;
	/**
	 * 游戏item名字
	 */
	TextView nameView;
	/**
	 * 游戏item大小
	 */
	TextView sizeView;
	
	TextView introView;
	/**
	 * 游戏item下载按钮
	 */
	DownloadActionButton downloadButton;
	
	RelativeLayout recommendLayout;
	
	ImageView recommendIcon;
	
	TextView recommendIntro;
	
	final KeywordAdapter adapter;

	KeywordViewHolder(KeywordAdapter keywordAdapter)
	{
		this.adapter = keywordAdapter;
	}
}
