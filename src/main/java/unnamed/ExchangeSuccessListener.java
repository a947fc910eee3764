package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The gift was exchanged: the exchange dialog closes and the exchanged-gift dialog opens. */
public final class ExchangeSuccessListener implements Listener<GiftRecord> {
    private final OverviewGiftEntry entry;
    private final ContentDialogFragment dialog;
    private final GiftItem item;
    private final MainActivity host;

    public ExchangeSuccessListener(OverviewGiftEntry entry, ContentDialogFragment dialog, GiftItem item,
            MainActivity host) {
        this.entry = entry;
        this.dialog = dialog;
        this.item = item;
        this.host = host;
    }

    @Override
    public void onResponse(GiftRecord record) {
        dialog.dismissAllowingStateLoss();
        item.exchangeState = 1;
        if (record.gift == null) {
            record.gift = item;
        }
        OverviewGiftEntry.showConvertedDialog(entry, host, record);
    }
}
