package unnamed;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The exchange failed: the dialog closes and the error is shown. */
public final class ExchangeErrorListener implements ErrorListener {
    private final OverviewGiftEntry entry;
    private final ContentDialogFragment dialog;

    public ExchangeErrorListener(OverviewGiftEntry entry, ContentDialogFragment dialog) {
        this.entry = entry;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismissAllowingStateLoss();
        Toast.makeText(entry.getContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
