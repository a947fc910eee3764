package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unicom.android.game.layout.UnicomScrollView;

/**
 * Scrolls a UnicomScrollView to the offset in arg1 on message what 1.
 */
public final class ScrollHandler extends Handler {

	private final UnicomScrollView view;

	public ScrollHandler(UnicomScrollView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			view.scrollTo(0, msg.arg1);
		}
	}
}
