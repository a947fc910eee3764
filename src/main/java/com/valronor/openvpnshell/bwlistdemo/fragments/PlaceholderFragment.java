/*
 * Lists the apps stored under "app_info" so the user can switch a per-app flag (threeGEnabled),
 * capped at SharePF's total count for data-type-1 rows. onCreateView shows a progress bar and
 * starts a worker thread that refreshes the stored entries. The worker posts ADAPTER_NOTIFY to
 * myHandler, and the handler builds the adapter on the main thread and enables the one-key button.
 * Row clicks and one-key selection change AppInfo objects in place and append them to appInfoList.
 * saveAppInfos later writes each of those back at its recorded position. Every edit is reported to
 * the host through OnListClickListener.
 */
package com.valronor.openvpnshell.bwlistdemo.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valronor.openvpnshell.bwlistdemo.mode.AppInfo;
import com.valronor.openvpnshell.bwlistdemo.mode.ModeHelper;
import com.valronor.openvpnshell.bwlistdemo.utils.AppUtil;
import com.valronor.openvpnshell.bwlistdemo.utils.PackageResourceUtils;
import com.valronor.openvpnshell.bwlistdemo.utils.PackageResourceUtils.Resourcetype;
import com.valronor.openvpnshell.tool.SharePF;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderFragment extends Fragment {

	private static final int ADAPTER_NOTIFY = 0;

	public static final String[] WHITE_DEFUALTL_IST = {
			"com.ixrivik.valronor.ui", "com.unicom.android.game",
			"com.example.wostorevpntest", };

	public static final String[] BLACK_DEFUALTL_IST = { "com.android.browser",
			"com.lenovo.browser", "com.htc.sense.browser",
			"com.htc.android.mail", "com.android.chrome" };

	static final String TAG = PlaceholderFragment.class.getSimpleName();

	Context context;

	ListView appListView;
	PackageResourceUtils resourceUtils;
	/**
	 * appSelectedCount counts enabled type-1 rows and is what the cap is checked against.
	 * appSelectedSum is the number of type-1 rows capped at the total count. wAppSelectedCount is
	 * the number of type-0 rows, shown in card-type mode.
	 */
	int appSelectedCount = 0;
	private int appSelectedSum = 0;
	private int wAppSelectedCount = 0;
	TextView textViewSelectedNum;
	TextView textViewSelectedCount;
	SharePF sf;
	int colorRed;
	int colorGray;
	private int colorBlack;

	public Button buttonOneKeySelected;

	OnListClickListener onListClickListener;

	/**
	 * Pending edits to save. The same AppInfo may be added more than once, and each copy is
	 * written again at its own position.
	 */
	List appInfoList = new ArrayList<>();

	public ProgressBar progressBar;

	/**
	 * Built with no Looper argument, so it uses the thread that creates the fragment, which is
	 * where the adapter and views must be touched.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The one-key button becomes clickable only here, because its handler reads
			// appListView.getAdapter() and that stays null until this point.
			if (msg.what == ADAPTER_NOTIFY) {
				ListAdapter adapter = getAdapter();
				appListView.setAdapter(adapter);
				progressBar.setVisibility(View.GONE);
				buttonOneKeySelected.setClickable(true);
			}
		}
	};

	public void setOnListClickListener(OnListClickListener onListClickListener) {
		this.onListClickListener = onListClickListener;
	}

	private void calculationAppFlow() {
		// The stored entries are refreshed off the main thread, and only the message comes back to
		// the handler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				AppUtil.getInstance().updateAppInfosSetSelected(context);
				Message message = new Message();
				message.what = ADAPTER_NOTIFY;
				myHandler.sendMessage(message);
			}
		}).start();

	}

	android.view.View.OnClickListener onClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == resourceUtils.getResourceId("auto_selection",
					Resourcetype.id)) {
				// Every type-1 row is switched on and queued for saving, but the counter stops
				// growing at the total count. For example, with a total of 3 and five type-1 rows,
				// all five are enabled and "3" is shown.
				appSelectedCount = 0;
				ListAdapter adapter2 = appListView.getAdapter();
				int count = adapter2.getCount();
				for (int i = 0; i < count; i++) {
					AppInfo appInfo = (AppInfo) adapter2.getItem(i);
					int dataType = appInfo.getListDataType();
					if (dataType == 1) {
						appInfo.setThreeGEnabled(true);
						appInfo.setPosition(i);
						appInfoList.add(appInfo);
						if (appSelectedCount <= sf.getTotalCount()-1) {
							appSelectedCount++;
						}
					} 
				}
				textViewSelectedNum.setText(String.valueOf(appSelectedCount));
				((ArrayAdapter) adapter2).notifyDataSetChanged();
				if (onListClickListener != null) {
					onListClickListener.onListClicked();
				}
			}

		}
	};

	/**
	 * Resets the three counters and rebuilds them from a fresh read of the stored list. For
	 * example, with a total count of 3 and five type-1 entries of which two are enabled,
	 * appSelectedCount becomes 2 and appSelectedSum becomes 3. The adapter it returns wraps that
	 * same list, so row edits change the objects that saveAppInfos writes.
	 */
	final ListAdapter getAdapter() {
		appSelectedCount = 0;
		appSelectedSum = 0;
		wAppSelectedCount = 0;
		final LayoutInflater layoutInflater = ((Activity) context)
				.getLayoutInflater();
		Log.i(TAG, "appInfo get info sp");
		final List<AppInfo> appInfos = ModeHelper.getInstance(context)
				.getAppInfosJsonArraySP("app_info");
		int size = appInfos.size();
		for (int i = 0; i < size; i++) {
			AppInfo appInfo = appInfos.get(i);
			int dataType = appInfo.getListDataType();
			if (dataType == 1) {
				if (appInfo.isThreeGEnabled()) {
					appSelectedCount++;
				}
				if (appSelectedSum <= sf.getTotalCount() - 1) {
					appSelectedSum++;
				}
			}

		}
		// In card-type mode the number shown is the count of type-0 entries and not the enabled
		// type-1 count.
		if (sf.isCardType()) {
			for (int i = 0; i < size; i++) {
				AppInfo appInfo = appInfos.get(i);
				int dataType = appInfo.getListDataType();
				if (dataType == 0) {
					wAppSelectedCount++;
				}

			}
			textViewSelectedNum.setText(String.valueOf(wAppSelectedCount));
		} else {
			textViewSelectedNum.setText(String.valueOf(appSelectedCount));
		}
		textViewSelectedCount.setText("/" + sf.getTotalCount());
		return new ArrayAdapter<AppInfo>(context, resourceUtils.getResourceId(
				"bwl_list_item", Resourcetype.layout),
				resourceUtils.getResourceId("", Resourcetype.id),
				appInfos) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ListEntry listEntry;
				// Holder pattern: views found once per inflated row are kept in its tag and reused
				// when the row is recycled.
				if (convertView == null) {
					LayoutInflater inflater = layoutInflater;
					convertView = inflater.inflate(
							resourceUtils.getLayout("bwl_list_item"),
							parent, false);
					listEntry = new ListEntry();
					listEntry.box_3g = (CheckBox) convertView
							.findViewById(resourceUtils.getResourceId(
									"itemcheck_3g", Resourcetype.id));
					listEntry.appName = (TextView) convertView
							.findViewById(resourceUtils.getResourceId(
									"app_name", Resourcetype.id));
					listEntry.appDiscription = (TextView) convertView
							.findViewById(resourceUtils.getResourceId(
									"app_discription", Resourcetype.id));
					listEntry.appDiscriptionTag = (TextView) convertView
							.findViewById(resourceUtils.getResourceId(
									"app_discription_tag",
									Resourcetype.id));
					listEntry.imageView = (ImageView) convertView
							.findViewById(resourceUtils.getResourceId(
									"app_icon", Resourcetype.id));
					convertView.setTag(listEntry);
				} else {
					listEntry = (ListEntry) convertView.getTag();
				}
				// The position is recorded on the item so that saveAppInfos can write it back to
				// the same slot.
				AppInfo appInfo = appInfos.get(position);
				appInfo.setPosition(position);
				// A new listener is attached on every bind because a recycled row may now show a
				// different position.
				listEntry.box_3g
						.setOnClickListener(new OnCustomCheckedListener(
								PlaceholderFragment.this, position));

				listEntry.appName.setText(appInfo.getAppLabel());
				listEntry.imageView.setImageDrawable(AppUtil.getInstance()
						.getAppIcon(context, appInfo.getPkgName()));
				// The click listener takes the current AppInfo from this tag and ignores the
				// position it was built with.
				listEntry.box_3g.setTag(appInfo);
				int listDataType = appInfo.getListDataType();
				// Java matches case 2 by value even though it comes after default, so default
				// covers type 1 and any other value. Type 0 and the remaining types have enabled
				// checkboxes, while type 2 is shown disabled with its stored flag.
				switch (listDataType) {
				case 0:
					listEntry.appDiscriptionTag.setVisibility(View.GONE);
					listEntry.appDiscription.setTextColor(colorGray);
					listEntry.appDiscription.setText(resourceUtils
							.getString("bwl_white_default_list"));
					listEntry.box_3g.setEnabled(true);
					listEntry.box_3g.setClickable(true);
					listEntry.box_3g.setChecked(appInfo.isThreeGEnabled());
					break;
				default:
					listEntry.appDiscriptionTag.setVisibility(View.VISIBLE);
					listEntry.appDiscriptionTag.setText(resourceUtils
							.getString("bwl_normal_list") + "：");
					listEntry.appDiscription.setTextColor(colorRed);
					String trafficStatisText = appInfo.getTrafficStatisText();
					listEntry.appDiscription.setText(trafficStatisText);
					listEntry.box_3g.setEnabled(true);
					listEntry.box_3g.setClickable(true);
					listEntry.box_3g.setChecked(appInfo.isThreeGEnabled());
					break;
				case 2:
					listEntry.appDiscriptionTag.setVisibility(View.GONE);
					listEntry.appDiscription.setTextColor(colorGray);
					listEntry.appDiscription.setText(resourceUtils
							.getString("bwl_black_default_list"));
					listEntry.box_3g.setEnabled(false);
					listEntry.box_3g.setClickable(false);
					listEntry.box_3g.setChecked(appInfo.isThreeGEnabled());
					break;
				}

				return convertView;
			}
		};
	}

	static class ListEntry {
		CheckBox box_3g;
		TextView appName;
		TextView appDiscription;
		TextView appDiscriptionTag;
		ImageView imageView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The context is the host activity; getAdapter casts it to Activity to get a
		// LayoutInflater.
		context = getActivity();
		// Clears edits queued against an earlier view, so they are dropped rather than saved.
		appInfoList.clear();
		resourceUtils = PackageResourceUtils.getInstances();
		resourceUtils.init(context);
		View rootView = inflater.inflate(
				resourceUtils.getLayout("bwl_fragment_main"), container, false);
		appListView = (ListView) rootView.findViewById(resourceUtils
				.getResourceId("app_info_list", Resourcetype.id));
		textViewSelectedNum = (TextView) rootView.findViewById(resourceUtils
				.getResourceId("selected_num", Resourcetype.id));
		textViewSelectedCount = (TextView) rootView.findViewById(resourceUtils
				.getResourceId("selected_progress", Resourcetype.id));
		buttonOneKeySelected = (Button) rootView.findViewById(resourceUtils
				.getResourceId("auto_selection", Resourcetype.id));
		buttonOneKeySelected.setOnClickListener(onClickListener);
		buttonOneKeySelected.setClickable(false);
		progressBar = (ProgressBar) rootView.findViewById(resourceUtils
				.getResourceId("progress_bar", Resourcetype.id));
		progressBar.setVisibility(View.VISIBLE);
		// The worker starts before sf is set, but its result is handled on the main thread after
		// this method returns, when sf has already been assigned.
		calculationAppFlow();
		colorGray = resourceUtils.getColor("bwl_gray");
		colorBlack = resourceUtils.getColor("bwl_black");
		colorRed = resourceUtils.getColor("bwl_red");
		sf = new SharePF(context);
		// Card-type mode hides the counter and the one-key button and also builds the adapter at
		// once. The worker's later message replaces that adapter.
		if (sf.isCardType()) {
			textViewSelectedCount.setVisibility(View.INVISIBLE);
			buttonOneKeySelected.setVisibility(View.INVISIBLE);
			AppUtil.getInstance().updateAppInfosSetSelected(context);
			appListView.setAdapter(getAdapter());
		}

		return rootView;
	}

	/**
	 * Writes each queued entry into the stored "app_info" array at the position recorded during
	 * binding or one-key selection.
	 */
	public void saveAppInfos() {
		int size = appInfoList.size();
		for (int i = 0; i < size; i++) {
			AppInfo appInfo = (AppInfo) appInfoList.get(i);
			Log.e("Placeholder add_app_pkg", " save app infos name "
					+ appInfo.getAppLabel() + " status "
					+ appInfo.isThreeGEnabled());
			ModeHelper.getInstance(context).saveAppInfoJsonArraySP(
					"app_info", appInfo.getPosition(), appInfo);

		}
	}

	public interface OnListClickListener {

		void onListClicked();

		void onKeyConfiguration();

	}

	/**
	 * Static nested listener that reaches the fragment's fields through outer; it changes the
	 * AppInfo taken from the clicked view.
	 */
	static class OnCustomCheckedListener implements android.view.View.OnClickListener {

	    final PlaceholderFragment outer;
	    private int position;

	    OnCustomCheckedListener(PlaceholderFragment fragment, int position)
	    {
	        outer = fragment;
	        this.position = position;
	    }

	    @Override
	    public void onClick(View view)
	    {
	        int id = view.getId();
	        AppInfo appInfo = (AppInfo)view.getTag();
	        // Only clicks from the row checkbox are handled; any other view id is ignored.
	        int tag3gId = outer.resourceUtils.getResourceId("itemcheck_3g", Resourcetype.id);

	        if(id == tag3gId)
	        {
	        	if(outer.onListClickListener != null)
	        	{
	            	outer.onListClickListener.onListClicked();
	        	}
	            boolean threeGEnabled = appInfo.isThreeGEnabled();
	            int dataType = appInfo.getListDataType();
	            // For type-1 rows the total count caps how many can be on. With a total of 3 and
	            // appSelectedCount at 3, turning a fourth row on is refused.
	            if(dataType == 1)
	            {
	                if(!threeGEnabled)
	                {
	                    if(outer.appSelectedCount < outer.sf.getTotalCount())
	                    {
	                        appInfo.setThreeGEnabled(true);
	                        outer.appSelectedCount = 1 + outer.appSelectedCount;
	                    } else
	                    {
	                        ((CheckBox)view).setChecked(false);
	                        Toast.makeText(outer.context, (new StringBuilder("\u53EA\u5141\u8BB8\u9009\u62E9")).append(outer.sf.getTotalCount()).append("\u4E2A\u5E94\u7528").toString(), Toast.LENGTH_SHORT).show();
	                    }
	                } else
	                {
	                    appInfo.setThreeGEnabled(false);
	                    outer.appSelectedCount = -1 + outer.appSelectedCount;
	                }
	                outer.textViewSelectedNum.setText(String.valueOf(outer.appSelectedCount));
	                outer.textViewSelectedCount.setText((new StringBuilder("/")).append(outer.sf.getTotalCount()).toString());
	                Log.i(PlaceholderFragment.TAG, (new StringBuilder("hello 3g true ")).append(appInfo.getAppLabel()).toString());
	            } else
	            if(dataType == 0)
	            {
	                // Type-0 rows toggle freely, with no cap and no counter change.
	                if(!threeGEnabled)
	                    appInfo.setThreeGEnabled(true);
	                else
	                    appInfo.setThreeGEnabled(false);
	            }
	            // Every handled click queues the item, including a refused type-1 click; that item
	            // is saved with its flag unchanged.
	            outer.appInfoList.add(appInfo);
	        }
	    }
	}
}
