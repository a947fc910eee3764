/*
 * Provides the shared machinery for the shake lottery screen: it inflates shake_main, switches
 * between error, loading and content states, and implements the login and prize callbacks.
 * Subclasses supply initContent, called once user info with an id is available, and claimPrize,
 * which acts on the pending prize. pendingPrize and activityInfo are the shared state.
 * bindResultViews reads both to fill the result dialog, and for an empty draw it lowers the
 * remaining chances. The image dialog is rebuilt on every call, while the text dialog is kept and
 * reused until it is cleared.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.OverviewShakeView;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeBase.PrizeType;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.AppPrefs;
import unnamed.ContentDialog;
import unnamed.LoginHelper;
import unnamed.LoginListener;
import unnamed.PrizeListener;
import unnamed.ShakeResultActionListener;
import unnamed.ShakeResultButtonBinder;
import unnamed.ShakeResultCloseListener;
import unnamed.ShakeResultViewBinder;
import unnamed.UserInfo;

public abstract class ShakeResultActivity extends Activity implements LoginListener,
		PrizeListener, View.OnClickListener {

	/**
	 * Bound in onCreate; it also serves as the image dialog's dismiss listener.
	 */
	public OverviewShakeView shakeView;
    /**
     * Prize from the latest draw, or null; null makes bindResultViews show the no-prize text.
     */
    public PrizeBase pendingPrize;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;
	
	private View errorIndicator;
	private View loadingIndicator;
	private View numInfoView;
	private ContentDialog resultDialog;
	private ContentDialog prizeDialog;
	protected UserInfo activityInfo;
	
	public abstract void initContent();
	public abstract void claimPrize();
	
	/**
	 * 1 shows only the error view, 2 only the loading view, and 3 the shake view with its
	 * counters; any other value leaves visibility unchanged. Requires the views bound in onCreate.
	 */
	protected final void showState(int state) {
		if (state == 1) {
            shakeView.setVisibility(View.GONE);
            numInfoView.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);
			errorIndicator.setVisibility(View.VISIBLE);
		} else if (state == 2) {
            shakeView.setVisibility(View.GONE);
            numInfoView.setVisibility(View.GONE);
			loadingIndicator.setVisibility(View.VISIBLE);
			errorIndicator.setVisibility(View.GONE);
		} else if (state == 3) {
			shakeView.setVisibility(View.VISIBLE);
            numInfoView.setVisibility(View.VISIBLE);
			loadingIndicator.setVisibility(View.GONE);
			errorIndicator.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPrizeGranted(PrizeInfo prize) {
		// The base version only closes the prize dialog; an override that does not call super
		// skips this.
		this.dismissPrizeDialog();
	}
	
	protected final void showError(boolean simCardWarning) {
		showState(1);
		// Hides the close button in both cases; initContent shows it again.
		this.findViewById(R.id.btn_delete).setVisibility(View.GONE);
		
		TextView tv = (TextView)this.errorIndicator.findViewById(R.id.error_msg);
		Button btn = (Button)this.errorIndicator.findViewById(R.id.retry_button);
		// The SIM warning comes without a retry button, while the unregistered message offers one
		// whose click goes to onClick.
		if (simCardWarning) {
			tv.setText(R.string.no_sim_card_warning_activity);
			btn.setVisibility(View.GONE);
		} else {
			tv.setText(R.string.user_no_has_register);
			btn.setVisibility(View.VISIBLE);
		}
		if(tv != null && tv.getContext() != null){
		  Context c = tv.getContext();
		  // Sets the text to 18sp and centres it with margins from
		  // profile_no_register_text_margin; the casts require both views to sit in a
		  // LinearLayout.
		  tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		  int margin = c.getResources().getDimensionPixelSize(R.dimen.profile_no_register_text_margin);
		  ((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(margin, 0, margin, margin);
		  ((LinearLayout.LayoutParams)tv.getLayoutParams()).gravity = Gravity.CENTER;
		  ((LinearLayout.LayoutParams)btn.getLayoutParams()).setMargins(margin, 0, margin, 0);
		  ((LinearLayout)this.errorIndicator).setGravity(Gravity.CENTER);
		}
		btn.setOnClickListener(this);
	}
	
	protected final void startRegistration(){
		// The loading view stays until a later state change, such as one made by onSuccess or
		// onFailure.
		this.showState(2);
        new LoginHelper(this).register();
	}
	
	/**
	 * Info counts as loaded only with a non-empty id. onSuccess applies the same rule.
	 */
	protected final boolean loadActivityInfo() {
        // Keeps the info even without an id, so activityInfo can be non-null while this returns
        // false.
        activityInfo = UnicomApp.getInstance().getUserInfo();
		return activityInfo != null && !TextUtils.isEmpty(activityInfo.id);
	}
	
	@Override
	public final void onSuccess() {
		// Reads the info again after registration. Without an id it shows the error
		// with retry instead of the content.
		activityInfo = UnicomApp.getInstance().getUserInfo();
		if (activityInfo != null && hasText(activityInfo.id)) {
			initContent();
		} else {
			this.showError(false);
		}
	}

	@Override
	public final void onFailure() {
		// A failed registration shows the unregistered message with its retry button.
		this.showError(false);		
	}
	
	public final void showImageDialog() {
		// A new dialog is built on every call, and dismissing it notifies shakeView.
		prizeDialog = new ContentDialog(this, R.layout.one_btn_text_img_dialog);
		prizeDialog.setOnDismissListener(shakeView);
		prizeDialog.setContentBinder(new ShakeResultViewBinder(this));
		prizeDialog.show();
	}
	
	public final void showTextDialog() {
		// Created once and reused, so clearResultDialog is what forces a fresh one. Shaking is
		// paused while the dialog is shown.
		if(resultDialog == null) {
		  resultDialog = new ContentDialog(this, R.layout.one_btn_text_dialog);
		}
		
		resultDialog.setContentBinder(new ShakeResultButtonBinder(this));
		resultDialog.show();
		shakeView.setPaused(true);
	}
	
	public final void dismissPrizeDialog() {
		// Only a dialog that is still showing gets dismissed; null or an already closed dialog is
		// left alone.
		if (prizeDialog != null && prizeDialog.isShowing()) {
			prizeDialog.dismiss();
		}
	}
	
	protected final void showShakingHint() {

		Toast.makeText(this, R.string.shaking, Toast.LENGTH_SHORT).show();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.shake_main);
		
		this.numInfoView = findViewById(R.id.num_info);
        this.errorIndicator = this.findViewById(R.id.page_error_indicator);
        this.loadingIndicator = this.findViewById(R.id.loading_indicator);
        
        shakeView = (OverviewShakeView)this.findViewById(R.id.shake_view);
        // Clears activityHint each time this screen is created.
        AppPrefs.activityHint.set(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}


    /**
     * Both null and "" count as no text.
     */
    protected static boolean hasText(final String str) {
        return !TextUtils.isEmpty(str);
    }


    public static ContentDialog getResultDialog(ShakeResultActivity activity) {
        return activity.resultDialog;
    }

    /**
     * Drops the kept text dialog so the next showTextDialog builds a new one.
     */
    public static void clearResultDialog(ShakeResultActivity activity) {
        activity.resultDialog = null;
    }

    public static void bindResultViews(ShakeResultActivity activity, TextView titleTxt, TextView
            contentTxt, ImageView img, final Button btn) {
        // With a prize, the dialog's title, image and button all depend on the prize type.
        if(activity.pendingPrize != null) {
            contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            contentTxt.setGravity(Gravity.CENTER);
            String title = "";
            String btnText = "";

            PrizeType type = activity.pendingPrize.getType();

            // The five winning types get the congratulations title and claim button, and AD gets
            // the recommendation texts. Any other type leaves title and button text empty unless
            // the prize has its own win title.
            switch (type) {
                case CHARGE:
                case ENTITY:
                case COUPON:
                case POINTS:
                case EXPERIENCE:
                    title = activity.getString(R.string.congratulates_you);
                    btnText = activity.getString(R.string.get_atonce);
                    break;
                case AD:
                    title = activity.getString(R.string.hot_recommend_you);
                    btnText = activity.getString(R.string.show_detail_get_experience);
                    break;
                default:
                    break;
            }

            String url = activity.pendingPrize.getBannerUrl();

            // The banner is shown only for COUPON or AD with a non-empty URL, loaded at the image
            // view's current width and height.
            if(hasText(url) && (type == PrizeType.COUPON
                    || type == PrizeType.AD)) {
                img.setVisibility(View.VISIBLE);
                ThumbnailUtils.loadIntoView(url, null,
                        UnicomApp.getInstance().getImageLoader(),
                        img, img.getWidth(), img.getHeight(), 0, 0);

            } else {
                img.setVisibility(View.GONE);
            }

            // A non-empty win title from the prize overrides the title chosen by type.
            String pTitle = activity.pendingPrize.getWinTitle();

            if(hasText(pTitle)) {
                title = pTitle;
            }
            String prizeName = activity.pendingPrize.getPrizeContent();

            titleTxt.setText(title);
            contentTxt.setText(prizeName);

            btn.setText(btnText);

            // The button's click goes to ShakeResultActionListener with this activity.
            btn.setOnClickListener(new ShakeResultActionListener(activity));

        } else {
            // An empty draw uses up one chance locally: 3 becomes 2, and 0 becomes -1, which
            // setChances displays as "0".
            if(activity.activityInfo != null) {
                activity.activityInfo.lotteryChance --;
            }
            String title = activity.getString(R.string.notify_title);
            String prizeName = activity.getString(R.string.lottery_no_result_hint);
            img.setVisibility(View.GONE);
            String btnText = activity.getString(R.string.confirm);
            contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Here the button only closes the dialog, via ShakeResultCloseListener.
            btn.setOnClickListener(new ShakeResultCloseListener(activity));
            titleTxt.setText(title);
            contentTxt.setText(prizeName);
            btn.setText(btnText);
        }
    }

}
