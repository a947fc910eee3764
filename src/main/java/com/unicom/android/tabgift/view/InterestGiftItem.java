/*
 * Draws an interest gift row from its coupon: title, description, remaining percentage as text and
 * progress, first qualification and an exchange button. processItem rebinds all of it on each
 * reuse and installs new listeners: one opens the gift detail from the whole row, and one starts
 * an exchange from the button. exchangeView is package-visible so the exchange result callback can
 * redraw it.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.Charge;

import java.util.ArrayList;

/**
 * 可能感兴趣的礼包items
 */
public class InterestGiftItem extends BaseView {
    private TextView    nameView;
    private TextView    detailView;
    private TextView    leftPercentView;
    TextView    exchangeView;
    private TextView    introduceView;
    private ProgressBar progressBar;

    public InterestGiftItem(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.gift_game_interest_item;
    }

    @Override
    protected void initView() {
        nameView = (TextView)getView(null).findViewById(R.id.tv_gift_name);
        detailView = (TextView)getView(null).findViewById(R.id.tv_gift_detail);
        leftPercentView = (TextView)getView(null).findViewById(R.id.tv_left_percent_gift);
        exchangeView = (TextView)getView(null).findViewById(R.id.tv_exchange);
        introduceView = (TextView)getView(null).findViewById(R.id.tv_change_introduce);
        progressBar = (ProgressBar)getView(null).findViewById(R.id.pb_gift);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    public void processItem(Object data, int position) {
        super.processItem(data, position);
        GiftListItem listItem = (GiftListItem)data;
        nameView.setText(listItem.gift.title);
        detailView.setText(listItem.gift.description);
        // The percentage gets a % sign appended and is placed in the left_count_format string, so
        // 35 appears in that text as 35%.
        leftPercentView.setText(mContext.getString(R.string.left_count_format, listItem.gift.leftPercent
                + "%"));
        progressBar.setProgress(listItem.gift.leftPercent);
        ArrayList<Charge> charges = listItem.gift.qualifications;
        // Only the first qualification is shown. With none, introduceView is cleared.
        if (charges != null && charges.size() > 0) {
            Charge charge = charges.get(0);
            introduceView.setText(charge.format(mContext));
        } else {
            introduceView.setText("");
        }
        // The button is drawn with no coupon result here; after an exchange,
        // ExchangeResultListener calls the same method with the dialog's CouponInfo.
        GiftButtonState.updateGiftButton(mContext, listItem.gift, null, exchangeView);
        mViewContainer.setOnClickListener(new GiftDetailClickListener(this, listItem));
        // Fresh listeners on each bind keep a reused row from acting on the item it showed before.
        exchangeView.setOnClickListener(new ExchangeClickListener(this, listItem));
    }

}
