// Stand-in for the account SDK's JSON helpers (com.teltavik.account.utils.JsonUtils), used by
// the voucher parsers of the tree.
package com.teltavik.account.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /** Reads the whole stream as UTF-8; "" when it is null or cannot be read. */
    public static String parseInputStream2String(InputStream is) {
        if (is == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            for (int n; (n = is.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** The error object of a response (err_cd, err_msg), or null when it is no JSON. */
    public static Object parseErrorBean(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
