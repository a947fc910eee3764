/*
 * Turns a list of update objects into GameInfo entries and starts their downloads through the
 * shared scheduler. init builds the single instance or extends its list. checkAndStart sorts the
 * entries and requests a download URL for the first one not in SUCCESS, unless a download is
 * already running or paused. checkAndDownload does the same for one game the user chose.
 * startDownloadUrl marks the product pending and sends the URL request; UrlResponseHandler then
 * calls enqueueTask to hand a DownloadTask2 to the scheduler, or drops the pending mark when the
 * request fails.
 */
package com.unicom.android.download;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.manager.AppUpdateModel;
import com.unicom.android.manager.ManagerUpdateObject;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.packagemanager.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DownloadController {
    private static DownloadController instance;
    /**
     * Entries built by addItems. checkAndStart sorts this list in place, and cancelAll sets it to
     * null; the next addItems call then creates a new list.
     */
    private List items;
    DownloadScheduler scheduler;


    private DownloadController(List updateObjects) {
        addItems(updateObjects);
        this.scheduler = DownloadManager2.getInstance();
    }

    /**
     * Creates the single instance on the first call. Later calls append the new objects to the
     * existing list instead of replacing it, so passing the same list twice stores each game
     * twice.
     */
    public static DownloadController init(List updateObjects) {
        if (instance == null) {
            instance = new DownloadController(updateObjects);
        } else {
            instance.addItems(updateObjects);
        }
        return instance;
    }

    /**
     * Called once the download URL is known. It wraps the request built from that URL in a
     * DownloadTask2 with action DOWNLOAD and a trailing -1, then queues it on the scheduler.
     */
    final void enqueueTask(GameInfo gameInfo, String downloadUrl, String downloadType, String channel) {

        DownloadTask2 task = new DownloadTask2(DownloadAction.DOWNLOAD,
                gameInfo.buildRequest(downloadUrl), channel, downloadType, -1);
        scheduler.enqueue(task);
    }

    public void checkAndStart() {
        if (isEmpty()) {
            return;
        }
        // The raw list is sorted by GameInfo's natural order, and that order decides which entry
        // is tried first.
        Collections.sort(this.items);
        int i;
        for (i = 0; i < this.items.size(); i++) {
            GameInfo game = (GameInfo) items.get(i);
            long productId = Long.valueOf(game.parseProductId()).longValue();
            DownloadStore downloadStore = DownloadManager2.getInstance().getNotifier();
            int state = downloadStore.getTaskState(productId);
            // A download that is already running or paused ends the scan and clears the
            // silent-update flag, so each call starts at most one download.
            if (state == DownloadStatus.DOWNLOADING.ordinal() || state == DownloadStatus.PAUSED.ordinal()) {
                SilentUpdateManager.getInstance().setRunning(false);
                break;
            }
            // Entries in SUCCESS are skipped. The first entry in any other state starts an
            // update-type download with channel "0", and the scan ends.
            if (state != DownloadStatus.SUCCESS.ordinal()) {
                startDownloadUrl(game, StatConstants.DOWNLOAD_TYPE_UPDATE, "0");
                break;
            }
        }
        // The loop only reaches the end when every entry was in SUCCESS, so the silent update is
        // marked not running.
        if (i == items.size()) {
            SilentUpdateManager.getInstance().setRunning(false);
        }
    }


    public void checkAndDownload(GameInfo gameInfo, String downloadType, String channel) {
        long productId = Long.valueOf(gameInfo.parseProductId()).longValue();
        DownloadStore downloadStore = DownloadManager2.getInstance().getNotifier();
        int state = downloadStore.getTaskState(productId);
        // A download may start only when the state is -1 or UPDATE. Any other state shows a
        // message and returns without requesting a URL.
        if (state != -1 && state != DownloadStatus.UPDATE.ordinal()) {
            DeviceUtil.showMessage("\u8be5\u4e0b\u8f7d\u9879\u5df2\u5b58\u5728");
            return;
        }
        startDownloadUrl(gameInfo, StatConstants.DOWNLOAD_TYPE_DOWNLOAD, channel);
    }


    public void cancelAll() {
        if (isEmpty()) {
            return;
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            GameInfo game = (GameInfo) it.next();
            // Each entry is handed to the scheduler's cancelPending with its product id and
            // package name before the whole list is dropped.
            scheduler.cancelPending(game.parseProductId(), game.packageName);
        }

        items = null;
    }


    /**
     * Copies id, package name, name, icon and size from each update model into a new GameInfo. The
     * size is cast to int, so values above Integer.MAX_VALUE overflow. Null or empty input only
     * makes sure the list exists.
     */
    private void addItems(List updateObjects) {
        if (items == null) {
            items = new ArrayList();
        }

        int i = 0;
        if (updateObjects != null && updateObjects.size() > 0) {
            while (i < updateObjects.size()) {
                ManagerUpdateObject updateObject = (ManagerUpdateObject) updateObjects.get(i);
                AppUpdateModel model = updateObject.updateModel;

                GameInfo gameInfo = new GameInfo();
                gameInfo.productId = model.productId + "";
                gameInfo.packageName = model.packageName;
                gameInfo.gameName = model.name;
                gameInfo.iconUrl = model.iconUrl;
                gameInfo.setApkSize((int) model.size);

                PackageUtils.refreshTaskStatus(gameInfo);
                items.add(gameInfo);
                i++;
            }
        }
    }

    private boolean isEmpty() {
        return items == null || items.size() == 0;
    }


    public void startDownloadUrl(GameInfo gameInfo, String downloadType, String channel) {
        // Registers the product as pending once. DownloadManager2 removes the mark in enqueue or
        // in dismissPending.
        if (!scheduler.isPending(gameInfo.parseProductId())) {
            scheduler.addPending(gameInfo.parseProductId());
        }

        // The game shows CONNECTING while the URL request is in flight.
        gameInfo.downloadState = DownloadStatus.CONNECTING.ordinal();

        RequestStarter requestStarter = new RequestStarter();
        // A successful reply goes to UrlResponseHandler, which may enqueue the task; a failed
        // request goes to DownloadAddressErrorListener.
        UrlResponseHandler responseHandler = new UrlResponseHandler(this, requestStarter, channel, gameInfo, downloadType);

        DownloadAddressErrorListener errorListener = new DownloadAddressErrorListener(this, requestStarter, gameInfo);

        // Keys and values are paired by position, so both arrays must keep the same length and
        // order.
        String[] paramKeys = {"serviceid", "userType", "productIndex", "orderType", "update", "channel"};
        String[] paramValues = {"download", String.valueOf(1), gameInfo.productId, String.valueOf(4), String.valueOf(0), (String) PrefKeys.channelId.get()};

        requestStarter.startRequestWithParams(ApplicationTool.getInstance(), "wogame/getDownLoadUrl.do", false, false,
                paramKeys, paramValues, RequestUtils.buildCommonHeaders(ApplicationTool.getInstance()),
                responseHandler, errorListener);

    }
}
