package unnamed;

import android.view.View;

/** Opens the detail page of the downloading game. */
public final class OpenDownloadClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final DownloadInfo item;

    public OpenDownloadClickListener(View row, NavigationManager navigator, DownloadInfo item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        navigator.openNotice(item.appName, item.productId);
    }
}
