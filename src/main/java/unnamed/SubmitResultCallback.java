/*
 * Handles the answer to a comment submission, read as a Pair of a status code and an optional
 * message. Status 0 counts as success: the list's refresh indicator is stopped, a shared flag is
 * set to ask for refreshed comments, a success toast is shown and the event is reported with
 * subject id, category name, score and text. Any other status shows the returned message, or a
 * default failure text when that message is empty.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

final class SubmitResultCallback implements Listener {
    final SubmitClickListener owner;
    private final int score;
    private final String content;

    SubmitResultCallback(SubmitClickListener owner, int commentScore, String commentContent) {
        this.owner = owner;
        this.score = commentScore;
        this.content = commentContent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object obj) {
        String tip = "";
        Pair<Integer, String> pair = (Pair<Integer, String>) obj;
        if (pair.first == 0) {
            // 提交成功
            owner.owner.listBinder.finishRefresh();
            AppFlags.refreshComments = true;
            Toast.makeText(owner.owner.context,
                    owner.owner.context.getResources().getString(R.string.submit_comment_success),
                    Toast.LENGTH_SHORT).show();
            UnicomApp.getInstance()
                    .getEventTracker()
                    .onShareResult(String.valueOf(owner.owner.bucketId), owner.owner.categoryName,
                            String.valueOf(score), content);
        } else {
            // 提交失败
            tip = owner.owner.context.getResources().getString(R.string.submit_comment_failure);
            if (!TextUtils.isEmpty(pair.second)) {
                tip = pair.second;
            }
            Toast.makeText(owner.owner.context, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
