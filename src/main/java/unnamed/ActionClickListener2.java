package unnamed;

import android.view.View;

/** The download row's pause or resume button, by the tag it shows. */
public final class ActionClickListener2 implements View.OnClickListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public ActionClickListener2(View row, DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemAction(item, (Integer) v.getTag());
    }
}
