/*
 * Manages a home-screen shortcut to the splash screen. addShortcut broadcasts the launcher's
 * install-shortcut action. hasShortcut looks for an existing entry by title in the launcher's
 * favorites provider; it finds that provider's authority by scanning installed packages for one
 * guarded by the launcher settings-read permission. The two public methods share no state.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.SplashActivity;

import java.util.List;

public class ShortcutHelper {
    /**
     * Tries to find the authority of a content provider that is protected by the given permission.
     *
     * @return the authority string or null.
     */
    private static String findProviderAuthority(Context context, String permission) {
        if (permission == null) {
            return null;
        }
        final PackageManager pm = context.getPackageManager();
        // Scans every installed package's providers and returns the first whose read or write
        // permission matches, so package order decides the winner when several match.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packages != null) {
            for (PackageInfo pi : packages) {
                ProviderInfo[] providers = pi.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (permission.equals(provider.readPermission)) {
                            return provider.authority;
                        }
                        if (permission.equals(provider.writePermission)) {
                            return provider.authority;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void addShortcut(Activity activity) {
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.setClass(activity, SplashActivity.class);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK and RESET_TASK_IF_NEEDED make a start from the shortcut open the app in its own
        // task, as a launcher start does.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

        //应用名称
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,activity.getResources().getString(R.string.app_name));
        //应用图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ShortcutIconResource.fromContext(activity.getApplication(),R.drawable.ic_launcher));
        //是否允许重复创建
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // Setting duplicate to false asks the launcher not to add a second shortcut with the same
        // name.
        intent.putExtra("duplicate", false);

        //完成快捷方式创建
        activity.getApplication().sendBroadcast(intent);
    }

    /**
     * 判斷桌面是否已添加添加快捷方式
     */
    public static boolean hasShortcut(Activity activity,String shortcutName) {
        boolean isInstallShortcut = false;
        try {
            final String AUTHORITY = findProviderAuthority(activity, "com.android.launcher.permission.READ_SETTINGS");
            final String AUTHORITY_URL = "content://" + AUTHORITY + "/favorites?notify=true";
            final Uri CONTENT_URI = Uri.parse(AUTHORITY_URL);

            final ContentResolver cr = activity.getContentResolver();
            String selection = "title=?";
            // Matches on the trimmed title alone, so any favorite with that name counts. A null
            // shortcutName throws, is caught below, and gives false.
            Cursor c = cr.query(CONTENT_URI, new String[]{"title", "iconResource"}, selection, new String[]{shortcutName.trim()}, null);
            if (c != null && c.moveToFirst()) {
                isInstallShortcut = true;
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            isInstallShortcut = false;
        }
        return isInstallShortcut;
    }
}
