/*
 * Renders one prize record of the user's winnings. bind writes the prize name and two formatted
 * dates, then compares the record's prizeId with WinStatus ordinals to choose between the
 * unclaimed, claimed and expired layouts. For a claimed record, prizeCount picks which detail
 * block is visible: phone top-up, postal address, or a linked game with redemption code, copy
 * button and download action. The linked-game path uses the same download-queue lookup and
 * state-to-tag scheme as the game row, applied to a text button alone. View fields are set only in
 * onFinishInflate, so bind must come after inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.remoting.api.model.PrizeRecord;
import com.unicom.android.game.remoting.api.model.PrizeRecord.WinStatus;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import com.unicom.android.log.DateFormatter;
import unnamed.ImageLoader;
import unnamed.ActionClickListener;
import unnamed.DownloadStateListener2;
import unnamed.CopyPrizeNumberListener;

public class OverviewMyWinnerEntry extends LinearLayout {
	
	public OverviewMyWinnerEntry(Context context) {
        this(context, null);
    }
	
	public OverviewMyWinnerEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	/**
	 * The listener is attached to different targets depending on the case: the status text for
	 * unclaimed records, the whole row for claimed linked-game records, and nothing otherwise. The
	 * adapter only goes to the download and action listeners.
	 */
	public final void bind(PrizeRecord data, ImageLoader imageLoader, 
			OnClickListener listener, BaseAdapter adapter) {
        final boolean enabled = isEnabled();
        final String prizeName = data.prizeName;
        winnerInfo.setText(prizeName);
        winnerInfo.setEnabled(enabled);
        winnerInfo.setSelected(true);
        // winnerDate is built from data.expireTime and expiredDate from data.recordId. Each is
        // formatted with the pattern yyyy-MM-dd HH:mm and inserted into its resource format
        // string.
        winnerDate.setText(String.format(getResources()
				.getString(R.string.winner_date), DateFormatter.formatDateWithPattern(
						data.expireTime, "yyyy-MM-dd HH:mm")));
        expiredDate.setText(String.format(getResources()
				.getString(R.string.winner_expired_date), DateFormatter.formatDateWithPattern(
						data.recordId, "yyyy-MM-dd HH:mm")));
        
        // Every status branch sets expiredDate and all three detail blocks, the status text and
        // both click targets, so a view bound again shows nothing left over from a previous
        // record.
        if (data.prizeId == WinStatus.UNCLAIMED.ordinal()) { // 未领取
    		winnerAddressField.setVisibility(View.GONE);
    		winnerPhoneField.setVisibility(View.GONE);
    		redemptionField.setVisibility(View.GONE);
    		expiredDate.setVisibility(View.VISIBLE);
        	winnerStatus.setText(R.string.winner_unclaimed);
        	winnerStatus.setTextColor(getResources().getColorStateList(
                R.color.winner_primary_text));
        	// Only in this branch is the status text clickable, and the row itself gets no
        	// listener.
        	winnerStatus.setOnClickListener(listener);
        	setOnClickListener(null);
        } else if (data.prizeId == WinStatus.CLAIMED.ordinal()) { // 已领取
        	expiredDate.setVisibility(View.GONE);
        	winnerStatus.setText(R.string.winner_claimed);
        	winnerStatus.setTextColor(getResources().getColor(R.color.secondary_text));
        	winnerStatus.setOnClickListener(null);
        	// Only linked-game prizes (prizeCount 3) make the whole claimed row clickable; types 1
        	// and 2 and any other value clear the row listener.
        	if (data.prizeCount == 3) {
        		setOnClickListener(listener);
        	} else {
        		setOnClickListener(null);
        	}
        	// prizeCount selects the detail block: each known case shows one block and hides the
        	// other two, and an unknown value hides all three.
        	switch (data.prizeCount) {
    		case 1: // 手机话费
    			winnerPhoneField.setVisibility(View.VISIBLE);
        		winnerAddressField.setVisibility(View.GONE);
        		redemptionField.setVisibility(View.GONE);
    			phoneSingle.setText(String.format(getResources()
        				.getString(R.string.winner_phone), data.prizeTitle));
    			break;
    		case 2: // 实物
    			winnerPhoneField.setVisibility(View.GONE);
        		winnerAddressField.setVisibility(View.VISIBLE);
        		redemptionField.setVisibility(View.GONE);
    			// The four address lines take winType's title, content, url and imageUrl, in that
    			// order, as full name, phone, postcode and address.
    			fullName.setText(String.format(getResources()
        				.getString(R.string.winner_fullname), data.winType.title));
    			phone.setText(String.format(getResources()
        				.getString(R.string.winner_phone), data.winType.content));
    			postcode.setText(String.format(getResources()
        				.getString(R.string.winner_postcode), data.winType.url));
    			address.setText(String.format(getResources()
        				.getString(R.string.winner_address), data.winType.imageUrl));
    			break;
    		case 3: // 关联游戏
    			winnerPhoneField.setVisibility(View.GONE);
        		winnerAddressField.setVisibility(View.GONE);
        		redemptionField.setVisibility(View.VISIBLE);
    			// linkInfo.first supplies the redemption code, and linkInfo.second supplies the
    			// game, whose icon, name, productId and downloadState drive the rest of this case.
    			redemptionCode.setText(String.format(
    					getResources().getString(R.string.redemption_code), data.linkInfo.first));
    			ThumbnailUtils.loadTypedIcon(data.linkInfo.second.iconUrl, imageLoader, 
    					thumbnail, ImageType.APPICON);
    			productTitle.setText(data.linkInfo.second.appName);
    			productTitle.setSelected(true);
    			// As in the game row, a queued download overwrites the game's stored downloadState
    			// with its state ordinal and registers a DownloadStateListener2 with the adapter;
    			// each bind registers another one.
    			Download download = UnicomApp.getInstance().getDownloadQueue().
    	    			findDownloadById(data.linkInfo.second.productId);
    	    	if (download != null) {
    	    		data.linkInfo.second.downloadState = download.getState().ordinal();
    	    		download.addListener(new DownloadStateListener2(
    	    				download.getType(), data.linkInfo.second, adapter));
    	    	}
    	    	int state = data.linkInfo.second.downloadState;
    	        // The tags match the game row: 4 for busy (downloading, paused, queued or
    	        // connecting) with the button disabled, 0 install, 1 open, 3 update and 2
    	        // download. Here they sit on actionPackText, which serves as the button and has no
    	        // icon.
    	        if (state == Download.DownloadState.DOWNLOADING.ordinal() || 
    	        		state == Download.DownloadState.PAUSED.ordinal() || 
    	        		state == Download.DownloadState.QUEUED.ordinal()) {
    	        	actionPackText.setEnabled(false);
    	        	actionPackText.setTag(4);
    	        	actionPackText.setText(R.string.downlonading);
    	        } else if (state == Download.DownloadState.SUCCESS.ordinal()) {
    	        	actionPackText.setEnabled(true);
    	        	actionPackText.setTag(0);
    	        	actionPackText.setText(R.string.install);
    	        } else if (state == Download.DownloadState.INSTALLED.ordinal()) {
    	        	actionPackText.setEnabled(true);
    	        	actionPackText.setTag(1);
    	        	actionPackText.setText(R.string.open);
    	        } else if (state == Download.DownloadState.UPDATE.ordinal()) {
    	        	actionPackText.setEnabled(true);
    	        	actionPackText.setTag(3);
    	        	actionPackText.setText(R.string.update);
    	        } else if (state == Download.DownloadState.CONNECTING.ordinal()) {
    	        	actionPackText.setEnabled(false);
    	        	actionPackText.setTag(4);
    	        	actionPackText.setText(R.string.connecting);
    	        } else {
    	        	actionPackText.setEnabled(true);
    	        	actionPackText.setTag(2);
    	        	actionPackText.setText(R.string.download);
    	        }
    	        // The action and copy listeners are rebuilt on each bind so they refer to this
    	        // record; the copy listener also receives this view.
    	        actionPackText.setOnClickListener(new ActionClickListener(
    	        		data.linkInfo.second, adapter));
    	        copyRedemptionCode.setOnClickListener(new CopyPrizeNumberListener(this, data));
    			break;
    		default:
    			winnerPhoneField.setVisibility(View.GONE);
    			winnerAddressField.setVisibility(View.GONE);
        		redemptionField.setVisibility(View.GONE);
        		break;
    		}
        } else { // 已过期
        	// Any prizeId matching neither the unclaimed nor the claimed ordinal is treated as
        	// expired, with every detail block hidden and no click targets.
        	winnerAddressField.setVisibility(View.GONE);
        	winnerPhoneField.setVisibility(View.GONE);
        	redemptionField.setVisibility(View.GONE);
        	expiredDate.setVisibility(View.VISIBLE);
        	winnerStatus.setText(R.string.winner_expired);
        	winnerStatus.setTextColor(getResources().getColor(R.color.secondary_text));
        	winnerStatus.setOnClickListener(null);
        	setOnClickListener(null);
        }
    }
	
	protected TextView winnerInfo;
    protected TextView winnerDate;
    protected TextView expiredDate;
    protected TextView winnerStatus;
    protected TextView fullName;
    protected TextView phone;
    protected TextView phoneSingle;
    protected TextView postcode;
    protected TextView address;
    protected TextView redemptionCode;
    protected TextView copyRedemptionCode;
    protected TextView productTitle;
    protected TextView actionPackText;
    protected ImageView thumbnail;
    /**
     * These containers are toggled as whole blocks; the text fields inside them are filled only in
     * the claimed cases that show them.
     */
    protected View winnerAddressField;
    protected View winnerPhoneField;
    protected View redemptionField;
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        winnerInfo = (TextView) findViewById(R.id.winner_info);
        winnerDate = (TextView) findViewById(R.id.winner_date);
        expiredDate = (TextView) findViewById(R.id.expired_date);
        winnerStatus = (TextView) findViewById(R.id.winner_status);
        fullName = (TextView) findViewById(R.id.winner_fullname);
        phone = (TextView) findViewById(R.id.winner_phone);
        phoneSingle = (TextView) findViewById(R.id.winner_phone_single);
        postcode = (TextView) findViewById(R.id.winner_postcode);
        address = (TextView) findViewById(R.id.winner_address);
        redemptionCode = (TextView) findViewById(R.id.redemption_code);
        copyRedemptionCode = (TextView) findViewById(R.id.copy_redemption_code);
        // The linked-game views reuse the ids of the game row layout (product_item_title,
        // action_pack_text, product_item_thumbnail).
        productTitle = (TextView) findViewById(R.id.product_item_title);
        actionPackText = (TextView) findViewById(R.id.action_pack_text);
        thumbnail = (ImageView) findViewById(R.id.product_item_thumbnail);
        winnerAddressField = findViewById(R.id.winner_address_field);
        winnerPhoneField = findViewById(R.id.winner_phone_field);
        redemptionField = findViewById(R.id.winner_redemption_field);
    }
}
