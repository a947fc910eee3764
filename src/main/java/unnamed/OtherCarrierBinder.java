/*
 * Points the confirm button of the dialog for numbers outside the prefix pattern at
 * MobileFragment.onClick, which dismisses that dialog and submits the number.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.unicom.android.game.R;

final class OtherCarrierBinder implements DialogViewBinder {
    final MobileFragment fragment;

    OtherCarrierBinder(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view) {
        //如果不是本运营商号码
        Button button = (Button) view.findViewById(R.id.confirm);
        button.setOnClickListener(fragment);
    }
}
