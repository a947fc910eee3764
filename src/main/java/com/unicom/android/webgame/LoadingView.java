/*
 * Loading view given to the Laya plugin manager. LoadingStart adds a text label and a horizontal
 * progress bar, LoadingProgress sets the bar's value, and LoadingFinish removes all children. The
 * label and bar are created once and reused, so a later LoadingStart adds the same views again
 * after LoadingFinish has removed them.
 */
package com.unicom.android.webgame;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.laya.iexternalinterface.ILoadingView;

public class LoadingView extends LinearLayout implements ILoadingView {
    private ProgressBar mProgressBar = null;
    private Context     mContext     = null;
    private LinearLayout mLayout = null;
    private TextView mTv = null;

    public LoadingView(Context context) {
        super(context);
        mContext = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(params);
		// Padding values are in pixels.
		this.setPadding(16, 16, 16, 16);
    }

	public void LoadingStart() {
		if(mTv == null){
			mTv = new TextView(mContext);
		}
		if(mProgressBar == null){
			mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
		}
		mTv.setText("正在加载laya引擎，请稍后...");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 50);
		params.gravity = Gravity.CENTER;
		
		// A max of 100 makes the progress value a percentage.
		mProgressBar.setMax(100);
		mProgressBar.setProgress(0);
    	mProgressBar.setVisibility(View.VISIBLE);
    	
    	this.addView(mTv);
    	this.addView(mProgressBar, params);
	}

    public void LoadingFinish() {
    	
    	this.removeAllViews();
    }

    public void LoadingProgress( int a_iPrecent )
    {
    	// Expects a value from 0 to 100 against the max set in LoadingStart, and needs
    	// LoadingStart to have created the bar first.
    	mProgressBar.setProgress(a_iPrecent);
    }
}
