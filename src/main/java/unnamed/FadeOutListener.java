/*
 * Hides a screenshot view's progress bar once an animation it listens to has ended. Start and
 * repeat need no action.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.unicom.android.game.layout.ScreenshotView;

public final class FadeOutListener implements Animation.AnimationListener {
    final ScreenshotView view;

    public FadeOutListener(ScreenshotView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also frees the bar's layout space.
        ScreenshotView.getProgressBar(view).setVisibility(View.GONE);

    }
}
