/*
 * Holds one voucher that can still be used, read from a JSON object, and tells whether it applies
 * to every app. parseVoucher fills each field with opt getters, so absent keys become empty
 * strings or 0 rather than exceptions, and turns the scope array into VoucherApp entries.
 * isGeneral then treats an empty scope list as a general voucher.
 */
package com.teltavik.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有效代金券
 */
public class UsefulVoucher implements Serializable{
    private static final long serialVersionUID = 1L;
    public long voucherId;                      // 代金券id
    public String expiredDate;                  // 到期时间
    public List voucherAppList;                 // 适用应用列表    为空是通用券

    public String sequenceNumber;               // 订单号
    public long leftMillis;                     // 剩余有效毫秒数
    public int faceValue;                       // 面值

    public static final String EXPIRED_DATE = "expired_date";
    public static final String SCOPE = "scope";
    public static final String FACE_VALUE = "face_value";
    public static final String SEQUENCE_NUMBER = "sequence_number";
    public static final String VOUCHER_ID = "voucher_id";
    public static final String LEFT_MILLIS = "left_millis";

    public static UsefulVoucher parseVoucher(JSONObject jsonObj){
        UsefulVoucher uv = new UsefulVoucher();
        uv.expiredDate = jsonObj.optString(EXPIRED_DATE);
        uv.faceValue = jsonObj.optInt(FACE_VALUE);
        JSONArray va = jsonObj.optJSONArray(SCOPE);
        // The list is created even when scope is absent, so isGeneral sees size 0 here rather than
        // null.
        uv.voucherAppList = new ArrayList();
        if(va != null) {
            VoucherApp app = null;
            for (int i = 0; i < va.length(); i++) {
                try {
                    // If element i is not an object, the catch leaves app holding its previous
                    // value, which is null for the first element and the prior entry otherwise,
                    // and that value is still added below.
                    JSONObject vaJSon = va.getJSONObject(i);
                    app = new VoucherApp();
                    app.appId = vaJSon.optString("app_id");
                    app.appName = vaJSon.optString("app_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                uv.voucherAppList.add(app);
            }
        }
        uv.sequenceNumber = jsonObj.optString(UsefulVoucher.SEQUENCE_NUMBER);
        uv.voucherId = jsonObj.optLong(UsefulVoucher.VOUCHER_ID);
        uv.leftMillis = jsonObj.optLong(LEFT_MILLIS);
        return uv;
    }

    /***
     * 判断为通用券
     * @return
     */
    public boolean isGeneral(){
        // A scope with at least one entry, even a null one, makes the voucher app-specific.
        if(voucherAppList == null || voucherAppList.size() == 0){
            return true;
        }

        return false;
    }
}
