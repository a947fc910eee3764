/*
 * Builds the cells of the hot-zone grid. For each GameInfo in the list handed over by
 * ChessTabPage, getView inflates a cell, picks a tag image from the game's onlineStatus, loads the
 * icon and attaches a click listener that records the cell position. Cells read mLayoutInflater,
 * imageLoader and mContext from the page, so bindGridItems sets imageLoader before it installs
 * this adapter.
 */
package com.unicom.android.tabrecommend.chess;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

import java.util.ArrayList;

class ChessGridAdapter implements GridAdatper{
		
		ArrayList games;
		final ChessTabPage tab;
		
		
		public ChessGridAdapter(ChessTabPage tab,ArrayList games){
			this.tab=tab;
			this.games=games;
		}

		@Override
		public int getCount() {
			return games.size();
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position) {
			View v = tab.mLayoutInflater.inflate(R.layout.chess_huobaozhuanqu_grid, null);
			GameInfo info = (GameInfo) games.get(position);
			ImageView icon = (ImageView) v.findViewById(R.id.iv_icon);
			TextView name = (TextView) v.findViewById(R.id.tv_game_name);
			ImageView tag=(ImageView)v.findViewById(R.id.tagc);
			// onlineStatus values 0 to 4 each select one tag image; any other value leaves the tag
			// image as the layout supplies it.
			switch(info.onlineStatus){
			case 0:
				tag.setImageResource(R.drawable.chess_zhuanqu_huobao);
				break;
			case 1:
				tag.setImageResource(R.drawable.chess_zhuanqu_yongji);
				break;
			case 2:
				tag.setImageResource(R.drawable.chess_zhuanqu_baoman);
				break;
			case 3:
				tag.setImageResource(R.drawable.chess_zhuanqu_liuchang);
				break;
			case 4:
				tag.setImageResource(R.drawable.chess_zhuanqu_tuijian);
				break;
			}
			tab.imageLoader.displayImage(tab.mContext, info.iconUrl, icon, R.drawable.default_icon_96, R.drawable.default_icon_96);
			name.setText(info.gameName);
			// The listener stores only the position and reads the game back from games when
			// tapped, so games must keep its order for as long as the grid is shown.
			v.setOnClickListener(new ChessGridItemClickListener(this,position));
			return v;
		}
		

	}
