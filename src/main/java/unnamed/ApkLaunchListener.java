/*
 * Starts the app behind one adapter row. It resolves the row's package name from the update or
 * installed list, asks the PackageManager for that package's launch intent, and starts it with the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

final class ApkLaunchListener implements View.OnClickListener {
    final ApkManagerAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ApkLaunchListener(final ApkManagerAdapter2 adapter,
            final int groupPosition,
            final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(final View v) {
        String packageName = "";
        if (this.groupPosition == 0) {
            packageName = this.adapter.updateItems.get(this.childPosition).packageName;
        } else {
            packageName = this.adapter.installedItems.get(this.childPosition).packageName;
        }
        // 跳转
        final PackageManager packageManager = this.adapter.context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. In that case the click does nothing, instead of passing null to
        // startActivity.
        final Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            this.adapter.context.startActivity(intent);
        }
    }
}
