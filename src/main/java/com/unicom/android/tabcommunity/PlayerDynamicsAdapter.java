/*
 * Serves a fixed list of prebuilt views to a ViewPager so it can page endlessly. getCount reports
 * one page for a single item and Integer.MAX_VALUE otherwise. instantiateItem maps each pager
 * position back onto the list by remainder, reusing the same view object for every position with
 * that remainder. A tap on any page opens the general event stream, whichever page was tapped.
 */
package com.unicom.android.tabcommunity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.ModuleItem;

import java.util.ArrayList;

public class PlayerDynamicsAdapter extends PagerAdapter implements View.OnClickListener {

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    private ArrayList mDataList;
    public PlayerDynamicsAdapter(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        mLayoutInflater = layoutInflater;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged instead of
        // keeping the existing ones.
        return POSITION_NONE;
    }

    /**
     * Pages are never removed here; a view is detached only when instantiateItem reuses it for
     * another position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
    }

    @Override
    public int getCount() {
        // A null or empty list also takes the Integer.MAX_VALUE branch, so setmDataList must be
        // given a non-empty list before any page is created.
        if (mDataList != null && mDataList.size() == 1) {//当只有一条数据时，不循环轮播
            return 1;
        } else {
            return Integer.MAX_VALUE;// 让滑动次数接近无限，使ViewPager能一直滚动
        }
    }

    /** 获取要显示在ViewPager上的视图 */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 原本的position是居中的Integer.MAX_VALUE / 2，为的是向左向右均能无限滑动
        int newPosition = position % mDataList.size();

        // Java's remainder keeps the dividend's sign; for position -3 and ten items, -3 % 10 is
        // -3, and adding 10 gives 7.
        if (newPosition < 0) {
            newPosition = position % mDataList.size() + mDataList.size();
        }

        View childView = (View) mDataList.get(newPosition);
        // The view may still be attached at another position, and addView throws for a child that
        // already has a parent, so the view is detached first.
        ViewParent vp = childView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(childView);
        }
        childView.setOnClickListener(this);
        container.addView(childView);

        // The view itself is the page key, which matches the identity check in isViewFromObject.
        return mDataList.get(newPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View view) {
        ModuleItem moduleItem = new ModuleItem();
        moduleItem.name = "大家玩";
        moduleItem.loadUrl = "/userEvents.do";
        ActivityLauncher.openStream(mContext, moduleItem, "");
    }

    /**
     * @return mDataList
     */
    public ArrayList getmDataList() {
        return mDataList;
    }

    /**
     * @param mDatalist 要设置的 mDatalist
     */
    public void setmDataList(ArrayList mDatalist) {
        this.mDataList = mDatalist;
    }

}
