/*
 * Row view for a module header. processItem casts the bound data to RecommendItem2 and shows its
 * module name in the title text, and hide collapses the title bar. pageState is public and is
 * found in mViewContainer, not in the getView(null) root that holds the title views.
 */
package com.unicom.android.tabrecommend.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.ModuleItem;

public class ModularTitleView extends BaseView {
    RelativeLayout titleLayout;
    TextView titleText;
    public PageStateContainer pageState;

    public ModularTitleView(Context content, LayoutInflater inflater) {
        super(content, inflater);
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
    protected void initView() {
        // getView(null) is called once for each lookup, and both title views come from that root.
        titleLayout = (RelativeLayout) getView(null).findViewById(R.id.temp_title);
        titleText = (TextView) getView(null).findViewById(R.id.tv_title);
        pageState = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initInternetData() {

    }

    public void processItem(Object data, int position) {
        super.processItem(data, position);
        RecommendItem2 item = (RecommendItem2) data;
        // The item must carry a non-null ModuleItem in info.
        ModuleItem module = item.info;
        titleText.setText(module.name);
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initTitle() {

    }

    public void hide() {
        // GONE takes the title bar out of the layout as well as hiding it, so it uses no space.
        titleLayout.setVisibility(View.GONE);
    }
}
