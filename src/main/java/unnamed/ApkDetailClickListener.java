/*
 * Click handler for one APK-manager row: a click asks the owning adapter's navigator to open the
 * notice screen for the captured download's app name and product id.
 */
package unnamed;

import android.view.View;

final class ApkDetailClickListener implements View.OnClickListener {
    final ApkManagerAdapter adapter;
    private final DownloadInfo item;

    ApkDetailClickListener(ApkManagerAdapter apkManagerAdapter, DownloadInfo download) {
        this.adapter = apkManagerAdapter;
        this.item = download;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.navigator.openNotice(this.item.appName, this.item.productId);
    }
}
