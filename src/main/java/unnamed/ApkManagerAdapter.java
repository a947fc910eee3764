/*
 * Renders each DownloadInfo in the shared items list as an APK-manager row. getView reuses a
 * recycled row through its GameEntryViews tag and fills in the icon, name, version, size and
 * install status. It then attaches new click listeners that capture the current item and position.
 * Each listener is given the adapter itself and can reach its package-visible fields (items,
 * context, navigator, downloadQueue), so those fields are state shared between the adapter and its
 * row handlers.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.List;

public final class ApkManagerAdapter extends BaseAdapter {
    List<DownloadInfo> items;
    Context context;
    NavigationManager navigator;
    private ImageLoader imageLoader;
    private final LayoutInflater inflater;
    DownloadQueue downloadQueue;

    public ApkManagerAdapter(Context context, List<DownloadInfo> downliadEntries, ImageLoader imageLoader, NavigationManager navigator, DownloadQueue downloadQueue) {
        this.items = downliadEntries;
        this.context = context;
        this.navigator = navigator;
        this.imageLoader = imageLoader;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.downloadQueue = downloadQueue;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are removed
        // or the list is reordered.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GameEntryViews holder;
        // A row is inflated only when no recycled view is offered. The view lookups happen once
        // and are cached in the tag, so later binds skip findViewById.
        if (view == null) {
            holder = new GameEntryViews();
            view = this.inflater.inflate(R.layout.apk_manager_item, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(R.id.apk_name_tx);
            holder.footerView = (TextView) view.findViewById(R.id.apk_version_tx);
            holder.statusView = (TextView) view.findViewById(R.id.apk_isinstall_tx);
            holder.sizeView = (TextView) view.findViewById(R.id.apk_size_tx);
            holder.versionView = (TextView) view.findViewById(R.id.apk_newest_version_tx);
            holder.dateView = (TextView) view.findViewById(R.id.apkmanager_operate_tv);
            holder.shareButton = (Button) view.findViewById(R.id.apk_delete_bt);
            holder.downloadButton = (Button) view.findViewById(R.id.apk_detail_bt);
            holder.actionButton = (Button) view.findViewById(R.id.apk_install_bt);
            holder.detailsLayout = (LinearLayout) view.findViewById(R.id.apk_manager_ll);
            holder.infoLayout = (LinearLayout) view.findViewById(R.id.apkmanager_operate_ll);
            holder.footerLayout = (LinearLayout) view.findViewById(R.id.newest_ll);
            holder.iconView = (ImageView) view.findViewById(R.id.apk_icon_iv);
            holder.thumbView = (ImageView) view.findViewById(R.id.apkmanager_operate_iv);
            holder.rootLayout = (RelativeLayout) view.findViewById(R.id.total_rl);
            view.setTag(holder);
        } else {
            holder = (GameEntryViews) view.getTag();
        }
        // getItem(i) is items.get(i), so downloadItem and downliadEntry are the same object:
        // fields are read from one and the listeners receive the other.
        DownloadInfo downloadItem = (DownloadInfo) getItem(i);
        final DownloadInfo downliadEntry = this.items.get(i);
        ThumbnailUtils.loadTypedIcon(downliadEntry.iconUrl, this.imageLoader, holder.iconView, ImageType.APPICON);
        if (downliadEntry.appName != null) {
            holder.titleView.setText(downliadEntry.appName);
        }
        // A version name stored as the literal text "null", in any case, is treated like a missing
        // one and shows the unknown-version string.
        if (downliadEntry.newVersionName == null || downliadEntry.newVersionName.equalsIgnoreCase("null")) {
            holder.footerView.setText(this.context.getResources().getString(R.string.unknow));
        } else {
            holder.footerView.setText(downliadEntry.newVersionName);
        }
        // state is an int compared with the enum ordinal, so reordering DownloadState constants
        // changes which rows read as installed. Both branches set the same views, because a
        // recycled row may still show the opposite state.
        if (downliadEntry.state == DownloadState.INSTALLED.ordinal()) {
            holder.statusView.setText(R.string.installed);
            holder.statusView.setBackgroundResource(R.drawable.apk_manager_install_tx);
            holder.actionButton.setVisibility(View.GONE);
            // versionView copies whatever footerView was just given, so this must stay after the
            // version-name block above.
            holder.versionView.setText(holder.footerView.getText());
            holder.dateView.setText(R.string.delete);
            holder.thumbView.setImageResource(R.drawable.delete);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.versionView.setText(holder.footerView.getText());
            holder.statusView.setText(R.string.apk_uninstall);
            holder.statusView.setBackgroundResource(R.drawable.apk_manager_uninstall_tx);
            holder.dateView.setText(R.string.install);
            holder.thumbView.setImageResource(R.drawable.install);
        }
        // Padding is set after the background, because setBackgroundResource can replace a view's
        // padding with the drawable's own.
        holder.statusView.setPadding(5, 0, 5, 0);
        // The size shown is the download's progress total, which the platform formats into a
        // readable unit string.
        holder.sizeView.setText(Formatter.formatFileSize(this.context, downliadEntry.progress.total));
        // New listeners are made on every bind so a recycled row never keeps handlers for the item
        // it showed before. The remove listeners also get position i.
        holder.downloadButton.setOnClickListener(new ApkDetailClickListener(this, downloadItem));
        holder.actionButton.setOnClickListener(new DownloadClickListener(this, downloadItem));
        holder.shareButton.setOnClickListener(new RemoveItemClickListener(this, downloadItem, i));
        holder.infoLayout.setOnClickListener(new DownloadOrRemoveListener(this, downloadItem, i));
        holder.rootLayout.setOnClickListener(new ToggleVisibilityListener(this, holder));
        return view;
    }
}
