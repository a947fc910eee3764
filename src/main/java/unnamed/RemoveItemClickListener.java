/*
 * Remove handler for an ApkManagerAdapter row. For a finished download it starts an update if the
 * app is installed, or else deletes the download, and then cancels its notification. In any other
 * state it only deletes the file. Every case then removes the row at the stored index and
 * refreshes the list.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

final class RemoveItemClickListener implements View.OnClickListener {
   final ApkManagerAdapter owner;

   private final DownloadInfo entry;
   private final int position;

   RemoveItemClickListener(ApkManagerAdapter owner, DownloadInfo entry, int position) {
      this.owner = owner;
      this.entry = entry;
      this.position = position;
   }

   public final void onClick(View v) {
      if(this.entry.state == Download.DownloadState.SUCCESS.ordinal()) {
         // Installed status is looked up by package name in the app-wide package info cache.
         if(UnicomApp.getInstance().getPackageInfoCache().isInstalled(this.entry.packageName)) {
            this.owner.downloadQueue.startUpdate(this.entry.productId, this.entry.progress.total, this.entry.destinationPath);
         } else {
            this.owner.downloadQueue.deleteDownload(this.entry.productId, this.entry.destinationPath);
         }

         UnicomApp.getInstance().getNotificationHelper().cancelNotification(this.entry.productId);
      } else {
         this.owner.downloadQueue.deleteFile(this.entry.destinationPath);
      }

      this.owner.items.remove(this.position);
      this.owner.notifyDataSetChanged();
   }
}
