/*
 * Handles the gift exchange reply. With result 0, data is parsed into the exchanger's
 * exchangeResult, and a toast or the result dialog follows based on verifyResult. The exchanger's
 * callback gets the result in every case except verifyResult 1, and a gift-change broadcast is
 * sent. Any other result gives a failure toast.
 */
package com.unicom.android.login;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

class GiftExchangeResponseListener implements Response.Listener {
    final GiftExchanger owner;

    GiftExchangeResponseListener(GiftExchanger owner) {
        this.owner = owner;
    }

    /**
     * 点击兑换后
     */
    public void handleResponse(String response) {
        // The running flag is cleared before parsing, so it is reset whatever the reply holds.
        owner.requestClient.setRunning(false);

        Logger2.info(response);
        Log.d("response礼包兑换", ""+response);
        try {
            JSONObject json = new JSONObject(response);
            int state = json.optInt("result");
            if (state == 0) { // 领取成功
                // data is read from a fresh parse of the same string.
                JSONObject o = new JSONObject(response).optJSONObject("data");
                owner.exchangeResult = CouponInfo.parse(o);
                // 根据兑换结果提示
                if (owner.exchangeResult.verifyResult == 1) {
                    Toast.makeText(owner.context, "礼包已兑换", Toast.LENGTH_SHORT).show();
                }
                if (owner.exchangeResult.verifyResult == 2) {
                    Toast.makeText(owner.context, "礼包已过期", Toast.LENGTH_SHORT).show();
                    owner.callback.onGiftResult(owner.exchangeResult);
                }
                if (owner.exchangeResult.verifyResult == 3) {
                    Toast.makeText(owner.context, "礼包已兑完", Toast.LENGTH_SHORT).show();
                    owner.callback.onGiftResult(owner.exchangeResult);
                }
                if (owner.exchangeResult.verifyResult == 4) {
                    Toast.makeText(owner.context, "兑换失败", Toast.LENGTH_SHORT).show();
                    owner.callback.onGiftResult(owner.exchangeResult);
                }
                if (owner.exchangeResult.verifyResult == 5) {
                    Toast.makeText(owner.context, "兑换失败", Toast.LENGTH_SHORT).show();
                    owner.callback.onGiftResult(owner.exchangeResult);
                }
                if (owner.exchangeResult.verifyResult == 6) {
                    Toast.makeText(owner.context, "兑换失败", Toast.LENGTH_SHORT).show();
                    owner.callback.onGiftResult(owner.exchangeResult);
                }
                if(owner.exchangeResult.verifyResult == 0){
                    owner.callback.onGiftResult(owner.exchangeResult);
                    owner.showResultDialog(0);
                }
                // The broadcast goes out for every result 0, whatever verifyResult was.
                owner.context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE"));
            } else {
                Toast.makeText(owner.context, "兑换失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Invalid JSON is printed and gives only a toast, as a non-zero result does: no
            // callback and no broadcast.
            e.printStackTrace();
            Toast.makeText(owner.context, "兑换失败", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers its body as a String.
        handleResponse((String) response);
    }
}
