package unnamed;

import android.view.View;

import com.unicom.android.game.R;

final class DescriptionToggleListener implements View.OnClickListener {

	final AppDetailFragment f;

	DescriptionToggleListener(AppDetailFragment fragment) {
		this.f = fragment;
	}

	public final void onClick(View v) {
		// Tag true expands the text to 1000 lines with the up arrow. Otherwise it folds back to 4
		// lines. The text is set again in both branches.
		if ((Boolean) f.foldButton.getTag()) {
			f.foldButton.setBackgroundResource(R.drawable.detail_des_up_selector);
			f.foldButton.setTag(false);
			f.descriptionView.setMaxLines(1000);
			f.descriptionView.setText(f.appInfo.description);
		} else {
			f.foldButton
					.setBackgroundResource(R.drawable.detail_des_down_selector);
			f.foldButton.setTag(true);
			f.descriptionView.setMaxLines(4);
			f.descriptionView.setText(f.appInfo.description);
		}
	}
}
