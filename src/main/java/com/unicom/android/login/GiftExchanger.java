/*
 * Claims one gift for the signed-in user. create builds an instance around the gift id, a result
 * callback and an optional dismiss listener. exchange checks the login state and phone number,
 * saves the number and posts the gift id to wogame/receiveGift.do. The response listener then
 * fills exchangeResult, calls back and, for verifyResult 0, calls showResultDialog.
 */
package com.unicom.android.login;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.teltavik.account.UnipayAccountPlatform;

/**
 * 礼包兑换工具
 */
public class GiftExchanger {
    Context context;
    /**
     * 用户点击兑换的礼包id
     */
    private int giftId;
    /**
     * 兑换礼包返回的结果
     */
    CouponInfo exchangeResult;
    /**
     * 兑换结果的回调
     */
    GiftResultCallback callback;
    private int giftIndex;
    /**
     * 用户的手机号码
     */
    private String phoneNumber;
    /**
     * 请求兑换礼包
     */
    RequestStarter requestClient;
    /**
     * 结果对话框的消失监听
     */
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Both listeners are made once per exchanger and reused by every exchange call.
     */
    Response.Listener responseListener = new GiftExchangeResponseListener(this);
    Response.ErrorListener errorListener = new GiftExchangeErrorListener(this);


    private GiftExchanger(Context context, int giftId, GiftResultCallback callback, int giftIndex,
            DialogInterface.OnDismissListener dismissListener) {
        this.context = context;
        this.giftId = giftId;
        this.callback = callback;
        this.giftIndex = giftIndex;
        this.dismissListener = dismissListener;
    }

    

    public static GiftExchanger create(Context context, int giftId, GiftResultCallback callback, int giftIndex,
            DialogInterface.OnDismissListener dismissListener) {
        return new GiftExchanger(context, giftId, callback, giftIndex, dismissListener);
    }

    /**
     * 兑换礼包
     */
    public void exchange() {
        // The waiting toast is shown before the login and phone checks, so it appears even when no
        // request is sent.
        Toast.makeText(context, "兑换中，请稍等", Toast.LENGTH_SHORT).show();


        // 用户手机号码
        phoneNumber = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String)(PrefKeys.authClientId.get()), (String)(PrefKeys.authClientKey.get()));

            // 如果用户登录
        if ((Boolean)(PrefKeys.loginState.get())) {

                // requestClient is created only when the user is logged in. That is also the only
                // path that sends a request, and so the only one whose listeners use it.
                requestClient = new RequestStarter();
                // 未获取到手机号
            if("".equals(phoneNumber)){
                Toast.makeText(context, "未获取到手机号", Toast.LENGTH_SHORT).show();
            }else {
                PrefKeys.phoneNum.set( phoneNumber ); // 保存手机号
                // The body is a single jsondata field, built from the key "id" and the gift id.
                requestClient.startRequestWithParams(context, "wogame/receiveGift.do", false, false, new String[]{ "jsondata" },new String[]{ RequestUtils.toJsonIntString(new String[]{ "id" }, new int[]{giftId}) }, RequestUtils.buildHeaders(context, null), responseListener, errorListener);
            }
        } else {
            Toast.makeText(context, "未登录用户无法兑换", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示兑换结果的对话框
     */
    protected void showResultDialog(int result) {
        // The dialog gets the latest exchangeResult and a do-nothing callback. The dismiss
        // listener is attached only when one was given.
        GiftChangeDialog dialog =
                new GiftChangeDialog(context, result, new EmptyGiftExchangeCallback(this), exchangeResult);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }
}
