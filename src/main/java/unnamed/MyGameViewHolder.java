/*
 * Holds a grid cell's name and icon views, stored as the cell's tag by MyGameGridAdapter.getView,
 * with the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MyGameViewHolder {
    TextView nameText = null;
    ImageView iconView = null;
    final MyGameGridAdapter adapter;

    MyGameViewHolder(final MyGameGridAdapter adapter) {
        this.adapter = adapter;
    }
}
