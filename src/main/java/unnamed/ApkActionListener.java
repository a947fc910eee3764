/*
 * Click handler for the details button of one app row. It reads the app name and product id from
 * the adapter's update list (group 0) or installed list (any other group). It then hands both to
 * the adapter's navigator through openNotice.
 */
package unnamed;

import android.view.View;

/**
 * 查看APP详情
 *
 */
final class ApkActionListener implements View.OnClickListener {
    final ApkManagerAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ApkActionListener(final ApkManagerAdapter2 adapter,
            final int groupPosition, final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(final View v) {
        String appName = "";
        long productId = 0;
        // The group and child positions are captured when the row is bound. They index whichever
        // list the adapter holds at click time, so a rebuild in between can point them at another
        // item or out of range.
        if (this.groupPosition == 0) {
            appName = this.adapter.updateItems.get(this.childPosition).appName;
            productId = this.adapter.updateItems.get(this.childPosition).productId;
        } else {
            appName = this.adapter.installedItems.get(this.childPosition).appName;
            productId = this.adapter.installedItems.get(this.childPosition).productId;
        }

        this.adapter.navigator.openNotice(appName, productId);
    }
}
