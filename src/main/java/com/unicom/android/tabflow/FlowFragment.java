/*
 * Fragment whose view is the flow_main layout, inflated with no parent, so the container's layout
 * parameters are not applied to its root.
 */
package com.unicom.android.tabflow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;

public class FlowFragment extends Fragment {
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.flow_main, null, false);
	}
}
