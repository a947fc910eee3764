package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message list's copy of XListView; its listener type is the same interface.
 */
public class XListView2 extends XListView {

	public interface IXListViewListener extends XListView.IXListViewListener {
	}

	public XListView2(Context context) {
		super(context);
	}

	public XListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
