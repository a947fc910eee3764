/*
 * Shows the share targets as a frameless dialog and turns a tap into the matching ShareManager
 * call. Positions must follow the order of ShareListAdapter's labels and icons: 0 WeChat chat, 1
 * WeChat Moments, 2 Weibo, 3 other apps.
 */
package com.unicom.android.share;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.unicom.android.game.R;

public class ShareDialogFragment extends DialogFragment implements OnItemClickListener {

	final ShareManager shareManager;

	public ShareDialogFragment(ShareManager shareManager) {
		super();
		this.shareManager = shareManager;
	}

	// The system makes a restored dialog through this one; its share is gone, so onCreate closes it.
	public ShareDialogFragment() {
		this(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (shareManager == null) {
			dismiss();
		}
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PushCustomDialog);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.detail_share_dialog, null);
		ListView listView = (ListView) view.findViewById(R.id.share_list_view);
		// The adapter takes its labels from the resources of the host activity.
		listView.setAdapter(new ShareListAdapter(getActivity()));
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog closes first, for every position, before the chosen share starts.
		dismiss();
		// share to weixin friends
		if (position == 0) {
			shareManager.shareWebpageToWeixin(0);
			Log.d("OnItemClick", "分享到微信");
		}
		// share to weixin friends circle
		else if (position == 1) {
			// Moments needs the installed WeChat client to report at least this API level; below
			// it the user only gets a toast.
			if (shareManager.wxApi.getWXAppSupportAPI() >= 0x21020001) {
				shareManager.shareWebpageToWeixin(1);
				Log.d("OnItemClick", "分享到微信朋友圈");
			} else {
				Toast.makeText(shareManager.activity, "暂不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
			}
		}
		// share to sina weibo
		else if (position == 2) {
			// Weibo gets text, image and webpage objects; the remaining flags are false.
			shareManager.shareContent(true, true, true, false, false, false);
			Log.d("OnItemClick", "分享到微博");
		}
		// share to others
		else if (position == 3) {
			shareManager.shareToOtherApps();
			Log.d("OnItemClick", "分享到其他");
		}
	}

}
