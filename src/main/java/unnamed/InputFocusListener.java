/*
 * Ties the rating bar and submit button to the comment input's focus: both become visible when the
 * input gains focus and are hidden when it loses focus.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class InputFocusListener implements View.OnFocusChangeListener {
    final CommentPanel owner;

    InputFocusListener(CommentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            this.owner.ratingBar.setVisibility(ViewGroup.VISIBLE);
            this.owner.submitButton.setVisibility(ViewGroup.VISIBLE);
        } else {
            this.owner.ratingBar.setVisibility(ViewGroup.GONE);
            this.owner.submitButton.setVisibility(ViewGroup.GONE);
        }
    }
}
