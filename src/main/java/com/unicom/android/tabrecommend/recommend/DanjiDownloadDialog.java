/*
 * Dialog that lists a batch of games and starts downloads for the chosen ones. The constructor
 * keeps only the games not already in one of the listed download states, and it marks every kept
 * row as selected in the static selectedMap, keyed by list position. onCreate sizes the window and
 * wires the close button to dismiss and the download button to downloadSelected. Each selected
 * game is either resumed from its stored download record or, after a getDownLoadUrl request,
 * enqueued through enqueueDownload by DownloadUrlResponseListener. Each status change is pushed to
 * the RecommendAdapter callback.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadTask2;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.packagemanager.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DanjiDownloadDialog extends Dialog {

    TextView titleView;
    Button leftButton,rightButton;
    ListView listView;
    DialogDanjiAdapter adapter;
    /**
     * Static, so every dialog instance shares it and each call to setData replaces it; keys are
     * Integer list positions and values are Boolean selection flags.
     */
    static HashMap selectedMap;
    private ArrayList dataList;
    DownloadScheduler downloadManager;
    RecommendAdapter callback;

    public DanjiDownloadDialog(Context context, ArrayList dataList, RecommendAdapter callback) {
        super(context, R.style.banner_dialog);
        this.callback = callback;
        if(dataList != null){
            ArrayList filteredList = new ArrayList();
            int size = dataList.size();
            for(int i = 0;i < size;i++){
                GameInfo info = (GameInfo)dataList.get(i);
                int state = info.downloadState;
                // Games that are downloading, paused, finished, installed, awaiting update,
                // connecting or queued are dropped; a state of 17 and every other state are kept.
                if(state == DownloadStatus.DOWNLOADING.ordinal()){
                }else if(state == DownloadStatus.PAUSED.ordinal()){
                }else if(state == DownloadStatus.SUCCESS.ordinal()){
                }else if(state == DownloadStatus.INSTALLED.ordinal()){
                }else if(state == DownloadStatus.UPDATE.ordinal()){
                }else if(state == DownloadStatus.CONNECTING.ordinal()){
                }else if(state == DownloadStatus.QUEUED.ordinal()){
                }else if(state == 17){
                    filteredList.add(info);
                }else{
                    filteredList.add(info);
                }
            }
            // This only runs for a non-null list; with a null list, dataList and downloadManager
            // are never set and selectedMap is not replaced.
            setData(filteredList);
        }
    }

    /*
     * 开始下载
     */
    final void enqueueDownload(GameInfo item,String networkDownloadUrl) {
        // Called by DownloadUrlResponseListener once a usable URL arrives; it builds an UPDATE
        // task from that URL with the update-dialog source and the game's list position, and
        // attaches a DefaultDownloadListener that holds the same callback.
        DownloadItem task = new DownloadTask2(DownloadAction.UPDATE, item.buildRequest(networkDownloadUrl), "",
                StatConstants.SOURCE_UPDATE_DIALOG, item.listPosition);
        task.setListener(new DefaultDownloadListener(DownloadAction.UPDATE, item, callback));
        downloadManager.enqueue(task);
    }
    private void setData(ArrayList dataList) {
        this.dataList = dataList;
        downloadManager = DownloadManager2.getInstance();
        selectedMap = new HashMap();
        for(int i = 0;i < this.dataList.size();i++){
            // Every row starts selected, so three games give {0=true, 1=true, 2=true}.
            selectedMap.put(i, true);
        }
    }

    private void requestDownloadUrl(GameInfo item) {
        // Marks the product pending only once; both failure listeners later call dismissPending
        // for it.
        if (!downloadManager.isPending(item.parseProductId())) {
            downloadManager.addPending(item.parseProductId());
        }

        // The callback hears about CONNECTING right away, before the URL request returns.
        item.downloadState = DownloadStatus.CONNECTING.ordinal();
        callback.onStatusChanged(item.downloadState);

        DownloadUrlResponseListener l = new DownloadUrlResponseListener(this,item);
        DownloadUrlErrorListener e = new DownloadUrlErrorListener(this,item);
        RequestStarter rs = new RequestStarter();
        // Sends the download-URL request with the product id and channel id; the response goes to
        // DownloadUrlResponseListener and any failure to DownloadUrlErrorListener, and both hold
        // this dialog and the game.
        rs.startRequestWithParams(ApplicationTool.getInstance(), "wogame/getDownLoadUrl.do", false, false,
                new String[] {
                        "serviceid",//0
                        "userType",//1
                        "productIndex",//2
                        "orderType",//3
                        "update",//4
                        "channel" //5
                },
                new String[] {
                        "download",//0 想要下载的服务
                        String.valueOf(1),//1 用户类型
                        item.productId,//2 产品的id
                        String.valueOf(4),//3 订单类型
                        String.valueOf(1),//4 update标志
                        (String) PrefKeys.channelId.getValue()//5 渠道号id
                },
                RequestUtils.buildCommonHeaders(ApplicationTool.getInstance()), l, e);
    }
    private void bindViews(){
        titleView = (TextView)findViewById(R.id.title);
        leftButton = (Button)findViewById(R.id.btnleft);
        rightButton = (Button)findViewById(R.id.btnright);
        listView = (ListView)findViewById(R.id.listview);
    }
    /**
     * 继续已暂停的下载
     */
    private void resumeDownload(GameInfo item) {
        // Rebuilds the task from the record stored for this product id, reusing its URL, file
        // details, total size and original sources, and enqueues it as a CONTINUE action.
        DownloadRecord rd = downloadManager.getNotifier().getTaskRecord(item.parseProductId());
        DownloadItem task = new DownloadTask2(DownloadAction.CONTINUE, DownloadFiles.create(rd.productId, rd.appName,
                rd.packageName, rd.versionCode, rd.newVersionName, rd.versionName, rd.downloadUrl, rd.iconUrl, rd.progress.totalBytes),
                rd.downloadSource, rd.pathSource, rd.downloadIndex);
        task.setListener(new DefaultDownloadListener(DownloadAction.CONTINUE, item, callback));
        downloadManager.enqueue(task);
        callback.onStatusChanged(item.downloadState);
    }

    private void showList() {
        titleView.setText("精选单机");
        adapter = new DialogDanjiAdapter(this,getContext(),dataList);
        listView.setAdapter(adapter);
    }

    /**
     * 下载选中的项
     */
    final void downloadSelected() {
        if(dataList != null && dataList.size() > 0){
            int size = dataList.size();
            for(int i = 0;i < size;i++){
                // Reads the selection flag at each position, so every index needs an entry, which
                // setData provides; with {0=true, 1=false, 2=true} only games 0 and 2 are
                // refreshed and started.
                boolean isSelected = (boolean)selectedMap.get(i);
                if(isSelected){
                    // The game's download state is refreshed first because handleItemClick chooses
                    // its path from downloadState.
                    PackageUtils.refreshTaskStatus((GameInfo)dataList.get(i));
                    handleItemClick((GameInfo)dataList.get(i));
                }
            }
        }
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new DialogCloseListener(this));
        rightButton.setOnClickListener(new DialogDownloadListener(this));
    }

    public ArrayList getDataList() {
        return this.dataList;
    }
    public void handleItemClick(GameInfo item){
        // Only PAUSED resumes from the stored record; UPDATE and every other state request a fresh
        // download URL.
        if (item.downloadState == DownloadStatus.UPDATE.ordinal()) {
            requestDownloadUrl(item);
        } else if (item.downloadState == DownloadStatus.PAUSED.ordinal()) {
            resumeDownload(item);
        }else{
            requestDownloadUrl(item);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogdanjidownload);

        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp = window.getAttributes();

        lp.x = 0;
        lp.y = 0;
        // Height is 60% of the screen, so a 1920-pixel screen gives a 1152-pixel dialog.
        lp.height = (int)(DeviceUtil.getScreenHeight(this.getContext()) * .6f);
        window.setAttributes(lp);
        // Views have to be bound first, because showList and bindListeners both use these fields.
        bindViews();
        showList();//显示列表
        bindListeners();
    }
}
