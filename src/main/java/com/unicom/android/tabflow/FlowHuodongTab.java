/*
 * Drives a tab page that shows a seven-day sign-in row, the user's available flow value and a list
 * of banner and task items. initData builds a header whose seven-slot view arrays are looked up by
 * id, sets its visibility from the stored login state and attaches it to the list;
 * initInternetData then starts the banner and task requests, whose callbacks fill the shared mList
 * and push it into the adapter. Each request has its own RequestStarter, and each response or
 * error callback clears that starter's running flag. showDailyData runs on setup, on resume, on a
 * login-state refresh and after a successful sign-in; it reloads the sign-in row and, when logged
 * in with a user id, the flow value.
 */
package com.unicom.android.tabflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.network.UrlBuilder;
import com.unicom.android.search.AgentInfo;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabflow.flowentity.FlowRegisterAwardBody;
import com.unicom.android.tabflow.flowentity.FlowRegisterResBody;
import com.unicom.android.tabflow.flowmanager.FlowBaseAdapter;
import com.unicom.android.tabflow.flowmanager.FlowObject;
import com.unicom.android.webview.WebViewParaModel;
import com.unicom.android.widget.AutofitTextView;
import com.unicom.android.widget.CommenTitle;
import com.unicom.android.widget.XListView;
import com.teltavik.account.UnipayAccountPlatform;
import com.solnevex.android.tool.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowHuodongTab extends TabPage implements View.OnClickListener {
	private CommenTitle commenTitleBar;
	private TextView tv_head;
	private TextView tv_howtologin;
	private TextView tv_hand_register;
	private TextView tv_hand_login;
	TextView tv_do_regist;
	private TextView tv_myflow_mark;
	private XListView listview;
	private RelativeLayout rl_login_pre;
	private RelativeLayout rl_myflow_infor;
	private RelativeLayout rl_login_btn;
	private RelativeLayout rl_head;
	private RelativeLayout child_head;
	private FlowBaseAdapter myadapter; // adapter
	private LayoutInflater inflater;
	private View view_head;
	AutofitTextView tv_flow_value;
	/**
	 * view_values, view_weekday and view_images are seven-entry arrays filled in initData; index i
	 * in each refers to the same day slot, so the id order in the find methods must stay in step.
	 */
	private TextView[] view_values;
	private TextView[] view_weekday;
	private ImageView[] view_images;
	private RelativeLayout rl_exchange1;
	private RelativeLayout rl_exchange2;
	private LinearLayout[] view_weekday_background;
	/**
	 * Shared adapter data: banner items are inserted at the front and task items appended at the
	 * end, then the whole list is handed to the adapter.
	 */
	ArrayList mList;
	RequestStarter flowtask;
	/**
	 * Stores the context and inflater before getView(null) and init() are called, since the later
	 * setup reads mContext; the viewPager argument is not kept.
	 */
	public FlowHuodongTab(Context context, LayoutInflater inflater,
			ViewPager viewPager) {
		mContext = context;
		mLayoutInflater = inflater;
		getView(null);
		init();

	}

	// flow-register
	public ImageView[] RegisterimageView() {
		// The id order fixes which slot each image lands in, and view_head must already be
		// inflated, otherwise findViewById is called on null.
		int[] imageId = { R.id.img_one, R.id.img_two, R.id.img_three,
				R.id.img_four, R.id.img_five, R.id.img_six, R.id.img_seven };
		ImageView[] images = new ImageView[imageId.length];
		int i = 0;
		for (int id : imageId) {
			images[i] = (ImageView) view_head.findViewById(id);
			i++;
		}
		return images;
	}

	// get TextView about day`s values
	public TextView[] findWeekDaysValuesView() {
		int[] view_id = { R.id.tv_m_one, R.id.tv_m_two, R.id.tv_m_three,
				R.id.tv_m_four, R.id.tv_m_five, R.id.tv_m_six, R.id.tv_m_seven };
		TextView[] views = new TextView[view_id.length];
		for (int i = 0; i < view_id.length; i++) {
			views[i] = (TextView) view_head.findViewById(view_id[i]);
		}
		return views;
	}

	// get WeekDayBackgroundView`s background
	public LinearLayout[] WeekDayBackgroundView() {
		// Backgrounds of the seven day cells in day order; initFlowRegisterView clears these to
		// null once sign-in data arrives.
		int[] background = { R.id.lin_one, R.id.lin_two, R.id.lin_three,
				R.id.lin_four, R.id.lin_five, R.id.lin_sex, R.id.lin_seven };
		LinearLayout[] views = new LinearLayout[background.length];
		for (int i = 0; i < background.length; i++) {
			views[i] = (LinearLayout) view_head.findViewById(background[i]);
		}
		return views;

	}

	// get the weekday label TextViews
	public TextView[] WeekDayView() {
		int[] day = { R.id.tv_day_one, R.id.tv_day_two, R.id.tv_day_three,
				R.id.tv_day_four, R.id.tv_day_five, R.id.tv_day_six,
				R.id.tv_day_seven };
		TextView[] views = new TextView[day.length];
		for (int i = 0; i < day.length; i++) {
			views[i] = (TextView) view_head.findViewById(day[i]);
		}
		return views;
	}

	@Override
	protected int getLayout() {
		return R.layout.flow_main;
	}

	@Override
	public void initInternetData() {
		// Both callbacks write into mList, banners to the front and tasks to the end, so the list
		// ends up banners then tasks whichever response arrives first.
		executeFlowActivityRequest();
		executeFlowTaskRequest();

	}

	@Override
	public void initListener() {
	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initTitleView() {
	}

	@Override
	public void initView() {
	}

	public void initData() {
		// All five starters are created before showDailyData runs further down, because it starts
		// flowregister and possibly flowuserInfor.
		flowDoRegister = new RequestStarter();
		flowregister = new RequestStarter();
		flowtask = new RequestStarter();
		flowactivity = new RequestStarter();
		flowuserInfor = new RequestStarter();
		mList = new ArrayList();
		myadapter = new FlowBaseAdapter((Activity) mContext);
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; every later header lookup goes through view_head, so this must
		// come before the find methods.
		view_head = inflater.inflate(R.layout.flow_headview, null);
		rl_head = (RelativeLayout) view_head.findViewById(R.id.rl_head);

		view_values = findWeekDaysValuesView();
		view_images = RegisterimageView();
		view_weekday = WeekDayView();
		view_weekday_background = WeekDayBackgroundView();

		page_state_container = (PageStateContainer) getView(null)
				.findViewById(R.id.page_state_container);
		tv_flow_value = (AutofitTextView) view_head
				.findViewById(R.id.tv_flow_value);
		tv_flow_value.setOnClickListener(this);
		tv_flow_value.setMaxTextSize(64);
		rl_exchange1 = (RelativeLayout) view_head
				.findViewById(R.id.rl_exchange1);
		rl_exchange1.setOnClickListener(this);
		rl_exchange2 = (RelativeLayout) view_head
				.findViewById(R.id.rl_exchange2);
		rl_exchange2.setOnClickListener(this);

		rl_login_pre = (RelativeLayout) view_head
				.findViewById(R.id.rl_login_pre);
		rl_myflow_infor = (RelativeLayout) view_head
				.findViewById(R.id.rl_myflow_infor);
		rl_login_btn = (RelativeLayout) view_head.findViewById(R.id.rl_login_btn);
		rl_login_btn.setOnClickListener(this);
		child_head = (RelativeLayout) view_head.findViewById(R.id.child_head);
		tv_head = (TextView) view_head.findViewById(R.id.tv_head);
		tv_howtologin = (TextView) view_head.findViewById(R.id.howtologin);
		// setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
		// switched on again on the next line.
		tv_howtologin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_howtologin.getPaint().setAntiAlias(true);
		tv_howtologin.setOnClickListener(this);

		tv_hand_register = (TextView) view_head
				.findViewById(R.id.tv_hand_register);
		tv_hand_register.setOnClickListener(this);
		tv_hand_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_hand_login = (TextView) view_head
				.findViewById(R.id.tv_hand_login);
		tv_hand_login.setOnClickListener(this);
		tv_hand_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_do_regist = (TextView) view_head.findViewById(R.id.tv_do_regist);
		tv_do_regist.setOnClickListener(this);
		tv_myflow_mark = (TextView) view_head.findViewById(R.id.tv_myflow_mark);
		tv_myflow_mark.setOnClickListener(this);
		tv_myflow_mark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_myflow_mark.getPaint().setAntiAlias(true);
		// Runs before the login-dependent layout switch below; it reads the login state itself and
		// starts the sign-in list request.
		showDailyData();
		boolean loginstate = (Boolean) PrefKeys.loginState.get();
		if (loginstate) {
			rl_login_pre.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.VISIBLE);
			child_head.setVisibility(View.VISIBLE);
			tv_head.setVisibility(View.VISIBLE);
			tv_myflow_mark.setVisibility(View.VISIBLE);
			rl_head.setBackgroundColor(mContext.getResources().getColor(
					R.color.member_list_divider));
		} else {
			rl_myflow_infor.setVisibility(View.GONE);
			child_head.setVisibility(View.GONE);
			tv_head.setVisibility(View.GONE);
			rl_login_pre.setVisibility(View.VISIBLE);
			tv_myflow_mark.setVisibility(View.GONE);
			// Catching OutOfMemoryError leaves the header without this background and requests a
			// garbage collection instead of crashing the tab.
			try {
				rl_head.setBackgroundResource(R.drawable.flow_huodong_rlhead);
			} catch (OutOfMemoryError e) {
				System.gc();
			}

		}

		listview = (XListView) getView(null).findViewById(R.id.listview);
		listview.addHeaderView(view_head);
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(false);
		listview.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				refresh();
			}

			public void onLoadMore() {
				loadMore();
			}
		});
	}

	public void loadMore() {
	}

	/**
	 * Only stops the refresh indicator; no data is reloaded.
	 */
	final void refresh() {
		listview.stopRefresh();
	}

private void showSelfDialog(int type) {
	// type selects the dialog mode and comes straight from onClick (0, 2, 3 or 4); the callback's
	// refreshUI is empty, so the tab is not redrawn from here.
	new LoginDialog(mContext, type, new UiRefreshCallback() {
		
		@Override
		public void refreshUI() {
		}
	}).show();
}

	@Override
	public void initViewData() {
		// The adapter receives the list view before it becomes the list's adapter.
		myadapter.setListView(listview);
		listview.setAdapter(myadapter);
	}

	protected void executeFlowTaskRequest() {
		// Posts with no parameters; the result goes to flowTaskResponse or flowTaskErrresbody.
		flowtask.startPostRequest(mContext, "wogame/flow/activity/list.do",
				false, false, null, null, flowTaskResponse, flowTaskErrresbody);

	}

	final void executeFlowActivityRequest() {
		// The loading view is shown only here; the task callbacks and the error paths hide it.
		page_state_container.showLoading();
		flowactivity.startPostRequest(mContext,
				"wogame/flow/banner/list.do", false, false, null, null,
				flowActivityResponse, flowActivityErrresbody);
	}

	protected void executeUpdateUI() {
		// Passes the whole mList each time, so every callback redraws the full list.
		myadapter.setDataList(mList);
		myadapter.notifyDataSetChanged();

	}

	Response.Listener flowTaskResponse = new Response.Listener() {

		@Override
		public void onResponse(Object response) {
			onResponse((String) response);
		}

		public void onResponse(String response) {
			// Cleared before parsing, so the flag is reset whether or not the body parses.
			flowtask.setRunning(false);
			try {
				JSONObject obj = new JSONObject(response);
				int result = obj.optInt("result");

				// result 0 means success; a missing result field also reads as 0 through optInt,
				// and then getJSONArray("data") throws if data is absent, which lands in the catch
				// below.
				if (result == 0) {
					page_state_container.hideLoading();
					ArrayList<FlowObject> tmpList = FlowObject
							.parseFlowTaskList(new JSONObject(response)
									.getJSONArray("data"));
					// Appended, so tasks follow any banner items already placed at the front.
					mList.addAll(tmpList);

					executeUpdateUI();
				} else {
					// error 处理

					page_state_container.hideLoading();

					page_state_container.showError();
				}
			} catch (JSONException e) {

				// On malformed JSON the loading view is hidden but the error view is not shown.
				page_state_container.hideLoading();
				e.printStackTrace();
			}

		}
	};
	// TASKErrorListener
	Response.ErrorListener flowTaskErrresbody = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			page_state_container.hideLoading();
			flowtask.setRunning(false);

			// net error handle
			page_state_container.hideLoading();

			// The retry action reruns only the task request, not the banner request.
			page_state_container.setRetryListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					executeFlowTaskRequest();

				}
			});
		}
	};

	RequestStarter flowactivity;
	Response.Listener flowActivityResponse = new Response.Listener() {
		@Override
		public void onResponse(Object response) {
			onResponse((String) response);
		}

		public void onResponse(String response) {
			Log.d("FlowActivity", response);
			flowactivity.setRunning(false);
			try {
				JSONObject obj = new JSONObject(response);
				int result = obj.optInt("result");
				// On success this callback leaves the loading view as it is; the task callback
				// hides it.
				if (result == 0) {
					ArrayList<FlowObject> tmpList = FlowObject
							.parseHotActivityGroup(new JSONObject(response)
									.optJSONObject("data"));
					// optJSONObject gives null when data is missing; a null parse result skips
					// insertion but the adapter is still refreshed.
					if (tmpList != null) {
						// Walking backwards while inserting at index 0 keeps the parsed order: for
						// items A, B, C, C goes in first, then B before it, then A, giving A, B, C
						// ahead of any task items.
						for (int i = tmpList.size() - 1; i >= 0; i--) {

							mList.add(0, tmpList.get(i));
						}
					}
					executeUpdateUI();
				} else {

					page_state_container.hideLoading();
					page_state_container.showError();
				}
			} catch (JSONException e) {
				page_state_container.hideLoading();
				e.printStackTrace();
			}

		}
	};

	// flowActivityErrListener
	Response.ErrorListener flowActivityErrresbody = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			flowactivity.setRunning(false);
			page_state_container.hideLoading();
				// The retry reruns the banner request, which shows the loading view again.
				page_state_container.setRetryListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						executeFlowActivityRequest();

					}
				});
		}
	};

	RequestStarter flowregister;
	/**
	 * Rebuilt from scratch on each sign-in list response and passed to initFlowRegisterView.
	 */
	ArrayList flowRegisterlist;
	/**
	 * Assigned in initData; the list's loading, error and retry states are driven through it.
	 */
	PageStateContainer page_state_container;

	// flowRegisterResponseListener
	Response.Listener flowRegisterResponse = new Response.Listener() {

		@Override
		public void onResponse(Object response) {
			onResponse((String) response);
		}

		public void onResponse(String response) {
			flowregister.setRunning(false);
			try {
				// A fresh list per response, so days from an earlier response never accumulate.
				flowRegisterlist = new ArrayList();
				JSONObject obj = new JSONObject(response);
				int result = obj.optInt("result");
				// The top-level signed flag sets the button before result is checked, so it
				// applies even when result is non-zero; a missing flag reads as false and enables
				// the button.
				boolean signed = obj.optBoolean("signed");
				if (signed) {
					tv_do_regist
							.setBackgroundResource(R.drawable.btn_signed_normal);
					tv_do_regist.setEnabled(false);
				} else {
					tv_do_regist
							.setBackgroundResource(R.drawable.btn_sign_normal);
					tv_do_regist.setEnabled(true);
				}

				if (result == 0) {
					JSONArray jb = new JSONObject(response)
							.getJSONArray("data");
					int size = jb.length();
					for (int i = 0; i < size; i++) {
						ArrayList<FlowRegisterAwardBody> awardsreslist = new ArrayList<FlowRegisterAwardBody>();
						JSONObject regbodyreslist = jb.getJSONObject(i);
						FlowRegisterResBody flowregbody = new FlowRegisterResBody();
						// Per-day signed is read as an int; initFlowRegisterView treats 1 as
						// signed.
						flowregbody.setSigned(regbodyreslist.optInt("signed"));

						JSONArray awardjsonarray = regbodyreslist
								.optJSONArray("awards");
						Log.d("awardjson", "" + awardjsonarray);
						int awardsize = awardjsonarray.length();
						for (int j = 0; j < awardsize; j++) {
							JSONObject object = awardjsonarray.getJSONObject(j);
							FlowRegisterAwardBody flowregisterawardbody = new FlowRegisterAwardBody();
							// Each award becomes a value and unit pair that initFlowRegisterView
							// joins into one line of text.
							flowregisterawardbody.setUnit(object
									.optString("unit"));
							flowregisterawardbody.setValue(object
									.optInt("value"));
							awardsreslist.add(flowregisterawardbody);
						}
						flowregbody.setAwards(awardsreslist);
						flowRegisterlist.add(flowregbody);

					}
					// Reached only on result 0; otherwise the row keeps what showDailyData
					// painted.
					initFlowRegisterView(flowRegisterlist);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	// flowRegisterErrListener
	Response.ErrorListener flowRegisterErrresbody = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// On failure the sign button is re-enabled so the user can try again.
			tv_do_regist.setBackgroundResource(R.drawable.btn_sign_normal);
			tv_do_regist.setEnabled(true);
			flowregister.setRunning(false);
			String err = error.getMessage();

		}
	};

	/**
	 * Flowdata holds FlowRegisterResBody items in day order, and entry i paints slot i of the
	 * seven view arrays. Each day's text appends value, unit and a newline per award, so awards
	 * (10, "M") and (5, "M") give "10M\n5M\n". signstate ends as the last index whose signed value
	 * is 1.
	 */
	protected void initFlowRegisterView(ArrayList Flowdata) {

		if (Flowdata != null && Flowdata.size() > 0) {
			int len = Flowdata.size();
			int signstate = -1;
			for (int i = 0; i < len; i++) {
				String values = "";
				int awardssize = ((FlowRegisterResBody) (Flowdata.get(i)))
						.getAwards().size();
				for (int j = 0; j < awardssize; j++) {
					values = values
							+ ((FlowRegisterAwardBody) ((FlowRegisterResBody) (Flowdata.get(i)))
									.getAwards().get(j)).getValue()
							+ ((FlowRegisterAwardBody) ((FlowRegisterResBody) (Flowdata.get(i)))
									.getAwards().get(j)).getUnit() + "\n";
					Log.d("values", "" + values);
				}
				view_values[i].setText(values);
				// The cell background is cleared before the day is painted.
				view_weekday_background[i].setBackgroundDrawable(null);
				// Every day first gets the default image, then the left or right end-cap variant
				// when it is slot 0 or slot 6, the two ends of the row.
				view_images[i].setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.registered));
				if (i == 0) {
					view_images[i].setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.registered_left));
				}
				if (i == 6) {
					view_images[i].setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.registered_right));
				}
				view_values[i].setTextColor(mContext.getResources().getColor(
						R.color.flow_register_bg));
				view_weekday[i].setTextColor(mContext.getResources().getColor(
						R.color.flow_register_bg));
				Log.d("flowRegisterlist.get(i).getSigned()",
						""+((FlowRegisterResBody) (Flowdata.get(i))).getSigned());
				// Days with signed == 1 get the highlight colour and the alternate image set,
				// following the same end-cap rule.
				if (((FlowRegisterResBody) (Flowdata.get(i)))
						.getSigned() == 1) {
					signstate = i;
					view_values[i].setTextColor(mContext.getResources()
							.getColor(R.color.orange_btn_up));
					view_weekday[i].setTextColor(mContext.getResources()
							.getColor(R.color.orange_btn_up));
					view_images[i].setBackgroundDrawable(mContext
							.getResources()
							.getDrawable(R.drawable.register));
					if (i == 0) {
						view_images[i].setBackgroundDrawable(mContext
								.getResources().getDrawable(
										R.drawable.register_left));
					}
					if (i == 6) {
						view_images[i].setBackgroundDrawable(mContext
								.getResources().getDrawable(
										R.drawable.register_right));
					}
				}
			}
			// With no signed day, or a logged-out user, the row stays as painted; otherwise the
			// last signed day gets the selected image. For example, flags 1,1,1,0,0,0,0 give
			// signstate 2.
			if(signstate==-1||!(Boolean)PrefKeys.loginState.get()){
				return;
			}
			view_images[signstate].setBackgroundDrawable(mContext
					.getResources()
					.getDrawable(R.drawable.register_selected));
			if(signstate==0){
				view_images[signstate].setBackgroundDrawable(mContext
						.getResources().getDrawable(R.drawable.register_selected_left));
			}
			if(signstate==6){
				view_images[signstate].setBackgroundDrawable(mContext
						.getResources().getDrawable(R.drawable.register_selected_right));
			}
		}

	}

	RequestStarter flowDoRegister;
	Response.Listener flowDoRegisterResponse = new Response.Listener() {
		@Override
		public void onResponse(Object response) {
			onResponse((String) response);
		}

		public void onResponse(String response) {
			flowDoRegister.setRunning(false);
			try {
				JSONObject obj = new JSONObject(response);
				int result = obj.optInt("result");
				Log.d("result", "" + result);
				// On success the button is locked; the toast shows the server's toast_msg when
				// data is present or a fixed message otherwise, and only the data-present path
				// reports signSuccessStat.
				if (result == 0) {
					JSONObject data = obj.optJSONObject("data");
					tv_do_regist
							.setBackgroundResource(R.drawable.btn_signed_normal);
					tv_do_regist.setEnabled(false);
					if (data != null) {
						String toast_msg = data.optString("toast_msg");
						Toast.makeText(mContext, toast_msg,
								Toast.LENGTH_LONG).show();
						StatReporter.reportAllClick(StatConstants.signSuccessStat, -1, "-1", "", -1);
					} else if (data == null) {
						Toast.makeText(mContext, "今日签到已完成，记得明天再来！",
								Toast.LENGTH_LONG).show();
					}
					// The broadcast asks other screens to refresh their flow info; showDailyData
					// then reloads this tab's row and flow value.
					Intent intent=new Intent("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");
					mContext.sendBroadcast(intent);
					showDailyData();
				} else if (result == 1) {
					tv_do_regist.setBackgroundResource(R.drawable.btn_sign_normal);
					tv_do_regist.setEnabled(true);
					Toast.makeText(mContext, "签到失败,请稍后再试！",
							Toast.LENGTH_SHORT).show();
					StatReporter.reportAllClick(StatConstants.signFailStat, -1, "-1", "", -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				tv_do_regist.setBackgroundResource(R.drawable.btn_sign_normal);
				tv_do_regist.setEnabled(true);
				Toast.makeText(mContext, "签到失败,请稍后再试！", Toast.LENGTH_SHORT)
						.show();
				StatReporter.reportAllClick(StatConstants.signFailStat, -1, "-1", "", -1);
			}
		}
	};

	// DoflowRegisterErrListener
	Response.ErrorListener flowDoRegisterErrresbody = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			flowDoRegister.setRunning(false);
			tv_do_regist.setBackgroundResource(R.drawable.btn_sign_normal);
			tv_do_regist.setEnabled(true);
			Toast.makeText(mContext, "签到失败,请稍后再试！", Toast.LENGTH_SHORT)
					.show();
			String err = error.getMessage();
			StatReporter.reportAllClick(StatConstants.signFailStat, -1, "-1", "", -1);
		}
	};

	RequestStarter flowuserInfor;
	Response.Listener flowuserInforResponse = new Response.Listener() {
		@Override
		public void onResponse(Object response) {
			onResponse((String) response);
		}

		public void onResponse(String response) {
			flowuserInfor.setRunning(false);
			try {
				JSONObject obj = new JSONObject(response);
				int result = obj.optInt("result");
				if (result == 0) {
					// Shows the available count from data as a plain integer string; optInt yields
					// 0 when available is missing.
					int flow = new JSONObject(response).optJSONObject("data")
							.optInt("available");
					tv_flow_value.setText("" + flow);
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	};
	Response.ErrorListener flowuserInforErrresbody = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// On error the flow value keeps its previous text.
			flowuserInfor.setRunning(false);

		}
	};

	// refresh the sign-in row; the user's flow is only fetched when logged in with a user id
	final void showDailyData() {
		// When logged out, all seven slots are reset to the default images and colours before the
		// list request, clearing any highlight left from a previous user; when logged in without a
		// user id, nothing is requested.
		boolean loginstate =(Boolean) PrefKeys.loginState.get();
		if (!loginstate) {
			for (int i = 0; i < 7; i++) {
				view_values[i].setTextColor(mContext.getResources().getColor(
						R.color.flow_register_bg));
				view_weekday[i].setTextColor(mContext.getResources().getColor(
						R.color.flow_register_bg));
				view_images[i].setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.registered));
				if (i == 0) {
					view_images[i].setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.registered_left));
				}
				if (i == 6) {
					view_images[i].setBackgroundDrawable(mContext
							.getResources().getDrawable(
									R.drawable.registered_right));
				}

			}
			flowregister.startPostRequest(mContext,
					"wogame/sign/task/list.do", false, false, null, null,
					flowRegisterResponse, flowRegisterErrresbody);
		} else {

			String userId = (String) PrefKeys.userId.get();
			if (userId != null && userId.length() > 0) {

				flowregister.startPostRequest(mContext,
						"wogame/sign/task/list.do", false, false, null, null,
						flowRegisterResponse, flowRegisterErrresbody);
				getUserFlowInfor();
			}
		}

	}

	private void doRegister() {
		// Needs a stored phone number that is non-null, not empty, not the text "null" and
		// accepted by Tool.isPhoneNumber; otherwise a toast explains and no request is sent.
		String phone = (String) PrefKeys.phoneNum.get();
		if (phone == null || phone.equals("") || phone.equals("null") || !Tool.isPhoneNumber(phone)) {
			Toast.makeText(mContext, "你尚未绑定手机号，无法签到", Toast.LENGTH_SHORT).show();
		} else {
			// The button shows the signing state and stays disabled until a response callback
			// restores or locks it.
			tv_do_regist.setBackgroundResource(R.drawable.btn_signing_normal);
			tv_do_regist.setEnabled(false);
			// Unlike the list requests, the sign and flow-info calls go through
			// startRequestWithParams with headers from RequestUtils.buildHeaders.
			flowDoRegister.startRequestWithParams(mContext,
					"wogame/sign/task/sign.do", false, false, null, null,
					RequestUtils.buildHeaders(mContext, null), flowDoRegisterResponse,
					flowDoRegisterErrresbody);
		}
	}

	public void getUserFlowInfor() {
		flowuserInfor.startRequestWithParams(mContext,
				"wogame/getUserFlow.do", false, false,
				null, null, RequestUtils.buildHeaders(mContext, null),
				flowuserInforResponse, flowuserInforErrresbody);
	}

	public void executeResume() {
		// Coming back to the tab re-fetches the sign-in row and, when logged in, the flow value.
		showDailyData();
	}

	public void justDoRefreshUI() {
		// The button is re-enabled first; the sign-in list response then sets it from the server's
		// signed flag.
		tv_do_regist.setBackgroundResource(R.drawable.btn_sign_normal);
		tv_do_regist.setEnabled(true);
		boolean loginstate =(Boolean) PrefKeys.loginState.get();
		Log.d("loginstate流量", "" + loginstate);
		if (loginstate) {
			child_head.setVisibility(View.VISIBLE);
			tv_myflow_mark.setVisibility(View.VISIBLE);
			rl_login_pre.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.VISIBLE);
			tv_head.setVisibility(View.VISIBLE);
			rl_head.setBackgroundColor(mContext.getResources().getColor(
					R.color.member_list_divider));
			showDailyData();
		} else {
			child_head.setVisibility(View.GONE);
			tv_myflow_mark.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.GONE);
			tv_head.setVisibility(View.GONE);
			rl_login_pre.setVisibility(View.VISIBLE);
			// Same layout switch as in initData for the logged-out case, followed by a reload of
			// the row.
			rl_head.setBackgroundResource(R.drawable.flow_huodong_rlhead);
			showDailyData();
		}
	}

	@Override
	public void setTabSelected(boolean isSelected) {
	}

	private Map getFlowPara() {
		// Builds the extra parameters for the exchange web pages: device identifiers and, when
		// logged in, the payment platform account, each encrypted with CipherUtil before going
		// into the map.
		String imei = AgentInfo.getImei(ApplicationTool.getInstance());
		String imsi = AgentInfo.getImsi(ApplicationTool.getInstance());
		String account = ""; // current payment platform account
		if ((Boolean) PrefKeys.loginState.get()) {
			account = UnipayAccountPlatform.getSilentAPI()
					.getCurrentUserAccount((String) PrefKeys.authClientId.get(),
							(String) PrefKeys.authClientKey.get());
		}
		String encodeImei = "";
		String encodeImsi = "";
		String encodeAccount = "";
		// A null identifier skips its encryption, and an exception stops encoding at that point,
		// so the remaining values keep their defaults.
		try {
			if (imei != null) {
				encodeImei = com.vendor.security.crypto.cipher.CipherUtil.encrypt(imei, "");
			}
			if (imsi != null) {
				encodeImsi = com.vendor.security.crypto.cipher.CipherUtil.encrypt(imsi, "");
			}
			if (account != null) {
				encodeAccount = com.vendor.security.crypto.cipher.CipherUtil.encrypt(account, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map map = new HashMap();
		map.put("", encodeAccount);
		map.put("cpid", "3");
		map.put("imei", encodeImei);
		map.put("imsi", encodeImsi);
		map.put("province", "");
		return map;
	}

	@Override
	public void onClick(View v) {
		// Signing in needs a login; logged-out users get the login dialog instead.
		if (v == tv_do_regist) {
			if ((Boolean) PrefKeys.loginState.get()) {
				doRegister();
			} else {
				showSelfDialog(0);
			}
		} else if (v == rl_login_btn) {
			showSelfDialog(4);
		} else if (v == tv_hand_register) {
			showSelfDialog(2);

		} else if (v == tv_hand_login) {
			showSelfDialog(3);
		} else if (v == rl_exchange1) {
			// Both exchange entries report a stat and then open a page under the image host with
			// the encrypted flow parameters as the model's expansion.
			StatReporter.reportAllClick(StatConstants.flowExchangeStat, -1, "-1", "", -1);
			WebViewParaModel model = new WebViewParaModel();
			model.expansion = getFlowPara();
			model.url = UrlBuilder.getImageHost() + "/wfservice/html/exchange.html";
			model.from = 102;
			ActivityLauncher.openWebViewModel(mContext, model,
					new String[] { StatConstants.exchangeTag });
		} else if (v == rl_exchange2) {
			StatReporter.reportAllClick(StatConstants.largessStat, -1, "-1", "", -1);
			WebViewParaModel model = new WebViewParaModel();
			model.expansion = getFlowPara();
			model.url = UrlBuilder.getImageHost() + "/wfservice/html/largess.html";
			model.from = 102;
			ActivityLauncher.openWebViewModel(mContext, model,
					new String[] { StatConstants.exchangeTag });
		} else if (v == tv_myflow_mark) {
			ActivityLauncher.openWebUrl(mContext, "", 2);
		} else if (v == tv_flow_value) {
			ActivityLauncher.openWebUrl(mContext, "", 1);
		} else if (v == tv_howtologin) {
			WebViewParaModel model = new WebViewParaModel();
			
			// The URL comes from a stored preference rather than the image host.
			model.url = (String) PrefKeys.howToLoginIntroduce.get();
			model.from = 102;
			ActivityLauncher.openWebViewModel(mContext, model,
					new String[] { StatConstants.howToLoginTag });
		}
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public Bundle onSaveInstanceState() {
		// No state is saved, and onRestoreInstanceState does nothing with what it receives.
		return null;

	}
}
