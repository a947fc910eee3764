/*
 * Click handler that opens the downloaded APK at the entry's destination path, using the owning
 * ApkManagerAdapter's context.
 */
package unnamed;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
   final ApkManagerAdapter owner;

   private final DownloadInfo entry;

   DownloadClickListener(ApkManagerAdapter owner, DownloadInfo entry) {
      this.owner = owner;
      this.entry = entry;
   }

   public final void onClick(View v) {
      PackageUtils.openApkFile(this.owner.context, this.entry.destinationPath);
   }
}
