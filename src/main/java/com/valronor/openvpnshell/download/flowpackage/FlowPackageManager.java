/*
 * Sends two signed POST requests and reports their results to an IflowPackageInf callback: one
 * fetches the school list, the other checks versions and may lead to downloading and unpacking an
 * update zip. Both build the same headers: request time, channel, version "1", appid and an MD5
 * sign. Both also store the context in a static field that the URL builders read. A positive
 * version answer goes from UpdateRequestListener to downLloadFile, then DownloadUtils, then
 * DownloadResult, which unpacks the zip and records the versions or the library status.
 */
package com.valronor.openvpnshell.download.flowpackage;

import android.content.Context;
import android.util.Log;

import com.valronor.openvpnshell.bwlistdemo.mode.DefaultBWL;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.download.constant.Constant;
import com.valronor.openvpnshell.download.intf.IflowPackageInf;
import com.valronor.openvpnshell.download.log.Logger;
import com.valronor.openvpnshell.download.mode.UpdateInfoBean;
import com.valronor.openvpnshell.download.net.AsyncMultimode;
import com.valronor.openvpnshell.download.net.HttpNet;
import com.valronor.openvpnshell.download.net.Parameters;
import com.valronor.openvpnshell.download.tools.FlowpackageUtils;
import com.valronor.openvpnshell.download.tools.PhoneInfoTools;
import com.valronor.openvpnshell.download.update.Updatemessage;
import com.valronor.openvpnshell.download.update.download.DownloadUtils;
import com.valronor.openvpnshell.tool.RecordTrack;
import com.valronor.openvpnshell.tool.SDUtil;
import com.valronor.openvpnshell.tool.SharePF;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FlowPackageManager {
	public static final String DEFAULT_TIME = "2015-01-01 00:00:00";
	static final String TAG = FlowPackageManager.class.getSimpleName();
	/**
	 * Written by both request methods and read by getURL, so it holds the context of whichever
	 * call ran last.
	 */
	private static Context contextTool;

	public static String getFlowPackageTime() {
		// There is no year: 15 March at 14:25:30 gives 0315142530, which serves as reqTime and
		// also goes into the sign.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		return format.format(date);
	}

	private static String getSpid(Context context) {
		return PhoneInfoTools.getSPID(context);
	}

	public static String getTimestemp(String channel, String reqTime, String appid) {
		String timeStep = new String();
		// The "1" matches the version parameter sent alongside; for example, reqTime 0315142530,
		// channel ab and appid x hash the string 0315142530ab1x.
		timeStep = reqTime + channel + "1" + appid;
		return PhoneInfoTools.Md5(timeStep);
	}

	private static String getURL() {
		return PhoneInfoTools.getUrl(contextTool);
	}

	public static void requestSchoolList(final Context context, String phone, final IflowPackageInf inf) {

		contextTool = context;
		Log.d("ManageService", "  requestSchoolList");
		// 接口说明：向服务器请求所有可以使用的学校列表
		String channel = getSpid(context);
		String phone_version = "1";
		String versionCode = getFlowPackageTime();
		String requestTime = versionCode;
		String version = phone_version;
		String apiKey = PhoneInfoTools.getAPPID(context);
		String timestep = getTimestemp(channel, requestTime, apiKey);
		Parameters params = new Parameters();
		params.clear();
		params.add("reqTime", requestTime);
		params.add("channel", channel);
		params.add("version", version);
		params.add("sign", timestep);
		params.add("appid", apiKey);

		// This default is kept only if reading the saved date throws. The saved value is the
		// resmsg that parseDefaultSchoolBWL stores on rescode 0000, so each request sends back the
		// server's previous answer.
		String dateTime = "2015-01-01 00:00:00";

		try {
			dateTime = FileOperation.read(context, "school_time_list");
		} catch (Exception e2) {

		}

		// imsi and imei go out as empty strings here, whereas requestUpdate fills them from
		// PhoneInfoTools.
		Parameters data = new Parameters();
		data.add("phone", phone);
		data.add("imsi", "");
		data.add("imei", "");
		data.add("date", dateTime);

		AsyncMultimode.RequestListener listener = new AsyncMultimode.RequestListener() {
			@Override
			public void onComplete(InputStream result) {
				// A null stream, an empty body and a reply the parser rejects all end as code 1
				// with no list; only a parsed list gives code 0.
				if (result != null) {

					String respMsg = FlowpackageUtils.parseInputStream2String(result);
					if (!respMsg.equals("")) {

						DefaultBWL mDefaultBWL = FlowPackageParser.parseDefaultSchoolBWL(context, respMsg);
						if (null != mDefaultBWL) {
							mDefaultBWL.print();
							inf.onResult(0, false, mDefaultBWL);
						} else {
							inf.onResult(1, false, null);
						}
					} else {
						inf.onResult(1, false, null);
					}
				} else {
					inf.onResult(1, false, null);
				}
			}

			@Override
			public void onError(Exception error) {
				error.printStackTrace();
				inf.onResult(1, false, null);
			}
		};
		AsyncMultimode mAsyncMultimode = new AsyncMultimode(new HttpNet());
		// Headers travel in params and the body in data; the answer arrives later through the
		// listener.
		mAsyncMultimode.request(requestingSchoolUrl("bw.do"), "POST", params, data, listener);
	}

	public static void requestUpdate(Context context, String shellVersion, String coreVersion, String valronorVersion, final IflowPackageInf inf) {
		contextTool = context;

		DownloadUtils downloadUtils = new DownloadUtils();
		/* 如果从2更新到3 删除libs下的so文件 */
		SharePF sharePF = new SharePF(contextTool);
		String core_version = sharePF.getVpnCoreVersion();
		String last_sdk_version = sharePF.getLastSdkVersion();
		// Runs once when the stored core is 3.x and the last SDK is 2.x, for example 3.1 and 2.4:
		// saving the core version as the last SDK version stops the second pattern from matching
		// again.
		if (core_version.matches("3.\\d{1}") && last_sdk_version.matches("2.\\d{1}")) {
			sharePF.saveLastSdkVersion(core_version);
			// Libraries are deleted only when they are marked downloaded and the load path's
			// CPU-type folder exists; the files are removed from SDUtil's remote library folder,
			// not from that folder.
			if (downloadUtils.getSODownLoadStatus(context)) {
				String[] libnames = new String[] { "libstlport_shared.so", "libopvpnutil.so", "libopenvpn.so" };
				String loadPath = downloadUtils.getSOLoadPath(context);
				if (loadPath != null && !loadPath.equals("")) {
					String filePath = loadPath + PhoneInfoTools.getCpuType();
					File fileSrc = new File(filePath);
					if (fileSrc.exists()) {
						for (String libName : libnames) {
							RecordTrack.d("libName=" + libName);
							File file = new File(SDUtil.getRemoteLibDir(context), libName);
							RecordTrack.d("file=" + file);
							if (file.exists()) {
								file.delete();
							}
						}

					}
				}

				// The flag is cleared even if nothing was deleted, so the one-day skip below does
				// not apply and the check goes out now.
				downloadUtils.saveSODownLoadStatus(context, false);
			}

		}

		// 接口说明：查询request
		if (downloadUtils.getSODownLoadStatus(context)
				&& (downloadUtils.getSDKLastUpdateTime(context) + Constant.UPDATE_EXPIRED_TIME >= System.currentTimeMillis())) {
			// Returns when the libraries are marked downloaded and the stamp is under a day old:
			// with a stamp of 1000 and now at 3601000, 1000 + 86400000 >= 3601000, so nothing is
			// sent.
			return;
		}

		// Uses the same header scheme as requestSchoolList; imei and imsi are added to the body
		// only when they are not null.
		String requestTime = getFlowPackageTime(), channel = getSpid(context), version = "1", imei = PhoneInfoTools.getIMEI(context), imsi = PhoneInfoTools.getIMSI(context), cpuType = PhoneInfoTools.getCpuType(), apiKey = PhoneInfoTools.getAPPID(context), timestemp = getTimestemp(channel, requestTime, apiKey);
		// 配置Http请求
		Parameters params = new Parameters();
		params.clear();
		params.add("reqTime", requestTime);
		params.add("channel", channel);
		params.add("version", version);
		params.add("sign", timestemp);
		params.add("appid", apiKey);

		// 请求body　内容
		Parameters data = new Parameters();
		data.clear();
		data.add("core", coreVersion);
		data.add("cpu", cpuType);
		if (null != imei)
			data.add("imei", imei);
		if (null != imsi)
			data.add("imsi", imsi);
		data.add("shell", shellVersion);
		data.add("valronor", valronorVersion);
		Log.d("ManageService", "  requestUpdate 1.1");
		AsyncMultimode mAsyncMultimode = new AsyncMultimode(new HttpNet());
		Log.d("ManageService", "  requestUpdate 1.2");
		// The listener is an inner class, so a new FlowPackageManager instance hosts it;
		// requestTime goes along to tag the answer.
		mAsyncMultimode.request(requestingUpdateUrl("chkVersion.do"), "POST", params, data, new FlowPackageManager().new UpdateRequestListener(context, inf, requestTime));
		Log.d("ManageService", "  requestUpdate 1.end");
	}

	/**
	 * 请求下载文件
	 * 
	 * @param updateinfoBean
	 *            更新信息
	 * @param mDownloadUtils
	 * */
	final void downLloadFile(Context context, boolean isCore, UpdateInfoBean updateinfoBean, DownloadUtils mDownloadUtils) {
		// When the parsed data has no update message, nothing is downloaded and no time is
		// stamped.
		Updatemessage soupdate = updateinfoBean.getUpdatemessage();
		if (soupdate == null) {// 无需更新
			Log.v(TAG, "xml parse is null");
			return;
		}
		// 下載zip包
		String md5;
		String url;
		String filename;
		String sdPath;
		Logger.writeLog(TAG, "shellVersion:" + soupdate.getShellVersion() + "\n coreVersion:" + soupdate.getCoreVersion() + "\n downloadUrl:" + soupdate.getDownloadurl() + "\n md5:" + soupdate.getMD5() + "\n soUrl:" + soupdate.getSoUrl() + "\n somd5:" + soupdate.getSOMD5());
		// The core zip is saved as vpn_core.zip under src/ and the library zip as the CPU type
		// plus .zip under so/; DownloadResult tells them apart by that name alone.
		if (isCore) {
			url = soupdate.getDownloadurl();
			md5 = soupdate.getMD5();
			filename = "vpn_core.zip";
			sdPath = "unicomvpnflowpackage/src/";
		} else {
			url = soupdate.getSoUrl();
			md5 = soupdate.getSOMD5();
			filename = PhoneInfoTools.getCpuType() + ".zip";
			sdPath = "unicomvpnflowpackage/so/";
		}

		// The scheme check ignores case. The stamp is written once the download is handed to
		// DownloadUtils, and requestUpdate's one-day skip reads it.
		if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
			downLloadFile(mDownloadUtils, url, md5, context.getPackageName(), filename, sdPath, new DownloadResult(context, mDownloadUtils, soupdate));
			// 更新下载更新时间
			mDownloadUtils.setSDKLastUpdateTime(context, System.currentTimeMillis());
		} else {
			Logger.writeLog(TAG, "download url skipped, not http or https");
		}
	}

	private void downLloadFile(DownloadUtils mDownloadUtils, String Url, String md5, String masterKey, String fileName, String sdPath, DownloadResult downloadResult) {
		mDownloadUtils.DownloadFiles(Url, md5, masterKey, fileName, sdPath, downloadResult);

	}

	public static String requestingSchoolUrl(String subUrl) {
		// Builds the PhoneInfoTools base address plus user/; requestingUrl builds the same path.
		return getURL() + "user/" + subUrl;
	}

	public static String requestingUrl(String subUrl) {
		return getURL() + "user/" + subUrl;
	}

	public static String requestingUpdateUrl(String subUrl) {
		return getURL() + "client/" + subUrl;
	}


	/**
	 * Reads the version check's answer: a new core is downloaded (told as 4, then 5 once it is in
	 * place or 6 if it failed); no update is told as 0, a bad answer as -1.
	 */
	public class UpdateRequestListener implements AsyncMultimode.RequestListener {
		final Context context;
		final IflowPackageInf inf;
		/**
		 * Copied onto the parsed bean as reqTime.
		 */
		final String requestTime;

		UpdateRequestListener(Context context, IflowPackageInf inf, String requestTime) {
			this.context = context;
			this.inf = inf;
			this.requestTime = requestTime;
		}

		@Override
		public void onComplete(InputStream result) {
			// Bad JSON parses to null and is reported as -1, the same as a network error.
			UpdateInfoBean bean = FlowPackageParser.parseUpdateinfoBean(FlowpackageUtils.parseInputStream2String(result));
			if (bean != null) {
				bean.reqTime = requestTime;
			}
			if (bean == null) {
				inf.onResult(-1, false, null);
			} else if (!FlowPackageParser.STATUS_OK.equals(bean.getRescode()) || bean.getUpdatemessage() == null) {
				// A rescode other than 0000, or no data message, means no update; the bean still
				// goes to the caller.
				inf.onResult(0, false, bean);
			} else {
				inf.onResult(4, true, bean);
				DownloadUtils downloadUtils = new DownloadUtils();
				downLloadFile(context, true, bean, downloadUtils);
				// Formats the server's shell.core (5 and 0 give 5.0) and compares it with the
				// versions DownloadUtils has saved. DownloadResult saves those after vpn_core.zip
				// unpacks, so code 5 requires that to have happened by this point.
				String version = String.format(Constant.SDK_VERSION, bean.getUpdatemessage().getShellVersion(),
						bean.getUpdatemessage().getCoreVersion());
				boolean done = version.equals(String.format(Constant.SDK_VERSION, downloadUtils.getShellVersion(context),
						downloadUtils.getCoreVersion(context)));
				inf.onResult(done ? 5 : 6, done, bean);
			}
		}

		@Override
		public void onError(Exception error) {
			Logger.writeLog(TAG, "requestUpdate " + requestTime + ": " + error);
			inf.onResult(-1, false, null);
		}
	}

	/**
	 * Takes a downloaded zip: unpacks it beside itself and records the core's versions, or that
	 * the native libraries are in place.
	 */
	public class DownloadResult {
		final Context context;
		final DownloadUtils downloadUtils;
		final Updatemessage updatemessage;

		DownloadResult(Context context, DownloadUtils downloadUtils, Updatemessage updatemessage) {
			this.context = context;
			this.downloadUtils = downloadUtils;
			this.updatemessage = updatemessage;
		}

		public void onResult(File zip) {
			// A null file means there is nothing to unpack or record.
			if (zip == null) {
				return;
			}
			java.util.zip.ZipInputStream in = null;
			java.io.FileOutputStream out = null;
			try {
				in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zip));
				java.util.zip.ZipEntry entry;
				byte[] buffer = new byte[8192];
				// Entries are flattened into the zip's folder by their last name part, so a/x.so
				// and b/x.so both become x.so and the later one wins; directories are skipped.
				while ((entry = in.getNextEntry()) != null) {
					if (entry.isDirectory()) {
						continue;
					}
					out = new java.io.FileOutputStream(new File(zip.getParentFile(), new File(entry.getName()).getName()));
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
					// Closing per entry finishes each file before the next opens; the finally
					// block closes the last stream again, which has no effect on a closed stream.
					out.close();
				}
				in.close();
			} catch (java.io.IOException e) {
				Logger.writeLog(TAG, "unzip " + zip + ": " + e);
				// After any read or write error, neither the versions nor the library flag are
				// saved.
				return;
			} finally {
				closeQuietly(out);
				closeQuietly(in);
			}
			// Only the exact name vpn_core.zip saves the versions; any other zip sets the library
			// flag that requestUpdate checks.
			if (zip.getName().equals("vpn_core.zip")) {
				downloadUtils.saveVersions(context, updatemessage.getShellVersion(), updatemessage.getCoreVersion());
			} else {
				downloadUtils.saveSODownLoadStatus(context, true);
			}
		}

		/**
		 * Skips streams that were never opened and drops close errors so they cannot replace the
		 * try block's outcome.
		 */
		private void closeQuietly(java.io.Closeable c) {
			if (c == null) {
				return;
			}
			try {
				c.close();
			} catch (java.io.IOException ignored) {
			}
		}
	}
}
