package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A thin {@link FrameLayout} containing a passed in content view. It saves and
 * restores only its own state, not the state of the wrapped view.
 */
final class ContentWrapper extends FrameLayout {

    /**
     * Private, so instances come only from wrapInFrame.
     */
    private ContentWrapper(Context context) {
        super(context);

    }

    /**
     * Moves the inner view's layout params onto the new frame, so the frame takes the inner view's
     * place in a parent. The inner view then fills the frame.
     */
    static ViewGroup wrapInFrame(View inner) {
        ContentWrapper frame =  new ContentWrapper(inner.getContext());

        ViewGroup.LayoutParams innerLayoutParams = inner.getLayoutParams();
        if (innerLayoutParams != null) {
            frame.setLayoutParams(innerLayoutParams);
        }
        inner.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(inner);
        return frame;
    }

    @Override
    protected final void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        // Saves only the frame's own state, not the state of its children.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected final void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
