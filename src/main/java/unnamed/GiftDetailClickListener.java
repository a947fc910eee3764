package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.OverviewMyGiftEntry;

/** Copies the gift's code to the clipboard and confirms with a toast. */
public final class GiftDetailClickListener implements View.OnClickListener {
    private final GiftItem item;

    public GiftDetailClickListener(OverviewMyGiftEntry entry, GiftItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) UnicomApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE)).setText(item.code);
        Toast.makeText(v.getContext(), R.string.copy_print, Toast.LENGTH_SHORT).show();
    }
}
