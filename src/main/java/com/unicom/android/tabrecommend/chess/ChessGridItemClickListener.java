/*
 * Handles a tap on a hot-zone cell. It looks up the game at its position in the adapter's list and
 * reports the click under CHESS_HOT_ZONE. It then opens that game's detail screen, passing the
 * same constant as the source path.
 */
package com.unicom.android.tabrecommend.chess;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class ChessGridItemClickListener implements View.OnClickListener {

		final ChessGridAdapter adapter;
		
		private final int position;
		
		ChessGridItemClickListener(ChessGridAdapter adapter,int position){
			this.adapter=adapter;
			this.position=position;
		}
		
		@Override
		public void onClick(View v) {
			//统计
			GameInfo info=(GameInfo) adapter.games.get(position);
			StatReporter.reportAllClick(StatConstants.CHESS_HOT_ZONE, -1, info.productId, info.gameName, position);
			
			ActivityLauncher.openDetail(adapter.tab.mContext, info, new String[] { StatConstants.CHESS_HOT_ZONE });
		}
		
	}
