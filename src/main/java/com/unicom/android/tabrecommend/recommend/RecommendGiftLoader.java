/*
 * Loads gift groups for a gift module and splices them into the shared RecommendDataManager item
 * list, directly after the module's own item. Each group becomes one type 4 game item followed by
 * one type 5 coupon item per gift. Before inserting, the type 4 and 5 items that directly follow
 * the module are removed, so a reload replaces the earlier groups instead of adding to them. The
 * constructor sends the first request, and forceRefresh and reloadIfNeeded send it again.
 * Responses come back through GiftListResponseListener and GiftListErrorListener, which use
 * requestHelper, parentView and parseResponse; the optional ModularTitleView parent only shows
 * loading, retry and no-data states.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.android.base.BaseView;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.LoginState;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabrecommend.RecommendDataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态为推荐列表里加入礼包数据，加载并解析
 *
 */
public class RecommendGiftLoader extends RecommendBase {

    /**
     * Set by forceRefresh and cleared only by a successful parse; reloadIfNeeded sends a request
     * only while it is true.
     */
    boolean loading = false;

    Context context;
    // 推荐管理
    RecommendAdapter tabController;

    // 当前项
    RecommendItem2 currentItem;

    RequestStarter requestHelper;

    /**
     * Stays null unless a ModularTitleView is given; every use checks for null first.
     */
    ModularTitleView parentView;

    // 发起一个独立的请求来加载我们的数据
    public RecommendGiftLoader(Context context, RecommendAdapter tabController, RecommendItem2 currentItem, BaseView parentView) {
        this.context = context;
        this.tabController = tabController;
        this.currentItem = currentItem;
        this.requestHelper = new RequestStarter();
        // instanceof is false for null, so a null parent leaves this field null.
        if (parentView instanceof ModularTitleView) {
            this.parentView = (ModularTitleView) parentView;
        }
        // The request goes out from the constructor, so currentItem.info must already be set.
        loadInitial();
    }

    void parseResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                int error = json.optInt("result");
                if (error == 0) {

                    loading = false;
                    // indexOf locates the module's own item by equals. With index 0 or -1 the
                    // removal step is skipped; with -1 the first inserted item lands at index 0.
                    int itemIndex = RecommendDataManager.getInstance().getItems().indexOf(this.currentItem);
                    // 清除原有的礼包数据, 由于本模块对应下标是N, 所以从 N+1 开始删除
                    if (itemIndex > 0) {
                        // Example: items [A, M, G, C, C, X] with M at 1 remove G, C, C at index 2
                        // one by one and stop at X, whose type is neither 4 nor 5.
                        while (itemIndex + 1 < RecommendDataManager.getInstance().getItems().size()) {
                            // 最后一次去除的元素
                            RecommendItem2 lastRemove = (RecommendItem2) RecommendDataManager.getInstance().getItems().get(itemIndex + 1);
                            if (lastRemove.viewType != 4
                                    && lastRemove.viewType != 5) {
                                break;
                            }
                            RecommendDataManager.getInstance().getItems().remove(itemIndex + 1);
                        }
                    }

                    JSONArray array = json.optJSONArray("data");

                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.optJSONObject(i);

                        JSONObject game = item.optJSONObject("game");
                        RecommendItem2 ritem = new RecommendItem2();
                        // Type 4 marks a game header, which GiftExchangeView also checks when
                        // choosing its divider.
                        ritem.viewType = 4;
                        // 设置下礼包个数
                        ritem.flag = item.optInt("gift_count");
                        GameInfo gameInfo = GameInfo.parseGame(game);

                        ritem.data = gameInfo;

                        // 加入这个游戏
                        itemIndex += 1;
                        // itemIndex grows before each insert, so items stay in order. For example,
                        // with the module at 2, a group with two gifts puts its game at 3 and
                        // coupons at 4 and 5, and the next group's game goes to 6.
                        RecommendDataManager.getInstance().insertItem(ritem, itemIndex);

                        // 游戏中的礼包
                        JSONArray gifts = item.optJSONArray("gift_items");
                        // A group without a gift_items array is treated as having no gifts.
                        int giftSize = gifts == null ? 0 : gifts.length();
                        for (int j = 0; j < giftSize; j++) {
                            JSONObject subItem = gifts.optJSONObject(j);

                            ritem = new RecommendItem2();
                            ritem.viewType = 5;
                            ritem.data = Coupon.parseCoupon(subItem);

                            itemIndex += 1;
                            RecommendDataManager.getInstance().insertItem(ritem, itemIndex);

                        }

                    }

                    // 通知推荐列表更新
                    tabController.setDataList(RecommendDataManager.getInstance().getItems());
                    tabController.notifyDataSetChanged();
                } else {
                    // A non-zero result only shows no data on the parent; the list and the loading
                    // flag are left as they were.
                    if (this.parentView != null) {
                        parentView.pageState.showNoData();
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                if (this.parentView != null) {
                    parentView.pageState.showNoData();
                }
            }
        }
    }

    /**
     * The user_id field is sent only when the user id is non-empty; otherwise key and value stay
     * null and the request carries no form fields. The URL is the module's loadUrl with the wogame
     * prefix.
     */
    final void requestGifts() {
        String[] key = null;
        String[] value = null;
        String userId = LoginState.getInstance().getUserId(context);
        if (!TextUtils.isEmpty(userId)) {
            key = new String[] {"jsondata"};
            value = new String[] {RequestUtils.toJsonString(new String[] {"user_id"}, new String[] {userId})};
        }

        if (parentView != null) {
            parentView.pageState.showLoading();
        }
        requestHelper.startPostRequest(context, "wogame"
                + currentItem.info.loadUrl, true, false, key, value,
                new GiftListResponseListener(this), new GiftListErrorListener(this));
    }

    /**
     * Sets loading first, so later reloadIfNeeded calls also request until a successful parse
     * clears it.
     */
    public void forceRefresh() {
        loading = true;
        requestGifts();
    }

    public void reloadIfNeeded() {
        if (loading) {
            Logger2.debug("给力礼包强制刷新");
            requestGifts();
        }
    }

    public void loadInitial() {
        requestGifts();
    }

    /**
     * Any view that is not a ModularTitleView is ignored and the previous parent is kept.
     */
    public void setParentView(BaseView view) {
        if (view instanceof ModularTitleView) {
            this.parentView = (ModularTitleView) view;
        }
    }
}
