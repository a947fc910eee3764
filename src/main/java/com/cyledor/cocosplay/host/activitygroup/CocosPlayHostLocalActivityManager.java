/*
 * Runs plugin activities inside a host ActivityGroup. startActivity turns each caller intent into
 * a host launch intent, built by PluginLauncher from this manager's plugin paths, records the id
 * and hands the intent to the standard LocalActivityManager. The recorded ids drive
 * dispatchDestroy, which invokes onDestroy on each child the manager still holds before the normal
 * teardown. getCurrentActivity unwraps a CocosPlayHostActivity to the plugin activity it hosts,
 * and the other dispatch overrides only delegate to the superclass.
 */
package com.cyledor.cocosplay.host.activitygroup;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.cyledor.cocosplay.host.CocosPlayHostActivity;
import com.cyledor.cocosplay.host.HostUtils;
import com.cyledor.cocosplay.host.PluginActivityInfo;
import com.cyledor.cocosplay.host.PluginLauncher;
import com.cyledor.cocosplay.host.plugin.context.CocosPlayPluginContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CocosPlayHostLocalActivityManager extends LocalActivityManager {
	private Activity activity;
	private ActivityGroup hostGroup ;
	private ActivityGroup targetGroup ; 
	
	/**
	 * Ids are kept in start order in a list, so an id started twice is listed twice and its
	 * activity gets one onDestroy call per entry.
	 */
	private List<String>  activityIds = new ArrayList<String>();  
	
	private String libDir;
	private String pluginPackage;
	private String dexPath;
	private String optimizedDir;
	
	public CocosPlayHostLocalActivityManager(Activity fromActivity,
			Activity parent, boolean singleMode, final String pluginPackage ,final String dexPath ,final String optimizedDir , final String libDir) {
		super(fromActivity, singleMode);
		// Both casts throw ClassCastException unless the activities passed in are ActivityGroups.
		hostGroup = (ActivityGroup) fromActivity;
		targetGroup = (ActivityGroup) parent;
		this.pluginPackage = pluginPackage ;
		this.dexPath = dexPath ;
		this.optimizedDir = optimizedDir;
		this.libDir = libDir;
	}
	
	// Calls the protected Activity.onDestroy() through reflection
	private void destroyActivity(final Activity activity ) {
		try {
			// Failures are only printed, so a child that cannot be destroyed this way is skipped
			// and teardown goes on.
			Method onDestroy = Activity.class.getDeclaredMethod("onDestroy");
			if(null != onDestroy) {
				try {
					onDestroy.invoke(activity);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dispatchCreate(Bundle state) {
		super.dispatchCreate(state);
	}

	@Override
	public void dispatchDestroy(boolean finishing) {
		// Each tracked child's onDestroy runs before super.dispatchDestroy; ids whose activity the
		// manager no longer holds return null and are skipped.
		for(String localActivityId : activityIds) {
			Activity groupActivity = getActivity(localActivityId);
			if(groupActivity != null) {
				destroyActivity(groupActivity);
			}
		}
		super.dispatchDestroy(finishing);
	}

	@Override
	public void dispatchPause(boolean finishing) {
		super.dispatchPause(finishing);
	}
	@Override
	public void dispatchResume() {
		super.dispatchResume();
	}

	@Override
	public HashMap<String, Object> dispatchRetainNonConfigurationInstance() {
		return super.dispatchRetainNonConfigurationInstance();
	}
	@Override
	public void dispatchStop() {
		super.dispatchStop();
	}
	
	@Override
	public Activity getCurrentActivity() {
		Activity currentActivity = super.getCurrentActivity();
		// A host shell activity is replaced by the plugin activity it wraps, so callers get the
		// plugin object; any other activity passes through unchanged.
		if(currentActivity instanceof CocosPlayHostActivity) {
			return ((CocosPlayHostActivity) currentActivity).getRealActivity();
		} else {
			return currentActivity;
		}
	}

	@Override
	public Window startActivity(final String id , final Intent intent) {
		Window window = null ;
		final  String launchActivity = HostUtils.getActivityName(pluginPackage, intent);
		// When no class name can be resolved, nothing is started and null is returned instead of a
		// Window.
		if(HostUtils.isEmpty(launchActivity)) {
			return null ;
		}
		PluginActivityInfo activityInfo = CocosPlayPluginContext.getPluginPackage(pluginPackage).getActivityInfo(launchActivity);
		// Stays false when the plugin package has no info for this activity.
		boolean landscape = false ;
		if(null != activityInfo) {
			landscape = activityInfo.landscape ;
		}

		Intent realIntent = PluginLauncher.createActivityIntent(hostGroup, pluginPackage, dexPath, optimizedDir, libDir, launchActivity, landscape);
		// Only the caller's extras and flags are copied onto the launch intent; its component and
		// action are not.
		realIntent.putExtras(intent);
		realIntent.addFlags(intent.getFlags());
		
		// The id is recorded before the launch, so it is tracked even if super.startActivity
		// throws.
		activityIds.add(id);  
		window = super.startActivity(id, realIntent);
		return window;
	}
}
