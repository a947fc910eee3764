package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** Binds the exchange dialog's view once it is inflated. */
public final class ConvertDialogListener implements DialogViewBinder {
    private final OverviewGiftEntry entry;
    private final MainActivity host;
    private final GiftItem item;
    private final int canExchangeCount;
    private final ContentDialogFragment dialog;

    public ConvertDialogListener(OverviewGiftEntry entry, MainActivity host, GiftItem item, int canExchangeCount,
            ContentDialogFragment dialog) {
        this.entry = entry;
        this.host = host;
        this.item = item;
        this.canExchangeCount = canExchangeCount;
        this.dialog = dialog;
    }

    @Override
    public void bindView(View view) {
        OverviewGiftEntry.bindConvertDialog(entry, host, item, canExchangeCount, dialog, view);
    }
}
