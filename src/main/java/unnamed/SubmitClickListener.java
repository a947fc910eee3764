/*
 * Submits a comment: reads the rating and text from the owner panel and hides the keyboard.
 * Non-empty text hides the submit controls and sends the subject id, text and rounded score with
 * result and error callbacks; empty text only shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.unicom.android.game.R;

final class SubmitClickListener implements View.OnClickListener {
    final CommentPanel owner;

    SubmitClickListener(CommentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Rounds half up: a rating of 3.5 gives 4, and 3.4 gives 3.
        final int score = (int) (owner.ratingBar.getRating() + 0.5);
        final String content = owner.inputField.getText().toString();
        KeyboardUtil.hideKeyboard(owner.context, owner.inputField);
        if (!TextUtils.isEmpty(content)) {
            owner.submitButton.setVisibility(ViewGroup.GONE);
            owner.ratingBar.setVisibility(ViewGroup.GONE);
            owner.submitter.requestAppVersion(owner.bucketId, content, score,
                    new SubmitResultCallback(this, score, content), new SubmitErrorCallback(this));
        } else {
            // 输入为空
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.tip_input_null),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
