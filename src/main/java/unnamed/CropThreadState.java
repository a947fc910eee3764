package unnamed;

import com.unicom.android.game.cropimage.BitmapManager;

public final class CropThreadState {
    public BitmapManager.State state;

    private CropThreadState() {
        state = BitmapManager.State.ALLOW;
    }

    /**
     * The marker is ignored; every instance starts in ALLOW.
     */
    public CropThreadState(final byte marker) {
        this();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Any state other than CANCEL or ALLOW prints "?"; options always prints as "null".
        builder.append("thread state = ")
                .append(state == BitmapManager.State.CANCEL ? "Cancel"
                        : state == BitmapManager.State.ALLOW ? "Allow" : "?")
                .append(", ").append("options = " + null);
        return builder.toString();
    }
}
