/*
 * Opens the gift detail screen for a tapped row, passing that gift's id as couponId in a new
 * GiftInfo.
 */
package com.unicom.android.tabgift;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.tabgift.model.Gift;

class GiftItemClickListener implements AdapterView.OnItemClickListener {

	GiftItemClickListener(MyGiftTab owner) {
		super();
		this.owner = owner;
	}

	final MyGiftTab owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		position = position - 1;// listView head;
		// So tapped position 1 reads gifts[0]; the header (now -1) or a row past the list returns
		// without opening anything.
		if (position < 0 || position >= owner.gifts.size()) {
			return;
		}
		Gift gift = owner.gifts.get(position);
		GiftInfo giftInfo = new GiftInfo();
		giftInfo.couponId = gift.getGiftId();
		ActivityLauncher.openGiftDetail(owner.mContext, giftInfo);
	}

}
