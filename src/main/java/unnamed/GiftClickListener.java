package unnamed;

import android.content.Context;
import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The gift's exchange button opens the exchange dialog. */
public final class GiftClickListener implements View.OnClickListener {
    private final OverviewGiftEntry entry;
    private final Context context;
    private final int canExchangeCount;
    private final GiftItem item;

    public GiftClickListener(OverviewGiftEntry entry, Context context, int conditionCount, int canExchangeCount,
            GiftItem item) {
        this.entry = entry;
        this.context = context;
        this.canExchangeCount = canExchangeCount;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        OverviewGiftEntry.showConvertDialog(entry, (MainActivity) context, item, canExchangeCount);
    }
}
