/*
 * Parses the response to the usable-voucher query and builds the paged request body for it.
 * parseUsefulVouchers reads the whole stream to text and returns one of three things: an
 * UsefulVouchers holding one UsefulVoucher per result_list element, the error object from
 * JsonUtils.parseErrorBean when useful_wo_voucher carries err_cd, or null for empty text or any
 * parse failure. setUsefulVoucherParms nests the paging fields under paging_param inside
 * useful_wo_voucher.
 */
package com.teltavik.account;

import android.text.TextUtils;

import com.teltavik.account.utils.JsonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 有效代金券列表
 */
public class UsefulVouchers {
    public List voucherList;     // 有效代金券列表

    public static Object parseUsefulVouchers(InputStream is){
        Object ret = null;
        String data = JsonUtils.parseInputStream2String(is);
        if(!TextUtils.isEmpty(data)){
            try {
                JSONObject jObj = new JSONObject(data);
                JSONObject uwvObj = jObj.optJSONObject("useful_wo_voucher");
                // When useful_wo_voucher is absent, optJSONObject gives null and this call throws;
                // the catch below then leaves the result null.
                if(!uwvObj.has("err_cd")){
                    // A success response without result_list also throws here and yields null, not
                    // an empty list.
                    JSONArray ja = uwvObj.getJSONArray("result_list");
                    List voucherList = new ArrayList();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        voucherList.add(UsefulVoucher.parseVoucher(jo));
                    }
                    UsefulVouchers o = new UsefulVouchers();
                    o.voucherList = voucherList;
                    ret = o;
                } else {
                    ret = JsonUtils.parseErrorBean(uwvObj.toString());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Example: pageSize 10 and pageNo 1 give
     * {"useful_wo_voucher":{"paging_param":{"page_size":10,"current_page":1,"record_total":""}}}.
     * If a put fails, the empty string is returned.
     */
    public static String setUsefulVoucherParms(int pageSize, int pageNo){
        String ret = "";
        try{
            JSONObject pagingParam = new JSONObject();
            pagingParam.put("page_size", pageSize);           //代表每页取多少条数据
            pagingParam.put("current_page", pageNo);          //代表第几页
            pagingParam.put("record_total", "");              //可以填空字符串

            JSONObject para = new JSONObject();
            para.put("paging_param", pagingParam);

            JSONObject jobj = new JSONObject();
            jobj.put("useful_wo_voucher", para);

            ret = jobj.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return ret;
    }
}
