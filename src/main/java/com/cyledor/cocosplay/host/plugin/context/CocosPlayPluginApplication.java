/*
 * Gives a plugin its own Application whose base context is the plugin context, and copies the host
 * application's private mLoadedApk field into it by reflection. getApplicationContext returns the
 * instance itself rather than a wrapped context.
 */
package com.cyledor.cocosplay.host.plugin.context;

import android.app.Application;
import android.content.Context;

import com.cyledor.cocosplay.host.HostUtils;

import java.lang.reflect.Field;

public class CocosPlayPluginApplication extends Application {

	public CocosPlayPluginApplication(CocosPlayPluginContext pluginContext) {
		attachBaseContext(pluginContext);
		
		// Share the host application's LoadedApk with this application
		Field loadedApk = HostUtils.getField(Application.class, "mLoadedApk");
		if(null != loadedApk) {
			// The cast relies on the plugin context's getBaseContext returning the host
			// application context.
			Application application = (Application) pluginContext.getBaseContext();
			try {
				loadedApk.setAccessible(true);
				Object loaded = loadedApk.get(application);
				loadedApk.set(this, loaded);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Context getApplicationContext() {
		return this;
	}
}
