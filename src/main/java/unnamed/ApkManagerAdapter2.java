/*
 * Backs a two-group expandable list of apps, both groups split out of one shared list of
 * DownloadInfo. Group 0 shows items whose state is UPDATE, and every other group index shows items
 * whose state is INSTALLED. The split runs in the constructor and again on each
 * notifyDataSetChanged while allItems is set, so callers change the shared list or an item's state
 * and then notify. getChildView binds a recycled row and attaches fresh listeners that hold the
 * group and child index and read this adapter's package-visible lists, context, navigator and
 * queue. startDownload marks an item CONNECTING and sends a request whose callbacks either queue a
 * download or restore the item's state.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;
import java.util.List;

public final class ApkManagerAdapter2 extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * Read directly by the row listeners and callbacks for starting activities, uninstalling and
     * showing toasts.
     */
    Context context = null;
    private ImageLoader imageLoader = null;
    /**
     * Children of every group other than 0. It is replaced by a new list on each rebuild, so
     * listeners read it from the adapter when clicked.
     */
    List<DownloadInfo> installedItems = null;
    /**
     * Children of group 0, holding only items whose state equals the UPDATE ordinal, in their
     * order within allItems.
     */
    List<DownloadInfo> updateItems = null;
    /**
     * Supplies the group count and titles, and only index 0 is special. With three titles, groups
     * 1 and 2 would both list the installed items.
     */
    private List<String> groupTitles = null;
    NavigationManager navigator;
    /**
     * Shared source list kept by reference. Items in any state other than UPDATE or INSTALLED, for
     * example CONNECTING, stay in it but appear in neither group.
     */
    private List<DownloadInfo> allItems = null;
    /**
     * Download queue used by ApkUpdateCallback to add the update download after a successful
     * request.
     */
    DownloadQueue2 downloadManager = null;

    public ApkManagerAdapter2(final Context context, final List<DownloadInfo> items,
            final List<String> types, final ImageLoader loader,
            final NavigationManager action, final DownloadQueue2 queue) {
        this.allItems = items;
        this.downloadManager = queue;

        final List<DownloadInfo> installedApks = new ArrayList<DownloadInfo>();
        final List<DownloadInfo> updateApks = new ArrayList<DownloadInfo>();

        // Each item's int state is compared with the enum ordinals, and an item matching neither
        // UPDATE nor INSTALLED is skipped.
        for (int i = 0, n = this.allItems.size(); i < n; i++) {
            if (this.allItems.get(i).state == Download.DownloadState.UPDATE.ordinal()) {
                updateApks.add(this.allItems.get(i));
            } else if (this.allItems.get(i).state == Download.DownloadState.INSTALLED.ordinal()) {
                installedApks.add(this.allItems.get(i));
            }
        }
        this.installedItems = installedApks;
        this.updateItems = updateApks;
        this.groupTitles = types;
        this.navigator = action;
        this.context = context;
        // Created after the context field is assigned, because LayoutInflater.from reads it.
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = loader;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just the position within a group, so children of both groups share ids;
        // hasStableIds returns false accordingly.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,
            final int childPosition,
            final boolean isLastChild,
            View row,
            final ViewGroup parent) {

        ApkViewHolder holder = null;

        // A null row means there is no recycled view. The child views are looked up once, kept in
        // a holder stored as the row's tag, and later calls fetch them back through getTag.
        if (row == null) {
            holder = new ApkViewHolder();
            row = inflater.inflate(R.layout.apk_manager_item, parent, false);

            holder.nameText = (TextView) row.findViewById(R.id.apk_name_tx);
            holder.versionText = (TextView) row.findViewById(R.id.apk_version_tx);
            holder.installedText = (TextView) row.findViewById(R.id.apk_isinstall_tx);
            holder.sizeText = (TextView) row.findViewById(R.id.apk_size_tx);
            holder.newestVersionText = (TextView) row.findViewById(R.id.apk_newest_version_tx);
            holder.operateText = (TextView) row.findViewById(R.id.apkmanager_operate_tv);

            holder.detailButton = (Button) row.findViewById(R.id.apk_detail_bt);
            holder.installButton = (Button) row.findViewById(R.id.apk_install_bt);
            holder.deleteButton = (Button) row.findViewById(R.id.apk_delete_bt);
            holder.updateButton = (Button) row.findViewById(R.id.apk_update_bt);

            holder.contentLayout = (LinearLayout) row.findViewById(R.id.apk_manager_ll);
            holder.operateLayout = (LinearLayout) row.findViewById(R.id.apkmanager_operate_ll);
            holder.newestLayout = (LinearLayout) row.findViewById(R.id.newest_ll);

            holder.iconView = (ImageView) row.findViewById(R.id.apk_icon_iv);
            holder.operateIcon = (ImageView) row.findViewById(R.id.apkmanager_operate_iv);
            holder.rootLayout = (RelativeLayout) row.findViewById(R.id.total_rl);

            row.setTag(holder);
        } else {
            holder = (ApkViewHolder) row.getTag();
        }

        // 下方信息具有可重复性，外部不再区分
        holder.installButton.setText(R.string.apk_detailmessage);
        holder.deleteButton.setText(R.string.uninstall_apk);
        holder.updateButton.setText(R.string.update_apk);
        holder.detailButton.setText(R.string.start_apk);

        holder.installedText.setText(R.string.installed);// 已安装
        holder.installedText.setPadding(5, 0, 5, 0);
        holder.installedText.setBackgroundResource(R.drawable.apk_manager_install_tx);

        if (groupPosition == 0) {
            final DownloadInfo downloadInfo = this.updateItems
                    .get(childPosition);

            ThumbnailUtils.loadTypedIcon(downloadInfo.iconUrl, imageLoader,
                    holder.iconView, ThumbnailUtils.ImageType.APPICON);

            if (downloadInfo.appName != null) {
                holder.nameText.setText(downloadInfo.appName);
            }

            /**
             * 显示当前的版本信息
             */
            if (downloadInfo.versionName != null
                    && !downloadInfo.versionName.equalsIgnoreCase("null")) {

                // Reached only when versionName is non-null and is not the text "null" in any
                // letter case; otherwise the unknown label is shown.
                holder.versionText.setText(downloadInfo.versionName);
            } else {
                holder.versionText.setText(this.context.getResources()
                        .getString(R.string.unknow));
            }

            // Update rows show the newest-version layout with an update action. Installed rows set
            // it INVISIBLE instead, which keeps its space in the row.
            holder.newestLayout.setVisibility(View.VISIBLE);
            holder.operateIcon.setImageResource(R.drawable.btn_game_download);
            holder.operateText.setText(R.string.update);
            holder.newestVersionText
                    .setText((downloadInfo.newVersionName));
            // progress.total is formatted as a file size for display, so each item's progress must
            // be non-null.
            holder.sizeText.setText(Formatter.formatFileSize(this.context,
                    downloadInfo.progress.total));
        } else {
            final DownloadInfo appInfo = this.installedItems
                    .get(childPosition);

            // A productId of -1 marks an installed app without a product entry. Its icon is loaded
            // by package name, and the details button, which opens a notice by productId, is
            // hidden.
            if (appInfo.productId != -1) {
                ThumbnailUtils.loadTypedIcon(appInfo.iconUrl, imageLoader,
                        holder.iconView,
                        ThumbnailUtils.ImageType.APPICON);

                // Visibility is set in both branches because a recycled row may still carry the
                // other branch's setting.
                holder.installButton.setVisibility(View.VISIBLE);
            } else {
                ThumbnailUtils.loadSoftEntryIcon(appInfo.packageName,
                        imageLoader, holder.iconView);
                holder.installButton.setVisibility(View.GONE);
            }

            if (appInfo.appName != null) {
                holder.nameText.setText(appInfo.appName);
            }

            // Installed rows show newVersionName in the version field, with the same null and
            // "null" handling as the update branch.
            if (appInfo.newVersionName != null && !appInfo.newVersionName.equalsIgnoreCase("null")) {
                holder.versionText.setText(appInfo.newVersionName);
            } else {
                holder.versionText.setText(this.context.getResources().getString(R.string.unknow));
            }

            holder.newestLayout.setVisibility(View.INVISIBLE);
            holder.operateText.setText(R.string.uninstall_apk);
            holder.operateIcon.setImageResource(R.drawable.delete);
            holder.sizeText.setText(Formatter.formatFileSize(this.context, appInfo.progress.total));
        }

        // New listeners are made on every bind so each captures this row's current group and child
        // index. Listeners left from the recycled row would act on the item it showed before.
        holder.installButton.setOnClickListener(new ApkActionListener(this, groupPosition, childPosition));
        holder.deleteButton.setOnClickListener(new ApkDetailClickListener2(this, groupPosition, childPosition));
        holder.detailButton.setOnClickListener(new ApkLaunchListener(this, groupPosition, childPosition));
        holder.operateLayout.setOnClickListener(new ApkOperateListener(this, groupPosition, childPosition));

        // The root click toggles this row's own contentLayout through the holder.
        holder.rootLayout.setOnClickListener(new ApkExpandToggleListener(this, holder));

        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 counts update items, and any other group counts installed items.
        return groupPosition == 0 ? this.updateItems.size() : this.installedItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View group = this.inflater.inflate(R.layout.localgame_group_item, parent, false);
        final StringBuilder sb = new StringBuilder();
        sb.append(this.groupTitles.get(groupPosition));

        // The group's child count is appended to its title. For example, the title "Updates" with
        // 3 update items reads "Updates(3)".
        if (groupPosition == 0) {
            sb.append("(" + this.updateItems.size() + ")");
        } else {
            sb.append("(" + this.installedItems.size() + ")");
        }

        final TextView textView = (TextView) group.findViewById(R.id.localgame_group_tx);
        textView.setText(sb.toString());
        // Only collapsed groups get the director icon; expanded groups keep the icon the layout
        // declares.
        if (!isExpanded)
            ((ImageView) group.findViewById(R.id.localgame_icon_iv)).setImageResource(R.drawable.director);
        return group;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Override this method to rebuild the list.
     */
    @Override
    public void notifyDataSetChanged() {

        // When allItems is null, the previous split lists are kept and observers are still
        // notified.
        if (this.allItems != null) {

            final List<DownloadInfo> installedApks = new ArrayList<DownloadInfo>();
            final List<DownloadInfo> updateApks = new ArrayList<DownloadInfo>();

            for (int i = 0, n = this.allItems.size(); i < n; i++) {
                if (this.allItems.get(i).state == Download.DownloadState.UPDATE.ordinal()) {
                    updateApks.add(this.allItems.get(i));
                } else if (this.allItems.get(i).state == Download.DownloadState.INSTALLED.ordinal()) {
                    installedApks.add(this.allItems.get(i));
                }
            }
            // The old lists are replaced, not cleared. Listeners look the lists up again at click
            // time, so they see the new split.
            this.installedItems = installedApks;
            this.updateItems = updateApks;

        }

        // The super call comes after the rebuild so observers redraw from the new lists.
        super.notifyDataSetChanged();
    }

    /**
     * Called by ApkOperateListener for update rows. It first registers the productId as pending in
     * the app's download queue.
     */
    protected final void startDownload(final DownloadInfo info) {
        UnicomApp.getInstance().getDownloadQueue().addPendingId(info.productId);

        // 状态改为正在连接
        info.state = Download.DownloadState.CONNECTING.ordinal();
        // CONNECTING matches neither group, so this rebuild removes the item from the update group
        // until a callback sets its state again.
        notifyDataSetChanged();

        // ApkUpdateCallback handles the response and ApkUpdateErrorCallback handles a failure;
        // both hold this adapter and the same item.
        UnicomApp.getInstance().getNetworkClient().requestOperationResult(info.productId, 1,
                new ApkUpdateCallback(this, info),
                new ApkUpdateErrorCallback(this, info));
    }
}
