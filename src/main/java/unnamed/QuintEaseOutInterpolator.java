/*
 * Quintic ease-out, 1 + (t-1)^5: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        t = t - 1.0f;
        return t * (t * t * t * t) + 1.0f;
    }
}
