/*
 * Click handler for a row's delete button. It resolves the row's package name from the update list
 * (group 0) or the installed list, then passes it with the adapter's context to
 * PackageUtils.uninstallApp.
 */
package unnamed;

import android.view.View;

final class ApkDetailClickListener2 implements View.OnClickListener {
    final ApkManagerAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ApkDetailClickListener2(final ApkManagerAdapter2 adapter,
            final int groupPosition,
            final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(final View v) {
        String packageName = "";
        // The lookup uses the adapter's lists at click time, not a copy taken at bind time.
        if (this.groupPosition == 0) {
            packageName = this.adapter.updateItems.get(this.childPosition).packageName;
        } else {
            packageName = this.adapter.installedItems.get(this.childPosition).packageName;
        }
        PackageUtils
                .uninstallApp(this.adapter.context, packageName);
    }
}
