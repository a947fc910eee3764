/*
 * Finds a versioned jar of VPN core code, copies it into the app cache from a download path or
 * from bundled assets, loads it with a DexClassLoader, and calls into it by reflection.
 * Construction runs checkAndCopyDex and then loadDex, and every wrapper resolves its class through
 * getClass, which throws ClassNotFoundException while no loader exists. Start, close and status
 * calls share one lazily built core object, launch callbacks share a second and service callbacks
 * a third. Each Class, Constructor and Method is cached in a field on first use. Preference and
 * status values come from static fields or from methods on a fresh share object, and reflection
 * failures are logged and turned into null, 0 or a default.
 */
package com.valronor.openvpnshell.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import com.valronor.openvpnshell.download.update.download.DownloadUtils;
import com.valronor.openvpnshell.tool.RecordTrack;
import com.valronor.openvpnshell.tool.SDUtil;
import com.valronor.openvpnshell.tool.SharePF;
import com.valronor.openvpnshell.tool.WSFile;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectInvoke {
    /**
     * Cached instance; getInstance stores only an instance whose loader was built, so a failed
     * load is retried on the next call.
     */
    private static ReflectInvoke mReflectInvoke = null;
    /**
     * Context used to find the cache and download paths, as parent class loader source, as
     * constructor argument for core objects and as argument to core calls.
     */
    private Context mContext = null;
    /**
     * Stays null until loadDex runs; getClass treats null as "no core code" and throws
     * ClassNotFoundException for every lookup.
     */
    private DexClassLoader mDexClassLoader = null;
    /**
     * Jar file name relative to the cache path; chosen by checkAndCopyDex and read by loadDex, so
     * it must be set before loading.
     */
    private String mDexName = null;

    private SharePF mShareStorage = null; // save vpn core sdk version in shared preferences

    /**
     * Reflection cache for the start class, shared by startVPN, closeVPN and statusVPN so all
     * three act on the same mStartVpnObj.
     */
    private Class mStartVpnClass = null;
    private Constructor mStartVpnConstructor = null;
    private Object mStartVpnObj = null;
    private Method mStartVpnMethod = null;
    private Method mCloseVpnMethod = null;
    private Method mStatusVpnMethod = null;

    /**
     * Reflection cache for the launch class; the three launch callbacks share mLaunchVPNObj, so
     * state set in onCreate is visible in onStart and onActivityResult.
     */
    private Class mLaunchVPNClass = null;
    private Constructor mLaunchVPNConstructor = null;
    private Object mLaunchVPNObj = null;
    private Method mLaunchVPNOnCreateMethod = null;
    private Method mLaunchVPNOnStartMethod = null;
    private Method mLaunchVPNOnResultMethod = null;

    /**
     * Reflection cache for the service class; all four service callbacks go to the one
     * mVPNServiceObj, which is kept after onDestroy and reused by a later onCreate.
     */
    private Class mVPNServiceClass = null;
    private Constructor mVPNServiceConstructor = null;
    private Object mVPNServiceObj = null;
    private Method mVPNServiceOnCreateMethod = null;
    private Method mVPNServiceOnStartMethod = null;
    private Method mVPNServiceOnRevokeMethod = null;
    private Method mVPNServiceOnDestroyMethod = null;

    /**
     * Flow class methods are called with the Class object as receiver, so no instance of it is
     * built.
     */
    private Class mVPNFlowClass = null;
    private Method mVPNFlowGetsubMethod = null;
    private Method mVPNFlowInfoMethod = null;


    private Method mVPNBWLDefaultMethod = null;

    private ClassLoader mClassLoader;

    private static final boolean isTest = false;
    /**
     * Fully qualified names looked up in the loaded jar, not in the app's own code; renaming a
     * class or method in the jar breaks the matching wrapper, which then only logs.
     */
    private static final String STARTVPN_DEX_NAME = "com.valronor.openvpn.StartVpnCore";
    private static final String STARTVPN_METHOD_NAME = "OpenVPN";
    private static final String CLOSEVPN_METHOD_NAME = "CloseVPN";
    private static final String STATUSVPN_METHOD_NAME = "getStatus";

    private static final String LAUNCHVPN_DEX_NAME = "com.valronor.openvpn.LaunchVPN";
    private static final String LAUNCHVPN_ONCREATE_METHOD_NAME = "onCreate";
    private static final String LAUNCHVPN_ONSTART_METHOD_NAME = "onStart";
    private static final String LAUNCHVPN_ONRESULT_METHOD_NAME = "onActivityResult";

    private static final String VPNSERVICE_DEX_NAME = "com.valronor.openvpn.core.OpenVPNService";
    private static final String VPNSERVICE_ONCREATE_METHOD_NAME = "onCreate";
    private static final String VPNSERVICE_ONSTART_METHOD_NAME = "onStartCommand";
    private static final String VPNSERVICE_ONREVOKE_METHOD_NAME = "onRevoke";
    private static final String VPNSERVICE_ONDESTROY_METHOD_NAME = "onDestroy";

    private static final String FLOW_DEX_NAME = "com.valronor.flowpackage.FlowPackageManager";
    private static final String VPNFLOW_GETSUB_METHOD_NAME = "request_getSub";
    private static final String VPNFLOW_INFO_METHOD_NAME = "request_FollwingInfo";
    private DownloadUtils mDownloadUtils = null;

    /**
     * Returns the cached instance when one exists; otherwise builds one and caches it only if its
     * loader was created, so with no usable jar each call repeats the version check, copy and load
     * and returns an uncached instance.
     */
    public static ReflectInvoke getInstance(Context context) {
        if (mReflectInvoke == null) {
            ReflectInvoke instance = new ReflectInvoke(context);
            // An instance with a null loader is still returned; its wrappers all log
            // ClassNotFoundException and return their null or default results.
            if (instance.mDexClassLoader == null) {
                return instance;
            }
            mReflectInvoke = instance;
        }

        return mReflectInvoke;
    }

    /**
     * Public, so callers can bypass getInstance; such an instance is never stored in the static
     * cache.
     */
    public ReflectInvoke(Context context) {
        mContext = context;
        init();
    }

    /**
     * Loads the jar only when checkAndCopyDex reports a usable file; on failure the static cache
     * is cleared so getInstance will build again.
     */
    public void init() {
        Log.i("reflcet", "init");
        boolean result = this.checkAndCopyDex();
        if (result) {
            this.loadDex();
        } else {
            Log.i("reflcet", "init 1");
            mReflectInvoke = null;
        }
        Log.i("reflcet", "init 2");
    }

    public String getDexName() {
        return mDexName;
    }

    /**
     * Picks the jar to load and returns whether it is present in the cache. Example: shell version
     * "3" and core version "7" give name vpn_core_dex_3.7.jar; if it is in the cache, version
     * "3.7" is saved; if not, it is copied from the download path, and "3.7" is saved on success
     * and "5.0" on a failed or missing copy. Any version other than "5.0" selects the versioned
     * name; "5.0" or a missing version selects vpn_core_dex_5.0.jar.
     */
    private boolean checkAndCopyDex() {

        Log.i("reflect", "checkAndCopyDex 1");
        // Starts true, so the versioned branch returns true without checking the cache again; only
        // the asset copy below can make it false.
        boolean exists = true;
        mShareStorage = new SharePF(mContext);
        String vpn_core_sdk_version = null;
        mDownloadUtils = new DownloadUtils();
        String shellVersion = mDownloadUtils.getShellVersion(mContext);
        String coreVersion = mDownloadUtils.getCoreVersion(mContext);
        Log.i("reflect", "shellversion=" + shellVersion + " coreVersion" + coreVersion);
        // With a null or empty shell or core version nothing is saved and vpn_core_sdk_version
        // stays null, which sends control to the bundled fallback below.
        if (shellVersion != null && !shellVersion.equals("") && coreVersion != null && !coreVersion.equals("")) {
            Log.i("reflect", "checkAndCopyDex 2");
            // Target in the cache directory; the same directory and name are used later by
            // loadDex, so both must agree.
            File file = new File(SDUtil.getCachePath(mContext),
                    String.format("vpn_core_dex_%s.%s.jar", shellVersion, coreVersion));
            RecordTrack.d("cacheSdkFile=" + file.getAbsolutePath());
            if (file.exists()) {
                vpn_core_sdk_version = String.format("%s.%s", shellVersion, coreVersion);
                mShareStorage.saveCoreSdkVersion(vpn_core_sdk_version);

            } else {
                // The load path is joined to the file name with no separator, so the path returned
                // must already end in one.
                String filePath = mDownloadUtils.getLoadPath(mContext) + String.format("vpn_core_dex_%s.%s.jar", shellVersion, coreVersion);
                File tcardFile = new File(filePath);
                RecordTrack.d("tcardFile=" + tcardFile.getAbsolutePath());
                if (tcardFile.exists()) {
                    // A successful copy makes the cache hold the versioned jar, which the
                    // versioned mDexName relies on.
                    if (WSFile.copyFile(tcardFile.getAbsolutePath(), file.getAbsolutePath())) {
                        vpn_core_sdk_version = String.format("%s.%s", shellVersion, coreVersion);
                    } else {
                        // A failed copy falls back to the bundled "5.0" jar rather than loading a
                        // missing file.
                        vpn_core_sdk_version = String.format("%s.%s", "5", "0");
                    }
                } else {
                    vpn_core_sdk_version = String.format("%s.%s", "5", "0");
                }
            }
            // Saved on every path through this block, including the "5.0" fallback, so the stored
            // version matches the jar that will be chosen.
            mShareStorage.saveCoreSdkVersion(vpn_core_sdk_version);
            RecordTrack.d("version=" + vpn_core_sdk_version);
        }

        // Compared as strings; a real shell version "5" with core version "0" also takes the
        // fallback branch, which resolves to the same file name.
        if (vpn_core_sdk_version != null && !vpn_core_sdk_version.equals(String.format("%s.%s", "5", "0"))) {
            mDexName = String.format("vpn_core_dex_%s.%s.jar", shellVersion, coreVersion);
        } else {
            Log.i("reflect", "checkAndCopyDex 3");
            mDexName = String.format("vpn_core_dex_%s.%s.jar", "5", "0");
            // Bundled jar lives in the same cache directory as the downloaded ones.
            File dexFile = new File(SDUtil.getCachePath(mContext), mDexName);
            if (dexFile.exists()) {
                Log.i("reflect", "checkAndCopyDex 4");
                exists = true;
                RecordTrack.d(dexFile.getAbsolutePath() + " exist");
            } else {
                // Copies the asset named mDexName into dexFile; the boolean decides whether
                // loading is attempted at all.
                boolean result = WSFile.CopyAssertDexToSD(mContext, mDexName, dexFile);
                Log.i("reflect", "result " + result);
                if (result) {
                    exists = true;
                } else {
                    exists = false;
                    // Removes any file left by the failed copy so the exists check above does not
                    // accept it next time.
                    dexFile.delete();
                }
            }
        }

        Log.i("reflect", "checkAndCopyDex 5 result " + exists);
        return exists;
    }

    /**
     * Builds the loader over the chosen jar with the cache directory as optimized output and no
     * native library path. The app's class loader is the parent, so Context, Activity, Intent and
     * VpnService inside the jar resolve to the same classes the wrappers pass in.
     */
    private void loadDex() {
        RecordTrack.d("mDexName=" + mDexName);
        Log.i("reflcet", "loadDex");
        File dex = new File(SDUtil.getCachePath(mContext), mDexName);
        mDexClassLoader = new DexClassLoader(dex.getPath(),
                SDUtil.getCachePath(mContext).getAbsolutePath(), null, mContext.getClassLoader());
        Log.i("reflcet", "mDexClassLoader" + mDexClassLoader);
    }

    /**
     * Single entry point for all lookups; with no loader it throws the same exception a missing
     * class would, so callers handle both alike.
     */
    private Class getClass(String className) throws ClassNotFoundException {
        if (mDexClassLoader == null) {
            throw new ClassNotFoundException(className);
        }
        Class clazz = mDexClassLoader.loadClass(className);
        return clazz;
    }

    /**
     * Runs the start method on the shared core object with mContext and the given text. Each
     * cached step is filled only once; if a step throws, later fields stay null and the next call
     * resumes from that step.
     */
    public void startVPN(String fileContent) {

        try {

            if (mStartVpnClass == null) {
                mStartVpnClass = getClass(STARTVPN_DEX_NAME);
            }

            if (mStartVpnConstructor == null) {
                // The start class must have a public constructor taking a Context, and a public
                // method taking Context and String.
                mStartVpnConstructor = mStartVpnClass.getConstructor(
                        Context.class);
            }

            if (mStartVpnObj == null) {
                // Built once with mContext and reused by closeVPN and statusVPN, so those calls
                // see the state this object holds.
                mStartVpnObj = mStartVpnConstructor.newInstance(mContext);
            }

            if (mStartVpnMethod == null) {
                mStartVpnMethod = mStartVpnClass.getMethod(STARTVPN_METHOD_NAME,
                        Context.class, String.class);
                mStartVpnMethod.setAccessible(true);
            }
            if (mStartVpnMethod != null) {
                mStartVpnMethod.invoke(mStartVpnObj, mContext, fileContent);
            }

        } catch (SecurityException e) {
            // Listed reflection failures are only logged through RecordTrack; the caller gets no
            // sign that the VPN did not start.
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            // Logs the exception thrown inside the core method rather than the reflective wrapper
            // around it.
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Calls the close method on the same object startVPN used; if nothing was started yet, it
     * builds that object first and closes on it.
     */
    public void closeVPN() {

        try {

            if (mStartVpnClass == null) {
                mStartVpnClass = getClass(STARTVPN_DEX_NAME);
            }

            if (mStartVpnConstructor == null) {
                mStartVpnConstructor = mStartVpnClass.getConstructor(
                        Context.class);
            }

            if (mStartVpnObj == null) {
                mStartVpnObj = mStartVpnConstructor.newInstance(mContext);
            }

            if (mCloseVpnMethod == null) {
                // Looked up separately from the start method and cached in its own field, taking
                // only a Context.
                mCloseVpnMethod = mStartVpnClass.getMethod(CLOSEVPN_METHOD_NAME,
                        Context.class);
                mCloseVpnMethod.setAccessible(true);
            }

            if (mCloseVpnMethod != null) {
                mCloseVpnMethod.invoke(mStartVpnObj, mContext);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Returns whatever the core status method returns, unconverted; callers must cast it and
     * handle null, which comes back on any listed failure.
     */
    public Object statusVPN() {

        try {

            if (mStartVpnClass == null) {
                mStartVpnClass = getClass(STARTVPN_DEX_NAME);
            }

            if (mStartVpnConstructor == null) {
                mStartVpnConstructor = mStartVpnClass.getConstructor(
                        Context.class);
            }

            if (mStartVpnObj == null) {
                mStartVpnObj = mStartVpnConstructor.newInstance(mContext);
            }

            if (mStatusVpnMethod == null) {
                mStatusVpnMethod = mStartVpnClass.getMethod(STATUSVPN_METHOD_NAME,
                        Context.class);
                mStatusVpnMethod.setAccessible(true);
            }
            if (mStatusVpnMethod != null) {
                // Returning from inside the try skips the final null, so a core method that
                // returns null also yields null here.
                return mStatusVpnMethod.invoke(mStartVpnObj, mContext);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
        return null;
    }

    /**
     * Forwards the host Activity's onCreate to a core object built with its public no-argument
     * constructor.
     */
    public void launchVpnOncreate(Activity activity) {

        RecordTrack.d("launchVpnOncreate");

        try {

            if (mLaunchVPNClass == null) {
                mLaunchVPNClass = getClass(LAUNCHVPN_DEX_NAME);
            }

            if (mLaunchVPNConstructor == null) {
                mLaunchVPNConstructor = mLaunchVPNClass.getConstructor();
            }

            if (mLaunchVPNObj == null) {
                // Created on the first launch callback, whichever one arrives first, and reused by
                // the other two.
                mLaunchVPNObj = mLaunchVPNConstructor.newInstance();
            }

            if (mLaunchVPNOnCreateMethod == null) {
                mLaunchVPNOnCreateMethod = mLaunchVPNClass.getMethod(LAUNCHVPN_ONCREATE_METHOD_NAME,
                        Activity.class);
                mLaunchVPNOnCreateMethod.setAccessible(true);
            }
            if (mLaunchVPNOnCreateMethod != null) {
                mLaunchVPNOnCreateMethod.invoke(mLaunchVPNObj, activity);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Forwards onStart with no arguments to the same launch object that received onCreate.
     */
    public void launchVpnOnstart() {

        RecordTrack.d("launchVpnOnstart");

        try {

            if (mLaunchVPNClass == null) {
                mLaunchVPNClass = getClass(LAUNCHVPN_DEX_NAME);
            }

            if (mLaunchVPNConstructor == null) {
                mLaunchVPNConstructor = mLaunchVPNClass.getConstructor();
            }

            if (mLaunchVPNObj == null) {
                mLaunchVPNObj = mLaunchVPNConstructor.newInstance();
            }

            if (mLaunchVPNOnStartMethod == null) {
                mLaunchVPNOnStartMethod = mLaunchVPNClass.getMethod(LAUNCHVPN_ONSTART_METHOD_NAME);
                mLaunchVPNOnStartMethod.setAccessible(true);
            }
            if (mLaunchVPNOnStartMethod != null) {
                mLaunchVPNOnStartMethod.invoke(mLaunchVPNObj);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Forwards the activity result unchanged; the ints are boxed by invoke to match the int
     * parameters found by getMethod.
     */
    public void launchVpnOnresult(int requestCode, int resultCode, Intent data) {

        RecordTrack.d("launchVpnOnresult");

        try {

            if (mLaunchVPNClass == null) {
                mLaunchVPNClass = getClass(LAUNCHVPN_DEX_NAME);
            }

            if (mLaunchVPNConstructor == null) {
                mLaunchVPNConstructor = mLaunchVPNClass.getConstructor();
            }

            if (mLaunchVPNObj == null) {
                mLaunchVPNObj = mLaunchVPNConstructor.newInstance();
            }

            if (mLaunchVPNOnResultMethod == null) {
                // Signature must be exactly (int, int, Intent) in the jar; a different order or
                // boxed types makes getMethod throw NoSuchMethodException.
                mLaunchVPNOnResultMethod = mLaunchVPNClass.getMethod(LAUNCHVPN_ONRESULT_METHOD_NAME,
                        int.class, int.class, Intent.class);
                mLaunchVPNOnResultMethod.setAccessible(true);
            }
            if (mLaunchVPNOnResultMethod != null) {
                mLaunchVPNOnResultMethod.invoke(mLaunchVPNObj, requestCode, resultCode, data);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Forwards the host service's onCreate, passing the service itself so core code can act
     * through it.
     */
    public void VpnServiceOncreate(VpnService vservice) {

        RecordTrack.d("VpnServiceOncreate");

        try {

            if (mVPNServiceClass == null) {
                mVPNServiceClass = getClass(VPNSERVICE_DEX_NAME);
            }

            if (mVPNServiceConstructor == null) {
                mVPNServiceConstructor = mVPNServiceClass.getConstructor();
            }

            if (mVPNServiceObj == null) {
                // Built with the no-argument constructor and reused across onCreate,
                // onStartCommand, onRevoke and onDestroy.
                mVPNServiceObj = mVPNServiceConstructor.newInstance();
            }

            if (mVPNServiceOnCreateMethod == null) {
                mVPNServiceOnCreateMethod = mVPNServiceClass.getMethod(VPNSERVICE_ONCREATE_METHOD_NAME,
                        VpnService.class);
                mVPNServiceOnCreateMethod.setAccessible(true);
            }
            if (mVPNServiceOnCreateMethod != null) {
                mVPNServiceOnCreateMethod.invoke(mVPNServiceObj, vservice);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Calls onDestroy on the shared service object without clearing the field, so a later
     * VpnServiceOncreate reuses this instance.
     */
    public void VpnServiceOndestroy() {
        RecordTrack.d("VpnServiceOndestroy");
        try {

            if (mVPNServiceClass == null) {
                mVPNServiceClass = getClass(VPNSERVICE_DEX_NAME);
            }

            if (mVPNServiceConstructor == null) {
                mVPNServiceConstructor = mVPNServiceClass.getConstructor();
            }

            if (mVPNServiceObj == null) {
                mVPNServiceObj = mVPNServiceConstructor.newInstance();
            }

            if (mVPNServiceOnDestroyMethod == null) {
                mVPNServiceOnDestroyMethod = mVPNServiceClass.getMethod(VPNSERVICE_ONDESTROY_METHOD_NAME);
                mVPNServiceOnDestroyMethod.setAccessible(true);
            }
            if (mVPNServiceOnDestroyMethod != null) {
                mVPNServiceOnDestroyMethod.invoke(mVPNServiceObj);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Forwards onRevoke to the shared service object; if no callback ran before, a new object is
     * built first.
     */
    public void VpnServiceOnrevoke() {
        RecordTrack.d("VpnServiceOnrevoke");
        try {

            if (mVPNServiceClass == null) {
                mVPNServiceClass = getClass(VPNSERVICE_DEX_NAME);
            }

            if (mVPNServiceConstructor == null) {
                mVPNServiceConstructor = mVPNServiceClass.getConstructor();
            }

            if (mVPNServiceObj == null) {
                mVPNServiceObj = mVPNServiceConstructor.newInstance();
            }

            if (mVPNServiceOnRevokeMethod == null) {
                mVPNServiceOnRevokeMethod = mVPNServiceClass.getMethod(VPNSERVICE_ONREVOKE_METHOD_NAME);
                mVPNServiceOnRevokeMethod.setAccessible(true);
            }
            if (mVPNServiceOnRevokeMethod != null) {
                mVPNServiceOnRevokeMethod.invoke(mVPNServiceObj);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }
    }

    /**
     * Returns the core onStartCommand result boxed, or null when any listed exception occurs; a
     * caller that unboxes it to int must check for null.
     */
    public Object VpnServiceOnstart(Intent intent, int flags, int startId) {
        RecordTrack.d("VpnServiceOnstart");
        Object ret = null;
        try {

            if (mVPNServiceClass == null) {
                mVPNServiceClass = getClass(VPNSERVICE_DEX_NAME);
            }

            if (mVPNServiceConstructor == null) {
                mVPNServiceConstructor = mVPNServiceClass.getConstructor();
            }

            if (mVPNServiceObj == null) {
                mVPNServiceObj = mVPNServiceConstructor.newInstance();
            }

            if (mVPNServiceOnStartMethod == null) {
                // Looked up as (Intent, int, int); primitive int classes are required for a match.
                mVPNServiceOnStartMethod = mVPNServiceClass.getMethod(VPNSERVICE_ONSTART_METHOD_NAME, Intent.class, int.class, int.class);
                mVPNServiceOnStartMethod.setAccessible(true);
            }
            if (mVPNServiceOnStartMethod != null) {
                ret = mVPNServiceOnStartMethod.invoke(mVPNServiceObj, intent, flags, startId);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        } catch (InstantiationException e) {
            RecordTrack.d("InstantiationException:"+e.getMessage());
        }

        return ret;
    }

    /**
     * Passes mContext and the client id to the flow class method. The Class object is given as
     * receiver, which invoke ignores only for a static method; for an instance method it throws
     * IllegalArgumentException, which is logged here.
     */
    public void VpnFlowGetsub(String clientID) {
        RecordTrack.d("VpnFlowGetsub");
        try {

            if (mVPNFlowClass == null) {
                mVPNFlowClass = getClass(FLOW_DEX_NAME);
            }

            if (mVPNFlowGetsubMethod == null) {
                mVPNFlowGetsubMethod = mVPNFlowClass.getMethod(VPNFLOW_GETSUB_METHOD_NAME, Context.class, String.class);
                mVPNFlowGetsubMethod.setAccessible(true);
            }
            if (mVPNFlowGetsubMethod != null) {
                // No result is read back; any data the call produces must be picked up later, for
                // example through the bean getters below.
                mVPNFlowGetsubMethod.invoke(mVPNFlowClass, mContext, clientID);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        }
    }

    /**
     * Same pattern as VpnFlowGetsub, with the access token as the String argument and its own
     * cached Method.
     */
    public void VpnFlowInfo(String accessToken) {
        RecordTrack.d("VpnFlowInfo");
        try {

            if (mVPNFlowClass == null) {
                mVPNFlowClass = getClass(FLOW_DEX_NAME);
            }

            if (mVPNFlowInfoMethod == null) {
                mVPNFlowInfoMethod = mVPNFlowClass.getMethod(VPNFLOW_INFO_METHOD_NAME, Context.class, String.class);
                mVPNFlowInfoMethod.setAccessible(true);
            }
            if (mVPNFlowInfoMethod != null) {
                mVPNFlowInfoMethod.invoke(mVPNFlowClass, mContext, accessToken);
            }

        } catch (SecurityException e) {
            RecordTrack.d("SecurityException:"+e.getMessage());
        } catch (NoSuchMethodException e) {
            RecordTrack.d("NoSuchMethodException:"+e.getMessage());
        } catch (IllegalArgumentException e) {
            RecordTrack.d("IllegalArgumentException:"+e.getMessage());
        } catch (IllegalAccessException e) {
            RecordTrack.d("IllegalAccessException:"+e.getMessage());
        } catch (InvocationTargetException e) {
            RecordTrack.d("InvocationTargetException:"+e.getTargetException());
        } catch (ClassNotFoundException e) {
            RecordTrack.d("ClassNotFoundException:"+e.getMessage());
        }
    }

    /**
     * Looked up anew on every call; unlike the core classes, these bean classes are not cached.
     */
    private Class getFlowPackageBeanSub() throws ClassNotFoundException {
        String FlowPackageBeanSub = "com.valronor.mode.FlowPackageBeanSub";
        return getClass(FlowPackageBeanSub);
    }

    private Class getFLowPackageRemainInfoBeanSub() throws ClassNotFoundException {
        String FLowPackageRemainInfoBeanSub = "com.valronor.mode.FLowPackageRemainInfoBeanSub";
        return getClass(FLowPackageRemainInfoBeanSub);
    }

    private Class getFLowPackageRemainInfoFlowListData() throws ClassNotFoundException {
        String FLowPackageRemainInfoFlowListData = "com.valronor.mode.FLowPackageRemainInfoFlowListData";
        return getClass(FLowPackageRemainInfoFlowListData);
    }


    /**
     * Reads static field NAME from the bean class and returns its string form. Passing the Class
     * object to get works only because a static field ignores the receiver; a missing field, an
     * instance field or a null value (NullPointerException from toString) all end in null.
     */
    public String getName() {

        String name = null;
        try {
            Class clazz = getFlowPackageBeanSub();
            Field field = clazz.getDeclaredField("NAME");
            name =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            // Handled the same way as the general catch below; both print the trace and leave the
            // result null.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }


    /**
     * Same static-field read as getName, for field PRICE of the same bean class.
     */
    public String getPrice() {

        String price = null;
        try {
            Class clazz = getFlowPackageBeanSub();
            Field field = clazz.getDeclaredField("PRICE");
            price =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return price;
    }

    /**
     * Reads static field TRAFFIC of the bean class; null on any failure.
     */
    public String getTraffic() {

        String traffic = null;
        try {
            Class clazz = getFlowPackageBeanSub();
            Field field = clazz.getDeclaredField("TRAFFIC");
            traffic =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return traffic;
    }

    /**
     * Reads static field PID of the bean class; null on any failure.
     */
    public String getPid() {

        String pid = null;
        try {
            Class clazz = getFlowPackageBeanSub();
            Field field = clazz.getDeclaredField("PID");
            pid =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pid;
    }

    /**
     * Reads static field CTYPE of the bean class; null on any failure.
     */
    public String getCType() {

        String cType = null;
        try {
            Class clazz = getFlowPackageBeanSub();
            Field field = clazz.getDeclaredField("CTYPE");
            cType =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cType;
    }



    /**
     * Reads static field FREE_USED from the flow list data class rather than the bean class; null
     * on any failure.
     */
    public String getFreeUsed() {

        String freeUsed = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_USED");
            freeUsed =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeUsed;
    }

    /**
     * Reads static field FREE_ALL of the flow list data class; null on any failure.
     */
    public String getFreeAll() {

        String freeAll = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_ALL");
            freeAll =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeAll;
    }

    /**
     * Reads static field FREE_TYPE of the flow list data class; null on any failure.
     */
    public String getFreeType() {

        String freeType = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_TYPE");
            freeType =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeType;
    }

    /**
     * Reads static field FREE_NAME of the flow list data class; null on any failure.
     */
    public String getFreeName() {

        String freeName = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_NAME");
            freeName =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeName;
    }


    /**
     * Reads static field FREE_EXCEED of the flow list data class; null on any failure.
     */
    public String getFreeExceed() {

        String freeExceed = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_EXCEED");
            freeExceed =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeExceed;
    }

    /**
     * The Java name differs from the field: this reads FREE_OVER_PLUS, with underscores, from the
     * flow list data class.
     */
    public String getFreeOverplus() {

        String freeOverplus = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("FREE_OVER_PLUS");
            freeOverplus =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return freeOverplus;
    }

    /**
     * Reads static field PRODUCT_NAME of the flow list data class; null on any failure.
     */
    public String getProductName() {

        String productName = null;
        try {
            Class clazz = getFLowPackageRemainInfoFlowListData();
            Field field = clazz.getDeclaredField("PRODUCT_NAME");
            productName =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return productName;
    }

    /**
     * Reads static field FLOW_ALL from the remaining-info bean class, the third bean type used
     * here; null on any failure.
     */
    public String getFlowAll() {

        String flowAll = null;
        try {
            Class clazz = getFLowPackageRemainInfoBeanSub();
            Field field = clazz.getDeclaredField("FLOW_ALL");
            flowAll =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flowAll;
    }

    /**
     * Reads static field FLOW_USED of the remaining-info bean class; null on any failure.
     */
    public String getFlowUsed() {

        String flowUsed = null;
        try {
            Class clazz = getFLowPackageRemainInfoBeanSub();
            Field field = clazz.getDeclaredField("FLOW_USED");
            flowUsed =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flowUsed;
    }

    /**
     * Reads field FLOW_OVER_PLUS of the remaining-info bean class; null on any failure.
     */
    public String getFlowOverplus() {

        String flowOverplus = null;
        try {
            Class clazz = getFLowPackageRemainInfoBeanSub();
            Field field = clazz.getDeclaredField("FLOW_OVER_PLUS");
            flowOverplus =  field.get(clazz).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flowOverplus;
    }

    //vpn status start
    public int getVpnStatus() {
        // Calls getVpnStatus on a new share object built from mContext and unboxes the result. A
        // missing class, a null instance, a null or non-Integer result all throw inside the try,
        // so any failure returns 0.
        try {

            Class shareClazz = getShareSP();
            Method method = shareClazz.getDeclaredMethod("getVpnStatus");
            Object result = null;
            result = method.invoke(getShareSPInstance());

            return  (Integer)result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns null instead of throwing when the class is missing; callers then fail on
     * getDeclaredMethod with NullPointerException, which their catch-all handlers absorb.
     */
    private Class getShareSP() {

        String shareSP = "com.valronor.openvpn.tool.ShareSP";
        Class clazz = null;
        try {
            clazz =  getClass(shareSP);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

       return clazz;
    }

    /**
     * Builds a new share object from mContext on each call, so no state is kept between calls
     * here; returns null if the class or a public Context constructor is missing.
     */
    public Object getShareSPInstance() {

        Object obj = null;
        try {

            Class clazz = getShareSP();

            Constructor constructor = clazz.getConstructor(
                    Context.class);
            obj = constructor.newInstance(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Same class name as VPNSERVICE_DEX_NAME, but looked up without using the cached
     * mVPNServiceClass.
     */
    private Class getOpenVPNService() throws ClassNotFoundException {

        String vpnService = "com.valronor.openvpn.core.OpenVPNService";
        Class clazz = getClass(vpnService);

        return clazz;
    }

    /**
     * Invokes saveVpnStatus(int) on a fresh share object; a failure is only printed, so the caller
     * cannot tell the value was not saved.
     */
    public void saveVpnStatus(int status) {

        try {

            Class shareClazz = getShareSP();

            // getDeclaredMethod finds only methods declared on this exact class, not inherited
            // ones, unlike the getMethod lookups used for the core objects.
            Method method = shareClazz.getDeclaredMethod("saveVpnStatus", int.class);

            method.invoke(getShareSPInstance(), status);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the core's error status constant, or -2 if it cannot be read. The value goes through
     * toString and Integer.valueOf, so a field holding -2 becomes "-2" and then -2; text that does
     * not parse falls back to -2.
     */
    public int getOpenVPNErrorStatus() {

        int OPENVPN_STATUS_ERROR = -2;
        try {

            Class vpnClazz = getOpenVPNService();
            Field field = vpnClazz.getDeclaredField("OPENVPN_STATUS_ERROR");
            String status = field.get(vpnClazz).toString();
            OPENVPN_STATUS_ERROR = Integer.valueOf(status);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return OPENVPN_STATUS_ERROR;
    }

    /**
     * Same read for OPENVPN_STATUS_EXITING, with -1 when the field cannot be read or parsed.
     */
    public int getOpenVPNExitingStatus() {

        int status = -1;
        try {

            Class vpnClazz = getOpenVPNService();
            Field field = vpnClazz.getDeclaredField("OPENVPN_STATUS_EXITING");
            String sstatus = field.get(vpnClazz).toString();
            status = Integer.valueOf(sstatus);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Same read for OPENVPN_STATUS_CONNECTING, with 1 as the fallback.
     */
    public int getOpenVPNConnecttingStatus() {

        int status = 1;
        try {

            Class vpnClazz = getOpenVPNService();
            Field field = vpnClazz.getDeclaredField("OPENVPN_STATUS_CONNECTING");
            String sstatus = field.get(vpnClazz).toString();
            status = Integer.valueOf(sstatus);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Same read for OPENVPN_STATUS_CONNECTED, with 2 as the fallback.
     */
    public int getOpenVPNConnectedStatus() {

        int status = 2;
        try {

            Class vpnClazz = getOpenVPNService();
            Field field = vpnClazz.getDeclaredField("OPENVPN_STATUS_CONNECTED");
            String sstatus = field.get(vpnClazz).toString();
            status = Integer.valueOf(sstatus);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Same read for OPENVPN_STATUS_EXIT, with 0 as the fallback; that is also what getVpnStatus
     * returns on failure.
     */
    public int getOpenVPNExitedStatus() {

        int status = 0;
        try {

            Class vpnClazz = getOpenVPNService();
            Field field = vpnClazz.getDeclaredField("OPENVPN_STATUS_EXIT");
            String sstatus = field.get(vpnClazz).toString();
            status = Integer.valueOf(sstatus);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Returns the activity class from the jar so callers can refer to it, or null when the loader
     * or class is missing; callers must check for null before using it.
     */
    public Class getAppListActivity() {
        String appListActivityDexName = "com.valronor.bwlistdemo.AppListActivity";
        Class clazz = null;
        try {
            clazz =  getClass(appListActivityDexName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return clazz;
    }

    /**
     * Unlike the other share wrappers, the receiver comes from the caller; passing an object from
     * getShareSPInstance fits, while null or another type makes invoke throw, which is only
     * printed.
     */
    public void savePhoneNum(Object obj, String account) {
        try {

            Class shareClazz = getShareSP();

            Method method = shareClazz.getDeclaredMethod("savePhoneNum", String.class);

            method.invoke(obj, account);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads through a fresh share object; the String cast and invoke failures both leave the
     * result null.
     */
    public String getPhoneNum() {
        String account = null;
        try {

            Class shareClazz = getShareSP();
            Method method = shareClazz.getDeclaredMethod("getPhoneNum");
            Object result = null;
            result = method.invoke(getShareSPInstance());

            account =   (String) result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return account;
    }

    /**
     * Same as getPhoneNum() but reads through the caller's share object, matching what
     * savePhoneNum wrote through that object.
     */
    public String getPhoneNum(Object obj) {
        String account = null;
        try {

            Class shareClazz = getShareSP();
            Method method = shareClazz.getDeclaredMethod("getPhoneNum");
            Object result = null;
            result = method.invoke(obj);

            account =   (String) result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return account;
    }

    /**
     * Writes the value through a fresh share object; any stored result depends on the share class,
     * since this object is not kept.
     */
    public void saveBWLWhiteDefault(String whiteDefault) {
        try {

            Class shareClazz = getShareSP();

            Method method = shareClazz.getDeclaredMethod("saveBWLWhiteDefault", String.class);

            method.invoke(getShareSPInstance(), whiteDefault);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored value through a fresh share object; null on any failure or a non-String
     * result.
     */
    public String getBWLWhiteDefault() {
        String bwlWhiteDefault = null;
        try {

            Class shareClazz = getShareSP();
            Method method = shareClazz.getDeclaredMethod("getBWLWhiteDefault");
            Object result = null;
            result = method.invoke(getShareSPInstance());

            bwlWhiteDefault =   (String) result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bwlWhiteDefault;
    }

    /**
     * Writes through a fresh share object by calling saveBWLBlackDefault(String); failures are
     * printed only.
     */
    public void saveBWLBlackDefault(String blackDefault) {
        try {

            Class shareClazz = getShareSP();

            Method method = shareClazz.getDeclaredMethod("saveBWLBlackDefault", String.class);

            method.invoke(getShareSPInstance(), blackDefault);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads through a fresh share object by calling getBWLBlackDefault(); null on any failure or a
     * non-String result.
     */
    public String getBWLBlackDefault() {
        String bwlBlackDefault = null;
        try {

            Class shareClazz = getShareSP();
            Method method = shareClazz.getDeclaredMethod("getBWLBlackDefault");
            Object result = null;
            result = method.invoke(getShareSPInstance());

            bwlBlackDefault =   (String) result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bwlBlackDefault;
    }

}
