package unnamed;

import android.os.SystemClock;

/** Milliseconds since boot, as an int, for timing a tab switch. */
public final class TickCounter {
    public static int now() {
        return (int) SystemClock.uptimeMillis();
    }
}
