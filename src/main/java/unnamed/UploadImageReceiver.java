package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears "action_upload_image", which the crop screen sends once the picture is saved, and has the
 * page redraw its list.
 */
final class UploadImageReceiver extends BroadcastReceiver {
    private final BaseFragment fragment;

    UploadImageReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshList();
    }
}
