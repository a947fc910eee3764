package unnamed;

import android.view.View;

/** Starts the row's installed app. */
public final class OpenClickListener implements View.OnClickListener {
    private final DownloadInfo item;

    public OpenClickListener(View row, NavigationManager navigator, DownloadInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PackageUtils.launchApp(v.getContext(), item.packageName);
    }
}
