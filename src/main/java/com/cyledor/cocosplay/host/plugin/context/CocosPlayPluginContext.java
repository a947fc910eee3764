/*
 * Acts as the Context handed to a plugin APK. It loads the APK's resources into its own
 * AssetManager, Resources and theme, answers class loading with the plugin's DexClassLoader, and
 * keeps plugin data under the data directory of the PluginApplicationInfo built from the APK.
 * Activity and service calls first rewrite the component to the host package and query the host's
 * manifest; anything the host cannot resolve goes to PluginLauncher. Broadcasts and receivers
 * always go to the host application context. A static registry and a static preferences cache are
 * shared by every plugin context in the process.
 */
package com.cyledor.cocosplay.host.plugin.context;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cyledor.cocosplay.host.BaseContextProvider;
import com.cyledor.cocosplay.host.HostPackageInfoManager;
import com.cyledor.cocosplay.host.PluginApplicationHolder;
import com.cyledor.cocosplay.host.PluginApplicationInfo;
import com.cyledor.cocosplay.host.PluginContentResolver;
import com.cyledor.cocosplay.host.PluginContext;
import com.cyledor.cocosplay.host.PluginLauncher;
import com.cyledor.cocosplay.host.PluginLayoutInflater;
import com.cyledor.cocosplay.host.PluginLayoutInflaterFactory;
import com.cyledor.cocosplay.host.PluginNotFoundException;
import com.cyledor.cocosplay.host.PluginPackage;
import com.cyledor.cocosplay.host.PluginPackageManager;
import com.cyledor.cocosplay.host.PluginPackageRegistry;
import com.cyledor.cocosplay.host.PluginResourceLoader;
import com.cyledor.cocosplay.host.PluginResources;
import com.cyledor.cocosplay.host.PluginSharedPreferences;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class CocosPlayPluginContext extends ContextThemeWrapper implements
		PluginContext {

	/**
	 * Process-wide: each constructor registers its dexPath and class loader here, and the static
	 * getters read from it.
	 */
	private static PluginPackageRegistry packageRegistry = new PluginPackageRegistry();

	/**
	 * Keyed by the preferences file path, so plugin contexts asking for the same file get the
	 * same instance.
	 */
	private static final HashMap<String, PluginSharedPreferences> sharedPrefsCache = new HashMap<String, PluginSharedPreferences>();

	protected ClassLoader classLoader;

	protected File cacheDir;

	protected String dexPath;

	protected String libPath;

	private HostPackageInfoManager hostPackageInfoManager = new HostPackageInfoManager();

	/**
	 * Set once the inflater factory is installed, since a LayoutInflater accepts only one factory.
	 */
	protected boolean inflaterFactorySet;

	protected PluginApplicationInfo pluginAppInfo;

	protected AssetManager assets;
	protected Resources resources;

	protected Resources.Theme theme;

	protected File databaseDir;

	protected File prefsDir;

	protected LayoutInflater inflater;

	protected Context hostContext;
	
	protected Context hostAppContext;

	protected PluginPackageManager packageManager;

	protected PluginResourceLoader resourceLoader;

	protected String pluginPackage;
	protected String hostPackageName;
	protected String pluginPackageName;

	protected PluginContentResolver resolver;

	/**
	 * Resolved lazily by getUiContext and then cached, including the fallback to this context.
	 */
	protected Context uiContext;
	protected int themeResId;

	public CocosPlayPluginContext(Context hostContext, int resId,
			String apkPath, String libPath, String pluginPackage,
			String pluginPkg, DexClassLoader classLoader) {
		super(hostContext, resId);

		this.hostContext = hostContext;
		this.hostAppContext = hostContext.getApplicationContext();

		this.dexPath = apkPath;
		this.libPath = libPath;
		this.pluginPackage = pluginPackage;
		this.hostPackageName = hostContext.getPackageName();
		
		this.pluginPackageName = pluginPkg;
		this.classLoader = classLoader;
		// Order matters: createResources reads the assets field, createTheme and the package
		// manager need resources, and loadPackageInfo must run before any data-directory method
		// because those read pluginAppInfo.
		assets = createAssetManager(this.dexPath);

		resources = createResources(hostContext, assets);
		theme = createTheme(resources);
		packageManager = new PluginPackageManager(this, resources);
		initResolver();
		loadPackageInfo(hostContext);
		packageRegistry.register(this.dexPath, classLoader);
	}

	private File childFile(File parent, String subname) {
		// A name containing a separator throws, so "a/b" cannot name a nested path.
		if (subname.indexOf(File.separatorChar) >= 0) {
			throw new IllegalArgumentException("File " + subname
					+ " contains a path separator");
		}
		return new File(parent, subname);
	}

	private File resolvePath(String subname, boolean ensureDirs) {
		File dir;
		File dat;
		// An absolute name is split at its last separator: for "/sdcard/x/app.db", dir is
		// "/sdcard/x" and filename keeps the slash as "/app.db", which File joins back into the
		// same path. A relative name goes under the plugin databases directory.
		if (subname.charAt(0) == File.separatorChar) {
			String absBase;
			absBase = subname
					.substring(0, subname.lastIndexOf(File.separatorChar));
			dir = new File(absBase);
			String filename = subname.substring(subname
					.lastIndexOf(File.separatorChar));
			dat = new File(dir, filename);
		} else {
			dir = getDatabaseDir();
			dat = childFile(dir, subname);
		}
		// Only the last directory level is created with mkdir, and owner and group rwx plus others
		// execute are set only when that call creates it; getDatabasePath passes false, so it
		// never creates directories.
		if (ensureDirs && !dir.isDirectory()) {
			if (dir.mkdir()) {
				FileUtils.setPermissions(dir.getPath(),
						FileUtils.S_IRWXU | FileUtils.S_IRWXG
								| FileUtils.S_IXOTH, -1, -1);
			}
		}
		return dat;
	}

	private void loadPackageInfo(Context hostContext) {
		PackageInfo packageInfo = hostPackageInfoManager.getPackageInfo(hostContext,
				dexPath);
		// With no package info for the APK, pluginAppInfo stays null; getApplicationInfo then
		// returns null and the data-directory methods dereference it.
		if (null != packageInfo) {
			pluginAppInfo = new PluginApplicationInfo(this,
					packageInfo.applicationInfo, dexPath, pluginPackage);
		}
	}

	// Points an explicit component at the host package
	private void resolveComponent(Intent intent) {
		if (null != intent.getComponent()) {
			// Keeps the class name but swaps in the host package, so the callers' manifest query
			// checks whether the host declares that class; implicit intents are left unchanged.
			intent.setComponent(new ComponentName(hostAppContext
					.getPackageName(), intent.getComponent().getClassName()));
		}
	}

	// Looks up a resource id such as "pkg.R.style.Name" through reflection
	private int getResourceId(String fullResId) {

		// For "com.android.internal.R.style.Theme", rClassStr becomes "com.android.internal.R",
		// rItem becomes "Theme" and rType becomes "style", so the static field Theme of
		// com.android.internal.R$style is read; any failure yields -1.
		String rClassStr = fullResId.substring(0, fullResId.indexOf(".R.") + 2);

		int lastDot = fullResId.lastIndexOf(".");

		String rItem = fullResId.substring(lastDot + 1, fullResId.length());

		String rType = fullResId.substring(0, lastDot);
		rType = rType.substring(rType.lastIndexOf(".") + 1, rType.length());

		Class<?> rClass = null;
		Field field = null;
		int resId = -1;
		try {
			rClass = Class.forName(rClassStr + "$" + rType);
			field = rClass.getDeclaredField(rItem);
			resId = field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resId;
	}

	private File getSharedPrefsDir() {
		if (null == prefsDir) {
			// Cached on first use, like databaseDir; both sit under the plugin's dataDir.
			prefsDir = new File(pluginAppInfo.dataDir, "shared_prefs");
		}
		return prefsDir;
	}

	private File getDatabaseDir() {
		if (null == databaseDir) {
			databaseDir = new File(getPluginDataDir(), "databases");
		}
		return databaseDir;
	}

	private File getPluginDataDir() {
		return new File(pluginAppInfo.dataDir);
	}

	private Context getUiContext() {
		if (null != uiContext) {
			return uiContext;
		}

		// A host that provides its own UI context supplies it; otherwise this plugin context is
		// used.
		if (hostContext instanceof BaseContextProvider) {
			uiContext = ((BaseContextProvider) hostContext).getUiContext();
		}

		if (null == uiContext) {
			uiContext = this;
		}
		return uiContext;
	}

	public static DexClassLoader getClassLoader(String pluginDexPath,
			String libPath, String pluginPackageName, ClassLoader parent) {
		return packageRegistry.getClassLoader(pluginDexPath, libPath, pluginPackageName,
				parent);
	}

	public static ClassLoader getClassLoader(CocosPlayPluginContext pluginContext) {
		return pluginContext.classLoader;
	}

	public static PluginPackage getPluginPackage(String mainActivity) {
		return packageRegistry.getPluginPackage(mainActivity);
	}

	public static void removePackageInfo(String pluginPackageName) {
		packageRegistry.removePackageInfo(pluginPackageName);
	}

	protected AssetManager createAssetManager(String dexPath) {

		File file = new File(dexPath);
		// A missing APK throws PluginNotFoundException before any AssetManager is built.
		if (!file.exists()) {
			throw new PluginNotFoundException(this.dexPath, pluginPackageName);
		}

		AssetManager assetManager = null;
		try {
			assetManager = AssetManager.class.newInstance();
			// Uses the dexPath field, not the parameter; the constructor passes the same value.
			// Reflective failures are rethrown as unchecked exceptions.
			assetManager.addAssetPath(this.dexPath);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return assetManager;
	}

	protected Resources createResources(Context hostContext,
			AssetManager assetManager) {
		// Uses the assets field set just before in the constructor, and takes display metrics and
		// configuration from the host so plugin resources match the host screen.
		return new PluginResources(assets, hostContext.getResources()
				.getDisplayMetrics(), hostContext.getResources()
				.getConfiguration(), pluginPackageName);
	}

	protected Resources.Theme createTheme(Resources resources) {
		Resources.Theme theme = resources.newTheme();
		// themeResId keeps whatever the lookup returned, -1 included, and that value is what
		// applyStyle receives.
		themeResId = getResourceId("com.android.internal.R.style.Theme");
		theme.applyStyle(themeResId, true);
		return theme;
	}

	protected void initResolver() {
		resolver = new PluginContentResolver(this);
	}

	@Override
	public boolean bindPluginService(Intent intent, ServiceConnection conn,
			int flags) {
		// Passes the host application context together with this plugin's paths and names so
		// PluginLauncher can reach the plugin's service.
		return PluginLauncher.bindService(hostAppContext, dexPath, libPath, pluginPackage,
				pluginPackageName, intent, conn, flags);
	}

	@Override
	public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
		// resolveComponent changes the caller's intent in place; if the host manifest has no
		// matching service the plugin route is taken, otherwise the host binds directly.
		resolveComponent(intent);
		List<ResolveInfo> services = hostAppContext
				.getPackageManager()
				.queryIntentServices(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		if (null == services || services.isEmpty()) {
			return bindPluginService(intent, conn, flags);
		} else {
			return hostAppContext.bindService(intent, conn, flags);
		}
	}
	
	public boolean bindService(Intent intent, ServiceConnection conn,
			int flags , int userHandle) {
		// The user handle is ignored; binding makes the same host-or-plugin choice.
		return bindService(intent, conn, flags);
	}

	@Override
	public Context getApplicationContext() {
		// Returns the Application registered for this dex path in PluginApplicationHolder, not the
		// host application.
		return PluginApplicationHolder.getApplication(this.dexPath);
	}

	@Override
	public ApplicationInfo getApplicationInfo() {
		return pluginAppInfo;
	}

	@Override
	public AssetManager getAssets() {
		return assets;
	}

	@Override
	public Context getBaseContext() {
		// Returns the host application context rather than the context given to the constructor.
		return hostAppContext;
	}

	@Override
	public ClassLoader getClassLoader() {
		// Falls back to the wrapper's loader only when no plugin loader was given.
		return null != classLoader ? classLoader : super.getClassLoader();
	}

	@Override
	public ContentResolver getContentResolver() {
		return resolver;
	}

	@Override
	public File getDatabasePath(String name) {
		return resolvePath(name, false);
	}

	public String getDexPath() {
		return dexPath;
	}

	@Override
	public File getDir(String name, int mode) {
		String dataDir = pluginAppInfo.dataDir;
		// For dataDir "/data/p" and name "cache" this builds "/data/p/cache", creating it and any
		// missing parents; the mode argument is not used.
		String dirStr = new StringBuilder(String.valueOf(dataDir)).append(File.separator)
				.append(name).toString();
		File file = new File(dirStr);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	@Override
	public File getFilesDir() {
		String dataDir = pluginAppInfo.dataDir;
		String dirStr = new StringBuilder(String.valueOf(dataDir)).append(File.separator)
				.append("files").toString();
		File file = new File(dirStr);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public HostPackageInfoManager getHostPackageInfoMgr() {
		return hostPackageInfoManager;
	}

	public LayoutInflater getLayoutInflater() {
		// The UI context is resolved before the cache check so the factory has it on first
		// creation; later calls return the same inflater.
		Context uiContext = getUiContext();
		if (null != this.inflater) {
			return inflater;
		} else {
			inflater = new PluginLayoutInflater(this);
			if (!inflaterFactorySet) {
				inflater.setFactory(new PluginLayoutInflaterFactory(this,
						uiContext));
				inflaterFactorySet = true;
			}
		}
		return inflater;
	}

	@Override
	public String getPackageCodePath() {
		return dexPath;
	}

	@Override
	public PackageManager getPackageManager() {
		return packageManager;
	}

	@Override
	public String getPackageResourcePath() {
		return dexPath;
	}

	public String getPluginPackageName() {
		return this.pluginPackageName;
	}

	@Override
	public Resources getResources() {
		return resources;
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		PluginSharedPreferences pluginSp;
		// Lookup and insertion happen under the cache lock, so two contexts asking for one file
		// cannot create two instances; a new instance is returned without a reload.
		synchronized (sharedPrefsCache) {
			File file = getSharedPrefsFile(name);
			String key = file.getAbsolutePath();
			pluginSp = sharedPrefsCache.get(key);
			if (null == pluginSp) {
				pluginSp = new PluginSharedPreferences(file, mode);
				sharedPrefsCache.put(key, pluginSp);
				return pluginSp;
			}
		}

		// An existing instance is reloaded from disk above API level 10 when multi-process mode is
		// requested or the plugin targets below Honeycomb.
		if ((Build.VERSION.SDK_INT > 10)
				&& ((mode & Context.MODE_MULTI_PROCESS) != 0 || (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.HONEYCOMB))) {
			pluginSp.reloadIfChanged();
		}
		return pluginSp;
	}

	@Override
	public File getSharedPrefsFile(String name) {
		File dir = getSharedPrefsDir();
		// For name "settings" the file is shared_prefs/settings.xml under the plugin dataDir; a
		// name containing a separator throws.
		File file = childFile(dir, name + ".xml");
		return file;
	}

	@Override
	public Object getSystemService(String name) {
		// Window and search come from the host; only the layout inflater is answered by the
		// plugin, and every other name also goes to the host.
		if ("window".equals(name) || "search".equals(name)) {
			return hostAppContext.getSystemService(name);
		}
		if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
			return getLayoutInflater();
		} else {
			return hostAppContext.getSystemService(name);
		}
	}

	@Override
	public Resources.Theme getTheme() {
		return theme;
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter) {
		// Receivers are registered on the host application context, which is also where
		// unregisterReceiver removes them.
		return hostAppContext.registerReceiver(receiver, filter);
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver,
			IntentFilter filter, String broadcastPermission, Handler scheduler) {
		return hostAppContext.registerReceiver(receiver, filter,
				broadcastPermission, scheduler);
	}
	
	@Override
	public void sendBroadcast(Intent intent) {
		hostAppContext.sendBroadcast(intent);
	}

	@Override
	public void sendBroadcast(Intent intent, String receiverPermission) {
		hostAppContext.sendBroadcast(intent, receiverPermission);
	}
		

	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
		hostAppContext.sendOrderedBroadcast(intent, receiverPermission);
	}
	
	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission,
			BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		hostAppContext.sendOrderedBroadcast(intent, receiverPermission,
				resultReceiver, scheduler, initialCode, initialData,
				initialExtras);
	}
	
	@Override
	public void startActivity(Intent intent) {

		resolveComponent(intent);
		List<ResolveInfo> activities = hostAppContext
				.getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		// NEW_TASK is added because the launch goes through an application context rather than an
		// activity; it stays on the intent for the plugin route too.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (null == activities || activities.isEmpty()) {
			// When the host cannot resolve the intent, it is launched as a plugin activity with
			// request code -1 and fromHost false.
			startPluginActivityForResult(intent, -1, false);
		} else {
			hostAppContext.startActivity(intent);
		}
	}
	
	@Override
	public void startPluginActivityForResult(Intent target, int requestCode,boolean fromHost) {
		PluginLauncher.startActivityForResult(hostAppContext, dexPath, libPath, pluginPackage,
				pluginPackageName, target, requestCode, fromHost);
	}
	
	@Override
	public ComponentName startPluginService(Intent intent) {
		return PluginLauncher.startService(hostAppContext, dexPath, libPath, pluginPackage,
				pluginPackageName, intent);
	}

	@Override
	public ComponentName startService(Intent intent) {
		// Same routing as bindService: a host service if the host manifest resolves the rewritten
		// intent, otherwise a plugin service.
		resolveComponent(intent);
		List<ResolveInfo> services = hostAppContext
				.getPackageManager()
				.queryIntentServices(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		if (null == services || services.isEmpty()) {
			return startPluginService(intent);
		} else {
			return hostAppContext.startService(intent);
		}

	}
	
	@Override
	public boolean stopPluginService(Intent intent) {
		return PluginLauncher.stopService(hostAppContext, dexPath, libPath, pluginPackage,
				pluginPackageName, intent);
	}

	@Override
	public boolean stopService(Intent intent) {
		// Stopping follows the same host-or-plugin choice as starting.
		resolveComponent(intent);
		List<ResolveInfo> services = hostAppContext
				.getPackageManager()
				.queryIntentServices(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		if (null == services || services.isEmpty()) {
			return stopPluginService(intent);
		} else {
			return hostAppContext.stopService(intent);
		}

	}
	
	@Override
	public boolean unBindPluginService(ServiceConnection conn) {
		return PluginLauncher.unbindService(hostAppContext, conn);
	}
	
	@Override
	public void unbindService(ServiceConnection conn) {
		// Every unbind is routed through PluginLauncher, whichever path bindService took.
		unBindPluginService(conn);
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		hostAppContext.unregisterReceiver(receiver);
	}
}
