/*
 * Downloads one app file in the background over HTTP, appending it to local storage with resume,
 * redirect and retry handling. It then turns the outcome into download state, notifications,
 * toasts and event reports. doInBackground runs runDownload, which loops over attempts calling
 * performRequest; that sets timeouts, headers and a Range, checks status and length, and hands the
 * body to transferStream, which appends chunks and posts throttled progress. Failures come back as
 * RetryDownload, retried under one Volley backoff policy, or StopRequest, which ends the loop. The
 * chosen outcome is stored as a progress code on the Download, and onPostExecute reads it.
 */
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

/**
 * The same object serves as the background task and as a listener registered on its Download, so
 * the download's lifecycle callbacks below drive the notification and the event reports.
 */
public final class OnDownloadListenerNotifier extends AsyncTask
        implements DownloadListener {
    private UnicomApp app;

    private Download download;

    private ListCallback2 eventReporter;

    /**
     * Derived from productId, and used both as the notification id and as the PendingIntent
     * request code, so each product keeps a separate notification.
     */
    private int notificationId;

    private NotificationManager notificationManager;

    private NotificationHelper notifier;

    private PendingIntent pendingIntent;

    /**
     * One policy instance serves every attempt of this task. Each retry lengthens its timeout, and
     * performRequest uses that timeout as the socket read timeout.
     */
    private RetryPolicy retryPolicy;

    private String userAgent;

    private Notification notification;

    /**
     * Supplies the recorded start time and the total-bytes store, and is where a download is
     * removed after a network failure.
     */
    private final DownloadQueue2 downloadManager;

    private DownloadSpec downloadInfo;

    private String downloadName;

    private long productId;

    public OnDownloadListenerNotifier(NotificationHelper notifier,
                                      Download download) {
        this.notifier = notifier;
        this.download = download;
        this.app = UnicomApp.getInstance();
        this.eventReporter = this.app.getEventTracker();
        this.downloadInfo = this.download.getConfig();
        this.productId = this.downloadInfo.getProductId();
        this.downloadName = this.downloadInfo.getAppName();
        // The cast keeps only the low 32 bits, so for example productId 4294967297 gives
        // notification id 1.
        this.notificationId = (int) this.productId;
        // Registering here, before the task runs, lets the Download reach this object's listener
        // callbacks and its notifier role from the start.
        this.download.addListener((DownloadListener) this);
        this.download.setListenerNotifier(this);
        this.downloadManager = this.app.getDownloadQueue();
        // Volley's policy starts at 20000 ms and each retry() adds timeout times 2, giving 20000,
        // then 60000, then 180000. The count check lets ten retries pass, and the eleventh call
        // throws.
        this.retryPolicy = new DefaultRetryPolicy(20000, 10, 2.0F);
        // Built once per task and handed to HttpClientWrapper.create for every attempt; it
        // combines the OS release, default locale, device, build id and package name.
        this.userAgent = "APKXDL (Linux; U; Android " +
                Build.VERSION.RELEASE + ";" + Locale.getDefault().toString() +
                "; " + Build.DEVICE + "/" + Build.ID + ")" +
                this.app.getPackageName();
    }

    /**
     * Returns the byte count read, or -1 at end of stream. An IOException becomes RetryDownload
     * with status 756 when data was already stored and no ETag is known, and 753 otherwise;
     * runDownload treats both the same way.
     */
    private int readChunk(DownloadOptions options,
                          byte[] buffer,
                          InputStream input) throws RetryDownload {
        try {
            int i = input.read(buffer);
            return i;
        } catch (IOException e) {
            if ((options.bytesSoFar > 0L)
                    && (options.etag == null)) {
                String str = "while reading response: "
                        + e.toString()
                        + ", can't resume interrupted download with no ETag";
                throw new RetryDownload(this, 756, str, e);
            }
            throw new RetryDownload(this, 753,
                    "while reading response: "
                            + e.toString(), e);
        }
    }

    /** Gives helper classes access to the application instance. */
    public static UnicomApp getApp(OnDownloadListenerNotifier notifier) {
        return notifier.app;
    }

    /**
     * An IOException while opening the body is treated as retryable with status 753, like a failed
     * execute.
     */
    private InputStream getResponseStream(HttpResponse response)
            throws RetryDownload {
        try {
            HttpEntity entity = response.getEntity();
            InputStream content = entity.getContent();
            return content;
        } catch (IOException e) {
            throw new RetryDownload(this, 753, "While getting entity: "
                    + e.toString(), e);
        }
    }

    /**
     * Returns true only when a performRequest call completes without throwing. Every other exit
     * returns false and leaves the reason in the Download's progress code for onPostExecute.
     */
    private Boolean runDownload() {
        HttpClientWrapper client = null;
        boolean finished = false;
        DownloadFileHolder holder = new DownloadFileHolder(
                this.download);
        try {
            client = HttpClientWrapper.create(this.userAgent, this.app);
            // Each pass is one attempt. The loop ends on success, on a break after a code has been
            // set, or when an exception escapes to the outer catches.
            while (!finished) {
                if (NetworkChecker.isAvailable(this.app)) {
                    // A value of zero or less means no start time was recorded, and the download
                    // counts as not expired.
                    long lastTime = this.downloadManager.getNotifier().
                            getStartTime(this.productId);
                    // a download whose last attempt is more than a day old has expired
                    boolean notExpired = (lastTime <= 0L)
                            || (System.currentTimeMillis() - lastTime <= 86400000L) ;
                    if (notExpired) {
                        HttpParams params = client.getParams();
                        Context context = this.app;
                        Object proxy = null;
                        // Local hosts never get a proxy. Other hosts use the system proxy only
                        // when network type 1 is not connected and a proxy host is configured.
                        if (!isLocalHost(holder.downloadKey)) {
                            NetworkInfo wifiInfo = ((ConnectivityManager)
                                    context.getSystemService("connectivity"))
                                    .getNetworkInfo(1);
                            String str;
                            if ((wifiInfo == null || !wifiInfo.isConnected())
                                    && (str = Proxy.getHost(context)) != null) {
                                proxy = new HttpHost(str,
                                        Proxy.getPort(context), "http");
                            }
                        }
                        // Called on every pass, even with null, so a proxy chosen in an earlier
                        // pass is cleared when the conditions no longer hold.
                        ConnRouteParams.setDefaultProxy(params, (HttpHost) proxy);
                        HttpGet request = new HttpGet(
                                holder.downloadKey);
                        try {
                            performRequest(holder, client,
                                    request);
                            // The continue re-tests the loop condition, which is now false, and
                            // the finally block still aborts the request.
                            finished = true;
                            continue;
                        } catch (RetryDownload e) {
                            // Marks that an attempt has already failed. performRequest then keeps
                            // the partial file and asks for the rest with a Range header instead
                            // of starting over.
                            holder.finished = true;
                            String str = e.getMessage();
                            VolleyError e2 = new VolleyError(
                                    "RetryDownload[" + e.mFinalStatus + "]");
                            try {
                                // Redirects also arrive here as RetryDownload, so they use up the
                                // same retry budget and lengthen the timeout. Once the policy
                                // throws, the VolleyError goes to the outer catch.
                                this.retryPolicy.retry(e2);
                                Logger.info(" [name=%s]-%s-retry [timeout=%d]-retry [count=%d]", this.downloadName, str, this.retryPolicy.getCurrentTimeout(), this.retryPolicy.getCurrentRetryCount());
                            } catch (VolleyError e3) {
                                Logger.warn("[name=%s]-%s-timeout-giveup [timeout=%d]", this.downloadName, str, this.retryPolicy.getCurrentTimeout());
                                throw e3;
                            }
                            continue;
                        } finally {
                            // Releases the connection after every attempt, whether it succeeded or
                            // threw.
                            request.abort();
                        }
                    }
                    // Code 504 is set when the start time is more than a day old; onPostExecute
                    // shows the expired message for it.
                    this.download.setProgress(504);
                    break;
                }
                // Code 496 is set when no network is available; onPostExecute removes the download
                // and shows the network message for it.
                this.download.setProgress(496);
                break;
            }
        } catch (VolleyError e) {
            this.download.setProgress(496);
            Logger.warn("Pause download %s for [%s]", this.downloadName,
                    e.getMessage());
        } catch (StopRequest e) {
            // Only the length-mismatch stop carries 502. Every other stop, such as too many
            // redirects, an HTTP error, an unknown size or a write failure, maps to 496.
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

    /**
     * Both an invalid request and an I/O failure become retryable status 753, so a transient
     * connect error gets another attempt.
     */
    private HttpResponse executeRequest(HttpClient client,
                                        HttpGet request) throws RetryDownload {
        try {
            HttpResponse response = client.execute(request);
            return response;
        } catch (IllegalArgumentException e) {
            throw new RetryDownload(this, 753,
                    "while trying to execute request: " + e.toString(), e);
        } catch (IOException e) {
            throw new RetryDownload(this, 753,
                    "while trying to execute request: " + e.toString(), e);
        }
    }

    private static final boolean isLocalHost(String url) {
        boolean isLocal = false;
        if (url != null)
            try {
                String str = URI.create(url).getHost();
                if (str != null) {
                    if ((!str.equalsIgnoreCase("localhost"))
                            && (!str.equals("127.0.0.1"))
                            && (!str.equals("[::1]"))) {
                        return isLocal;
                    }
                    isLocal = true;
                }
            } catch (IllegalArgumentException e) {
            }
        return isLocal;
    }

    /**
     * Makes one HTTP attempt against holder.downloadKey and writes the body to holder.file. It
     * throws RetryDownload for conditions worth another attempt and StopRequest for ones that end
     * the download.
     */
    private void performRequest(DownloadFileHolder holder,
                                HttpClient client, HttpGet request)
            throws RetryDownload, StopRequest {
        // Options are rebuilt for each attempt, so bytesSoFar always comes from the file's current
        // length rather than from an earlier attempt's count.
        DownloadOptions options = new DownloadOptions((byte) 0);
        byte[] buffer = new byte[4096];
        HttpParams params = request.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        // The connect timeout stays at 20000 ms, while the read timeout follows the policy: 20000
        // ms on the first attempt and 60000 ms after one retry.
        HttpConnectionParams.setSoTimeout(params,
                this.retryPolicy.getCurrentTimeout());
        HttpClientParams.setRedirecting(params, true);
        if (holder.file != null) {
            // The expected size is loaded from the Download only on the first attempt. Later
            // attempts keep the value, which Content-Length may have replaced.
            if (!holder.finished) {
                holder.bytes = this.download.getFileSize();
            }
            // On the first attempt of a download that is not a continuation, leftover bytes are
            // discarded so the file is written from zero.
            if ((!this.download.getType().equals(Download.DownloadType.CONTINUE)) && (holder.file.length() > 0L) && (!holder.finished)) {
                holder.file.delete();
            }
            options.bytesSoFar = holder.file.length();
            if (holder.bytes != 0L)
                options.contentLength = holder.bytes;
            if (this.download.getType().equals(Download.DownloadType.CONTINUE))
                options.resuming = true;
        }
        // A continuation, or any attempt after a failed one, with a non-empty file asks only for
        // the missing tail. For example, 1000 stored bytes give "Range: bytes=1000-".
        if (((options.resuming) && (options.bytesSoFar > 0L))
                || ((holder.finished) && (options.bytesSoFar > 0L)))
            request.addHeader("Range",
                    "bytes=" + options.bytesSoFar + "-");
        // App-wide headers are applied after the Range header; setHeader replaces any existing
        // header of the same name.
        Map<String, String> headers = this.app.getNetworkClient().getHeaders();
        Iterator<String> iterator = headers.keySet().iterator();
        String headerName;
        while (iterator.hasNext()) {
            headerName = iterator.next();
            request.setHeader(headerName, headers.get(headerName));
        }
        HttpResponse response = executeRequest(client, request);
        int i = response.getStatusLine().getStatusCode();
        Logger.info("%s-statusCode[%d]", this.downloadName, Integer.valueOf(i));
        // A 503 response is retried under the backoff policy with status 754.
        if (i == 503)
            throw new RetryDownload(this, 754,
                    "got 503 Service Unavailable, will retry later");
        if ((i == 301) || (i == 302) || (i == 303) || (i == 307)) {
            Logger.info("got HTTP redirect %d", i);
            // holder.retries counts redirects followed since the last good response. On the sixth
            // redirect the download stops with 752.
            if (holder.retries >= 5)
                throw new StopRequest(this, 752, "too many redirects");
            Header locationHeader = response
                    .getFirstHeader("Location");
            if (locationHeader != null) {
                Logger.info("Location %s", locationHeader.getValue());
                try {
                    URI baseUri = new URI(holder.downloadKey);
                    URI redirectUri = new URI(locationHeader.getValue());
                    String redirectUrl = baseUri.resolve(redirectUri).toString();
                    holder.retries = 1 + holder.retries;
                    holder.downloadKey = redirectUrl;
                } catch (URISyntaxException e) {
                    Logger.warn(
                            "Couldn't resolve redirect URI %s for %s",
                            locationHeader.getValue(),
                            holder.downloadKey);
                    throw new StopRequest(this, 753,
                            "Couldn't resolve redirect URI");
                }
                // Throwing makes runDownload start a new attempt against the updated downloadKey.
                // A redirect without a Location header falls through to the status check below and
                // stops with 755.
                throw new RetryDownload(this, 758, "Got HTTP redirect.");
            }
        }
        // Only 200 and 206 continue to the body; any other status ends the download.
        if ((i != 200) && (i != 206))
            throw new StopRequest(this, 755, "http error " + i);
        // Reset after a good response, so the redirect limit applies per attempt chain.
        holder.retries = 0;
        if ((i == 200) && (request.containsHeader("Range"))) {
            // the server ignored the Range header and sends the whole file, so start it again
            holder.file.delete();
            options.bytesSoFar = 0L;
        }
        // When resuming, the response headers are skipped and contentLength keeps the stored total
        // size, so transferStream compares total bytes on disk with the full file size. After the
        // reset above, bytesSoFar is 0, so the full-response headers are read instead.
        if (((options.resuming) && (options.bytesSoFar > 0L))
                || ((holder.finished) && (options.bytesSoFar > 0L)))
            ;
        else {
            Header etagHeader = response.getFirstHeader("ETag");
            if (etagHeader != null)
                options.etag = etagHeader.getValue();
            String transferEncoding = null;
            Header transferEncodingHeader = response
                    .getFirstHeader("Transfer-Encoding");
            if (transferEncodingHeader != null)
                transferEncoding = transferEncodingHeader.getValue();
            if (transferEncoding == null) {
                Header contentLengthHeader = response
                        .getFirstHeader("Content-Length");
                if (contentLengthHeader != null) {
                    // The parsed header becomes the expected size for this attempt and, through
                    // the next check, the total stored in holder.bytes.
                    options.contentLength = Long.parseLong(contentLengthHeader
                            .getValue());
                    if ((options.contentLength != -1)
                            && (options.contentLength != holder.bytes))
                        holder.bytes = options.contentLength;
                }
            } else {
                // With any Transfer-Encoding present, Content-Length is ignored and the stored
                // size is kept.
                Logger.info("Ignoring content-length because of xfer-encoding");
            }
            Logger.info("Content-Length: %s", options.contentLength);
            // A zero size is accepted only for a chunked response, where the end of stream marks
            // completion.
            if ((options.contentLength == 0L)
                    && ((transferEncoding == null) || (!transferEncoding.equalsIgnoreCase("chunked"))))
                throw new StopRequest(this, 753,
                        "can't know size of download, giving up");
            // Records the total so the stored byte count matches what this response announced.
            this.downloadManager.getNotifier().updateTotalBytes(this.productId, holder.bytes);
        }
        transferStream(holder, options,
                buffer, getResponseStream(response));
    }

    /**
     * Throttles progress reports: one is sent only after more than 4096 new bytes and more than
     * 1000 ms since the last report, or at 100 percent. For example, 5000 of 20000 bytes gives 25
     * percent. With an unknown total of 0, the percent stays 0.
     */
    private void reportProgress(DownloadFileHolder holder,
                                DownloadOptions options) {
        long lt = System.currentTimeMillis();
        long percent = holder.bytes > 0L
                ? 100L * options.bytesSoFar / holder.bytes : 0L;
        if (((options.bytesSoFar - options.lastReportedBytes > 4096L) && (lt
                - options.lastReportTime > 1000L)) || (percent == 100L)) {
            options.lastReportedBytes = options.bytesSoFar;
            options.lastReportTime = lt;
            // The order here, bytes so far, total and percent, is the order in which
            // onProgressUpdate unpacks the array.
            Long[] values = new Long[]{options.bytesSoFar, holder.bytes, percent};
            ProgressMessage message = new ProgressMessage(this, values);
            Message message2 = AsyncTask.serialExecutor.obtainMessage(2, message);
            message2.sendToTarget();
        }
    }

    /**
     * Reads and appends chunks until end of stream, then checks the received count against
     * contentLength once.
     */
    private void transferStream(DownloadFileHolder holder,
                                DownloadOptions options, byte[] buffer,
                                InputStream input) throws RetryDownload, StopRequest {
        boolean b = false;
        while (true) {
            if (b) {
                long contentLength = options.contentLength;
                // When the expected length differs from the stored total, the total becomes the
                // count actually received.
                if ((contentLength != -1) && (contentLength != holder.bytes))
                    holder.bytes = options.bytesSoFar;
                // Receiving more than expected ends the download with 502. For example, 10240
                // bytes against 10000 triggers the mismatched-length toast later.
                if ((contentLength > 0L) && (options.bytesSoFar > contentLength)) {
                    Logger.info("Mismatched [BytesSoFar]:[%d], [ContentLength]:[%d]",
                            options.bytesSoFar, contentLength);
                    throw new StopRequest(this, 502,
                            "mismatched content length");
                }
                // Receiving less is treated as a dropped connection and retried. For example, 7000
                // of 10000 bytes leads to a next attempt sending "Range: bytes=7000-".
                if (options.bytesSoFar < contentLength) {
                    Logger.info("Closed socket [BytesSoFar]:[%d], [ContentLength]:[%d]",
                            options.bytesSoFar, contentLength);
                    throw new RetryDownload(this, 753,
                            "closed socket before end of file");
                }
                Logger.info("Matched [BytesSoFar]:[%d], [ContentLength]:[%d]",
                        options.bytesSoFar, contentLength);
                // When the count matches the total, the percent is 100, which bypasses the
                // throttle, so the final count is posted even within a second of the previous
                // report.
                reportProgress(holder, options);
                break;
            }
            int i = readChunk(options, buffer, input);
            if (i == -1) {
                b = true;
                continue;
            }
            try {
                // the output is reopened in append mode for every chunk and closed right after
                if (holder.outputStream == null) {
                    // Writes go to the file path when external storage is mounted, and otherwise
                    // to an app-private file of the same name.
                    if (StorageUtils.isExternalStorageMounted())
                        holder.outputStream = new FileOutputStream(holder.file, true);
                    else
                        holder.outputStream = this.app
                                .openFileOutput(holder.file
                                        .getName(), 32769);
                }
                // Checked after opening and before each write, so cancellation stops the transfer
                // within one chunk. The finally block still closes the stream.
                if (this.future.isCancelled() || !holder.file.exists()) {
                    throw new StopRequest(this, 757,
                            "Download has been cancelled or external media not mounted while writing destination file.");
                }
                holder.outputStream.write(buffer, 0,
                        i);
            } catch (IOException e) {
                // Write failures end the download instead of retrying, and runDownload maps them
                // to 496.
                throw new StopRequest(this, 757,
                        "while writing destination file: " + e.toString(), e);
            } finally {
                // A failure to close is only logged. Resetting the field to null makes the next
                // chunk open a fresh stream.
                try {
                    if (holder.outputStream != null) {
                        holder.outputStream.close();
                        holder.outputStream = null;
                    }
                } catch (IOException e) {
                    Logger.warn("Exception when closing the file after download : %s", e.toString());
                }
            }
            // The count grows only after a successful write, so bytesSoFar matches the bytes
            // actually appended.
            options.bytesSoFar += i;
            reportProgress(holder, options);
        }
    }

    /**
     * The Boolean from runDownload is passed on as an Object, and onPostExecute casts it back.
     */
    @Override
    public final Object doInBackground()
    {
        return runDownload();
    }

    /**
     * Detaching here stops later Download events from reaching this object's callbacks.
     */
    @Override
    public final void onCancelled() {
        this.download.removeListener(this);
    }

    /**
     * A cancelled or paused download keeps its state and shows nothing. Otherwise the progress
     * code chosen in runDownload selects the outcome.
     */
    @Override
    protected final void onPostExecute(Object result) {
        Boolean finished = (Boolean) result;
        if (!this.download.getState().equals(Download.DownloadState.CANCELLED)
                && !this.download.getState().equals(Download.DownloadState.PAUSED)) {
            // Success requires both a completed request and an existing main file; a true result
            // with a missing file falls through to the code checks.
            if ((finished.booleanValue()) && (this.downloadInfo.getMainFile().exists())) {
                this.download.setState(Download.DownloadState.SUCCESS);
            } else if (this.download.getProgress() == 496) {
                this.downloadManager.removeDownload(this.download);
                Toast toast = Toast
                        .makeText(
                                this.app,
                                String.format(
                                        this.app
                                                .getString(R.string.error_message_while_network_is_interrupted),
                                        this.downloadName), 0);
                toast.show();
            } else {
                // Code 502 shows the mismatch message and 504 the expiry message; any other code
                // sets ERROR without a toast.
                if (this.download.getProgress() == 502) {
                    Toast toast = Toast
                            .makeText(
                                    this.app,
                                    R.string.mismatched_while_downloading_message,
                                    0);
                    toast.show();
                } else {
                    if (this.download.getProgress() == 504) {
                        Toast toast = Toast.makeText(this.app,
                                R.string.expired_while_downloading_message, 0);
                        toast.show();
                    }
                }
                this.download.setState(Download.DownloadState.ERROR);
            }
        }
    }

    /**
     * Sets up the in-progress notification only when a network is available. notification and
     * pendingIntent are created here and reused by onProgress.
     */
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
            // Keyed by notificationId, so each product gets its own intent, which opens the
            // downloads screen for this download's type.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.app,
                    this.notificationId,
                    MainActivity.createDownloadsIntent(this.app, this.download.getType()),
                    0x8000000);
            this.pendingIntent = pendingIntent;
            this.app.getNotificationHelper().showDownloadNotification(this.notification, this.downloadName, this.notificationId, this.pendingIntent);
        }
    }

    /**
     * Turns the posted array into a DownloadProgress for the Download, unless the task's future
     * has been cancelled.
     */
    @Override
    public final void onProgressUpdate(Object... progressValues) {
        Long[] values = (Long[]) progressValues;
        if (!this.future.isCancelled()) {
            DownloadProgress progress = new DownloadProgress(values[0], values[1],
                    values[2]);
            this.download.setInfo(progress);
        }
    }


    /**
     * Clears the progress notification, shows an error notification and reports the failure with
     * "4" as the first argument.
     */
    @Override
    public final void onFailed(int errorCode) {
        this.notificationManager.cancel(this.notificationId);
        this.notifier.notifyDownloadError(this.downloadName, this.notificationId);
        this.eventReporter.onDownloadRequested("4", this.downloadName,
                AppPrefs.channelId.get(),
                this.download.getConfig().getPackageName(),
                String.valueOf(this.productId), this.download.getSavePath(),
                this.download.getType(), this.download.getFileName());
    }

    /**
     * Replaces the progress notification with a success one unless the preference suppresses it.
     * It sends a feedback request for downloads other than self-updates, then reports "2".
     */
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

    /**
     * Removes the progress notification and reports the pause with "3".
     */
    @Override
    public final void onPaused() {
        this.notificationManager.cancel(this.notificationId);
        this.eventReporter.onDownloadRequested("3", this.downloadName,
                AppPrefs.channelId.get(),
                this.download.getConfig().getPackageName(),
                String.valueOf(this.productId), this.download.getSavePath(),
                this.download.getType(), this.download.getFileName());
    }

    /**
     * Updates the same notification with the new percent, skipped once the task's future is
     * cancelled.
     */
    @Override
    public final void onProgress(DownloadProgress progress) {
        if (!this.future.isCancelled()) {
            Notification notification = this.notification;
            String str = this.downloadName;
            int i = this.notificationId;
            long l = progress.percent;
            PendingIntent pendingIntent = this.pendingIntent;
            this.app.getNotificationHelper().updateDownloadProgress(notification, str, i,
                    l, pendingIntent);
        }
    }

    /**
     * Continuations do not report a start, so a resumed download is reported once, when it first
     * starts.
     */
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

    /**
     * Signals a failure that runDownload answers with another attempt, subject to the retry
     * policy. It extends Throwable, so it travels outside the usual Exception catches.
     * mFinalStatus appears only in the log text built from it.
     */
    static class RetryDownload extends Throwable
    {

    	final OnDownloadListenerNotifier owner;

    	private static final long serialVersionUID = 6196036036517540229L;
    	/**
    	 * The status code is chosen at the throw site; runDownload copies it only into the
    	 * VolleyError message.
    	 */
    	public int mFinalStatus;

    	public RetryDownload(OnDownloadListenerNotifier owner,
    			int finalStatus, String message)
    	{
    		super(message);
    		this.owner = owner;
    		this.mFinalStatus = finalStatus;
    	}

    	public RetryDownload(OnDownloadListenerNotifier owner,
    			int finalStatus, String message, Throwable cause)
    	{
    		super(message, cause);
    		this.owner = owner;
    		this.mFinalStatus = finalStatus;
    	}
    }

    /**
     * Signals a failure that ends the download loop at once. runDownload reads mFinalStatus,
     * turning 502 into the mismatch code and every other value into 496.
     */
    static class StopRequest extends Throwable
    {

    	final OnDownloadListenerNotifier owner;

    	private static final long serialVersionUID = 6338592678988347973L;
    	public int mFinalStatus;

    	public StopRequest(OnDownloadListenerNotifier owner,
    			int finalStatus, String message)
    	{
    		super(message);
    		this.owner = owner;
    		this.mFinalStatus = finalStatus;
    	}

    	public StopRequest(OnDownloadListenerNotifier owner,
    			int finalStatus, String message, Throwable cause)
    	{
    		super(message, cause);
    		this.owner = owner;
    		this.mFinalStatus = finalStatus;
    	}
    }
}
