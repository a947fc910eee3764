/*
 * Shows one row per DetailedItemBase from a list the caller supplies, and reuses recycled row
 * views when the list offers them. Each getView call inflates or reuses the row, then looks up its
 * icon and two text views. It loads the icon through the shared ImageLoader and sets both texts
 * from the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;

public final class CategoryListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DetailedItemBase> items;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private ImageLoader imageLoader;
    private final LayoutInflater inflater;

    /**
     * Overwritten on every getView call, like the view fields above, so these hold only the row
     * bound most recently.
     */
    private DetailedItemBase currentItem;

    public CategoryListAdapter(Context context, ArrayList<DetailedItemBase> items, ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
    }

    public final int getCount() {
        // The caller's list is kept by reference, not copied, so each call reports its current
        // size.
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available; inflating with attachToRoot false leaves
        // attaching the row to the list itself.
        if(view == null) {
            view = inflater.inflate(R.layout.category_list_item_layout, viewGroup, false);
        }

       this.currentItem = (DetailedItemBase)this.getItem(i);
       this.iconView = (ImageView)view.findViewById(R.id.iv_category_icon);
       this.titleView = (TextView)view.findViewById(R.id.text_title);
       this.subtitleView = (TextView)view.findViewById(R.id.text_sub);
       // The icon is looked up from the item's title field, while the title view below shows its
       // description.
       ThumbnailUtils.loadTypedIcon(this.currentItem.title, this.imageLoader, this.iconView, ThumbnailUtils.ImageType.APPICON);
       this.titleView.setText(this.currentItem.description);
       this.subtitleView.setText(this.currentItem.subtitle);
       return view;
    }
}
