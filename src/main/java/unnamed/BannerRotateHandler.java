/*
 * Advances a topic banner on each message it receives and reloads every child image view for the
 * new position. The index and item data live in the layout and are read and written through its
 * static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.layout.TopicBannerLayout;
import com.unicom.android.game.utils.ThumbnailUtils;

public final class BannerRotateHandler extends Handler {
    final TopicBannerLayout layout;

    public BannerRotateHandler(TopicBannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The index moves forward by the number of visible images, wrapping by the item count. For
        // example, index 2 with 3 images and 7 items becomes 5, then (5+3)%7 = 1. The item count
        // must not be zero.
        TopicBannerLayout.setIndex(layout, (TopicBannerLayout.getIndex(layout) + TopicBannerLayout.getImageCount(layout))
                % TopicBannerLayout.getItemCount(layout));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Child i shows item currentIndex + i, wrapping by the list size, with corner radii of 10.
            ThumbnailUtils.loadIntoView(
                    ((ExtendedItem) TopicBannerLayout.getItems(layout).get((TopicBannerLayout.getIndex(layout) + i)
                            % TopicBannerLayout.getItems(layout).size())).itemName,
                    null, TopicBannerLayout.getImageLoader(layout), (ImageView) child,
                    TopicBannerLayout.getItemWidth(layout), TopicBannerLayout.getItemHeight(layout),
                    10.0f, 10.0f);
        }
    }
}
