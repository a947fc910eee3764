package unnamed;

import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.ButtonBar;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The exchange dialog's buttons: confirm exchanges the gift with the user's session, cancel closes. */
public final class ConvertOptionListener implements ButtonBarListener {
    private final OverviewGiftEntry entry;
    private final ContentDialogFragment dialog;
    private final ButtonBar buttonBar;
    private final TextView message;
    private final MainActivity host;
    private final GiftItem item;

    public ConvertOptionListener(OverviewGiftEntry entry, ContentDialogFragment dialog, ButtonBar buttonBar,
            TextView message, MainActivity host, GiftItem item) {
        this.entry = entry;
        this.dialog = dialog;
        this.buttonBar = buttonBar;
        this.message = message;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onPositiveClick() {
        buttonBar.setVisibility(View.GONE);
        message.setText(R.string.overview_gift_entry_026b);
        OverviewGiftEntry.confirmExchange(entry, host, item, AppPrefs.woSession.get(), dialog);
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
