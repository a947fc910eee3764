/*
 * Turns a search response into list rows. It parses the JSON text, builds one SearchResultItem per
 * entry and appends it to the activity's shared resultList, then attaches or refreshes the list
 * adapter. An entry is marked recommended and put at the head of the list when the stored keyword
 * table in PrefKeys.guanjianzi pairs its product id with the current search text. The activity's
 * loadedCount counts pages with entries: the first such page attaches the adapter and later pages
 * only notify it. It also decides whether failures replace the screen.
 */
package com.unicom.android.search;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.search.bean.SearchResultItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultListener implements Response.Listener {
    final SearchActivity activity;

    SearchResultListener( SearchActivity activity )
    {
      this.activity = activity;
    }

    public void onResponse(Object response) {
      parseResults((String)response);
    }
    
    public void parseResults(String response)
    {
      // Marking the request idle and dropping focus before parsing means both happen on every
      // outcome, including parse errors.
      this.activity.searchRequest.setRunning(false);
      this.activity.searchInput.clearFocus();
      try
    {
      JSONObject json = new JSONObject(response);
      this.activity.searchButton.setClickable(true);
      this.activity.hideKeyboard();
    //先判断是否存在搜索内容，如果没有显示搜索为空，如果有在继续其他判断
      int lltotalCount = json.optInt("totalCount");
      Log.d("totalCount",lltotalCount+"");
      Log.d("bodylist", "搜索输入" + response);
      if ( TextUtils.isEmpty( response)||lltotalCount==0)
      {
          this.activity.scrollView.setVisibility(View.GONE);
          this.activity.resultListView.setVisibility(View.VISIBLE);
          this.activity.contentState.showEmpty();
      }else{
      this.activity.contentState.showContent();
      // The results array sits under the "VALRONOR" key. If it is absent, the empty state is shown,
      // as for a zero total.
      JSONArray results = json.optJSONArray("VALRONOR");
      if ( results == null)
      {
    	  this.activity.scrollView.setVisibility(View.GONE);
          this.activity.resultListView.setVisibility(View.VISIBLE);
          this.activity.contentState.showEmpty();
      }else {
        int  totalCount = results.length();//获取json返回的数据数数量
        if ( totalCount <= 0)//没有数据
        {
        	this.activity.resultListView.setPullLoadEnable(false);
        }else//有数据显示列表
        {
          //设置是否显示上拉加载更多
    		if(totalCount<10)
            this.activity.resultListView.setPullLoadEnable(false);
            else 
            this.activity.resultListView.setPullLoadEnable(true);
            //开始遍历数据，先判断是否存在推荐的关键字，如果有咋解析，没有就按正常来
            for (int i=0;i<totalCount;i++)
            {
              JSONObject jj = results.getJSONObject(i);
              SearchResultItem srai = new SearchResultItem();
              srai.setSupplier(jj.optString("supplier"));
              srai.setDownloadCount(jj.optString("downloadCount"));
              srai.setIconUrl(jj.optString("iconurl"));
              srai.setName(jj.optString("prdname"));
              srai.setPackageName(jj.optString("packagename"));
              srai.setProductId(jj.optString("prdindex"));
              srai.setFileSize(jj.optInt("filesize"));
              srai.setCategory(jj.optString("category"));
              boolean isFind = false;
              // The stored keyword table is a JSON array string. Each object has product_id,
              // keywords (comma-separated), intro and banner_url. It is parsed again for every
              // result entry.
              if(!TextUtils.isEmpty((CharSequence) PrefKeys.guanjianzi.get()))
				{
					JSONArray keywordArray = new JSONArray((String) PrefKeys.guanjianzi.get());
					int keywordnum = keywordArray.length();
					if (keywordnum > 0) {
						for (int j = 0; j < keywordnum; j++) {
							JSONObject jk = keywordArray.getJSONObject(j);
							if (jk.optString("product_id").equals(jj.optString("prdindex"))) {
								String keywordsList[] = jk.optString("keywords").split(",");
								Log.d("keywordsList",""+keywordsList);
								for (String keyword : keywordsList) {
									// A keyword equal to the trimmed search text marks the item
									// recommended and inserts it at index 0. This puts it above
									// every earlier row, including rows from previous pages.
									if (keyword.equals(activity.searchInput.getText().toString().trim())) {
										srai.setRecommended(true);
										srai.setRecommendIntro(jk.optString("intro"));
										srai.setBannerUrl(jk.optString("banner_url"));
										this.activity.resultList.add(0,srai);
										isFind = true;
									}
								}
							}
						}
					}
				}
            // Items not inserted as recommended are appended at the end. The entry with product id
            // 168880 is skipped unless it was matched as recommended.
            if(!jj.optString("prdindex").equals("168880")&&(!isFind))
            this.activity.resultList.add(srai);
           }
            // The first page sets listAdapter on the list and scrolls to the top. Later pages
            // notify resultAdapter and listAdapter, since the list already holds listAdapter.
            if( this.activity.loadedCount == 0)
            {
              this.activity.resultListView.setSelection(0);
              this.activity.resultListView.setAdapter(this.activity.listAdapter);
            }else{
              this.activity.resultAdapter.notifyDataSetChanged();
              this.activity.listAdapter.setListView(this.activity.resultListView);
              this.activity.listAdapter.notifyDataSetChanged();
            }
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.resultListView.setVisibility(View.VISIBLE);
            
            SearchActivity searchActivity = this.activity;
            // loadedCount goes up only after a page with at least one entry. Empty or missing
            // pages leave it unchanged, so later failures can still switch to the empty or error
            // view.
            searchActivity.loadedCount= (1 + searchActivity.loadedCount);
          
        }
      }
    }
    } catch (JSONException e)
    {
      e.printStackTrace();
      this.activity.searchButton.setClickable(true);
      // A parse error shows the empty view only when nothing has loaded yet. Otherwise, results
      // from earlier pages stay on screen.
      if (this.activity.loadedCount == 0)
      {
        this.activity.scrollView.setVisibility(View.GONE);
        this.activity.resultListView.setVisibility(View.VISIBLE);
        this.activity.contentState.showEmpty();
      }
    }
    
    }
    
    
  }
