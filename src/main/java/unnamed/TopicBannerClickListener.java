/*
 * Opens a topic's subject screen when a banner image is clicked. The clicked view's id is used as
 * its index in the banner items.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.TopicBannerLayout;

public final class TopicBannerClickListener implements View.OnClickListener {
    final TopicBannerLayout layout;

    public TopicBannerClickListener(TopicBannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        int itemId = v.getId();
        // A view id at or beyond the item count is ignored.
        if (itemId < TopicBannerLayout.getItems(layout).size()) {
            ExtendedItem extendedItem = (ExtendedItem) TopicBannerLayout.getItems(layout).get(itemId);
            // The banner's context must be a MainActivity for this cast to succeed.
            MainActivity bannerActivity = (MainActivity) TopicBannerLayout.getBannerContext(layout);
            // The subject screen is opened with the item's endTime and label.
            bannerActivity.getNavigationManager().openSubject(extendedItem.endTime, extendedItem.label);
        }
    }
}
