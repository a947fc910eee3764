package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** Binds the exchanged-gift dialog's view once it is inflated. */
public final class ConvertedDialogListener implements DialogViewBinder {
    private final OverviewGiftEntry entry;
    private final GiftRecord record;
    private final ContentDialogFragment dialog;

    public ConvertedDialogListener(OverviewGiftEntry entry, MainActivity host, GiftRecord record,
            ContentDialogFragment dialog) {
        this.entry = entry;
        this.record = record;
        this.dialog = dialog;
    }

    @Override
    public void bindView(View view) {
        OverviewGiftEntry.bindRecordDialog(entry, record, dialog, view);
    }
}
