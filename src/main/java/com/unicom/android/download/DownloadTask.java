/*
 * Downloads one session's file over HTTP with resume, redirect and retry handling, and mirrors its
 * progress in a notification and statistics reports. doInBackground builds one DownloadParams and
 * loops; each pass sets the proxy, builds a new HttpGet and calls executeDownload. executeDownload
 * runs prepareResume, addRequestHeaders, executeRequest, checkStatusCode, processResponse and
 * transferData in that order. A RetryDownloadException loops again while retryPolicy allows. An
 * AbortDownloadException ends the run. The outcome is stored on the session as a status code,
 * which onPostExecute maps to success, pause or error.
 */
package com.unicom.android.download;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.RetryPolicy;
import com.unicom.android.actions.FlowDownloadManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.NetworkUtils;
import com.unicom.android.log.NotificationHelper;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.network.RequestUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("deprecation")
public class DownloadTask extends BackgroundTask<Void, Long, Boolean> implements DownloadListener2 {

	// @formatter:off
	/**
	 * 502 the file length in the header does not match the actual file length
	 */
	private static final int HEADER_MISMATCHED_CODE = 502;
	/**
	 * Taken from DownloadManager2 in the constructor; it is used for the notifier's progress and
	 * create-time records, and to pause the session in onPostExecute.
	 */
	@SuppressWarnings("rawtypes")
	private final DownloadScheduler scheduler;
	private String userAgent;
	private ApplicationTool context;
	private DownloadItem session;
	private com.unicom.android.download2.DownloadItem taskInfo;
	private long fileSize;
	private NotificationHelper notifier;
	private NotificationManager notificationManager;
	private RetryPolicy retryPolicy;
	private String fileName;
	private int notificationId;
	/**
	 * Built in showNotification and reused by onProgress for every progress update.
	 */
	private Notification notification;
	private PendingIntent pendingIntent;

	/**
	 * constructor
	 * 
	 * @param notifier
	 * @param item
	 */
	@SuppressWarnings("rawtypes")
	public DownloadTask(NotificationHelper notifier, DownloadItem item) {
		// fileSize is taskInfo.getVersion(), fileName is taskInfo.getUrl(), and notificationId is
		// fileSize cast to int; fileSize also keys the notifier's progress and create-time
		// records.
		this.notifier = notifier;
		this.session = item;
		this.context = ApplicationTool.getInstance();
		this.taskInfo = session.getDownloadInfo();
		this.fileSize = taskInfo.getVersion();
		this.fileName = taskInfo.getUrl();
		this.notificationId = (int) fileSize;

		// Registers this task as the session's listener and config, so the DownloadListener2
		// callbacks below belong to this session; onCancelled removes the listener again.
		this.session.setListener((DownloadListener2) this);
		this.session.setConfig(this);

		this.scheduler = DownloadManager2.getInstance();
		// Volley DefaultRetryPolicy with a 20000 ms start, 3 retries and backoff 2. Each retry
		// adds twice the current timeout, so the timeout goes 20000, 60000, 180000, 540000 ms over
		// four attempts, and the fourth retry call throws.
		this.retryPolicy = new com.android.volley.DefaultRetryPolicy(20000, 3, 2F);

		// Built once and passed to HttpClientProvider.create; it joins the Android release,
		// locale, device and build id, then the app package name.
		this.userAgent = "APKXDL (Linux; U; Android " + Build.VERSION.RELEASE + ";" + Locale.getDefault().toString()
				+ "; " + Build.DEVICE + "/" + Build.ID + ")" + context.getPackageName();
	}

	/**
	 * 从资源的InputStream里面加载下载的字节大小(bytes)
	 * 
	 * @param state
	 * @param buffer
	 * @param entityStream
	 * @return
	 * @throws RetryDownloadException
	 */
	private int readChunk(DownloadProgressState state, byte[] buffer, InputStream entityStream)
			throws RetryDownloadException {
		int length;
		// Returns -1 at end of stream, as InputStream.read does. Any IOException becomes
		// retryable: code 756 when bytes were already read and no ETag was seen (canResume true),
		// otherwise 753.
		try {
			length = entityStream.read(buffer);
		} catch (IOException e) {
			if (canResume(state)) {
				String errMsg = "while reading response: " + e.toString()
						+ ", can't resume interrupted download with no ETag";
				throw new RetryDownloadException(this, 756, errMsg, e);
			} else {
				throw new RetryDownloadException(this, 753, "while reading response: " + e.toString(), e);
			}
		}
		return length;
	}

	/**
	 * 获取TCP链接的InputStream
	 * 
	 * @param response
	 * @return
	 * @throws RetryDownloadException
	 */
	private InputStream getContentStream(HttpResponse response) throws RetryDownloadException {
		InputStream entityStream;
		try {
			// Failing to open the response body is treated as retryable with 753.
			entityStream = response.getEntity().getContent();
		} catch (IOException e) {
			throw new RetryDownloadException(this, 753, "While getting entity: " + e.toString(), e);
		}
		return entityStream;
	}

	/**
	 * 将下载地址中的文件名encode一下
	 * 
	 * @param path
	 * @return
	 */
	private String encodeFileUrl(String path) {
		String url = "";
		if (!TextUtils.isEmpty(path)) {
			String basePath = path.substring(0, path.lastIndexOf("/") + 1);
			String fileName = path.substring(path.lastIndexOf("/") + 1);
			try {
				fileName = URLEncoder.encode(fileName, "UTF-8");
			} catch (UnsupportedEncodingException ignore) {
			}
			url = basePath + fileName;
		}
		return url;
	}

	/**
	 * 获取Proxy.getXX属性
	 * 
	 * @param context
	 * @param sourcePath
	 * @return
	 */
	private HttpHost getProxyHost(Context context, String sourcePath) {
		HttpHost proxyHost = null;
		// No proxy for a local host or on Wi-Fi. Otherwise the system proxy from android.net.Proxy
		// is used, if one is set. A null result leaves that attempt without a default proxy.
		if (isLocalHost(sourcePath) || NetworkUtils.isWifiConnected(context)) {

		} else {
			String proxyHostName = Proxy.getHost(context);
			if (proxyHostName != null) {
				proxyHost = new HttpHost(proxyHostName, Proxy.getPort(context), "http");
			}
		}
		return proxyHost;
	}

	/**
	 * 请求URL
	 * 
	 * @param httpClient
	 * @param request
	 * @return
	 * @throws RetryDownloadException
	 */
	private HttpResponse executeRequest(HttpClient httpClient, HttpGet request) throws RetryDownloadException {
		HttpResponse response = null;
		// Both IllegalArgumentException and IOException from execute are mapped to retryable 753,
		// so a bad request also costs one retry.
		try {
			// send HTTP Request
			response = httpClient.execute(request);
		} catch (IllegalArgumentException igae) {
			throw new RetryDownloadException(this, 753, "while trying to execute request: " + igae.toString(), igae);
		} catch (IOException ioe) {
			throw new RetryDownloadException(this, 753, "while trying to execute request: " + ioe.toString(), ioe);
		}
		return response;
	}

	/**
	 * 关闭并且保存文件
	 * 
	 * @param params
	 */
	private void closeOutput(DownloadParams params) {
		try {
			FileOutputStream output = params.output;
			// Setting output to null lets writeToFile reopen the file in append mode on the next
			// attempt; a failure to close is only logged.
			if (output != null) {
				output.close();
				params.output = null;
			}
		} catch (IOException ignored) {
			VolleyLog.e("Exception when closing the file after download : %s", ignored.toString());
		}
	}

	/**
	 * 检查文件的总大小
	 * 
	 * @param params
	 * @param state
	 * @throws RetryDownloadException
	 * @throws AbortDownloadException
	 */
	private void verifyContentLength(DownloadParams params, DownloadProgressState state) throws RetryDownloadException,
			AbortDownloadException {
		long contentLength = state.contentLength;

		// If the server length differs from the expected total, the total becomes what was
		// actually received. E.g. a chunked body with contentLength 0 and totalLength 5000 sets
		// totalLength to bytesDownloaded, so the closing reportProgress shows 100 percent.
		if (contentLength != -1 && contentLength != params.totalLength) {
			params.totalLength = state.bytesDownloaded;
		}

		// Closes the output stream.
		closeOutput(params);

		// With contentLength 1000, 1200 bytes aborts with 502, which doInBackground keeps as the
		// mismatch status. 800 bytes throws retryable 753 so the next attempt resumes, and 1000
		// passes. A contentLength of 0 or less triggers neither branch.
		if (contentLength > 0 && state.bytesDownloaded > contentLength) {// 文件大小不对，数据无效
			VolleyLog.d("Mismatched [BytesSoFar]:[%d], [ContentLength]:[%d]", state.bytesDownloaded, contentLength);
			throw new AbortDownloadException(this, 502, "mismatched content length");
		} else if (state.bytesDownloaded < contentLength) {
			VolleyLog.d("Closed socket [BytesSoFar]:[%d], [ContentLength]:[%d]", state.bytesDownloaded, contentLength);
			// Reestablish the connection and resume download
			throw new RetryDownloadException(this, 753, "closed socket before end of file");
		} else {
			VolleyLog.d("Matched [BytesSoFar]:[%d], [ContentLength]:[%d]", state.bytesDownloaded, contentLength);
		}
	}

	/**
	 * 设置文件大小
	 * 
	 * @param params
	 * @param state
	 * @param response
	 * @throws AbortDownloadException
	 */
	private void parseResponseHeaders(DownloadParams params, DownloadProgressState state, HttpResponse response)
			throws AbortDownloadException {
		String transferEncoding;
		// The ETag is recorded only when present; canResume looks at whether it is missing.
		Header header = response.getFirstHeader("ETag");
		if (header != null) {
			state.etag = header.getValue();
		}

		transferEncoding = null;
		header = response.getFirstHeader("Transfer-Encoding");
		if (header != null) {
			transferEncoding = header.getValue();
		}

		// Content-Length is used only when there is no Transfer-Encoding header, and a different
		// value replaces params.totalLength. A non-numeric value throws NumberFormatException,
		// which doInBackground's last catch turns into a plain failure.
		if (transferEncoding == null) {
			header = response.getFirstHeader("Content-Length");
			if (header != null) {
				state.contentLength = Long.parseLong(header.getValue());
				if (state.contentLength != -1 && state.contentLength != params.totalLength) {
					params.totalLength = state.contentLength;
				}
			}
		} else {
			VolleyLog.d("Ignoring content-length because of xfer-encoding");
		}

		VolleyLog.d("Content-Length: %s", state.contentLength);

		// Gives up when the length is still 0 and the body isn't chunked. state.contentLength may
		// already hold the expected total from prepareResume, so a missing header does not abort
		// in that case.
		boolean noSizeInfo = state.contentLength == 0
				&& (transferEncoding == null || !transferEncoding.equalsIgnoreCase("chunked"));
		if (noSizeInfo) {
			throw new AbortDownloadException(this, 753, "can't know size of download, giving up");
		}

	}

	/**
	 * 增加TCP头标识
	 * 
	 * @param params
	 * @param state
	 * @param request
	 */
	private void addRequestHeaders(DownloadParams params, DownloadProgressState state, HttpGet request) {
		// Request only the remaining bytes when resuming
		if ((state.rangeSupported && state.bytesDownloaded > 0) || (params.resumed && state.bytesDownloaded > 0)) {
			// Asks only for the rest of the file, e.g. 1024 bytes on disk sends "Range:
			// bytes=1024-". This applies to CONTINUE sessions and to any attempt after a retry has
			// set params.resumed.
			String headerBytesRequest = "bytes=" + state.bytesDownloaded + "-";
			request.addHeader("Range", headerBytesRequest);
		}

		// Common headers go through setHeader, which replaces a same-named header; Range was added
		// before them with addHeader.
		Map<String, String> headers = RequestUtils.buildCommonHeaders(ApplicationTool.getInstance());
		for (String headerName : headers.keySet()) {
			request.setHeader(headerName, headers.get(headerName));
		}
	}

	/**
	 * 写入文件
	 * 
	 * @param params
	 * @param state
	 * @param buffer
	 * @param entityStream
	 * @throws RetryDownloadException
	 * @throws AbortDownloadException
	 */
	private void transferData(DownloadParams params, DownloadProgressState state, byte[] buffer, InputStream entityStream)
			throws RetryDownloadException, AbortDownloadException {
		// Reads 4096-byte chunks until end of stream, and writes, counts and possibly reports each
		// one. At end of stream the length check runs before the final report, so a short or long
		// body throws instead of reporting.
		for (;;) {
			int read = readChunk(state, buffer, entityStream);
			if (read == -1) { // 到达结尾
				verifyContentLength(params, state);
				reportProgress(params, state);
				break;
			}

			writeToFile(params, buffer, read);
			state.bytesDownloaded += read;
			reportProgress(params, state);// 保存文件的当前大小
		}
	}

	/**
	 * 检查返回码，特殊处理
	 * 
	 * @param params
	 * @param response
	 * @throws RetryDownloadException
	 * @throws AbortDownloadException
	 */
	private void checkStatusCode(DownloadParams params, HttpResponse response) throws RetryDownloadException,
			AbortDownloadException {
		int statusCode = response.getStatusLine().getStatusCode();

		VolleyLog.d("%s-statusCode[%d]", fileName, statusCode);

		// 503 retries with 754. Redirect codes go to handleRedirect, which normally throws. If it
		// returns because there is no Location header, the 3xx code reaches the check below and
		// aborts with 755, as does any code other than 200 or 206.
		if (statusCode == 503) { // 服务不可用，需要重新下载
			throw new RetryDownloadException(this, 754, "got 503 Service Unavailable, will retry later");
		} else if (statusCode == 301 || statusCode == 302 || statusCode == 303 || statusCode == 307) { // 重定向
			handleRedirect(params, response, statusCode);
		}

		if (statusCode != 200 && statusCode != 206) {
			throw new AbortDownloadException(this, 755, "http error " + statusCode);
		}

		params.redirectCount = 0;// 只要有这些返回值，证明service可用，将重定向次数清零
	}

	/**
	 * 特殊处理重定向
	 * 
	 * @param params
	 * @param response
	 * @param statusCode
	 * @throws RetryDownloadException
	 * @throws AbortDownloadException
	 */
	private void handleRedirect(DownloadParams params, HttpResponse response, int statusCode)
			throws RetryDownloadException, AbortDownloadException {

		VolleyLog.d("got HTTP redirect %d", statusCode);

		// At most 5 redirects are followed in a row, and the count resets on any 200 or 206. Each
		// redirect also passes through retryRequest in doInBackground, so it uses up one attempt
		// of retryPolicy too.
		if (params.redirectCount >= 5) {
			throw new AbortDownloadException(this, 752, "too many redirects");
		}

		Header header = response.getFirstHeader("Location");
		if (header == null) {
			return;
		}

		VolleyLog.d("Location %s", header.getValue());

		String newUri;
		try {
			// Location is resolved against the current URL, so relative values work. The result
			// replaces params.url, and the thrown retry makes doInBackground send a new GET to it.
			newUri = new URI(params.url).resolve(new URI(header.getValue())).toString();
		} catch (URISyntaxException ex) {
			VolleyLog.e("Couldn't resolve redirect URI %s for %s", header.getValue(), params.url);
			throw new AbortDownloadException(this, 753, "Couldn't resolve redirect URI");
		}

		++params.redirectCount;
		params.url = newUri;
		throw new RetryDownloadException(this, 758, "Got HTTP redirect.");
	}

	/**
	 * 从服务器下载文件
	 * 
	 * @param params
	 * @param httpClient
	 * @param request
	 * @throws RetryDownloadException
	 * @throws AbortDownloadException
	 */
	private void executeDownload(DownloadParams params, HttpClient httpClient, HttpGet request)
			throws RetryDownloadException, AbortDownloadException {
		// A fresh state for each attempt; prepareResume refills bytesDownloaded from the file, so
		// progress survives retries.
		DownloadProgressState state = new DownloadProgressState();
		byte[] buffer = new byte[4096];
		InputStream entityStream;

		// set timeouts
		applyTimeouts(request);

		// Order matters: prepareResume sets bytesDownloaded before addRequestHeaders reads it for
		// Range, and checkStatusCode runs before the body is touched.
		prepareResume(params, state);
		addRequestHeaders(params, state, request);
		HttpResponse response = executeRequest(httpClient, request);
		checkStatusCode(params, response);
		// A 200 answer to a ranged request carries the whole file, so counting restarts at 0. With
		// bytesDownloaded at 0, processResponse then reads the fresh headers.
		if (response.getStatusLine().getStatusCode() == 200 && request.containsHeader("Range")) {
			// 服务器不支持断点续传，返回了完整内容，重新写入文件
			closeOutput(params);
			params.file.delete();
			state.bytesDownloaded = 0;
		}
		processResponse(params, state, response);
		entityStream = getContentStream(response);
		transferData(params, state, buffer, entityStream);
	}

	/**
	 * 写入文件
	 * 
	 * @param params
	 * @param buffer
	 * @param length
	 * @throws AbortDownloadException
	 */
	@SuppressWarnings("resource")
	@SuppressLint("WorldReadableFiles")
	private void writeToFile(DownloadParams params, byte[] buffer, int length) throws AbortDownloadException {

		try {
			// The stream is opened lazily in append mode on the first chunk of each attempt. It is
			// params.file on external storage, otherwise a private file of the same name through
			// openFileOutput.
			if (params.output == null) {
				if (StorageUtils.isExternalStorageMounted()) {
					params.output = new FileOutputStream(params.file, true);
				} else {
					params.output = context.openFileOutput(params.file.getName(), Context.MODE_WORLD_READABLE
							| Context.MODE_APPEND);
				}

			}

			// This check runs before every chunk, so cancelling the task or losing the file stops
			// the transfer at the next write. It aborts with 757 instead of retrying.
			if (isCancelled() || !params.file.exists()) {
				throw new AbortDownloadException(this, 757,
						"Download has been cancelled or external media not mounted while writing destination file.");
			}

			params.output.write(buffer, 0, length);

		} catch (IOException ex) {
			throw new AbortDownloadException(this, 757, "while writing destination file: " + ex.toString(), ex);
		}

	}

	/**
	 * retry HTTP request
	 * 
	 * @param label
	 * @param error
	 * @throws com.android.volley.VolleyError
	 */
	private void retryRequest(String label, VolleyError error) throws VolleyError {
		try {
			// DefaultRetryPolicy.retry raises the count and timeout and throws the given error
			// once retries run out. That VolleyError is rethrown to doInBackground, which stores
			// 496.
			retryPolicy.retry(error);
		} catch (VolleyError e) {
			VolleyLog.e("[name=%s]-%s-timeout-giveup [timeout=%d]", fileName, label, retryPolicy.getCurrentTimeout());
			throw e;// 抛出异常
		}

		VolleyLog.d(" [name=%s]-%s-retry [timeout=%d]-retry [count=%d]", fileName, label, retryPolicy.getCurrentTimeout(), retryPolicy.getCurrentRetryCount());
	}

	/**
	 * Specify timeout for the real download.
	 * 
	 * @param request
	 */
	private void applyTimeouts(HttpGet request) {
		// set timeouts
		HttpParams params = request.getParams();
		// The connect timeout stays 20000 ms, but the read timeout follows retryPolicy's current
		// timeout, so it grows after each retry.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, retryPolicy.getCurrentTimeout());
		HttpClientParams.setRedirecting(params, true); // follow HTTP(S) redirect
	}

	/**
	 * 判断中断的下载是否缺少ETag
	 * 
	 * @param state
	 * @return true if bytes were already read but the response has no ETag, so the download can't be resumed safely.
	 */
	private boolean canResume(DownloadProgressState state) {
		return state.bytesDownloaded > 0 && state.etag == null;
	}

	/**
	 * Handle progress notification. Progress is reported once more than 4K were downloaded and more than 1s has passed
	 * since the last report, or when it reaches 100%.
	 * 
	 * @param params
	 * @param state
	 */
	private void reportProgress(DownloadParams params, DownloadProgressState state) {
		long now = System.currentTimeMillis();
		long newTotalLength = params.totalLength;
		// Percent uses integer division: 5000 of 10000 gives 50, and a total of 0 gives 0. At 100
		// percent every call reports, so the last chunk and the end-of-stream call both publish.
		// The values go out as bytes, total, percent.
		long progress = newTotalLength > 0 ? state.bytesDownloaded * 100 / newTotalLength : 0;
		if ((state.bytesDownloaded - state.lastNotifiedBytes > 4096 && now - state.lastNotifiedTime > 1000)
				|| progress == 100) {
			state.lastNotifiedBytes = state.bytesDownloaded;
			state.lastNotifiedTime = now;
			publishProgress(state.bytesDownloaded, newTotalLength, progress);
		}
	}

	/**
	 * 合并HTTP TCP包头内容
	 * 
	 * if using range, we should ignore the content length returned by the server and keep the total length
	 * 
	 * @param params
	 * @param state
	 * @param response
	 * @throws AbortDownloadException
	 */

	private void processResponse(DownloadParams params, DownloadProgressState state, HttpResponse response)
			throws AbortDownloadException {
		// Headers are read only for a fresh transfer. When resuming with bytes on disk, under
		// either rangeSupported or resumed, the total from prepareResume is kept and the server's
		// partial Content-Length is ignored.
		if ((!state.rangeSupported || state.bytesDownloaded <= 0) && (!params.resumed || state.bytesDownloaded <= 0)) {
			parseResponseHeaders(params, state, response);
			saveProgress(params, state);
		}
	}

	/**
	 * Checks if a url is a local one.
	 * 
	 * @param url
	 * @return true if the url is a local one
	 */
	private static final boolean isLocalHost(String url) {
		boolean result = false;
		if (url != null) {
			try {
				// URI.getHost gives IPv6 literals in brackets, hence "[::1]"; a malformed URL
				// throws IllegalArgumentException and counts as not local.
				String host = URI.create(url).getHost();
				if (host != null) {
					result = (host.equalsIgnoreCase("localhost") || host.equals("127.0.0.1") || host
							.equals("[::1]"));
				}
			} catch (IllegalArgumentException iex) {
			}
		}
		return result;
	}

	/**
	 * apk升级生成断点记录
	 * 
	 * @param params
	 * @param state
	 */
	private void saveProgress(DownloadParams params, DownloadProgressState state) {
		// Passes the total length and the fileSize key to the scheduler's notifier; it runs only
		// when processResponse read fresh headers.
		scheduler.getNotifier().updateProgress(params.totalLength, fileSize);
	}

	private void prepareResume(DownloadParams params, DownloadProgressState state) {
		if (params.file != null) {
			// The first attempt takes the expected total from the session; later attempts keep
			// whatever totalLength earlier ones set.
			if (!params.resumed) { // 第一次下载

				params.totalLength = session.getSize();

			}

			// should we append the file or overwrite it
			if (!session.getType().equals(DownloadAction.CONTINUE) && params.file.length() > 0 && !params.resumed) {
				// A non-CONTINUE download starts over by deleting a leftover partial file, but
				// only on the first attempt, so retries keep their bytes.
				params.file.delete();
			}

			// A missing file gives 0; e.g. 3000 bytes on disk means the attempt resumes at byte
			// 3000.
			state.bytesDownloaded = params.file.length();// 获取已下载的文件大小
			if (params.totalLength != 0) {
				state.contentLength = params.totalLength;
			}
			// CONTINUE sessions send Range whenever data already exists.
			if (session.getType().equals(DownloadAction.CONTINUE)) {
				state.rangeSupported = true;
			}
		}
	}

	/**
	 * 开始显示通知
	 */

	private void showNotification() {

		String name = fileName;

		notification = new Notification(android.R.drawable.stat_sys_download, "正在下载\"" + name + "\"...",
				System.currentTimeMillis());// 通知类自定义

		Intent intent = new Intent(context, ManagerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("INTENT_KEY_IS_NOTICE", true);
		bundle.putSerializable("INTENT_KEY_TAB_INDEX", 0);
		intent.putExtras(bundle);
		// notificationId is the request code and FLAG_UPDATE_CURRENT refreshes the extras, so each
		// task gets its own PendingIntent opening ManagerActivity on tab 0.
		pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		if (!session.isFinished()) {
			notifier.showIndeterminateProgress(notification, fileName, notificationId, pendingIntent);
		}

	}

	/**
	 * 得到用户代理
	 * 
	 * @return
	 */
	private String getUserAgent() {
		return userAgent;
	}

	/**
	 * 判断下载任务记录是否过期（超过7天）
	 * 
	 * @return
	 */
	private boolean isRecordExpired() {
		long date = scheduler.getNotifier().getCreateTime(fileSize);

		// 604800000 ms is 7 days; a create time of 0 or less means there is no record, so it never
		// expires.
		return date > 0 && (date + 604800000L < System.currentTimeMillis());
	}

	/**
	 * download in background process
	 * 
	 * @param items
	 * @return
	 */
	@Override
	protected Boolean doInBackground(Void... items) {
		// params lives for the whole run, so the URL, resumed and redirectCount carry across
		// attempts. One HttpClientProvider serves every attempt and is closed in the outer
		// finally.
		DownloadParams params = new DownloadParams(session);
		HttpClientProvider httpClient = null;
		boolean rtn = false;// return value

		try {
			try {
				httpClient = HttpClientProvider.create(getUserAgent(), context);
				for (;;) {
					// Success breaks out at the top of the next pass, after the finally below has
					// aborted the request and closed the file.
					if (rtn) {// 下载完成
						break;
					}

					// Checked before every attempt: no network stores 496, a running session 501,
					// and an expired record 504; each ends the run without retrying.
					if (!NetworkUtils.isNetworkAvailable(context)) {// 网络不可用，直接返回
						// 下载时网络断开
						session.setStatusCode(496);
						rtn = false;
						break;
					} else if (session.isRunning()) {
						// 下载时被其他线程暂停
						session.setStatusCode(501);
						rtn = false;
						break;
					} else if (isRecordExpired()) {// 记录过期直接作废
						session.setStatusCode(504);
						rtn = false;
						break;
					}

					// Set on every pass because a redirect or an encoding retry can change
					// params.url.
					ConnRouteParams.setDefaultProxy(httpClient.getParams(), getProxyHost(context, params.url));

					// need to re-create a new GET, on resume
					HttpGet request = null;
					try {
						request = new HttpGet(params.url);
						// 从服务器下载文件
						executeDownload(params, httpClient, request);
						rtn = true;
					} catch (RetryDownloadException ex) {
						// Marking resumed keeps the partial file and makes addRequestHeaders send
						// Range next time; retryRequest throws VolleyError once retries are used
						// up.
						params.resumed = true;
						retryRequest(ex.getMessage(), new VolleyError("RetryDownload[" + ex.errorCode + "]"));
					} catch (IllegalArgumentException ex) {
						// URL含非法字符时，对文件名编码后重试
						params.resumed = true;
						// new HttpGet throws IllegalArgumentException for an unparsable URL; only
						// the file name part is encoded before the next try.
						params.url = encodeFileUrl(params.url);
						retryRequest(ex.getMessage(), new VolleyError("RetryDownload[" + 0 + "]"));
					} finally {
						if (request != null) {
							// Aborting releases the connection, and closing the file lets the next
							// attempt reopen it in append mode.
							request.abort();
						}
						closeOutput(params);
					}
				}
			} catch (VolleyError e) {
				// 重试次数用尽，暂停下载
				session.setStatusCode(496);
				VolleyLog.e("Pause download %s for [%s]", fileName, e.getMessage());
				rtn = false;
			} catch (AbortDownloadException ex) {
				// Only the length-mismatch code keeps 502, which onPostExecute marks as ERROR;
				// every other abort is stored as 496, which onPostExecute pauses.
				if (ex.errorCode == HEADER_MISMATCHED_CODE) {
					session.setStatusCode(502);
				} else {
					session.setStatusCode(496);
				}
				VolleyLog.e("Aborting request for download %s : %s", fileName, ex.getMessage());
				rtn = false;
			} catch (Throwable e) {
				// Any other throwable, e.g. NumberFormatException from Content-Length, is only
				// logged and leaves the status code as it was.
				VolleyLog.e("Exception for %s : %s", fileName, e.toString());
				rtn = false;
			}
		} finally {
			if (httpClient != null) {
				httpClient.close();// 关闭连接，释放内存
			}
		}
		return rtn;
	}

	// @formatter:on

	@Override
	protected void onPreExecute() {
		// notificationManager is only set here; onError and onComplete use it to cancel the
		// notification.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (NetworkUtils.isNetworkAvailable(context)) {
			showNotification();
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A cancelled or paused session is left alone. Success needs both a true result and an
		// existing temp file. getProgress() values 496 and 501 pause through the scheduler, and
		// any other value, 502 and 504 included, marks ERROR.
		if (session.getStatus().equals(DownloadStatus.CANCELLED) || session.getStatus().equals(DownloadStatus.PAUSED)) {
			// 不做处理
		} else {
			if (result && taskInfo.getTempFile().exists()) {
				session.setStatus(DownloadStatus.SUCCESS);// 下载成功
			} else if (session.getProgress() == 496) {// 下载时网络断开
				scheduler.pause(session);
			} else if (session.getProgress() == 501) {// 下载时被其他线程暂停
				scheduler.pause(session);
			} else if (session.getProgress() == 502) {// 文件下载中断，导致目标文件大小与HTTP
				session.setStatus(DownloadStatus.ERROR);// 下载异常
			} else if (session.getProgress() == 504) {// 无效数据
				session.setStatus(DownloadStatus.ERROR);
			} else {
				session.setStatus(DownloadStatus.ERROR);
			}
		}
	}

	@Override
	protected void onProgressUpdate(Long... progress) {
		if (!isCancelled()) {
			// The values come in reportProgress order: bytes downloaded, total length, percent;
			// they are ignored once the task is cancelled.
			session.setInfo(new DownloadProgress(progress[0], progress[1], progress[2]));
		}
	}

	@Override
	protected void onCancelled() {
		session.removeListener(this);
	}

	@Override
	public void onStarts() {
		// 下载通知统计(1)
		if (!session.getType().equals(DownloadAction.CONTINUE)) {
			// Fresh downloads report event "1" and CONTINUE sessions report "6"; the other
			// arguments are the same.
			StatReporter.reportDownload("1", fileName, session.getDownloadInfo().getFolder(), String.valueOf(fileSize),
					session.getType(), "", session.getName(), session.getPackageName(), session.getName(),
					session.getErrorCode(), session.getPath());
		} else {
			// 断点续传统计(6)
			StatReporter.reportDownload("6", fileName, session.getDownloadInfo().getFolder(), String.valueOf(fileSize),
					session.getType(), "", session.getName(), session.getPackageName(), session.getName(),
					session.getErrorCode(), session.getPath());
		}

	}

	@Override
	public void onProgress(DownloadProgress progress) {
		// Mirrors the session's percent into the notification built by showNotification, skipping
		// cancelled tasks and finished sessions.
		if (!isCancelled() && !session.isFinished()) {
			notifier.updateProgress(notification, fileName, notificationId, progress.percent, pendingIntent);
		}
	}

	@Override
	public void onError(int errorCode) {
		// The progress notification is removed before event "4" is reported.
		notificationManager.cancel(notificationId);
		// 统计下载出错(4)
		StatReporter.reportDownload("4", fileName, session.getDownloadInfo().getFolder(), String.valueOf(fileSize),
				session.getType(), "", "", session.getPackageName(), session.getName(), session.getErrorCode(),
				session.getPath());
	}

	@Override
	public void onComplete() {
		notificationManager.cancel(notificationId);
		// The completion notification shows only when auto-install is off and the session is not
		// finished; event "2" and the FlowDownloadManager count are recorded in every case.
		if (!(Boolean) PrefKeys.isAutoInstall.getValue()) {// 是否为暗自下载
			if (!session.isFinished()) {
				notifier.showDownloadComplete(fileName, notificationId, session.getUrl());
			}
		}

		// 统计终端下载完毕(2)
		StatReporter.reportDownload("2", fileName, session.getDownloadInfo().getFolder(), String.valueOf(fileSize),
				session.getType(), "", "", session.getPackageName(), session.getName(), session.getErrorCode(),
				session.getPath());
		// 添加将近期下载量
		FlowDownloadManager.getInstance().addTask(taskInfo.getVersion(), 1);
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onNotificationClicked() {
	}
}
