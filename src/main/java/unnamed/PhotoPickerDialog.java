/*
 * Dialog with camera, local-image and cancel buttons that reports the chosen source to a
 * DialogInterface.OnClickListener and then closes. The constructor inflates the layout and wires
 * all three buttons to this dialog's own onClick. That onClick maps the clicked view's id to a
 * code and passes it to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.unicom.android.game.R;

public final class PhotoPickerDialog extends Dialog implements View.OnClickListener {
    private Button takeCameraButton;
    private Button localImageButton;
    private Button cancelButton;
    DialogInterface.OnClickListener listener;

    public PhotoPickerDialog(Context context,
            DialogInterface.OnClickListener listener) {
        super(context, R.style.UnicomDialogTheme);
        // Must come before setContentView, because window features cannot be requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.photo_dialog_layout);
        this.takeCameraButton = (Button) this.findViewById(R.id.take_camera);
        this.localImageButton = (Button) this.findViewById(R.id.local_image);
        this.cancelButton = (Button) this.findViewById(R.id.negativeButton);

        this.takeCameraButton.setOnClickListener(this);
        this.localImageButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The camera button passes 1002 and the local-image button passes 1001 as the listener's
        // which argument. Cancel only dismisses, without calling the listener.
        switch (v.getId()) {
            case R.id.take_camera:
                listener.onClick(this, 1002);
                dismiss();
                break;

            case R.id.local_image:
                listener.onClick(this, 1001);
                dismiss();
                break;
            case R.id.negativeButton:
                dismiss();
                break;
        }
    }
}
