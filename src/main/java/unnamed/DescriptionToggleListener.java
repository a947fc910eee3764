/*
 * Toggles the app description between a folded view of 4 lines and an unfolded view of up to 1000
 * lines when the fold button is tapped. The button's Boolean tag records the state: true means
 * folded, and the same tap sets the arrow drawable, flips the tag and sets the line limit.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.R;

final class DescriptionToggleListener implements View.OnClickListener {

	final AppDetailFragment detailFragment;

	DescriptionToggleListener(AppDetailFragment fragment) {
		this.detailFragment = fragment;
	}

	public final void onClick(View v) {
		if ((Boolean) detailFragment.foldButton.getTag()) {
			detailFragment.foldButton.setBackgroundResource(R.drawable.detail_des_up_selector);
			detailFragment.foldButton.setTag(false);
			// The text is set again after the line limit changes so the TextView lays it out under
			// the new limit.
			detailFragment.descriptionView.setMaxLines(1000);
			detailFragment.descriptionView.setText(detailFragment.appInfo.description);
		} else {
			detailFragment.foldButton
					.setBackgroundResource(R.drawable.detail_des_down_selector);
			detailFragment.foldButton.setTag(true);
			detailFragment.descriptionView.setMaxLines(4);
			detailFragment.descriptionView.setText(detailFragment.appInfo.description);
		}
	}
}
