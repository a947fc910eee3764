package unnamed;

import android.view.View;

import com.unicom.android.game.download.Download;

/**
 * Row click handler for ApkManagerAdapter: it opens the APK of a finished download; otherwise it
 * deletes the file and drops the row.
 */
final class DownloadOrRemoveListener implements View.OnClickListener {
   final ApkManagerAdapter owner;

   private final DownloadInfo entry;

   /**
    * Index of the entry in the owner's items list, fixed when the listener is built.
    */
   private final int position;

   DownloadOrRemoveListener(ApkManagerAdapter owner, DownloadInfo entry, int position) {
      this.owner = owner;
      this.entry = entry;
      this.position = position;
   }

   public final void onClick(View v) {
      // state holds an ordinal, so it is compared with SUCCESS's ordinal rather than with the enum
      // itself.
      if(this.entry.state == Download.DownloadState.SUCCESS.ordinal()) {
         PackageUtils.openApkFile(this.owner.context, this.entry.destinationPath);
      } else {
         this.owner.downloadQueue.deleteFile(this.entry.destinationPath);
         // Removing by index and then notifying redraws the list without this row.
         this.owner.items.remove(this.position);
         this.owner.notifyDataSetChanged();
      }
   }
}
