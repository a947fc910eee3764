/*
 * Volley success callback for the gift-details request. It parses the JSON reply, replaces the
 * activity's gift with the parsed one and redraws the page; otherwise it shows the empty state.
 */
package com.unicom.android.detailsgift;

import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResponseListener implements Response.Listener
{

    final DetailsGiftActivity activity;
    GiftResponseListener(DetailsGiftActivity activity)
    {
        this.activity = activity;
    }

    public void handleResponse(String response)
    {
        // The requester is marked idle before any check, even for an empty response. An empty
        // response does nothing more and leaves the page state unchanged.
        activity.dataRequester.setRunning(false);
        if (!TextUtils.isEmpty(response))
        {
            Logger2.info("giftDetailsResponse=" + response);
            activity.pageStateContainer.showContent();
            JSONObject jsonObject;
            try
            {
                jsonObject = new JSONObject(response);
                int result = jsonObject.optInt("result");
                // A result of 0 means success; 0 is also the value when the key is missing. Any
                // other code, like a JSON parse failure, shows the empty state.
                if (result == 0)
                {
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    activity.gift = GiftInfo.fromJson(dataJson);
                    activity.refreshGiftViews();
                }
                else
                {
                    activity.pageStateContainer.showEmpty();
                }
            }
            catch (JSONException e)
            {
                // On a parse error the empty state is shown, as for a failed result.
                e.printStackTrace();
                activity.pageStateContainer.showEmpty();
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }
}
