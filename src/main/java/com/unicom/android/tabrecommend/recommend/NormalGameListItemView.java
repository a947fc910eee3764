/*
 * Draws one game row, view type 18, in the recommend list. processItem keeps the RecommendItem2,
 * binds its GameInfo into the embedded item widget with the download callback, and picks a divider
 * from the adapter's next row. The click listener reads the kept item when the row is tapped.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabrecommend.danji.NormalGameListItem;

public class NormalGameListItemView extends BaseView {
     NormalGameListItem gameItemView;
     View topDivider;
     View bottomDivider;
     ImageViewLoader imageLoader;
     DownloadListener4 callback;
     /**
      * The item most recently passed to processItem. NormalGameListItemClickListener reads it when
      * the row is tapped, and it is null until the first bind.
      */
     RecommendItem2 item;
     
     public NormalGameListItemView(Context context, LayoutInflater layoutInflater, DownloadListener4 callback) {
          super(context, layoutInflater);
          this.callback = callback;
          init();
     }
     
     @Override
     protected int getLayout() {
          return R.layout.recommend_recommend_normalviewlist_item;
     }
     
     @Override
     protected void initTitle() {
          
     }
     
     @Override
     protected void initListener() {
          mViewContainer.setOnClickListener(new NormalGameListItemClickListener(this));
     }
     
     @Override
     protected void initData() {
          imageLoader = ApplicationTool.getInstance().getImageViewLoader();
     }
     
     @Override
     protected void initView() {
          gameItemView = (NormalGameListItem) mViewContainer.findViewById(R.id.temp_view);
          topDivider = mViewContainer.findViewById(R.id.fengexian);
          bottomDivider = mViewContainer.findViewById(R.id.temp_listview_fenggexian2);

     }
     
     @Override
     protected void initInternetData() {
          
     }
     
     @Override
     protected void initViewData() {
          // Both dividers start hidden, and processItem decides which one to show on each bind.
          topDivider.setVisibility(View.GONE);
          bottomDivider.setVisibility(View.GONE);
     }
     
     @Override
     protected void initTitleView() {
          
     }
     
     @Override
     public void processItem(Object data, int position) {
          super.processItem(data, position);
          item = (RecommendItem2) data;
          GameInfo gameInfo = (GameInfo) item.data;
          gameItemView.bind(gameInfo, callback, StatConstants.RECOMMEND_GAME_LIST);
          // Both dividers are reset first because a recycled row may still show the divider chosen
          // for its previous position.
          topDivider.setVisibility(View.GONE);
          bottomDivider.setVisibility(View.GONE);
          // The divider can only be chosen when the callback is the adapter itself, since the next
          // row is needed; with any other callback both dividers stay hidden.
          if (callback instanceof RecommendAdapter) {
               RecommendAdapter adapter = (RecommendAdapter) callback;
               // The last row has no next row and keeps both dividers hidden; with 10 rows,
               // position 9 gives 10 < 10, which is false.
               if (position + 1 < adapter.getCount()) {
                    RecommendItem2 nextItem = (RecommendItem2) adapter.getItem(position + 1);
                    // If the next row is a banner (17) or another game row (18), the top divider
                    // shows; any other next type shows the bottom divider.
                    if (nextItem.viewType == 17
                           || nextItem.viewType == 18)
                         topDivider.setVisibility(View.VISIBLE);
                    else
                         bottomDivider.setVisibility(View.VISIBLE);
               }
          }
     }
}
