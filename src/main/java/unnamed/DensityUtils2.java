package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixel conversion; init() reads the display density once. */
public final class DensityUtils2 {
    private static float density;

    public static void init() {
        if (density == 0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
