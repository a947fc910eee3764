package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unicom.android.game.layout.LoopBannerViewer;

/** Message 0 turns the banner to its next page and asks again after six seconds while auto-scrolling. */
public final class AutoScrollHandler extends Handler {
    private final LoopBannerViewer viewer;

    public AutoScrollHandler(LoopBannerViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || viewer.viewFlow == null || !viewer.viewFlow.autoScrolling) {
            return;
        }
        removeMessages(0);
        viewer.viewFlow.setCurrentItem(viewer.viewFlow.getCurrentItem() + 1, true);
        sendEmptyMessageDelayed(0, 6000L);
    }
}
