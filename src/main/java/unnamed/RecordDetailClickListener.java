package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** Opens the detail page of the game the exchanged gift is for. */
public final class RecordDetailClickListener implements View.OnClickListener {
    private final OverviewGiftEntry entry;
    private final GiftRecord record;

    public RecordDetailClickListener(OverviewGiftEntry entry, GiftRecord record) {
        this.entry = entry;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) entry.getContext()).getNavigationManager().openNotice(record.download.appName,
                record.download.productId);
    }
}
