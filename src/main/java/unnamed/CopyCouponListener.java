/*
 * Handles the copy button on the coupon screen. It puts the prize's coupon code on the system
 * clipboard through the application context and confirms with a short toast on the fragment's
 * activity.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

final class CopyCouponListener implements View.OnClickListener {
    final CouponDetailFragment detailFragment;

    CopyCouponListener(CouponDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onClick(View v) {
        // Get Clipboard Manager
        final ClipboardManager manager = (ClipboardManager) UnicomApp.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // prizeInfo is set by CouponDetailFragment.newInstance, so a fragment built another way
        // would have nothing to copy here.
        manager.setText(detailFragment.prizeInfo.getCoupon());
        Toast.makeText(detailFragment.activity, R.string.copy_print, Toast.LENGTH_SHORT).show();
    }
}
