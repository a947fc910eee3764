package unnamed;

import android.view.View;

/** The apk row's button: hands the stored apk to the list's handler (install it). */
public final class ApkManageClickListener implements View.OnClickListener {
    private final DownloadInfo entry;
    private final ItemActionListener listener;

    public ApkManageClickListener(View row, DownloadInfo entry, ItemActionListener listener) {
        this.entry = entry;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemAction(entry, 0);
    }
}
