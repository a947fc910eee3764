/*
 * One-shot update listener that AlarmReceiver registers with AppUpdateManager. When update data
 * arrives, it posts an updatable-apps notification through the application instance and then
 * unregisters itself, so later data changes do not notify again through it.
 */
package com.unicom.android.receivers;

import com.unicom.android.head.ApplicationTool;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.manager.managertool.NotificationHelper;

import java.util.ArrayList;

/**
 * 定时刷新更新列表使用的回调函数
 */
class AlarmLoadCallback implements UpdateListener
{

    final AlarmReceiver receiver;

    AlarmLoadCallback(AlarmReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void onDataChanged(ArrayList updateList, ArrayList newInstallAppList)
    {
        NotificationHelper.notifyUpdatableApps(
                ApplicationTool.getInstance(), updateList);
        AppUpdateManager.getInstance().removeListener(this);
    }
}
