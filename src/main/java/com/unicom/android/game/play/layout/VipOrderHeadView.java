/*
 * Shows a VIP subscription offer: a header, a cover, a name, a terms link with an agree checkbox,
 * and a pay button whose text, style and click handler follow a numeric order state. bindHeadInfo
 * fills the fixed parts. bindState switches the button between price, loading, subscribed and
 * unsubscribing displays, and stores the order that showPrice formats. As the payment SDK's result
 * listener, PayResult reports outcomes to the VipPayCallback and the VipPayController, which must
 * be set through setPayCallback and setPayController before a result arrives. The static getters
 * and setter expose the private order and controller to other code.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.dcLoader.Utils;

import java.util.Locale;

import unnamed.VipOrder;
import unnamed.VipOrderHeadInfo;
import unnamed.VipOrderLinkClickListener;
import unnamed.VipOrderPayClickListener;
import unnamed.VipOrderRefreshTask;
import unnamed.VipOrderRetryClickListener;
import unnamed.VipOrderTitleClickListener;
import unnamed.VipPayCallback;
import unnamed.VipPayController;

public class VipOrderHeadView extends LinearLayout implements Utils.UnipayPayResultListener {

	protected PlayCardClusterViewHeader headerView;
	protected ImageView coverImage;
	public TextView titleView;
	public Button payButton;
	protected LinearLayout priceLayout;
	public CheckBox agreeCheck;
	protected TextView linkView;
	protected View loadingView;
	public ImageView closeIcon;
	
	/**
	 * Set only by bindState. showPrice reads it, so bindState must run before any price is
	 * displayed.
	 */
	private VipOrder order;
    private VipPayController payController;
    
    private VipPayCallback payCallback;
    
	public VipOrderHeadView(Context context) {
		this(context, null);
	}

	public VipOrderHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public static VipOrder getOrder(VipOrderHeadView view) {
        return view.order;
    }
	
	public static VipPayController getPayController(VipOrderHeadView view) {
        return view.payController;
    }

	/**
	 * Prices are stored in hundredths and shown in whole units by integer division: a price of
	 * 1500 gives 15, and a price of 1599 also gives 15.
	 */
	private void showPrice() {
		String info = String.format(Locale.getDefault(), "%s %d%s",
				order.title, order.price / 100, getContext().getString(R.string.vip_account_price_suffix));
		// The original price is appended only when discount is at least 100. A discount of 99
		// divides to 0, so the plain text is used.
		if (order.discount / 100 > 0) {
			String data = String.format(getContext().getString(R.string.vip_account_original_price),
					order.discount / 100);
			info += data;
			SpannableString spannableString = new SpannableString(info);
			// strike through the original price inside the parentheses
			int startPos = info.indexOf("(");
			int endPos = info.indexOf(")");
			spannableString.setSpan(new StrikethroughSpan(),
					startPos + 1, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			payButton.setText(spannableString);
		} else
			payButton.setText(info);
		// Restores the clickable priced look, undoing what states 2, 3 and 4 set on the same
		// button.
		payButton.setBackgroundResource(R.drawable.vip_price_bg);
		payButton.setTextColor(getContext().getResources().getColor(R.color.vip_account_button));
		payButton.setClickable(true);
		priceLayout.setVisibility(View.VISIBLE);
	}

	public static void setPayController(VipOrderHeadView view, VipPayController payController) {
		view.payController = payController;
	}

	public final void setPayCallback(VipPayCallback callback) {
		this.payCallback = callback;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		coverImage = (ImageView) findViewById(R.id.vip_cover);
		headerView = (PlayCardClusterViewHeader) findViewById(R.id.vip_order_sub_header);
		titleView = (TextView) findViewById(R.id.vip_order_title);
		closeIcon = (ImageView) findViewById(R.id.header_icon);
		// The close icon is tagged with Boolean true right after it is looked up.
		closeIcon.setTag(true);
		payButton = (Button) findViewById(R.id.vip_order_pay_button);
		loadingView = findViewById(R.id.vip_order_loading);
		priceLayout = (LinearLayout) findViewById(R.id.vip_price_layout);
		linkView = (TextView) findViewById(R.id.vip_link);
		agreeCheck = (CheckBox) findViewById(R.id.vip_agree_check);
	}

	public final void bindHeadInfo(VipOrderHeadInfo headInfo) {
		// Width and height are read from the cover view at call time, and both are 0 before the
		// view has been laid out.
		ThumbnailUtils.loadIntoView(headInfo.coverUrl, null, UnicomApp.getInstance().getImageLoader(), coverImage,
				coverImage.getWidth(), coverImage.getHeight(), 0, 0);
		headerView.setHeaderText(headInfo.title, "");
		titleView.setText(headInfo.name);
		titleView.setOnClickListener(new VipOrderTitleClickListener(this,headInfo));
		// The agreement box is checked again on every bind.
		agreeCheck.setChecked(true);
		linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		linkView.setOnClickListener(new VipOrderLinkClickListener(this,headInfo));
	}

	/**
	 * Loading is cleared first, so every state except 0 shows the pay button; state 0 then hides
	 * it again behind the loading view. An unknown state leaves the button as the previous bind
	 * left it.
	 */
	public final void bindState(Context context, VipOrder order, int state, String mobile, String monthly) {
		setLoading(false);
		this.order = order;
		switch (state) {
		case -1:
			showPrice();
			payButton.setOnClickListener(
					new VipOrderPayClickListener(this,context));
			break;
		case 0:
			setLoading(true);
			break;
		case 1:
			showPrice();
			payButton.setOnClickListener(
					new VipOrderRetryClickListener(this,context));
			// State 1 uses the retry listener and also schedules a VipOrderRefreshTask on this
			// view to run after 600 ms.
			postDelayed(new VipOrderRefreshTask(this), 600);
			break;
		case 2:
			payButton.setText(getContext().getString(R.string.vip_account_state_subscribed));
			payButton.setBackgroundResource(0);
			payButton.setTextColor(getContext().getResources().getColor(R.color.vip_account_service_info));
			payButton.setClickable(false);
			priceLayout.setVisibility(View.GONE);
			break;
		// mobile fills the subscribed message. A non-empty monthly adds a third line; otherwise
		// only the name and status are joined by a newline.
		case 3: {
			String name = getContext().getString(R.string.vip_account_service_name);
			String status = String.format(Locale.getDefault(),
					getContext().getString(R.string.vip_account_subscribed), mobile);
			String info;
			if (!TextUtils.isEmpty(monthly)) {
				String price = String.format(Locale.getDefault(),
						getContext().getString(R.string.vip_account_monthly), monthly);
				info = String.format(Locale.getDefault(), "%s\n%s\n%s",
						name, status, price);
			} else
				info = String.format(Locale.getDefault(), "%s\n%s", name, status);
			SpannableString spannableString = new SpannableString(info);
			// Text from character index 12 to the end is set to 12 dp, because the true flag makes
			// the size density-independent. The first 12 characters keep the button's own text
			// size.
			spannableString.setSpan(
					new AbsoluteSizeSpan(12, true), 12, spannableString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			payButton.setText(spannableString);
			payButton.setBackgroundResource(0);
			payButton.setTextColor(getContext().getResources().getColor(R.color.vip_account_service_info));
			payButton.setClickable(false);
			priceLayout.setVisibility(View.GONE);
			break;
		}
		case 4:
			payButton.setText(getContext().getString(R.string.vip_account_state_unsubscribing));
			payButton.setBackgroundResource(0);
			payButton.setTextColor(getContext().getResources().getColor(R.color.vip_account_service_info));
			payButton.setClickable(false);
			priceLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	public final void setLoading(boolean loading) {
		if (loading) {
			loadingView.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.GONE);
		} else {
			loadingView.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Logs all three arguments and then acts on flag. Flag 6 notifies payCallback and sends state
	 * 4. Flag 2 shows a fixed failure message and sends state 2. Flag 3 shows desc and sends state
	 * 3. Any other flag only shows desc.
	 */
	@Override
	public void PayResult(String payCode, int flag,
			String desc) {
		Log.d("Paycode:", payCode);
        Log.d("Flag:", String.valueOf(flag));
        Log.d("Desc:", desc);
        switch (flag) {
        case 6:
        	payCallback.onResult(payController);
            payController.sendState(4);
            break;
        case 2:
        	Toast failedToast = Toast.makeText(getContext(), 
                    getContext().getString(R.string.vip_account_foreign_failed), Toast.LENGTH_LONG);
            failedToast.show();
            payController.sendState(2);
            break;
        case 3:
        	Toast refusedToast = Toast.makeText(getContext(), desc, Toast.LENGTH_LONG);
            refusedToast.show();
            payController.sendState(3);
            break;
        default:
            Toast messageToast = Toast.makeText(getContext(), desc, Toast.LENGTH_LONG);
            messageToast.show();
            break;
        }
	}

	/**
	 * Flow package results are ignored.
	 */
	@Override
	public void FlowPackageResult(int flag, String payCode, String desc,
			String info, String extra) {
	}
}
