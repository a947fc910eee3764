package com.unicom.android.tabrecommend.chess;

import com.android.a.aa;
import com.android.a.u;
import com.unicom.android.network.RequestStarter;

/**
 * On failure only the running flag is cleared. The list still loads without the hot zone, and no
 * retry is offered.
 */
class ChessHotGameErrorListener implements u {
			
			final ChessTabPage tab;
			private final RequestStarter requestHelper;
			
			ChessHotGameErrorListener(ChessTabPage tab,RequestStarter requestHelper){
				this.tab=tab;
				this.requestHelper=requestHelper;
			}

			@Override
			public void onErrorResponse(aa error) {
				requestHelper.setRunning(false);
			}
		}
