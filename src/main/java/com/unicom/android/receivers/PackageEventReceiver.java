/*
 * Passes each received broadcast and its context straight to the PackageEventDispatcher singleton,
 * keeping no logic or state itself.
 */
package com.unicom.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unicom.android.packagemanager.PackageEventDispatcher;

public class PackageEventReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        PackageEventDispatcher.getInstance().dispatch(context, intent);
    }
}
