/*
 * Handles a failed hot-zone request by clearing the running flag on the RequestStarter that sent
 * it. Nothing is shown to the user, and because bindGridItems is never reached the page gets no
 * hot-zone header.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.unicom.android.network.RequestStarter;

class ChessHotGameErrorListener implements ErrorListener {
			
			final ChessTabPage tab;
			private final RequestStarter requestHelper;
			
			ChessHotGameErrorListener(ChessTabPage tab,RequestStarter requestHelper){
				this.tab=tab;
				this.requestHelper=requestHelper;
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				requestHelper.setRunning(false);
			}
		}
