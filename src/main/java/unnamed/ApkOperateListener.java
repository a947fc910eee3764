/*
 * Click handler for a row's operate area. On update rows (group 0) it starts the item's update
 * through the adapter's startDownload. On installed rows it passes the package name to
 * PackageUtils.uninstallApp.
 */
package unnamed;

import android.view.View;

final class ApkOperateListener implements View.OnClickListener {
    final ApkManagerAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ApkOperateListener(final ApkManagerAdapter2 adapter,
            final int groupPosition,
            final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(final View v) {
        if (this.groupPosition == 0) {
            // The item is taken from the update list current at click time, and startDownload then
            // moves it out of that list.
            this.adapter.startDownload(this.adapter.updateItems.get(this.childPosition));
        } else {
            final String packageName = this.adapter.installedItems.get(this.childPosition).packageName;
            PackageUtils
                    .uninstallApp(this.adapter.context, packageName);
        }
    }
}
