/*
 * Click handler for one top game that opens its notice through the adapter's pageSource, passing
 * the game's name and its product id as an int.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$TopGame;
import android.text.TextUtils;
import android.view.View;

import com.unicom.game.remoting.protos.Community;

final class WoPlayClickListener implements View.OnClickListener {
	final WoPlayAdapter adapter;
	private final Community$TopGame game;

	WoPlayClickListener(final WoPlayAdapter woPlayAdapter, final Community$TopGame game) {
		this.adapter = woPlayAdapter;
		this.game = game;
	}

	@Override
	public final void onClick(final View v) {
		// An empty product id makes the click do nothing.
		if (!TextUtils.isEmpty(this.game.getGameInfo().getProductId())) {
			// The product id string is parsed as a decimal int; a non-numeric value throws
			// NumberFormatException out of onClick.
			this.adapter.pageSource.openNotice(this.game.getGameInfo().getName(),
					Integer.valueOf(this.game.getGameInfo().getProductId()).intValue());
		}
	}
}
