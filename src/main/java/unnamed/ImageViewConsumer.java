package unnamed;

import android.widget.ImageView;

/**
 * The consumer interface for actions on image views
 */
public interface ImageViewConsumer {
    /**
     * Action applied to a single image view.
     */
    public void apply(final ImageView imageView);
}
