/*
 * Handles taps on the hot-words grid by the item's type. Type 0 runs a search for the word, type 1
 * opens the detail screen of the linked game by product id, and other types do nothing. The word
 * search repeats the search-button setup by hand: it clears results, resets paging, sets a fresh
 * animated adapter and shows loading. It then fills the input from the word, hides the keyboard
 * and uses the hot-word statistics source.
 */
package com.unicom.android.search;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;
import com.unicom.android.search.animation.SlideInFromRightAdapter;
import com.unicom.android.search.animation.SlideUpAnimationAdapter;
import com.unicom.android.search.model.SearchWordItem;
import com.unicom.android.widget.MyGridLayout;

class WordGridClickListener implements MyGridLayout.OnItemClickListener
{

    final SearchActivity activity;

    WordGridClickListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        int wordType = ((SearchWordItem) activity.wordList.get(position)).getType();

        if (wordType == 0)
        {
            if (activity.resultList.size() > 0 || activity.resultList != null)
            {
                activity.resultList.clear();
            }
            activity.loadedCount = 0;
            activity.pageNum = 1;
            activity.listAdapter = new SlideUpAnimationAdapter(
                    new SlideInFromRightAdapter(activity.resultAdapter));
            // 将ListView加入到动画
            activity.listAdapter.setAbsListView(activity.resultListView);
            // 设置listView的Adapter，为ListView添加动画所用
            activity.resultListView.setAdapter(activity.listAdapter);
            activity.contentState.showLoading();
            // The input is filled so the visible query matches the word. keyword is taken straight
            // from the item rather than from the input, so it is used untrimmed.
            activity.searchInput.setText("" + ((SearchWordItem) activity.wordList.get(position)).getKeyword());
            activity.keyword = ((SearchWordItem) activity.wordList.get(position)).getKeyword();
            StatReporter.reportSearchWord(activity.keyword, 1);
            activity.source = StatConstants.SOURCE_SEARCH_WORD;
            activity.resultAdapter
                    .setKeyword(activity.source);
            activity.hideKeyboard();
            activity.requestSearchResults();
        }
        // A separate if rather than else if; an item has one type, so at most one branch runs.
        if (wordType == 1)
        {
            // Only productId is set here, whereas result-list taps also copy the name, icon,
            // package and size.
            GameInfo gameInfo = new GameInfo();
            gameInfo.productId = ((SearchWordItem) activity.wordList.get(position)).getProductId();
            // The game-tap statistic is sent with a null word and type 3.
            StatReporter.reportSearchWord(null, 3);
            ActivityLauncher
                    .openDetail(activity, gameInfo, new String[]
                    { StatConstants.SOURCE_SEARCH_WORD_GAME });
        }
    }
}
