/*
 * Holds one voucher that can no longer be used, read from a JSON object together with details of
 * when and where it was consumed and where it came from. parseVoucher fills every field through
 * opt getters, so absent keys become empty strings or 0 without throwing, and it turns the scope
 * array into VoucherApp entries. isGeneral reports a null or empty scope list as a voucher valid
 * for every app. The parsing follows UsefulVoucher, but this class keeps consumption and source
 * fields where that one keeps the remaining lifetime.
 */
package com.teltavik.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无效代金券
 */
public class UselessVoucher implements Serializable{
    private static final long serialVersionUID = 1L;
    public long voucherId;                      // 代金券id
    public List voucherAppList;                 // 适用应用列表    为空是通用券
    public String consumeDate;                  // 消费时间
    public long consumeServiceId;               // 消费服务id
    public String expiredDate;                  // 过期时间
    public String sequenceNumber;               // 订单号

    public String source;                       // 券的来源
    public int faceValue;                       // 面值

    public static final String CONSUME_DATE = "consume_date";
    public static final String CONSUME_SERVICE_ID = "consume_service_id";
    public static final String EXPIRED_DATE = "expired_date";
    public static final String SCOPE = "scope";
    public static final String FACE_VALUE = "face_value";
    public static final String SEQUENCE_NUMBER = "sequence_number";
    public static final String VOUCHER_ID = "voucher_id";
    public static final String SOURCE = "source";

    public static UselessVoucher parseVoucher(JSONObject jsonObj){
        UselessVoucher uv = new UselessVoucher();
        uv.consumeDate = jsonObj.optString(CONSUME_DATE);
        // optLong and optInt also accept numeric strings such as "12"; a non-numeric value gives
        // 0.
        uv.consumeServiceId = jsonObj.optLong(CONSUME_SERVICE_ID);
        uv.expiredDate = jsonObj.optString(EXPIRED_DATE);
        uv.faceValue = jsonObj.optInt(FACE_VALUE);
        uv.voucherId = jsonObj.optLong(VOUCHER_ID);
        JSONArray va = jsonObj.optJSONArray(SCOPE);
        // The list is created even with no scope key, so a missing scope gives size 0, not null.
        uv.voucherAppList = new ArrayList();
        if(va != null) {
            VoucherApp app = null;
            for (int i = 0; i < va.length(); i++) {
                try {
                    // If element i is not an object, app keeps its previous value, null for the
                    // first element, and that value is still added below.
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
        uv.sequenceNumber = jsonObj.optString(UselessVoucher.SEQUENCE_NUMBER);
        uv.source = jsonObj.optString(UselessVoucher.SOURCE);
        return uv;
    }

    /***
     * 判断为通用券
     * @return
     */
    public boolean isGeneral(){
        // Any entry in the list, even a null one, makes the voucher app-specific.
        if(voucherAppList == null || voucherAppList.size() == 0){
            return true;
        }

        return false;
    }
}
