package unnamed;

import android.widget.Toast;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.R;

final class SubmitErrorCallback implements ErrorCallback {
    final SubmitClickListener owner;

    SubmitErrorCallback(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadError(EnergyError error) {
        // A failed request shows the same generic failure text as a rejected comment, with no
        // server message.
        Toast.makeText(owner.owner.context,
                owner.owner.context.getResources().getString(R.string.submit_comment_failure),
                Toast.LENGTH_SHORT).show();
    }

}
