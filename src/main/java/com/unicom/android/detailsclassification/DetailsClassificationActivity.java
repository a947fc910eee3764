/*
 * Screen that lists the games of one category. initData reads the category and its subcategories
 * from the intent and puts an All entry, with the category's own code, at index 0. The grid header
 * lets the user pick a subcategory. loadGames posts the selected code, the page and a page size of
 * 20 to wogame/categoryGameList.do. The response and error listeners update page, gameList, the
 * adapter and the state view. LoadMoreListener fetches further pages, and GameItemClickListener
 * opens a game.
 */
package com.unicom.android.detailsclassification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.CategoryItem;
import com.unicom.android.model.IconItem;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabrecommend.a.ClassificationItem;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

/***
 * 分类详情
 * 
 */
public class DetailsClassificationActivity extends BaseActivity {
    /**
     * 标题
     */
    private String                      title;
    /**
     * 子分类表格
     */
    MyGridLayout                        categoryGrid;
    /**
     * 子分类Adapter
     */
    private CategoryGridAdapter         categoryAdapter;
    /**
     * 游戏列表
     */
    XListView                           listView;
    /**
     * 游戏分页
     */
    int                                 page = 1;
    /**
     * 游戏列表Adapter
     */
    ClassificationListAdapter           gameAdapter;
    /**
     * 网络请求
     */
    RequestStarter                      requestClient;
    /**
     * 某大类下的子分类
     */
    ArrayList                           categories;
    /**
     * 当前选中的子分类
     */
    CategoryItem                        selectedCategory;
    /**
     * 某大类某小类题所属的游戏
     */
    ArrayList                           gameList;
    /**
     * 状态布局
     */
    PageStateContainer                  stateContainer;
    /**
     * 列表HeaderView
     */
    private View                        headerView;
    /**
     * 外面传来的路径数据
     */
    String[]                            pathSource;
    /**
     * 点击的子分类下标
     */
    int                                 selectedIndex = -1;

    @Override
    protected View getLayoutView() {

        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detailsclassification;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        // 游戏列表
        listView = (XListView)findViewById(R.id.xlv_game_classifications);
        listView.setPullRefreshEnable(false);
        // Pull-to-refresh stays off; only load-more is used.
        listView.setPullLoadEnable(true);
        // 分类FormView
        headerView = getLayoutInflater().inflate(R.layout.detailsclassification_headerview, null);
        // 分类FormView具体内容
        categoryGrid = (MyGridLayout)headerView.findViewById(R.id.mgl_headerview);
        // categoryAdapter is built in initData, so initData must run before this, or the grid gets
        // null.
        categoryGrid.setGridAdapter(categoryAdapter);
        categoryGrid.setIndexSelected(selectedIndex);
        // categoryGrid的空点击事件
        categoryGrid.setOnClickListener(new EmptyClickListener(this));
        // The grid scrolls as a list header, which shifts the game rows down. This is why
        // GameItemClickListener subtracts 2 from positions.
        listView.addHeaderView(headerView);
        // 状态布局
        stateContainer = (PageStateContainer)findViewById(R.id.page_state_container);
    }

    @Override
    protected void initData() {
        requestClient = new RequestStarter();
        selectedCategory = new CategoryItem();
        categories = new ArrayList();
        Intent intent = getIntent();
        // The intent must carry a ClassificationItem under INTENT_KEY_DATA. Its info gives the
        // title and the All entry's code, and the same extra is read again below for items.
        IconItem info = ((ClassificationItem) intent.getSerializableExtra("INTENT_KEY_DATA")).info;
        /*
         * 获取title
         */
        title = info.name;
        // 默认有个子分类（全部）
        CategoryItem allCategory = new CategoryItem();
        allCategory.code = info.code;
        allCategory.name = "全部";
        categories.add(allCategory);
        ArrayList ca = ((ClassificationItem) intent.getSerializableExtra("INTENT_KEY_DATA")).items;
        // Index 0 is the added All entry, so the incoming index is shifted by one. An extra of 0,
        // or no extra at all, selects categories[1], the first real subcategory.
        selectedIndex = intent.getIntExtra("selectindex", 0) + 1; // 头部均加上全部
        categories.addAll(ca);
        // selectedCategory is the entry at selectedIndex; an index past the end of the list throws
        // here.
        selectedCategory = (CategoryItem)categories.get(selectedIndex);
        categoryAdapter = new CategoryGridAdapter(this, this, categories);
        gameList = new ArrayList();
        /*
         * 游戏列表adapter现将外部的传来的数据解析一下
         */
        String tempPath = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        // If the path extra yields no parts, the default path source is used alone, so pathSource
        // always has at least one entry.
        pathSource = StatReporter.splitParts(tempPath);
        if (pathSource == null || pathSource.length < 1) {
            pathSource = new String[] {
                StatConstants.DEFAULT_PATH_SOURCE
            };
        }
        gameAdapter = new ClassificationListAdapter(this, pathSource);
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar)findViewById(R.id.title);
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(title);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
    }

    @Override
    protected void initInternetData() {
        // Requests the first page, replacing the list instead of appending to it.
        loadGames(false);
    }

    @Override
    protected void initViewData() {
        gameAdapter.setDataList(gameList);
        listView.setAdapter(gameAdapter);
        stateContainer.setBackgroundDrawable(null);
    }

    @Override
    protected void initListener() {
        // 加载更多
        listView.setXListViewListener(new LoadMoreListener(this));
        // 游戏列表点击事件
        listView.setOnItemClickListener(new GameItemClickListener(this));
    }

    /***
     * 加载下一页游戏列表
     */
    final void loadNextPage() {
        // Requests page, which the last successful response has already advanced.
        loadGames(true);
    }

    /**
     * 根据当前分类ID，分页大小，页码加载游戏列表
     * @param moreData 是否加载下一页
     */
    final void loadGames(final boolean moreData) {
        // 上报路径
        if (!moreData) {
            // Only first-page loads report the category view; next pages do not.
            StatReporter.reportClassificationDetails(selectedCategory.code, selectedCategory.name, pathSource);
        }
        // 网络加载控制
        requestClient
                .startPostRequest(this, "wogame/categoryGameList.do", false, false,
                        new String[] {
                            "jsondata"
                        },
                        new String[] {
                            RequestUtils.toJsonString(new String[] {
                                    "id", "page_num", "page_size"
                            },
                                    new Object[] {
                                            selectedCategory.code, page, 20
                                    })
                        },
                        new ClassificationResponseListener(this, moreData),
                        new ClassificationErrorListener(this, moreData));
        // The loading view appears and load-more is turned off only for a first page. The response
        // listener turns load-more back on when 20 items come back.
        if (!moreData) {
            stateContainer.showLoading();
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    protected boolean onBackKeyDown() {
        // The back key and the title back button both close the screen and report the key as
        // handled.
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every row is rebound when the screen returns to the foreground.
        gameAdapter.notifyDataSetChanged();
    }
}
