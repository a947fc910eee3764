/*
 * Renders one coupon item (viewType 5) of the recommendation list, reusing the gift layout with
 * its game section hidden. processItem binds title, description, the first qualification and the
 * exchange button state. It also picks a divider from the type of the next item in tabController.
 * Whole-row taps go to GiftExchangeClickListener. The exchange button gets a new
 * ExchangeClickListener on each bind, whose callbacks read currentItem, exchanger and
 * exchangeButton from this view.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.login.DialogLauncher;
import com.unicom.android.model.Charge;
import com.unicom.android.model.Coupon;

import java.util.ArrayList;

/**
 * 在列表中显示一个礼券
 */
public class GiftExchangeView extends BaseView {
    // 该游戏礼包
    ViewGroup gameContainer;
    // 礼包信息容器
    ViewGroup giftContainer;

    // 礼券名
    TextView nameView;
    // 价钱数
    TextView coinView;
    // 兑换按钮
    TextView exchangeButton;
    // 兑换资格
    TextView qualificationView;

    // 列表分割线
    View dividerView, dividerView2;

    // 是否登录
    boolean isLoggedIn;

    // 推荐项
    RecommendItem2 currentItem;
    // 推荐控制
    RecommendAdapter tabController;

    /**
     * Kept for the life of the view and used by ExchangeClickListener to open the exchange dialog.
     */
    DialogLauncher exchanger;

    /**
     * 礼券视图
     */
    public GiftExchangeView(Context context, LayoutInflater li,
            RecommendAdapter tabController) {
        super(context, li);
        this.tabController = tabController;
        init();
    }

    @Override
    protected int getLayout() {
        // 使用礼包所使用的布局
        return R.layout.recommend_recommend_gift;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        gameContainer = (ViewGroup) mViewContainer
                .findViewById( R.id.gift_game);
        giftContainer = (ViewGroup) mViewContainer
                .findViewById( R.id.gift_gift);

        // 礼券控件
        nameView = (TextView) mViewContainer.findViewById( R.id.name_gift);
        coinView = (TextView) mViewContainer.findViewById( R.id.coin_gift);
        exchangeButton = (TextView) mViewContainer
                .findViewById( R.id.exchange);
        qualificationView = (TextView) mViewContainer
                .findViewById( R.id.qualifications);

        dividerView = mViewContainer
                .findViewById( R.id.temp_listview_fenggexian);

        dividerView2 = mViewContainer
                .findViewById( R.id.temp_listview_fenggexian2);
    }

    @Override
    protected void initData() {
        // Read once at setup; the preference value is unboxed, so it must be a non-null Boolean.
        isLoggedIn = (Boolean) PrefKeys.loginState.getValue();
        exchanger = new DialogLauncher();
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initViewData() {
        // 隐藏游戏容器
        gameContainer.setVisibility(View.GONE);
        
        // Hidden at setup as well; processItem resets them again on every bind.
        dividerView.setVisibility(View.GONE);
        dividerView2.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        // 整体点击进入查看礼券详情
        mViewContainer.setOnClickListener(new GiftExchangeClickListener(
                this));
    }

    @Override
    public void processItem(Object item, int position) {
        super.processItem(item, position);
        currentItem = (RecommendItem2) item;
        // currentItem.data must hold a Coupon for this row type.
        Coupon coupon = (Coupon) currentItem.data;
        
        // Both dividers are reset first so a divider shown for a previous position does not stay
        // visible after the view is rebound.
        dividerView.setVisibility(View.GONE);

        dividerView2.setVisibility(View.GONE);
        // 下一项不是礼券(type 5)时显示分割线: 游戏项(type 4)用第一条, 其他用第二条
        if ( (position + 1) < tabController
                .getCount()) {
            
            // Example: a coupon at position 3 with item 4 of type 4 shows the first divider. If
            // item 4 is type 5, neither is shown. On the last position, position + 1 equals
            // getCount, so neither is shown either.
            RecommendItem2 nextItem = (RecommendItem2) tabController
                    .getItem(position + 1);

            if (nextItem.viewType != 5) {
                if ( nextItem.viewType == 4) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView2.setVisibility(View.VISIBLE);
                }
            }
        }
        
        nameView.setText(coupon.title);
        coinView.setText(coupon.description);

        // 设置资格
        ArrayList qualifications = coupon.qualifications;

        // Only the first qualification is shown. With none, the text is cleared.
        if (qualifications != null && qualifications.size() > 0) {
            Charge costInfo = (Charge) qualifications.get(0);
            // Charge.format needs the context to build the text.
            qualificationView.setText(costInfo.format(mContext));
        } else {
            qualificationView.setText("");
        }

        // 设置兑换按钮
        GiftButtonState
                .updateGiftButton(mContext, coupon, null, exchangeButton);

        // 设置按钮点击事件
        exchangeButton.setOnClickListener(new ExchangeClickListener(this));
    }

}
