/*
 * Grid adapter over a list of PackageEntry items. Each cell shows the entry's title and an icon
 * loaded by package name, and clicking the cell launches the game through MyGameClickListener. The
 * list is held by reference, so callers change it and then notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.List;

public final class MyGameGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context = null;
    private final List<PackageEntry> items;
    private final ImageLoader imageLoader;
    /**
     * Read by MyGameClickListener to report each launch.
     */
    final ListCallback2 tracker;

    public MyGameGridAdapter(final Context context,
            final List<PackageEntry> items, final ImageLoader imageLoader,
            final ListCallback2 tracker) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.imageLoader = imageLoader;
        this.tracker = tracker;
    }

    /**
     * Lets MyGameLaunchCallback show the server's message with this adapter's context.
     */
    public void showToast(String message) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View row, final ViewGroup parentGroup) {

        if (row == null) {
            row = this.inflater.inflate(R.layout.my_game_grid_item, parentGroup, false);
        }

        // The holder is checked apart from the row, so a recycled row without a tag still gets its
        // views looked up and tagged.
        MyGameViewHolder holder = (MyGameViewHolder) row.getTag();
        if (holder == null) {
            holder = new MyGameViewHolder(this);
            holder.iconView = (ImageView) row.findViewById(R.id.my_game_icon);
            holder.nameText = (TextView) row.findViewById(R.id.my_game_name);
            row.setTag(holder);
        }

        final PackageEntry item = (PackageEntry) getItem(position);
        holder.nameText.setText(item.title);
        // Selecting the title lets a marquee-ellipsized TextView scroll long names.
        holder.nameText.setSelected(true);
        ThumbnailUtils.loadSoftEntryIcon(item.packageName, imageLoader,
                holder.iconView);
        // A new listener per bind ties the click to this position's entry rather than the one the
        // recycled cell showed before.
        row.setOnClickListener(new MyGameClickListener(this, item));

        return row;
    }
}
