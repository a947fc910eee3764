/*
 * Application subclass that sets up process-wide services in onCreate and exposes itself through a
 * static getInstance(). onCreate installs the crash handler and stores the instance. It then
 * builds the Volley request queue and the image loaders, and starts push only when a stored terms
 * flag is true. Next it loads configuration from an asset properties file into PrefKeys, obtains
 * several singletons, and finally writes a fresh UUID and reads it back. getInstance() returns
 * null until onCreate has run, so callers such as ApkDownloadItem depend on the application having
 * been created.
 */
package com.unicom.android.head;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.crash.CrashHandler;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.log.ConfigFile;
import com.unicom.android.log.Logger2;
import com.unicom.android.log.NotificationHelper;
import com.unicom.android.network.BitmapLoader;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.packagemanager.PackageEventDispatcher;
import com.unicom.android.packagemanager.PackageInfoCache;
import com.unicom.android.push.PushManager;
import com.solnevex.android.tool.VPNTool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public class ApplicationTool extends Application {

	/**
	 * Static so that code without a Context, such as ApkDownloadItem, can reach the application.
	 */
	private static ApplicationTool instance = null;
	private RequestQueue requestQueue;
	private ImageViewLoader imageViewLoader;
	private BitmapLoader bitmapLoader;

	public static ApplicationTool getInstance() {
		return instance;
	}

	/**
	 * Copies each property into its PrefKeys entry; a missing string key yields null from
	 * getProperty. Every IOException can only arise before the first set, so a missing or
	 * unreadable asset leaves all entries unchanged.
	 */
	private void loadProperties() {
		try {
			Properties properties = new Properties();
			InputStream fis = getAssets().open("unicom.properties");
			try {
				properties.load(fis);
			} finally {
				fis.close();
			}
			PrefKeys.channelId.set(properties.getProperty("channel_id"));
			PrefKeys.urlPhoneNumber.set(properties
					.getProperty("url_phonenumber"));
			PrefKeys.logBaseUrl.set(properties
					.getProperty("log_base_url"));
			PrefKeys.logBaseUrlTest.set(properties
					.getProperty("log_base_url_test"));
			PrefKeys.baseUrl.set(properties.getProperty("base_url"));
			PrefKeys.authBaseUrl.set(properties
					.getProperty("auth_base_url"));
			// Ports fall back to 80 when the property is missing or not a number
			try {
				// Integer.parseInt(null) throws NumberFormatException, which is how a missing key
				// reaches the fallback: base_port=8080 gives 8080, while an absent key gives 80.
				PrefKeys.basePort.set(Integer.parseInt(properties
						.getProperty("base_port")));
			} catch (Exception e) {
				PrefKeys.basePort.set(80);
			}
			PrefKeys.baseUrlTest.set(properties
					.getProperty("base_url_test"));
			try {
				PrefKeys.basePortTest.set(Integer.parseInt(properties
						.getProperty("base_port_test")));
			} catch (Exception e) {
				PrefKeys.basePortTest.set(80);
			}

			PrefKeys.trafficUrl.set(properties
					.getProperty("traffic_home_url"));
			PrefKeys.trafficUrlTest.set(properties
					.getProperty("traffic_home_url_test"));

			PrefKeys.authClientId.set(properties
					.getProperty("AUTH_CLIENT_ID"));
			PrefKeys.authClientKey.set(properties
					.getProperty("AUTH_CLIENT_KEY"));
		} catch (IOException e) {
		}
	}

	public ImageViewLoader getImageViewLoader() {
		return imageViewLoader;
	}

	public BitmapLoader getBitmapLoader() {
		return bitmapLoader;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
	public final void onCreate() {
		super.onCreate();
		
		CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
		crashHandler.setContext(getApplicationContext());
		// Done first, so that exceptions thrown later in onCreate already reach the crash handler.
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		
		Logger2.info(ApplicationTool.class.getSimpleName() + "onCreate()");
		// Assigned before the loaders and singletons below are created, so any of them that call
		// getInstance() while being built see this object.
		instance = this;

		requestQueue = Volley.newRequestQueue(this);
		
		imageViewLoader = new ImageViewLoader();
		bitmapLoader = new BitmapLoader();

        // Push starts only after the terms flag has been set to true.
        if ((Boolean) PrefKeys.bootTermsIsHave.get()) {
            PushManager.getInstance().start(this);
        }
		
		VPNTool.getOpenVpnSys(this);
		// Configuration is loaded after push and the VPN call but before the singletons below are
		// obtained.
		loadProperties();
		
		// These calls only obtain each singleton; their return values are discarded.
		NotificationHelper.getInstance();
        DownloadManager2.getInstance();
        PackageEventDispatcher.getInstance();
        PackageInfoCache.getInstance();
		// Any exception in this block is printed and startup goes on; PrefKeys.uuid is set only if
		// every step before it succeeds.
		try {
			Logger2.info(ApplicationTool.class.getSimpleName(),"start get uid");
			Logger2.info(ApplicationTool.class.getSimpleName(),getPackageName());
			
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
			Logger2.info(ApplicationTool.class.getSimpleName(),"uid=" + info.uid);
			
			UUID uuid = UUID.randomUUID();
			Logger2.info(ApplicationTool.class.getSimpleName(),"uuid=" + uuid);
			
			// A new random UUID is written on every start, and the value read back from the file,
			// not the generated one, is what gets stored.
			ConfigFile.writeConfigFile(uuid.toString());
			String string = ConfigFile.readConfigFile();
			Logger2.info(ApplicationTool.class.getSimpleName(),"" + string);
			PrefKeys.uuid.set(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
