/*
 * Fills the address-confirmation dialog with the name, mobile, postcode and address that
 * AddressFragment stored on its last save click. It points the dialog's positive button at the
 * fragment's onClick, whose positive_button case dismisses the dialog and sends the draw request.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;

final class AddressDialogBinder implements DialogViewBinder {
    final AddressFragment fragment;

    AddressDialogBinder(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindView(View view) {
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView mobile = (TextView) view.findViewById(R.id.mobile);
        TextView code = (TextView) view.findViewById(R.id.postcode);
        TextView address = (TextView) view.findViewById(R.id.detail_address);
        Button button = (Button) view.findViewById(R.id.positive_button);
        name.setText(fragment.name);
        mobile.setText(fragment.mobile);
        code.setText(fragment.postcode);
        address.setText(fragment.detailAddress);
        button.setOnClickListener(fragment);

    }
}
