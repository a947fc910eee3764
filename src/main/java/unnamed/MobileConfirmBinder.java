/*
 * Puts the entered mobile number into the confirm dialog's content text. It points the positive
 * button at MobileFragment.onClick, which dismisses the dialog and submits the number.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;

final class MobileConfirmBinder implements DialogViewBinder {
    final MobileFragment fragment;

    MobileConfirmBinder(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view) {
        TextView content = (TextView) view.findViewById(R.id.content);
        Button button = (Button) view.findViewById(R.id.positive_button);
        content.setText(fragment.mobile);
        button.setOnClickListener(fragment);
    }

}
