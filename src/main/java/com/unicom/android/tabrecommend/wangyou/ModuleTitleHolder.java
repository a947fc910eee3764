/*
 * Section header row that shows a RecommendItem's title. It also exposes its layout's page state
 * container as a public field so other code can drive it.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;

public class ModuleTitleHolder extends BaseView {

    TextView titleText;
    public PageStateContainer pageStateContainer;

    public ModuleTitleHolder(Context context, LayoutInflater inflater) {
        super(context, inflater);
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_recommend_list_item_modular_title;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInternetData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // The title is found through getView(null), while the page state container is found on
        // mViewContainer directly.
        titleText = (TextView) (getView(null).findViewById(R.id.tv_title));
        pageStateContainer = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void processItem(Object object, int position) {
        super.processItem(object, position);
        RecommendItem item = (RecommendItem) object;
        // Only the item's title is shown; the position is just passed on to the base view.
        titleText.setText(item.title);
    }

}
