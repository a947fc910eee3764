/*
 * Volley error handler for the initialize request. It stops requests and, if no configuration is
 * stored, falls back to the bundled initialize.json asset. It then takes one of three outcomes.
 * Without network, it shows a dialog offering system settings, handled by SettingsDialogListener,
 * BackDialogClickListener and BackDialogCancelListener. With network and some configuration text,
 * it shows an error with a retry but still lets startup continue. Otherwise it shows a
 * first-request error with a retry.
 */
package com.unicom.android.game.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.actions.FlowIconManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.ConfigFile;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.ui.AlertDialogFactory;

import org.json.JSONObject;

class ErrorResponseListener implements Response.ErrorListener {

    final SplashActivity activity;

    ErrorResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors arriving after onDestroy are ignored, so no view of a finished activity is
        // touched.
        if (activity.destroyed) {
            return;
        }
        activity.initManager.stopRequests();
        activity.pageStateContainer.hideLoading();
        Logger2.info("error=" + error.getMessage());
        String yzctStr = (String) PrefKeys.initialize.get();
        // yzctStr is reassigned from the asset here, so the later configuration branch is taken
        // when either the stored value or the asset text is non-empty.
        if (TextUtils.isEmpty(yzctStr)) {
            yzctStr = ConfigFile.readAssetText(activity, "initialize.json");
            if (!TextUtils.isEmpty(yzctStr)) {
                try {
                    JSONObject json = new JSONObject(yzctStr);
                    // A result of 0 marks a usable configuration; this path mirrors the asset
                    // fallback in loadInitialize.
                    if (json.optInt("result") == 0) {
                        activity.initManager.saveConfig(json, yzctStr);
                        PrefKeys.yiyuanbao.set("");
                        PrefKeys.guanjianzi.set("");
                        FlowIconManager.getInstance().init(activity.getApplicationContext());
                        activity.initialized = true;
                        activity.tryEnterMain();
                        activity.loadBanner(false);
                    } else {
                        activity.pageStateContainer.showFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.pageStateContainer.showError("未知错误");
                }
            }
        }
        boolean network = DeviceUtil.isNetworkAvailable(activity);
        if (!network) {
            activity.settingsIntent = null;
            // Wi-Fi off opens Wi-Fi settings, and Wi-Fi on with mobile data off opens wireless
            // settings. If neither is off, the null check below still falls back to wireless
            // settings.
            boolean wifi = DeviceUtil.isWifiEnabled(activity);
            if (!wifi) {
                activity.settingsIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            } else {
                if (!DeviceUtil.isMobileNetworkEnabled(activity)) {
                    activity.settingsIntent = new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                }
            }
            if (activity.settingsIntent == null) {
                activity.settingsIntent = new Intent(
                        android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            }
            activity.networkDialog = AlertDialogFactory.create(activity, "提示", "请设置网络",
                    "确定", new SettingsDialogListener(this), "取消",
                    new BackDialogClickListener(this), false);
            activity.networkDialog.setOnCancelListener(new BackDialogCancelListener(this));
            // Any exception thrown by show() is swallowed.
            try {
                activity.networkDialog.show();
            } catch (Exception e) {
            }
        } else if (!TextUtils.isEmpty(yzctStr)) {
            activity.pageStateContainer.showError("应用程序请求网络初始化失败");
            activity.pageStateContainer.setOnRetryListener(new RetryAfterErrorListener(this));
            // Startup may continue on the stored or bundled configuration even while the retry
            // error is on screen.
            activity.initialized = true;
            activity.tryEnterMain();
        } else {
            activity.pageStateContainer.showError("应用程序请求网络初始化失败 第一次请求");
            activity.pageStateContainer.setOnRetryListener(new RetryFirstRequestListener(this));
        }
        Logger2.info("str=" + yzctStr);
    }
}
