/*
 * Supplies screenshot image views for a list or grid. The URL list, size, context and image loader
 * all come from the screenshots layout. Each view loads its URL as a thumbnail and opens the
 * full-screen viewer when clicked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.ScreenShotsLayout;
import com.unicom.android.game.utils.ThumbnailUtils;

public final class ScreenshotAdapter extends BaseAdapter {
    final ScreenShotsLayout layout;

    public ScreenshotAdapter(ScreenShotsLayout layout) {
        this.layout = layout;
    }

    @Override
    public final int getCount() {
        // The count follows the layout's URL list, so the list must not be null.
        return ScreenShotsLayout.getScreenshotUrls(layout).size();
    }

    @Override
    public final Object getItem(int position) {
        // The item is just its position, not the URL.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only new views get the fixed size and center crop. Recycled views keep the settings they
        // already have.
        if (convertView == null) {
            imageView = new ImageView(ScreenShotsLayout.getLayoutContext(layout));
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    ScreenShotsLayout.getItemWidth(layout), ScreenShotsLayout.getItemHeight(layout)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // The default picture is set as the background on every bind, so it shows behind the image
        // while it loads.
        imageView.setBackgroundResource(R.drawable.default_detail_pic);
        // A new listener on every bind makes a recycled view open its current position.
        imageView.setOnClickListener(new ScreenshotClickListener(layout, position));

        // Corner radii of 0 keep screenshot corners square.
        ThumbnailUtils.loadIntoView((String) ScreenShotsLayout.getScreenshotUrls(layout).get(position), null,
                ScreenShotsLayout.getImageLoader(layout), imageView,
                ScreenShotsLayout.getItemWidth(layout), ScreenShotsLayout.getItemHeight(layout), 0.0f, 0.0f);
        return imageView;
    }
}
