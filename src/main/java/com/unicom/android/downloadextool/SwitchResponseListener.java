/*
 * Handles the silent-update switch reply. When the result code is 0 and data.switch is true it
 * starts the installed-app scan; otherwise the chain stops.
 */
package com.unicom.android.downloadextool;

import android.text.TextUtils;


import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

class SwitchResponseListener implements Response.Listener
{
    final SilentUpdateManager owner;

    SwitchResponseListener(SilentUpdateManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response)
    {
        String json = (String) response;

        try
        {
            // Cleared first, so even an empty or malformed reply leaves the request marked as not
            // running.
            owner.switchRequest.setRunning(false);
            if (TextUtils.isEmpty(json))
            {
                return;
            }
            JSONObject jObj = new JSONObject(json);

            // optInt yields 0 when result is absent, so a reply without it is treated as success.
            int ret = jObj.optInt("result");
            if (ret == 0)
            {
                JSONObject datalist = jObj.optJSONObject("data");
                boolean switchflag = datalist.optBoolean("switch");
                // data.switch  true:打开0成本更新开关开始静默更新,false:关闭0成本更新开关不进行静默更新
                if (switchflag)
                {
                    owner.scanInstalledApps();
                }

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
