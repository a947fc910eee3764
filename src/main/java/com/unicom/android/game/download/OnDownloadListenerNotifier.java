package com.unicom.android.game.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Message;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import unnamed.DownloadFileHolder;
import unnamed.DownloadListener;
import unnamed.DownloadOptions;
import unnamed.DownloadProgress;
import unnamed.DownloadQueue2;
import unnamed.DownloadSpec;
import unnamed.ListCallback2;
import unnamed.AppPrefs;
import unnamed.HttpClientWrapper;
import unnamed.ProgressMessage;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.NotificationHelper;
import unnamed.ToastMessageHandler;
import unnamed.StorageUtils;

public final class OnDownloadListenerNotifier extends AsyncTask
        implements DownloadListener {
    private UnicomApp app;

    private Download download;

    private ListCallback2 eventReporter;

    private int notificationId;

    private NotificationManager notificationManager;

    private NotificationHelper notifier;

    private PendingIntent pendingIntent;

    private RetryPolicy retryPolicy;

    private String userAgent;

    private Notification notification;

    private final DownloadQueue2 downloadManager;

    private DownloadSpec downloadInfo;

    private String downloadName;

    private long productId;

    public OnDownloadListenerNotifier(NotificationHelper paramNotificationHelper,
                                      Download paramDownload) {
        this.notifier = paramNotificationHelper;
        this.download = paramDownload;
        this.app = UnicomApp.getInstance();
        this.eventReporter = this.app.getCrashReporter();
        this.downloadInfo = this.download.getConfig();
        this.productId = this.downloadInfo.getProductId();
        this.downloadName = this.downloadInfo.getAppName();
        this.notificationId = (int) this.productId;
        this.download.addListener((DownloadListener) this);
        this.download.setListenerNotifier(this);
        this.downloadManager = this.app.getDownloadQueue();
        this.retryPolicy = new DefaultRetryPolicy(20000, 10, 2.0F);
        this.userAgent = "APKXDL (Linux; U; Android " +
                Build.VERSION.RELEASE + ";" + Locale.getDefault().toString() +
                "; " + Build.DEVICE + "/" + Build.ID + ")" +
                this.app.getPackageName();
    }

    private int readChunk(DownloadOptions paramDownloadOptions,
                          byte[] paramArrayOfByte,
                          InputStream paramInputStream) throws RetryDownload {
        try {
            int i = paramInputStream.read(paramArrayOfByte);
            return i;
        } catch (IOException localIOException) {
            if ((paramDownloadOptions.bytesSoFar > 0L)
                    && (paramDownloadOptions.etag == null)) {
                String str = "while reading response: "
                        + localIOException.toString()
                        + ", can't resume interrupted download with no ETag";
                throw new RetryDownload(this, 756, str, localIOException);
            }
            throw new RetryDownload(this, 753,
                    "while reading response: "
                            + localIOException.toString(), localIOException);
        }
    }

    /** Gives helper classes access to the application instance. */
    public static UnicomApp getApp(OnDownloadListenerNotifier notifier) {
        return notifier.app;
    }

    private InputStream getResponseStream(HttpResponse paramHttpResponse)
            throws RetryDownload {
        try {
            HttpEntity localHttpEntity = paramHttpResponse.getEntity();
            InputStream localObject = localHttpEntity.getContent();
            return localObject;
        } catch (IOException e) {
            throw new RetryDownload(this, 753, "While getting entity: "
                    + e.toString(), e);
        }
    }

    private Boolean runDownload() {
        HttpClientWrapper client = null;
        boolean finished = false;
        DownloadFileHolder localDownloadFileHolder = new DownloadFileHolder(
                this.download);
        try {
            client = HttpClientWrapper.create(this.userAgent, this.app);
            while (!finished) {
                if (NetworkChecker.isAvailable(this.app)) {
                    long lastTime = this.downloadManager.getNotifier().
                            getStartTime(this.productId);
                    // a download whose last attempt is more than a day old has expired
                    boolean notExpired = (lastTime <= 0L)
                            || (System.currentTimeMillis() - lastTime <= 86400000L) ;
                    if (notExpired) {
                        HttpParams localHttpParams = client.getParams();
                        Context context = this.app;
                        Object localObject2 = null;
                        if (!isLocalHost(localDownloadFileHolder.downloadKey)) {
                            NetworkInfo wifiInfo = ((ConnectivityManager)
                                    context.getSystemService("connectivity"))
                                    .getNetworkInfo(1);
                            String str;
                            if ((wifiInfo == null || !wifiInfo.isConnected())
                                    && (str = Proxy.getHost(context)) != null) {
                                localObject2 = new HttpHost(str,
                                        Proxy.getPort(context), "http");
                            }
                        }
                        ConnRouteParams.setDefaultProxy(localHttpParams, (HttpHost) localObject2);
                        HttpGet localHttpGet = new HttpGet(
                                localDownloadFileHolder.downloadKey);
                        try {
                            performRequest(localDownloadFileHolder, client,
                                    localHttpGet);
                            finished = true;
                            continue;
                        } catch (RetryDownload e) {
                            localDownloadFileHolder.finished = true;
                            String str = e.getMessage();
                            VolleyError e2 = new VolleyError(
                                    "RetryDownload[" + e.mFinalStatus + "]");
                            try {
                                this.retryPolicy.retry(e2);
                                Logger.info(" [name=%s]-%s-retry [timeout=%d]-retry [count=%d]", this.downloadName, str, this.retryPolicy.getCurrentTimeout(), this.retryPolicy.getCurrentRetryCount());
                            } catch (VolleyError e3) {
                                Logger.warn("[name=%s]-%s-timeout-giveup [timeout=%d]", this.downloadName, str, this.retryPolicy.getCurrentTimeout());
                                throw e3;
                            }
                            continue;
                        } finally {
                            localHttpGet.abort();
                        }
                    }
                    this.download.setProgress(504);
                    break;
                }
                this.download.setProgress(496);
                break;
            }
        } catch (VolleyError e) {
            this.download.setProgress(496);
            Logger.warn("Pause download %s for [%s]", this.downloadName,
                    e.getMessage());
        } catch (StopRequest e) {
            if (e.mFinalStatus == 502) {
                this.download.setProgress(502);
                Logger.warn("Aborting request for download %s : %s", this.downloadName, e.getMessage());
            } else {
                this.download.setProgress(496);
                Logger.warn("Aborting request for download %s : %s", this.downloadName, e.getMessage());
            }

        } catch (Throwable e) {
            Logger.warn("Exception for %s : %s", this.downloadName,
                    e.toString());
        } finally {
            if (client != null) {
                client.release();
            }
        }
        return finished;
    }

    private HttpResponse executeRequest(HttpClient paramHttpClient,
                                        HttpGet paramHttpGet) throws RetryDownload {
        try {
            HttpResponse localObject2 = paramHttpClient.execute(paramHttpGet);
            return localObject2;
        } catch (IllegalArgumentException e) {
            throw new RetryDownload(this, 753,
                    "while trying to execute request: " + e.toString(), e);
        } catch (IOException e) {
            throw new RetryDownload(this, 753,
                    "while trying to execute request: " + e.toString(), e);
        }
    }

    private static final boolean isLocalHost(String paramString) {
        boolean localBoolean = false;
        if (paramString != null)
            try {
                String str = URI.create(paramString).getHost();
                if (str != null) {
                    if ((!str.equalsIgnoreCase("localhost"))
                            && (!str.equals("127.0.0.1"))
                            && (!str.equals("[::1]"))) {
                        return localBoolean;
                    }
                    localBoolean = true;
                }
            } catch (IllegalArgumentException localIllegalArgumentException) {
            }
        return localBoolean;
    }

    private void performRequest(DownloadFileHolder paramDownloadFileHolder,
                                HttpClient paramHttpClient, HttpGet paramHttpGet)
            throws RetryDownload, StopRequest {
        DownloadOptions localDownloadOptions = new DownloadOptions((byte) 0);
        byte[] arrayOfByte = new byte[4096];
        HttpParams localHttpParams = paramHttpGet.getParams();
        HttpConnectionParams.setConnectionTimeout(localHttpParams, 20000);
        HttpConnectionParams.setSoTimeout(localHttpParams,
                this.retryPolicy.getCurrentTimeout());
        HttpClientParams.setRedirecting(localHttpParams, true);
        if (paramDownloadFileHolder.file != null) {
            if (!paramDownloadFileHolder.finished) {
                paramDownloadFileHolder.bytes = this.download.getFileSize();
            }
            if ((!this.download.getType().equals(Download.DownloadType.CONTINUE)) && (paramDownloadFileHolder.file.length() > 0L) && (!paramDownloadFileHolder.finished)) {
                paramDownloadFileHolder.file.delete();
            }
            localDownloadOptions.bytesSoFar = paramDownloadFileHolder.file.length();
            if (paramDownloadFileHolder.bytes != 0L)
                localDownloadOptions.contentLength = paramDownloadFileHolder.bytes;
            if (this.download.getType().equals(Download.DownloadType.CONTINUE))
                localDownloadOptions.resuming = true;
        }
        if (((localDownloadOptions.resuming) && (localDownloadOptions.bytesSoFar > 0L))
                || ((paramDownloadFileHolder.finished) && (localDownloadOptions.bytesSoFar > 0L)))
            paramHttpGet.addHeader("Range",
                    "bytes=" + localDownloadOptions.bytesSoFar + "-");
        Map<String, String> headers = this.app.getNetworkClient().getHeaders();
        Iterator<String> iterator = headers.keySet().iterator();
        String str2;
        while (iterator.hasNext()) {
            str2 = iterator.next();
            paramHttpGet.setHeader(str2, headers.get(str2));
        }
        HttpResponse localHttpResponse = executeRequest(paramHttpClient, paramHttpGet);
        int i = localHttpResponse.getStatusLine().getStatusCode();
        Logger.info("%s-statusCode[%d]", this.downloadName, Integer.valueOf(i));
        if (i == 503)
            throw new RetryDownload(this, 754,
                    "got 503 Service Unavailable, will retry later");
        if ((i == 301) || (i == 302) || (i == 303) || (i == 307)) {
            Logger.info("got HTTP redirect %d", i);
            if (paramDownloadFileHolder.retries >= 5)
                throw new StopRequest(this, 752, "too many redirects");
            Header localHeader1 = localHttpResponse
                    .getFirstHeader("Location");
            if (localHeader1 != null) {
                Logger.info("Location %s", localHeader1.getValue());
                try {
                    URI localURI1 = new URI(paramDownloadFileHolder.downloadKey);
                    URI localURI2 = new URI(localHeader1.getValue());
                    String str3 = localURI1.resolve(localURI2).toString();
                    paramDownloadFileHolder.retries = 1 + paramDownloadFileHolder.retries;
                    paramDownloadFileHolder.downloadKey = str3;
                } catch (URISyntaxException localURISyntaxException) {
                    Logger.warn(
                            "Couldn't resolve redirect URI %s for %s",
                            localHeader1.getValue(),
                            paramDownloadFileHolder.downloadKey);
                    throw new StopRequest(this, 753,
                            "Couldn't resolve redirect URI");
                }
                throw new RetryDownload(this, 758, "Got HTTP redirect.");
            }
        }
        if ((i != 200) && (i != 206))
            throw new StopRequest(this, 755, "http error " + i);
        paramDownloadFileHolder.retries = 0;
        if ((i == 200) && (paramHttpGet.containsHeader("Range"))) {
            // the server ignored the Range header and sends the whole file, so start it again
            paramDownloadFileHolder.file.delete();
            localDownloadOptions.bytesSoFar = 0L;
        }
        if (((localDownloadOptions.resuming) && (localDownloadOptions.bytesSoFar > 0L))
                || ((paramDownloadFileHolder.finished) && (localDownloadOptions.bytesSoFar > 0L)))
            ;
        else {
            Header localHeader2 = localHttpResponse.getFirstHeader("ETag");
            if (localHeader2 != null)
                localDownloadOptions.etag = localHeader2.getValue();
            String str1 = null;
            Header localHeader3 = localHttpResponse
                    .getFirstHeader("Transfer-Encoding");
            if (localHeader3 != null)
                str1 = localHeader3.getValue();
            if (str1 == null) {
                Header localHeader4 = localHttpResponse
                        .getFirstHeader("Content-Length");
                if (localHeader4 != null) {
                    localDownloadOptions.contentLength = Long.parseLong(localHeader4
                            .getValue());
                    if ((localDownloadOptions.contentLength != -1)
                            && (localDownloadOptions.contentLength != paramDownloadFileHolder.bytes))
                        paramDownloadFileHolder.bytes = localDownloadOptions.contentLength;
                }
            } else {
                Logger.info("Ignoring content-length because of xfer-encoding");
            }
            Logger.info("Content-Length: %s", localDownloadOptions.contentLength);
            if ((localDownloadOptions.contentLength == 0L)
                    && ((str1 == null) || (!str1.equalsIgnoreCase("chunked"))))
                throw new StopRequest(this, 753,
                        "can't know size of download, giving up");
            this.downloadManager.getNotifier().updateTotalBytes(this.productId, paramDownloadFileHolder.bytes);
        }
        transferStream(paramDownloadFileHolder, localDownloadOptions,
                arrayOfByte, getResponseStream(localHttpResponse));
    }

    private void reportProgress(DownloadFileHolder paramDownloadFileHolder,
                                DownloadOptions paramDownloadOptions) {
        long lt = System.currentTimeMillis();
        long percent = paramDownloadFileHolder.bytes > 0L
                ? 100L * paramDownloadOptions.bytesSoFar / paramDownloadFileHolder.bytes : 0L;
        if (((paramDownloadOptions.bytesSoFar - paramDownloadOptions.lastReportedBytes > 4096L) && (lt
                - paramDownloadOptions.lastReportTime > 1000L)) || (percent == 100L)) {
            paramDownloadOptions.lastReportedBytes = paramDownloadOptions.bytesSoFar;
            paramDownloadOptions.lastReportTime = lt;
            Long[] values = new Long[]{paramDownloadOptions.bytesSoFar, paramDownloadFileHolder.bytes, percent};
            ProgressMessage message = new ProgressMessage(this, values);
            Message message2 = AsyncTask.serialExecutor.obtainMessage(2, message);
            message2.sendToTarget();
        }
    }

    private void transferStream(DownloadFileHolder paramDownloadFileHolder,
                                DownloadOptions paramDownloadOptions, byte[] paramArrayOfByte,
                                InputStream paramInputStream) throws RetryDownload, StopRequest {
        boolean b = false;
        while (true) {
            if (b) {
                long l1 = paramDownloadOptions.contentLength;
                if ((l1 != -1) && (l1 != paramDownloadFileHolder.bytes))
                    paramDownloadFileHolder.bytes = paramDownloadOptions.bytesSoFar;
                if ((l1 > 0L) && (paramDownloadOptions.bytesSoFar > l1)) {
                    Logger.info("Mismatched [BytesSoFar]:[%d], [ContentLength]:[%d]",
                            paramDownloadOptions.bytesSoFar, l1);
                    throw new StopRequest(this, 502,
                            "mismatched content length");
                }
                if (paramDownloadOptions.bytesSoFar < l1) {
                    Logger.info("Closed socket [BytesSoFar]:[%d], [ContentLength]:[%d]",
                            paramDownloadOptions.bytesSoFar, l1);
                    throw new RetryDownload(this, 753,
                            "closed socket before end of file");
                }
                Logger.info("Matched [BytesSoFar]:[%d], [ContentLength]:[%d]",
                        paramDownloadOptions.bytesSoFar, l1);
                reportProgress(paramDownloadFileHolder, paramDownloadOptions);
                break;
            }
            int i = readChunk(paramDownloadOptions, paramArrayOfByte, paramInputStream);
            if (i == -1) {
                b = true;
                continue;
            }
            try {
                // the output is reopened in append mode for every chunk and closed right after
                if (paramDownloadFileHolder.outputStream == null) {
                    if (StorageUtils.isExternalStorageMounted())
                        paramDownloadFileHolder.outputStream = new FileOutputStream(paramDownloadFileHolder.file, true);
                    else
                        paramDownloadFileHolder.outputStream = this.app
                                .openFileOutput(paramDownloadFileHolder.file
                                        .getName(), 32769);
                }
                if (this.future.isCancelled() || !paramDownloadFileHolder.file.exists()) {
                    throw new StopRequest(this, 757,
                            "Download has been cancelled or external media not mounted while writing destination file.");
                }
                paramDownloadFileHolder.outputStream.write(paramArrayOfByte, 0,
                        i);
            } catch (IOException e) {
                throw new StopRequest(this, 757,
                        "while writing destination file: " + e.toString(), e);
            } finally {
                try {
                    if (paramDownloadFileHolder.outputStream != null) {
                        paramDownloadFileHolder.outputStream.close();
                        paramDownloadFileHolder.outputStream = null;
                    }
                } catch (IOException e) {
                    Logger.warn("Exception when closing the file after download : %s", e.toString());
                }
            }
            paramDownloadOptions.bytesSoFar += i;
            reportProgress(paramDownloadFileHolder, paramDownloadOptions);
        }
    }

    @Override
    public final Object doInBackground()
    {
        return runDownload();
    }

    @Override
    public final void onCancelled() {
        this.download.removeListener(this);
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        Boolean localBoolean = (Boolean) paramObject;
        if (!this.download.getState().equals(Download.DownloadState.CANCELLED)
                && !this.download.getState().equals(Download.DownloadState.PAUSED)) {
            if ((localBoolean.booleanValue()) && (this.downloadInfo.getMainFile().exists())) {
                this.download.setState(Download.DownloadState.SUCCESS);
            } else if (this.download.getProgress() == 496) {
                this.downloadManager.removeDownload(this.download);
                Toast localToast2 = Toast
                        .makeText(
                                this.app,
                                String.format(
                                        this.app
                                                .getString(R.string.error_message_while_network_is_interrupted),
                                        this.downloadName), 0);
                localToast2.show();
            } else {
                if (this.download.getProgress() == 502) {
                    Toast localToast1 = Toast
                            .makeText(
                                    this.app,
                                    R.string.mismatched_while_downloading_message,
                                    0);
                    localToast1.show();
                } else {
                    if (this.download.getProgress() == 504) {
                        Toast localToast = Toast.makeText(this.app,
                                R.string.expired_while_downloading_message, 0);
                        localToast.show();
                    }
                }
                this.download.setState(Download.DownloadState.ERROR);
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        this.notificationManager = ((NotificationManager) this.app
                .getSystemService("notification"));
        if (NetworkChecker.isAvailable(this.app)) {
            String str = this.app.getString(R.string.download_in_progress);
            this.notification = new Notification(
                    android.R.drawable.stat_sys_download, str + "\""
                    + this.downloadName + "\"...",
                    System.currentTimeMillis());
            PendingIntent localPendingIntent = PendingIntent.getActivity(this.app,
                    this.notificationId,
                    MainActivity.createDownloadsIntent(this.app, this.download.getType()),
                    0x8000000);
            this.pendingIntent = localPendingIntent;
            this.app.getFileManager().showDownloadNotification(this.notification, this.downloadName, this.notificationId, this.pendingIntent);
        }
    }

    @Override
    public final void onProgressUpdate(Object... paramArrayOfObject) {
        Long[] values = (Long[]) paramArrayOfObject;
        if (!this.future.isCancelled()) {
            DownloadProgress progress = new DownloadProgress(values[0], values[1],
                    values[2]);
            this.download.setInfo(progress);
        }
    }


    @Override
    public final void onFailed(int paramInt) {
        this.notificationManager.cancel(this.notificationId);
        this.notifier.notifyDownloadError(this.downloadName, this.notificationId);
        this.eventReporter.onDownloadRequested("4", this.downloadName,
                AppPrefs.channelId.get(),
                this.download.getConfig().getPackageName(),
                String.valueOf(this.productId), this.download.getSavePath(),
                this.download.getType(), this.download.getFileName());
    }

    @Override
    public final void onFinished() {
        this.notificationManager.cancel(this.notificationId);
        if (!AppPrefs.suppressDownloadNotification.get().booleanValue())
            this.notifier.notifyDownloadSuccess(this.downloadName,
                    this.notificationId, this.download.getDownloadUrl());
        if (!this.download.getType().equals(Download.DownloadType.SELFUPDATE)) {
            String str = AppPrefs.downloadReportUrl.get();
            this.app.getNetworkClient().requestFeedback(1, str, "", String.valueOf(this.productId), new ToastMessageHandler(this));
        }
        this.eventReporter.onDownloadRequested("2", this.downloadName,
                AppPrefs.channelId.get(),
                this.download.getConfig().getPackageName(),
                String.valueOf(this.productId), this.download.getSavePath(),
                this.download.getType(), this.download.getFileName());
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onPaused() {
        this.notificationManager.cancel(this.notificationId);
        this.eventReporter.onDownloadRequested("3", this.downloadName,
                AppPrefs.channelId.get(),
                this.download.getConfig().getPackageName(),
                String.valueOf(this.productId), this.download.getSavePath(),
                this.download.getType(), this.download.getFileName());
    }

    @Override
    public final void onProgress(DownloadProgress paramDownloadProgress) {
        if (!this.future.isCancelled()) {
            Notification localNotification = this.notification;
            String str = this.downloadName;
            int i = this.notificationId;
            long l = paramDownloadProgress.percent;
            PendingIntent localPendingIntent = this.pendingIntent;
            this.app.getFileManager().updateDownloadProgress(localNotification, str, i,
                    l, localPendingIntent);
        }
    }

    @Override
    public final void onStart() {
        if (!this.download.getType().equals(Download.DownloadType.CONTINUE))
            this.eventReporter.onDownloadRequested("1", this.downloadName,
                    AppPrefs.channelId.get(),
                    this.download.getConfig().getPackageName(),
                    String.valueOf(this.productId),
                    this.download.getSavePath(), this.download.getType(),
                    this.download.getFileName());
    }

    static class RetryDownload extends Throwable
    {

    	final OnDownloadListenerNotifier owner;

    	private static final long serialVersionUID = 6196036036517540229L;
    	public int mFinalStatus;

    	public RetryDownload(OnDownloadListenerNotifier owner,
    			int paramInt, String paramString)
    	{
    		super(paramString);
    		this.owner = owner;
    		this.mFinalStatus = paramInt;
    	}

    	public RetryDownload(OnDownloadListenerNotifier owner,
    			int paramInt, String paramString, Throwable paramThrowable)
    	{
    		super(paramString, paramThrowable);
    		this.owner = owner;
    		this.mFinalStatus = paramInt;
    	}
    }

    static class StopRequest extends Throwable
    {

    	final OnDownloadListenerNotifier owner;

    	private static final long serialVersionUID = 6338592678988347973L;
    	public int mFinalStatus;

    	public StopRequest(OnDownloadListenerNotifier owner,
    			int paramInt, String paramString)
    	{
    		super(paramString);
    		this.owner = owner;
    		this.mFinalStatus = paramInt;
    	}

    	public StopRequest(OnDownloadListenerNotifier owner,
    			int paramInt, String paramString, Throwable paramThrowable)
    	{
    		super(paramString, paramThrowable);
    		this.owner = owner;
    		this.mFinalStatus = paramInt;
    	}
    }
}
