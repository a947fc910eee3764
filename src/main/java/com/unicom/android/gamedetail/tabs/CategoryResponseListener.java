/*
 * Parses the category list reply for StrategyTabFragment. On success it builds the category grid,
 * attaches it as the list's head view and starts loading the first strategy page. Invalid JSON, a
 * nonzero result or a missing data array only clear the request's running flag, so no grid and no
 * strategies appear.
 */
package com.unicom.android.gamedetail.tabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.unicom.android.model.Category;

class CategoryResponseListener implements Response.Listener {

    final StrategyTabFragment fragment;

    CategoryResponseListener(final StrategyTabFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings(value = "unchecked")
    public void parseCategories(final String response) {
        // The flag is cleared first so that every outcome, including a parse failure, ends the
        // running state.
        fragment.categoryRequest.setRunning(false);
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dataObj != null) {
            final int result = dataObj.optInt("result");
            if (result == 0) {
                final JSONArray items = dataObj.optJSONArray("data");
                if (items != null) {
                    fragment.categories = Category.parseList(items);
                    //构建"全部"
                    final Category category = new Category();
                    // Id 0 is the all-categories entry: loadStrategies omits category_id when
                    // categoryId is 0, and parseStrategies shows the empty state only for that
                    // entry.
                    category.id = 0;
                    category.name = "全部";
                    fragment.categoryId = 0;
                    fragment.categories.add(0, category);
                    fragment.categoryGridAdapter = new CategoryGridAdapter(fragment);
                    fragment.categoryGrid.setGridAdapter(fragment.categoryGridAdapter);
                    fragment.listView.addHeaderView(fragment.headView);
                    fragment.listView.setAdapter(fragment.categoryAdapter);

                    fragment.categoryGrid.setIndexSelected(0);
                    fragment.loadStrategies();
                }
            }
        }

    }

    @Override
    public void onResponse(final Object pObj) {
        final String response = (String) pObj;
        parseCategories(response);
    }

}
