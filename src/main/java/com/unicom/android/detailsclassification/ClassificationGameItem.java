/*
 * Represents one row of the game list. The adapter creates it with itself as listAdapter, sets
 * pathSource and then calls processItem. processItem stores the row index in the GameInfo and
 * binds the game to the inner NormalGameListItem, together with the joined path source.
 */
package com.unicom.android.detailsclassification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.danji.NormalGameListItem;

/**
 * 子分类下的.游戏列表项
 * 
 */
public class ClassificationGameItem extends BaseView {
    Context                  context;
    ImageViewLoader          data;						// 图片加载器
    ClassificationListAdapter listAdapter;				    // 分类列表适配器
    NormalGameListItem         itemView;			        // 列表项
    View                     divider;					// 分隔线
    View                     listDivider;				// ListView的分隔线
    GameInfo                 gameInfo;					// 游戏信息
    /**
     * 路径来源
     */
    String[]                 pathSource;

    public ClassificationGameItem(Context context, LayoutInflater inflater, ClassificationListAdapter listAdapter) {
        super(context, inflater);
        this.context = context;
        this.listAdapter = listAdapter;
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_list_item;
    }

    @Override
    protected void initData() {
        data = new ImageViewLoader();
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // These ids come from the recommend_recommend_list_item layout that getLayout returns.
        itemView = (NormalGameListItem)mViewContainer.findViewById(R.id.temp_view);
        divider = mViewContainer.findViewById(R.id.fengexian);
        listDivider = mViewContainer.findViewById(R.id.temp_listview_fenggexian2);
    }

    @Override
    protected void initInternetData() {

    }

    @Override
    protected void initViewData() {
        // The list divider inside the layout is always hidden for this list.
        listDivider.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must be set before processItem, which reads it. The adapter sets it on every getView.
     */
    public void setPathSource(String... pathSource) {
        this.pathSource = pathSource;
    }

    @Override
    public void processItem(Object obj, int index) {
        super.processItem(obj, index);
        gameInfo = (GameInfo)obj;
        // The index is stored on the shared GameInfo object, so it holds the last position the
        // item was bound at.
        gameInfo.listPosition = index;
        // StatReporter.joinParts receives the path parts plus the default path source, and its
        // result is passed to bind.
        itemView.bind((GameInfo)obj, listAdapter, StatReporter.joinParts(
                pathSource, StatConstants.DEFAULT_PATH_SOURCE));
    }
}
