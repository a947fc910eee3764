/*
 * Handles the article-list reply for the summary page: it clears page.gameInfoRequest's running
 * flag, parses the "data" array into page.ployList with Article.parseArticleList and calls
 * renderPloys.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.Article;

//资讯
class ListResponseListener implements Response.Listener{
	final DetailSummaryFragment page;
	
	ListResponseListener(final DetailSummaryFragment page){
		this.page=page;
	}
	
	public void handleListA(final String result){
		page.gameInfoRequest.setRunning(false);
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObj != null) {
			// A missing "result" reads as 0 through optInt and counts as success; a reply that
			// fails to parse changes nothing.
			if (jsonObj.optInt("result") == 0) {
				JSONArray jsonArray = jsonObj.optJSONArray("data");
				page.ployList = Article.parseArticleList(jsonArray);
				page.renderPloys();
			}
		}
	}
	
	@Override
	public void onResponse(Object arg0) {
		handleListA((String) arg0);
	}
}
