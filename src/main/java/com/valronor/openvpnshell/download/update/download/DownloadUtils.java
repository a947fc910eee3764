package com.valronor.openvpnshell.download.update.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.valronor.openvpnshell.download.flowpackage.FlowPackageManager;
import com.valronor.openvpnshell.tool.RecordTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Downloads of newer VPN cores and their native libraries, and what has been downloaded: the
 * versions of the downloaded core, whether the libraries are in place and when the server was
 * last asked.
 */
public class DownloadUtils {

	private static final String PREFS = "vpn_download";
	private static final String SHELL_VERSION = "shell_version";
	private static final String CORE_VERSION = "core_version";
	private static final String SO_STATUS = "so_status";
	private static final String LAST_UPDATE = "last_update";

	private Context context;

	private SharedPreferences prefs(Context context) {
		this.context = context;
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** "" until a core has been downloaded. */
	public String getShellVersion(Context context) {
		return prefs(context).getString(SHELL_VERSION, "");
	}

	public String getCoreVersion(Context context) {
		return prefs(context).getString(CORE_VERSION, "");
	}

	public void saveVersions(Context context, String shellVersion, String coreVersion) {
		prefs(context).edit().putString(SHELL_VERSION, shellVersion).putString(CORE_VERSION, coreVersion).commit();
	}

	/** The folder of downloaded cores, ending in "/". */
	public String getLoadPath(Context context) {
		return folder(context, "unicomvpnflowpackage/src/");
	}

	/** The folder of downloaded native libraries, ending in "/". */
	public String getSOLoadPath(Context context) {
		return folder(context, "unicomvpnflowpackage/so/");
	}

	public boolean getSODownLoadStatus(Context context) {
		return prefs(context).getBoolean(SO_STATUS, false);
	}

	public void saveSODownLoadStatus(Context context, boolean status) {
		prefs(context).edit().putBoolean(SO_STATUS, status).commit();
	}

	public long getSDKLastUpdateTime(Context context) {
		return prefs(context).getLong(LAST_UPDATE, 0);
	}

	public void setSDKLastUpdateTime(Context context, long time) {
		prefs(context).edit().putLong(LAST_UPDATE, time).commit();
	}

	private static String folder(Context context, String path) {
		File dir = new File(context.getFilesDir(), path);
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	/**
	 * Fetches url into sdPath/fileName under the app's files, on this thread, and hands the file
	 * to result when its MD5 is md5, else null. masterKey names the app that asks.
	 */
	public void DownloadFiles(String url, String md5, String masterKey, String fileName, String sdPath,
			FlowPackageManager.DownloadResult result) {
		File file = new File(folder(context, sdPath), fileName);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestProperty("appkey", masterKey);
			MessageDigest digest = MessageDigest.getInstance("MD5");
			InputStream in = null;
			FileOutputStream out = null;
			try {
				in = connection.getInputStream();
				out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					digest.update(buffer, 0, n);
				}
				in.close();
				out.close();
			} finally {
				if (out != null) try { out.close(); } catch (Exception ignored) { }
				if (in != null) try { in.close(); } catch (Exception ignored) { }
				connection.disconnect();
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b & 0xff));
			}
			if (md5 != null && !md5.equalsIgnoreCase(hex.toString())) {
				RecordTrack.d("DownloadFiles md5 mismatch " + url);
				file.delete();
				file = null;
			}
		} catch (Exception e) {
			RecordTrack.d("DownloadFiles " + url + ": " + e);
			file.delete();
			file = null;
		}
		result.onResult(file);
	}
}
