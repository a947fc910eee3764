/*
 * Shows a screenshot view's progress bar with a fade-in animation when run.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.ScreenshotView;

public final class FadeInRunnable implements Runnable {
    final ScreenshotView view;

    public FadeInRunnable(ScreenshotView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The animation is loaded with the progress bar's own context.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(ScreenshotView.getProgressBar(view).getContext(), R.anim.fade_in);
        // The bar is made visible before the animation starts so the fade is seen.
        ScreenshotView.getProgressBar(view).setVisibility(View.VISIBLE);
        ScreenshotView.getProgressBar(view).startAnimation(fadeInAnimation);
    }
}
