/*
 * Background task that scans every installed package and splits it on the system flag into
 * AppInformation entries for the owning AppDataCache's user and system lists. Each app's icon is
 * stored as a bitmap in IconCache under its package name. When the scan ends, onPostExecute passes
 * both owner lists to the callback on the main thread. Entries are appended, so the owner's lists
 * must be cleared first to avoid duplicates.
 */
package com.unicom.android.manager.appdata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.util.Log;

import com.unicom.android.log.DeviceUtil;
import com.unicom.android.manager.managertool.AppInformation;

import java.io.File;
import java.util.List;

class AppDataLoadTask extends AsyncTask<Void, Void, Void> {
	final AppDataCache owner;
	private Context context;
	AppDataCallback callback;

	public AppDataLoadTask(AppDataCache appDataCache, Context context,
			AppDataCallback call) {
		owner = appDataCache;
		this.context = context;
		this.callback = call;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// 初始化appList
		List list = context.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < list.size(); i++) {
			PackageInfo temp = (PackageInfo) list.get(i);
			// Apps without FLAG_SYSTEM go to the user list; all others go to the system list.
			if ((temp.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				AppInformation myappinfo = new AppInformation();
				// For user apps every field, not just the icon, is filled inside these catch
				// blocks. A failure therefore leaves a partly filled entry, which is still added
				// below.
				try {
					try {
						myappinfo
								.setAppName(temp.applicationInfo.loadLabel(
										context.getPackageManager()).toString());
						long size = new File(temp.applicationInfo.sourceDir)
								.length();
						// The division applies before the cast. For example, 5242880 bytes gives
						// 5120 KB.
						myappinfo.setSizeKb((int) (size / 1024));
						Log.d("size", size+"");
						myappinfo.setVersionCode(temp.versionCode);
						myappinfo.setPackageName(temp.packageName);
						myappinfo.setVersionName(temp.versionName);
						Drawable icon = temp.applicationInfo
								.loadIcon(context.getPackageManager());
						if (icon == null) {
							Log.d(AppDataCache.class.getSimpleName(),
									"icon=null " + myappinfo.toString());
						} else {
							Log.d(AppDataCache.class.getSimpleName(),
									"icon!=null " + myappinfo.toString() + "  "
											+ icon.toString());
						}
						Bitmap bitmap = null;
						// A BitmapDrawable gives its bitmap. A StateListDrawable gives the bitmap
						// of its current state only when that state is a BitmapDrawable, and
						// leaves null otherwise. Any other drawable goes through
						// DeviceUtil.drawableToBitmap.
						if (icon instanceof BitmapDrawable) {
							bitmap = ((BitmapDrawable) icon).getBitmap();
						} else if (icon instanceof StateListDrawable) {
							StateListDrawable stateListDrawable = (StateListDrawable) icon;
							Drawable current = stateListDrawable.getCurrent();
							if (current instanceof BitmapDrawable) {
								bitmap = ((BitmapDrawable) current).getBitmap();
							}
						} else
							bitmap = DeviceUtil.drawableToBitmap(icon);

						// A null bitmap makes LruCache.put throw NullPointerException, which the
						// catch below absorbs, leaving that package without a cached icon.
						IconCache.getInstance().putBitmap(myappinfo.getPackageName(),
								bitmap);

					} catch (Exception e) {

					}
				} catch (OutOfMemoryError o) {
				}

				owner.mListUser.add(myappinfo);
			} else {

				// For system apps the name, size and versions are set outside the try, so an
				// exception there escapes doInBackground.
				AppInformation systemappinfo = new AppInformation();
				systemappinfo.setAppName(temp.applicationInfo.loadLabel(
						context.getPackageManager()).toString());
				long sysize = new File(temp.applicationInfo.sourceDir).length();
				systemappinfo.setSizeKb((int) (sysize / 1024));
				Log.d("size", sysize+"");
				systemappinfo
						.setVersionCode(temp.versionCode);
				systemappinfo.setPackageName(temp.packageName);
				systemappinfo
						.setVersionName(temp.versionName);
				try {
					try {
						Drawable sysIcon = temp.applicationInfo.loadIcon(context
								.getPackageManager());
						if (sysIcon == null) {
							Log.d(AppDataCache.class.getSimpleName(),
									"sys icon=null " + systemappinfo.toString());
						} else {
							Log.d(AppDataCache.class.getSimpleName(), "sys icon!=null "
									+ systemappinfo.toString() + "  "
									+ sysIcon.toString());
						}
						Bitmap bitmap = null;
						if (sysIcon instanceof BitmapDrawable) {
							bitmap = ((BitmapDrawable) sysIcon).getBitmap();
						} else if (sysIcon instanceof StateListDrawable) {
							StateListDrawable stateListDrawable = (StateListDrawable) sysIcon;
							Drawable current = stateListDrawable.getCurrent();
							if (current instanceof BitmapDrawable) {
								bitmap = ((BitmapDrawable) current).getBitmap();
							}
						} else
							bitmap = DeviceUtil.drawableToBitmap(sysIcon);

						IconCache.getInstance().putBitmap(systemappinfo.getPackageName(),
								bitmap);

					} catch (Exception e) {

					}
				} catch (OutOfMemoryError o) {
				}
				owner.mListSys.add(systemappinfo);
			}
		}

		return null;
	}

	/**
	 * Called from onPostExecute; a null callback only skips the notification.
	 */
	protected void notifyLoaded(Void result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onLoaded(owner.mListUser, owner.mListSys);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void result) {
		notifyLoaded(result);
	}
}
