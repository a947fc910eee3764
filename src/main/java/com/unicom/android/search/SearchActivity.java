/*
 * Search screen with two views. The idle view is a scroll view with three server-loaded sections:
 * hot search words, recommended games and hot categories. A paged result list is shown during a
 * search. Each section has its own RequestStarter, PageStateContainer and pair of Volley listeners
 * in this package, which write parsed lists back into package-private fields and call the matching
 * show method. A search resets paging, sets a fresh animated adapter and calls
 * requestSearchResults. Back returns from the result list to the idle view before it closes the
 * screen.
 */
package com.unicom.android.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.network.UrlBuilder;
import com.unicom.android.search.animation.BaseAnimationAdapter;
import com.unicom.android.search.animation.SlideInFromRightAdapter;
import com.unicom.android.search.animation.SlideUpAnimationAdapter;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

/**
 * Also registered as a DownloadListener4; only onStatusChanged does any work.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
        DownloadListener4
{

    private RelativeLayout backButton;
    private RelativeLayout cancelButton;
    private RelativeLayout clearButton;
    RelativeLayout searchButton;
    PageStateContainer contentState;
    PageStateContainer recommendState;
    EditText searchInput;
    ScrollView scrollView;
    /**
     * Built by showRecommend on its first call with a loaded list, then reused.
     */
    AppGridAdapter recommendAdapter;
    MyGridLayout recommendGrid;
    MyGridLayout wordGrid;
    MyGridLayout categoryGrid;
    PageStateContainer wordsState;
    TextView hotTitle;
    /**
     * Statistics source for the current search, handed to detail screens. It starts empty and is
     * set by startSearch or by a hot-word tap.
     */
    String source = "";

    private RecommendGridAdapter wordAdapter;
    /**
     * One RequestStarter per request kind. The response and error listeners clear its running flag
     * after each reply.
     */
    RequestStarter recommendRequest;
    RequestStarter wordsRequest;
    RequestStarter categoryRequest;
    private ImageViewLoader imageLoader;

    XListView resultListView;
    RequestStarter searchRequest;
    private ImageViewLoader resultImageLoader;
    KeywordAdapter resultAdapter;
    private TypeGridAdapter categoryAdapter;

    /**
     * Animated wrapper around resultAdapter. A fresh one is built and set on the list for each new
     * search, and onResume refreshes whichever one is current.
     */
    BaseAnimationAdapter listAdapter;

    /**
     * Lists shared with the listeners. recommendList stays null until the first successful
     * recommend response; the other three are created in initData.
     */
    ArrayList recommendList;
    ArrayList wordList;
    ArrayList resultList;
    ArrayList categoryList;

    com.android.volley.Response.Listener recommendResponse = new RecommendResponseListener(this);

    com.android.volley.Response.ErrorListener recommendError = new RecommendErrorListener(this);

    PageStateContainer categoryState;

    /**
     * Paging state for search results. Each new search resets these to 0 and 1, and pageNum is
     * sent as the pageNum query parameter.
     */
    int loadedCount;
    int pageNum;
    private int pageSize;
    /**
     * Trimmed query of the current search. requestSearchResults, and therefore reloadSearch, read
     * it on every request.
     */
    String keyword;

    @Override
    protected int getLayout()
    {
        return R.layout.search_main_activity;
    }

    @Override
    protected View getLayoutView()
    {
        return null;
    }

    @Override
    protected void initData()
    {
        resultListView = (XListView) findViewById(R.id.listview);
        imageLoader = new ImageViewLoader();
        resultImageLoader = new ImageViewLoader();
        wordsRequest = new RequestStarter();
        recommendRequest = new RequestStarter();
        categoryRequest = new RequestStarter();
        searchRequest = new RequestStarter();
        wordList = new ArrayList();
        resultList = new ArrayList();
        categoryList = new ArrayList();
        // Listeners clear this same resultList instance rather than replacing it, since the
        // adapter stays bound to the list it was built with.
        resultAdapter = new KeywordAdapter(this, resultList, resultImageLoader);
        listAdapter = new SlideUpAnimationAdapter(new SlideInFromRightAdapter(
                resultAdapter));
        listAdapter.setAbsListView(resultListView);
        resultListView.setAdapter(listAdapter);
        loadedCount = 0;
        pageNum = 1;
        // Sent as the count query parameter of every search URL.
        pageSize = 20;
        backButton = (RelativeLayout) findViewById(R.id.rl_back_btn);
        backButton.setOnClickListener(this);
        searchButton = (RelativeLayout) findViewById(R.id.rl_do_search);
        searchButton.setOnClickListener(this);
        cancelButton = (RelativeLayout) findViewById(R.id.rl_do_quxiao);
        cancelButton.setOnClickListener(this);
        clearButton = (RelativeLayout) findViewById(R.id.rl_do_clear_search_key);
        clearButton.setOnClickListener(this);
        contentState = (PageStateContainer) findViewById(R.id.page_state_container);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.setOnKeyListener(new SearchKeyListener(this));

        resultListView.setVisibility(View.GONE);
        resultListView
                .setXListViewListener(new SearchPullListener(this));
        resultListView.setPullLoadEnable(true);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        recommendGrid = (MyGridLayout) findViewById(R.id.mygrid_1);
        wordGrid = (MyGridLayout) findViewById(R.id.mygrid_2);
        categoryGrid = (MyGridLayout) findViewById(R.id.mygrid_3);
        recommendState = (PageStateContainer) findViewById(R.id.page_state_container_1);
        recommendState.setBackgroundDrawable(null);
        wordsState = (PageStateContainer) findViewById(R.id.page_state_container_2);
        categoryState = (PageStateContainer) findViewById(R.id.page_state_container_3);
        resultListView
                .setOnItemClickListener(new ResultItemClickListener(this));
        StatReporter.reportNavigation("1", StatConstants.PAGE_SEARCH, "",
                new String[]
                { StatConstants.PAGE_SEARCH });
    }

    @Override
    protected void initInternetData()
    {
        // The three idle sections load independently; each shows its own loading state, and a
        // failure in one leaves the others untouched.
        requestWords();
        requestRecommend();
        requestCategories();
    }

    @Override
    protected void initListener()
    {
    }

    @Override
    protected void initTitle()
    {
    }

    @Override
    protected void initTitleView()
    {
    }

    @Override
    protected void initView()
    {
        // 热门游戏文字
        View hotView = findViewById(R.id.temp_module_title_1);
        hotTitle = (TextView) hotView.findViewById(R.id.tv_title);
        hotTitle.setText("热搜游戏");

        View typeView = findViewById(R.id.temp_module_title_3);
        TextView typeTitleText = (TextView) typeView.findViewById(R.id.tv_title3);
        typeTitleText.setText("热门类型");
    }

    @Override
    protected void initViewData()
    {
    }

    @Override
    protected boolean onBackKeyDown()
    {
        // Back from the result list restores the idle scroll view and clears the input; back from
        // the idle view finishes the activity. Both paths return true.
        if (resultListView.getVisibility() == View.VISIBLE)
        {
            scrollView.setVisibility(View.VISIBLE);
            contentState.showContent();
            resultListView.setVisibility(View.GONE);
            searchInput.setText("");
        }
        else
        {
            this.finish();
        }
        return true;
    }

    @Override
    public void onInfoChanged(DownloadProgress progress)
    {
    }

    @Override
    public void onStatusChanged(int status)
    {
        // Rebuilds the recommend grid on any download status change; this does nothing until
        // recommendList has loaded.
        showRecommend();
    }

    @Override
    public void onClick(View v)
    {
        if (v == backButton)
        {
            onBackKeyDown();
        }

        else if (v == searchButton)
        {
            // Disabled at once to block repeated taps. When the trimmed input is empty, it is
            // re-enabled right away below.
            searchButton.setClickable(false);
            String temp = searchInput.getText().toString().trim();
            if (temp.length() > 0)
            {
                if(resultList.size() > 0 || resultList != null)
                {
                    resultList.clear();
                }
                startSearch();
            }
            else
            {
                searchButton.setClickable(true);
            }
        }
        else if (v == cancelButton)
        {
            onBackKeyDown();
        }
        else if (v == clearButton)
        {
            searchInput.setText("");
        }

    }

    /**
     * Builds the search URL on UrlBuilder.SERVER_URI with the serviceid, keyword, pageNum, count
     * and flag=0 parameters. For example, page 2 of size 20 for "abc" appends
     * keyword=abc&pageNum=2&count=20. appendQueryParameter encodes the keyword.
     */
    private static String buildSearchUrl(int pageIndex, int pageSize,
        String key)
    {
        return UrlBuilder.SERVER_URI.buildUpon()
                .appendQueryParameter("serviceid", "searchresultapp")
                .appendQueryParameter("keyword", key)
                .appendQueryParameter("pageNum", String.valueOf(pageIndex))
                .appendQueryParameter("count", String.valueOf(pageSize))
                .appendQueryParameter("flag", String.valueOf(0)).build()
                .toString();
    }

    final void requestSearchResults()
    {
        String[] infos =
        { "serviceid", "searchresultapp" };
        // Reads the current pageNum and keyword fields, so callers set them first. Replies go to
        // searchResponse and searchError.
        searchRequest.startRequest(this, buildSearchUrl(pageNum, pageSize, keyword),
                false, false, RequestUtils.buildBaseHeaders(this), searchResponse,
                searchError);
    }

    /**
     * Field initializers run at construction, before initData, so these listeners exist before any
     * request even though they are declared after the methods.
     */
    com.android.volley.Response.Listener searchResponse = new SearchResultListener(this);

    com.android.volley.Response.ErrorListener searchError = new SearchErrorListener(this);

    final void requestRecommend()
    {
        // Asks for page 1 with page size 4. Both values are packed by RequestUtils.toJsonString
        // into a single jsondata form value.
        recommendState.showLoading();
        String[] keys =
        { "jsondata" };
        String value = RequestUtils.toJsonString(new String[]
        { "page_num", "page_size" }, new Object[]
        { 1, 4 });
        String[] values =
        { value };
        recommendRequest.startPostRequest(getApplicationContext(),
                "wogame/search/recommendGameList.do", false, false, keys,
                values, recommendResponse, recommendError);
    }

    com.android.volley.Response.Listener wordsResponse = new WordsResponseListener(this);

    com.android.volley.Response.ErrorListener wordsError = new WordsErrorListener(this);

    final void requestWords()
    {
        // Posted with null keys and values, so no form parameters are sent.
        wordsState.showLoading();
        wordsRequest.startPostRequest(
                getApplicationContext(),
                "wogame/searchWordsList.do", false, false, null, null,
                wordsResponse, wordsError);
    }

    com.android.volley.Response.Listener categoryResponse = new CategoryResponseListener(this);

    com.android.volley.Response.ErrorListener categoryError = new CategoryErrorListener(this);

    final void requestCategories()
    {
        categoryState.showLoading();
        categoryRequest.startPostRequest(getApplicationContext(),
                "wogame/search/moreCategoryList.do", false, false, null, null,
                categoryResponse, categoryError);
    }

    final void startSearch()
    {
        // Checks the trimmed input again; for empty input, it only re-enables the search button.
        if (searchInput.getText().toString().trim().length() > 0)
        {
            listAdapter = new SlideUpAnimationAdapter(
                    new SlideInFromRightAdapter(resultAdapter));
            // 将ListView加入到动画
            listAdapter.setAbsListView(resultListView);
            // 设置listView的Adapter，为ListView添加动画所用
            resultListView.setAdapter(listAdapter);
            contentState.showLoading();
            // The trimmed query is captured and paging reset to page 1 before requestSearchResults
            // reads both.
            keyword = searchInput.getText().toString().trim();
            searchButton.setClickable(false);
            // Reported with type 2 here; WordGridClickListener reports type 1 for a hot-word
            // search and type 3 for a hot-game tap.
            StatReporter.reportSearchWord(searchInput.getText().toString().trim(), 2);
            source = StatConstants.SOURCE_SEARCH_INPUT;
            resultAdapter.setKeyword(source);
            loadedCount = 0;
            pageNum = 1;
            requestSearchResults();
        }
        else
        {
            searchButton.setClickable(true);
        }
    }

    final void stopListRefresh()
    {
        resultListView.stopRefresh();
    }

    final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden through the input field's window token, and only when the
        // input method reports itself active.
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Builds the adapter only on the first call with a loaded list, and sets the existing adapter
     * on the grid on every later call.
     */
    final void showRecommend()
    {
        if (recommendList != null)
        {
            if (recommendAdapter == null)
            {
                recommendAdapter = new AppGridAdapter(this, recommendList,
                        imageLoader, recommendGrid);
            }
            recommendGrid.setGridAdapter(recommendAdapter);
        }
    }

    /**
     * Rebuilds the words adapter and its click listener on every call, from the shared wordList
     * that WordsResponseListener appends to.
     */
    final void showWords()
    {
        if (wordList != null)
        {
            wordAdapter = new RecommendGridAdapter(this, wordList,
                    imageLoader);
            wordGrid.setGridAdapter(wordAdapter);
            wordGrid.setOnItemClickListener(new WordGridClickListener(this));
        }
    }

    /**
     * Rebuilds the category adapter on every call. Taps go to RecommendItemClickListener, which
     * indexes categoryList by grid position.
     */
    final void showCategories()
    {
        if (categoryList != null)
        {
            categoryAdapter = new TypeGridAdapter(this, categoryList,
                    imageLoader);
            categoryGrid.setGridAdapter(categoryAdapter);
            categoryGrid.setOnItemClickListener(new RecommendItemClickListener(this));// 分类游戏点击事件
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Both the inner adapter and the current animated wrapper are refreshed whenever the
        // screen resumes.
        resultAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();
    }

    public void reloadSearch()
    {
        // Repeats the request with the current keyword and pageNum, without resetting paging or
        // clearing the list.
        requestSearchResults();
    }

}
