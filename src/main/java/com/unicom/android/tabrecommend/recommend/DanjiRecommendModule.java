/*
 * Shows the Danji recommendation block, a titled horizontal list of games with a one-tap download
 * action. processItem stores the RecommendItem2 and either rebinds the cached items or calls
 * loadData. loadData starts a cached request that ends in DanjiResponseListener or
 * DanjiErrorListener, which update the PageStateContainer. A successful response is parsed into
 * items and pushed into DanjiGridAdapter. The items list is shared with the adapter, the item
 * click listener and the download dialog, and each of them reads it by position. The constructor
 * sets downloadCallback before calling init().
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.HorizontialListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "rawtypes" })
public class DanjiRecommendModule extends BaseView {

    TextView           titleView;
    RequestStarter     loadingHelper;
    // Raw list of GameInfo, replaced as a whole on each successful parse and read by position by
    // the adapter, the item click listener and the dialog.
    ArrayList          items;
    HorizontialListView horizontalList;
    ImageViewLoader    imageLoader;
    PageStateContainer stateContainer;
    private TextView   moreView;
    private View       titleContainer;
    private DanjiGridAdapter adapter;
    // The one-tap download dialog; DanjiMoreClickListener dismisses any previous one before
    // creating the next.
    DanjiDownloadDialog dialog;
    // Set by processItem and read by loadData for its URL, so loadData must not run before the
    // first processItem.
    private RecommendItem2 item;
    // Passed as the download listener to the grid cells, the download dialog and
    // applyDownloadState.
    RecommendAdapter downloadCallback;

    // Parent scrollers handed to the horizontal list after each successful parse; they stay null
    // unless their setters were called first.
    ListView           listView;

    ViewPager          viewPager;

    public DanjiRecommendModule(Context context, LayoutInflater layoutInflater, RecommendAdapter adapter) {
        super(context, layoutInflater);
        this.downloadCallback = adapter;
        init();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    // Shows loading and requests page 1 with page size 12, sent as a JSON string under the
    // jsondata key to the module's loadUrl with a fixed prefix.
    final void loadData() {
        stateContainer.showLoading();
        ModuleItem module = item.info;
        String[] params = new String[] { "page_num", "page_size" };
        int[] paramValues = new int[] { 1, 12 };
        String jsonText = RequestUtils.toJsonIntString(params, paramValues);
        loadingHelper.startCachedRequest(mContext, "wogame" + module.loadUrl, true, false, new String[] { "jsondata" },
                new String[] { jsonText }, new DanjiResponseListener(this), new DanjiErrorListener(this));
    }

    // 供响应回调调用
    static void deliverResponse(DanjiRecommendModule module, String response) {
        module.parseResponse(response);
    }

    @SuppressWarnings("unchecked")
    private void refreshAdapter(RecommendItem2 item) {
        if (item != null && items != null && items.size() > 0) {
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }

    // An empty response is ignored. A non-zero result or malformed JSON shows the empty state;
    // loading has already been hidden by the listener.
    @SuppressWarnings("unchecked")
    private void parseResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int result = jsonObject.optInt("result");
                if (result == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // items is replaced even when parsing yields null or an empty list; in that
                    // case the adapter keeps its old data and no state view is shown.
                    items = GameInfo.parseGameList(jsonArray);
                    // Both the ListView and the ViewPager are handed to the horizontal list, in
                    // that order, each time data arrives.
                    horizontalList.setParentScollView(listView);
                    horizontalList.setParentScollView(viewPager);
                    if (items != null && items.size() > 0) {
                        adapter.setDataList(items);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    stateContainer.showEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                stateContainer.showEmpty();
            }
        }
    }

    @SuppressWarnings("unchecked")
    final void downloadAll() {
        if (items != null && items.size() > 0) {
            int count = items.size();
            for (int i = 0; i < count; i++) {
                GameInfo item = (GameInfo) items.get(i);
                applyDownloadState(item, downloadCallback, StatConstants.PATH_DANJI_RECOMMEND);
            }
        }
    }

    // Looks up the live download task and the stored record by product id. A live task gets a new
    // DefaultDownloadListener bound to this item and callback, and then the item goes through
    // PackageUtils.refreshTaskStatus.
    public void applyDownloadState(GameInfo item, DownloadListener4 callback, String touchPath) {
        DownloadItem downloadItem = DownloadManager2.getInstance().findById(item.parseProductId());
        DownloadRecord record = DownloadManager2.getInstance().getNotifier().getTaskRecord(item.parseProductId());
        DownloadProgress progress = null;
        if (downloadItem != null) {
            DefaultDownloadListener listener = new DefaultDownloadListener(downloadItem.getType(), item, callback);
            downloadItem.setListener(listener);
            if (downloadItem.getInfo() != null) {
                progress = downloadItem.getInfo();
            } else if (record != null) {
                progress = record.progress;
            }
        } else if (record != null) {
            progress = record.progress;
        }
        PackageUtils.refreshTaskStatus(item);
        // For example, if newVersionCode is 5, an item with product id -5 and state INSTALLED gets
        // downloadState 17 instead.
        if (item.parseProductId() == -(Integer) PrefKeys.newVersionCode.getValue() && item.downloadState == DownloadStatus.INSTALLED.ordinal()) {
            item.downloadState = 17;// 特殊处理
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_emphatically_recommended_danji;
    }

    @Override
    protected void initData() {

        // items starts as an empty list, so the first processItem takes the loadData branch.
        loadingHelper = new RequestStarter();
        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
        items = new ArrayList();
        adapter = new DanjiGridAdapter(this, (Activity) mContext);

    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {

        // Both listeners read this module's fields when clicked, not when attached, so they see
        // the items of the latest parse.
        titleContainer.setOnClickListener(new DanjiMoreClickListener(this));
        horizontalList.setOnItemClickListener(new DanjiItemClickListener(this));

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        horizontalList = (HorizontialListView) mViewContainer.findViewById(R.id.hs);
        View titleLayout = mViewContainer.findViewById(R.id.temp_module_title_danji);
        titleView = (TextView) titleLayout.findViewById(R.id.tv_title);
        View tempView = mViewContainer.findViewById(R.id.temp_rl_con_grid_danji);
        stateContainer = (PageStateContainer) tempView.findViewById(R.id.page_state_container_danji);
        moreView = (TextView) titleLayout.findViewById(R.id.more);
        // Searching titleLayout for its own id returns titleLayout itself, because
        // View.findViewById checks the view before its children.
        titleContainer = titleLayout.findViewById(R.id.temp_module_title_danji);

    }

    @Override
    protected void initViewData() {
        titleView.setText("精选单机");
        stateContainer.setBackgroundDrawable(null);
        moreView.setText("一键下载");
        moreView.setVisibility(View.VISIBLE);
        // The adapter stays empty until a successful parse fills it.
        horizontalList.setAdapter(adapter);

    }

    @Override
    public void processItem(Object data, int position) {
        super.processItem(data, position);
        this.item = (RecommendItem2) data;
        titleView.setText("精选单机");
        if (items != null && items.size() > 0) {
            refreshAdapter(item);
        } else {
            loadData();
        }
    }

}
