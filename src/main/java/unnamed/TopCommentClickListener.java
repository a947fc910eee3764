/*
 * Opens the notice for the game that a top comment refers to, and does nothing when the product id
 * is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.unicom.game.remoting.protos.Community$TopComment;

final class TopCommentClickListener implements View.OnClickListener
{
    final TopCommentAdapter adapter;
    private final Community$TopComment comment;

    TopCommentClickListener( TopCommentAdapter adapter,Community$TopComment top_comment)
    {
        this.adapter = adapter;
        comment = top_comment;
    }

	@Override
	public final void onClick(View v) {
		if(!TextUtils.isEmpty(comment.getGameInfo().getProductId())) {
		        // The product id must parse as an int: "120" opens the notice with 120, and
		        // non-numeric text throws NumberFormatException.
		        adapter.pageSource.openNotice(comment.getGameInfo().getName(),Integer.valueOf(comment.getGameInfo().getProductId()).intValue());			
		}
	}

}
