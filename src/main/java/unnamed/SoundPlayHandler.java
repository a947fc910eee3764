/*
 * Plays the shake sound when message 1 arrives, but only while the view is still shaking.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unicom.android.game.layout.OverviewShakeView;

public final class SoundPlayHandler extends Handler {
    final OverviewShakeView view;

    public SoundPlayHandler(OverviewShakeView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (OverviewShakeView.isShaking(view)) {
                    // The view's volume is divided by 7. For example, 7 gives 1.0 and 3 gives
                    // about 0.43.
                    float volume = view.getVolume() / 7.0f;
                    // The sound stored under key 1 plays once at normal rate, and its stream id is
                    // kept in the view.
                    OverviewShakeView.setSoundStreamId(view, OverviewShakeView.getSoundPool(view).play(view.soundIds.get(Integer.valueOf(1)).intValue(),
                            volume, volume, 0, 0, 1.0f));
                    // The volume is set again on the returned stream.
                    OverviewShakeView.getSoundPool(view).setVolume(OverviewShakeView.getSoundStreamId(view), volume, volume);
                }
                break;
        }
    }
}
