package unnamed;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.OverviewGiftEntry;

/**
 * The exchanged-gift dialog's buttons. The right one acts on the game's download state: a paused
 * download goes on, a finished one is installed, an installed game is opened, a running download
 * is left alone, anything else starts a download. Either button closes the dialog.
 */
public final class RecordActionListener implements ButtonBarListener {
    private final OverviewGiftEntry entry;
    private final ContentDialogFragment dialog;
    private final int status;
    private final GiftRecord record;

    public RecordActionListener(OverviewGiftEntry entry, ContentDialogFragment dialog, int status, GiftRecord record) {
        this.entry = entry;
        this.dialog = dialog;
        this.status = status;
        this.record = record;
    }

    @Override
    public void onPositiveClick() {
        AppInfo app = record.download;
        if (status == DownloadState.PAUSED.ordinal()) {
            OverviewGiftEntry.resumeDownload(app.productId);
        } else if (status == DownloadState.SUCCESS.ordinal()) {
            OverviewGiftEntry.installGift(app.productId);
        } else if (status == DownloadState.INSTALLED.ordinal()) {
            PackageUtils.launchApp(entry.getContext(), app.packageName);
        } else if (status != DownloadState.DOWNLOADING.ordinal() && status != DownloadState.CONNECTING.ordinal()
                && status != DownloadState.QUEUED.ordinal()) {
            OverviewGiftEntry.downloadGift(entry, DownloadType.DOWNLOAD, app);
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onNegativeClick() {
        dialog.dismissAllowingStateLoss();
    }
}
