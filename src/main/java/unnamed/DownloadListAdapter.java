/*
 * Lists DownloadInfo entries, each drawn by an OverviewDownloadEntry inside a recycled row view.
 * getView inflates a row when none is recycled and caches its entry view in a DownloadEntryHolder
 * tag the first time. It then binds the entry with the image loader, this adapter and the
 * NavigationManager.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.OverviewDownloadEntry;

import java.util.List;

public final class DownloadListAdapter extends BaseAdapter {
   private final LayoutInflater inflater;
   private final List<DownloadInfo> entries;
   private final ImageLoader imageLoader;
   private final NavigationManager dataSource;

   public DownloadListAdapter(Activity activity, List<DownloadInfo> entries, ImageLoader imageLoader, NavigationManager dataSource) {
      this.inflater = LayoutInflater.from(activity);
      this.entries = entries;
      this.imageLoader = imageLoader;
      this.dataSource = dataSource;
   }

   public final int getCount() {
      return this.entries.size();
   }

   public final Object getItem(int i) {
      return this.entries.get(i);
   }

   public final long getItemId(int i) {
      return i;
   }

   public final View getView(int i, View downloadEntryLayout, ViewGroup parentView) {
      DownloadEntryHolder holder = null;
      DownloadInfo entry = (DownloadInfo)getItem(i);
      if(downloadEntryLayout == null) {
         downloadEntryLayout = this.inflater.inflate(R.layout.overview_download_entry, parentView, false);
      }

      ViewGroup viewGroup = (ViewGroup)downloadEntryLayout;
      // A null entry leaves the row as inflated or recycled, without binding.
      if(entry != null) {
         // The tag is set only once per row view, so later binds of a recycled row skip
         // findViewById.
         if(viewGroup.getTag() == null) {
            holder = new DownloadEntryHolder(this);
            holder.entryView = (OverviewDownloadEntry)viewGroup.findViewById(R.id.download_generic_layer);
            viewGroup.setTag(holder);
         }

         holder = (DownloadEntryHolder)viewGroup.getTag();
         // Forces the entry view visible on each bind, whatever state the recycled row was left
         // in.
         holder.entryView.setVisibility(View.VISIBLE);
         holder.entryView.bind(entry, this.imageLoader, this, this.dataSource);
      }

      return downloadEntryLayout;
   }
}
