/*
 * Handles login-related broadcasts. When the login callback action arrives, it asks the
 * FlowDownloadManager singleton to load its flow tasks. The logout action is matched but triggers
 * no work.
 */
package com.unicom.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.FlowDownloadManager;
import com.unicom.android.log.Logger2;

/**
 * 登陆成功的广播，处理用户登陆成功时候的回调
 * 
 */
public class AccountLoginReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // An intent may carry no action, so the empty check below guards both equals calls against
        // a null action.
        String action = intent.getAction();
        Logger2.info("action="+action);
        if (!TextUtils.isEmpty(action))
        {
            // 账号成功了
            if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"))
            {
                FlowDownloadManager.getInstance().loadFlowTasks();
            }
            // 账号退出
            else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK"))
            {
                // 账号退出后,不需要处理
            }
        }
    }
}
