/*
 * Copies a prize record's number to the system clipboard when clicked and confirms it with a short
 * toast.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.OverviewMyWinnerEntry;
import com.unicom.android.game.remoting.api.model.PrizeRecord;

public final class CopyPrizeNumberListener implements View.OnClickListener {
    final OverviewMyWinnerEntry entry;
    private final PrizeRecord record;

    public CopyPrizeNumberListener(OverviewMyWinnerEntry entry, PrizeRecord record) {
        this.entry = entry;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        // The clipboard service is cast to the android.text ClipboardManager, whose setText takes
        // a CharSequence.
        ClipboardManager cm = (ClipboardManager) UnicomApp.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Only linkInfo.first is copied.
        cm.setText(record.linkInfo.first);
        Toast.makeText(entry.getContext(), R.string.copy_print, Toast.LENGTH_SHORT).show();
    }
}
