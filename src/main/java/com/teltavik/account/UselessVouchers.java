/*
 * Parses the response to the query for used or expired vouchers and builds the matching paged
 * request. parseUselessVouchers reads the stream to text and returns an UselessVouchers wrapping
 * one UselessVoucher per result_list element, the JsonUtils error object when useless_wo_voucher
 * has err_cd, or null for empty text or any parse failure. setUselessVoucherParms builds the same
 * paging_param body under useless_wo_voucher.
 */
package com.teltavik.account;

import com.teltavik.account.utils.JsonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 无效代金券列表
 */
public class UselessVouchers {
    public List voucherList;     // 无效代金券列表

    public static Object parseUselessVouchers(InputStream is){
        Object ret = null;
        String data = JsonUtils.parseInputStream2String(is);
        if(!data.equals("")){
            try {
                JSONObject jObj = new JSONObject(data);
                // getJSONObject throws when the key is absent, so the catch leaves the result
                // null.
                JSONObject uwvObj = jObj.getJSONObject("useless_wo_voucher");
                if(!uwvObj.has("err_cd")){
                    // A success response without result_list throws too and yields null; an empty
                    // array yields an empty list.
                    JSONArray ja = uwvObj.getJSONArray("result_list");
                    List voucherList = new ArrayList();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        voucherList.add(UselessVoucher.parseVoucher(jo));
                    }

                    UselessVouchers o = new UselessVouchers();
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
     * Example: pageSize 20 and pageNo 2 give
     * {"useless_wo_voucher":{"paging_param":{"page_size":20,"current_page":2,"record_total":""}}},
     * or "" if a put fails.
     */
    public static String setUselessVoucherParms(int pageSize, int pageNo){
        String ret = "";
        try{
            JSONObject pagingParam = new JSONObject();
            pagingParam.put("page_size", pageSize);           //代表每页取多少条数据
            pagingParam.put("current_page", pageNo);          //代表第几页
            pagingParam.put("record_total", "");              //可以填空字符串

            JSONObject para = new JSONObject();
            para.put("paging_param", pagingParam);

            JSONObject jobj = new JSONObject();
            jobj.put("useless_wo_voucher", para);

            ret = jobj.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return ret;
    }
}
