/*
 * Plugin callbacks for the Laya manager: start does nothing, while finish closes the host activity
 * once and drops the reference, so later calls do nothing.
 */
package com.unicom.android.webgame;

import android.app.Activity;

import com.laya.iexternalinterface.IPluginListener;

public class PluginListener implements IPluginListener 
{
	private Activity mMainActivity;

	public PluginListener(Activity mainActivity)
	{
		mMainActivity = mainActivity;
	}

	public void Plugin_Start() 
	{
		
	}

	public void Plugin_Finish() 
	{
		if(mMainActivity!=null)
		{
			mMainActivity.finish();
			mMainActivity = null;
		}
	}
}
