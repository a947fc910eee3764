/*
 * Tapping the comment input shows the panel's rating bar and submit button, which the submit
 * action, focus loss or hideSubmitControls hide again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class InputClickListener implements View.OnClickListener {
    final CommentPanel owner;

    InputClickListener(CommentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.ratingBar.setVisibility(ViewGroup.VISIBLE);
        this.owner.submitButton.setVisibility(ViewGroup.VISIBLE);
    }
}
