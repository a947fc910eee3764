/*
 * Handles the VIP membership reply from Volley: result 0 marks the user as a member, and any other
 * result as not. Each outcome stores the membership preference and, if a callback is set, notifies
 * it with 1 or 0. The same value is then recorded in vipState.
 */
package com.unicom.android.tabme;

import android.util.Log;

import com.unicom.android.actions.PrefKeys;

import org.json.JSONException;
import org.json.JSONObject;

class ResultCallback implements com.android.volley.Response.Listener {

    final GameVipChecker owner;

    ResultCallback(GameVipChecker vipChecker) {
        this.owner = vipChecker;
    }

    public void handleResult(String arg0) {
        // Cleared first, so the flag is reset even when parsing fails.
        this.owner.requestHelper.setRunning(false);
        try {
            JSONObject object = new JSONObject(arg0);
            int optInt = object.optInt("result");
            Log.d("MineCenterActivity", "" + optInt);
            if (optInt == 0) {
                PrefKeys.isMember.set(true);
                if (this.owner.callback != null) {
                    this.owner.callback.onVisibilityChanged(1);
                }
                this.owner.vipState = 1;
            } else {
                PrefKeys.isMember.set(false);
                if (this.owner.callback != null) {
                    this.owner.callback.onVisibilityChanged(0);
                }
                this.owner.vipState = 0;
            }
        } catch (JSONException e) {
            // Unparseable replies store non-member but leave vipState and the callback untouched.
            e.printStackTrace();
            PrefKeys.isMember.set(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResult((String) response);
    }

}
