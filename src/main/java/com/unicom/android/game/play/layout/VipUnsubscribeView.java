/*
 * Offers cancellation of a VIP subscription. bindOrder shows or hides the unsubscribe button and
 * tip; when it shows them, it creates a VipPayController for the order's product and service in
 * the SDK's unSubMonth mode. The same view receives the payment SDK's result in PayResult, which
 * reports through that controller and through the VipPayCallback set by setPayCallback.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.dcLoader.Utils;

import unnamed.VipOrder;
import unnamed.VipPayCallback;
import unnamed.VipPayController;
import unnamed.VipUnsubscribeClickListener;

public class VipUnsubscribeView extends LinearLayout implements Utils.UnipayPayResultListener {

    protected Button unsubscribeButton;
    protected TextView tipView;
    protected View loadingView;
    
    private VipOrder order;
    private VipPayController payController;
    
    private VipPayCallback payCallback;
    
    public VipUnsubscribeView(Context context) {
        this(context, null);
    }

    public VipUnsubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static VipPayController getPayController(VipUnsubscribeView view) {
        return view.payController;
    }

	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unsubscribeButton = (Button) findViewById(R.id.vip_unsubscribe_service);
        tipView = (TextView) findViewById(R.id.vip_link);
        loadingView = findViewById(R.id.vip_order_loading);
    }

	/**
	 * When unsubscribed is false, only the views are hidden. order and payController keep their
	 * earlier values, which stay null if no earlier call passed true.
	 */
	public final void bindOrder(VipOrder order, boolean unsubscribed) {
        if (unsubscribed){
            this.order = order;
            unsubscribeButton.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            // A new controller is built on every bind that passes true, replacing any earlier one.
            payController = new VipPayController(getContext(),
                    this.order.productId, this.order.serviceId, Utils.MonthType.unSubMonth);
            unsubscribeButton.setOnClickListener(new VipUnsubscribeClickListener(this));
        } else {
            unsubscribeButton.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        }
    }

	public final void setPayCallback(VipPayCallback callback) {
        this.payCallback = callback;
    }

	/**
	 * Flag 6 notifies the callback and sends state 13, and flag 3 sends state 12 without a
	 * message. Flag 2 shows a fixed message and sends state 14, and any other flag only shows
	 * desc. payController exists only after bindOrder has been called with true, and payCallback
	 * must be set before flag 6 arrives.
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
            payController.sendState(13);
            break;
        case 3:
            payController.sendState(12);
            break;
        case 2:
        	Toast unsubscribedToast = Toast.makeText(getContext(), 
                    getContext().getString(R.string.vip_account_unsubscribe_succeed), Toast.LENGTH_LONG);
            unsubscribedToast.show();
            
            payController.sendState(14);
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
