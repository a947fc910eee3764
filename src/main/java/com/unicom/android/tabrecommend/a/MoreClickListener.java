/*
 * Click handler for a classification row's more button: it opens the classification screen for the
 * item the row shows at tap time, passing -1 and the more-button statistics tag.
 */
package com.unicom.android.tabrecommend.a;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;

class MoreClickListener implements View.OnClickListener {
	final ClassificationItemView itemView;
	MoreClickListener(ClassificationItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openClassification(this.itemView.mContext, this.itemView.item, -1,
        		new String[]{StatConstants.RECOMMEND_CLASSIFICATION_MORE});
	}
};
