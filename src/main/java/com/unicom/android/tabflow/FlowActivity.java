/*
 * Runs a screen whose list header holds a seven-day sign-in strip, the user's available amount and
 * login prompts, with a list below it that combines banners and tasks. initData inflates the
 * header and collects the seven-slot view arrays, and showDailyData uses them to request the
 * sign-in list and, when logged in, the user's amount. The banner and task responses both feed the
 * shared mList, which is then pushed to the adapter. Each endpoint has its own RequestStarter, and
 * every listener clears that starter's running flag. A receiver registered in initViewData and
 * unregistered in onDestroy reacts to login, logout and title-count broadcasts by refreshing parts
 * of the screen.
 */
package com.unicom.android.tabflow;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.search.SearchActivity;
import com.unicom.android.tabflow.flowentity.FlowRegisterAwardBody;
import com.unicom.android.tabflow.flowentity.FlowRegisterResBody;
import com.unicom.android.tabflow.flowmanager.FlowBaseAdapter;
import com.unicom.android.tabflow.flowmanager.FlowObject;
import com.unicom.android.widget.CommenTitle;
import com.unicom.android.widget.XListView;
import com.unicom.android.widget.XListView.IXListViewListener;
import com.solnevex.android.tool.Tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class FlowActivity extends BaseActivity implements OnClickListener  {
	CommenTitle commenTitleBar;
	

	/**
	 * One RequestStarter per endpoint, so each request keeps its own running flag and the sign-in,
	 * list, banner, task and user-amount calls do not block one another.
	 */
	RequestStarter flowDoRegister;		
	RequestStarter flowregister;
	RequestStarter flowtask;
	RequestStarter flowactivity;
	RequestStarter flowuserInfor;   //获取用户流量数据
	/**
	 * Each of the three arrays has seven slots, and index i is the i-th day of the sign-in strip.
	 * They are filled from view_head in initData, so they are null until the header has been
	 * inflated.
	 */
	private ImageView[] view_images;
	private View view_head;
	private TextView[] view_values;
	private TextView[] view_weekday;
	private LayoutInflater inflater;
	private XListView listview;
	/**
	 * Shared list that both the banner and task responses add to and that executeUpdateUI hands to
	 * the adapter. Nothing here clears it, so each successful response adds to what is already
	 * there.
	 */
	ArrayList mList;
	/**
	 * Rebuilt from scratch on every sign-in list response, then passed to initFlowRegisterView.
	 */
	ArrayList flowRegisterlist;
	TextView tv_do_regist;  //签到
	private TextView tv_myflow_mark;  //流量获取说明
	private FlowBaseAdapter myadapter;
	PageStateContainer page_state_container;
	TextView tv_flow_value;
	private LinearLayout rl_exchange;  //兑流量
	private RelativeLayout rl_myflow_infor;  //用户流量信息
	private RelativeLayout rl_login_pre ;   //登陆提示
	private RelativeLayout rl_login_btn ;  //登陆
	private TextView tv_head;   //查看我的流量
	private TextView tv_hand_register;  //立即注册 
	private TextView tv_hand_login;    //立即登陆 
	/**
	 * Created and registered in initViewData and unregistered in onDestroy, so the two calls must
	 * stay paired.
	 */
	private broadcastReceive broadcast;
	@Override
	protected int getLayout() {
		return R.layout.flow_main;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	@SuppressLint("InflateParams") 
	protected void initData() {		
		flowDoRegister = new RequestStarter();
		flowregister = new RequestStarter();
		flowtask = new RequestStarter();		
		flowactivity = new RequestStarter();
		flowuserInfor = new RequestStarter();    //获取用户流量数据信息
		mList = new ArrayList();            //流量活动的数据list
		myadapter = new FlowBaseAdapter(this);
		inflater = getLayoutInflater(); 
		// The header is inflated with no parent because it is later added to the list with
		// addHeaderView. This must happen before the three finder calls below, which search inside
		// view_head.
		view_head=inflater.inflate(R.layout.flow_headview,null);
		view_values =findWeekDaysValuesView();   //流量签到
		view_images =RegisterimageView();
		view_weekday = WeekDayView();
		page_state_container = (PageStateContainer) findViewById(R.id.page_state_container);
		tv_flow_value = (TextView) view_head.findViewById(R.id.tv_flow_value);  //我的流量
		tv_flow_value.setOnClickListener(this);
		rl_exchange = (LinearLayout) view_head.findViewById(R.id.rl_exchange);  //兑流量
		rl_exchange.setOnClickListener(this);
		rl_login_pre = (RelativeLayout) view_head.findViewById(R.id.rl_login_pre);   //登陆前提示
		rl_myflow_infor = (RelativeLayout) view_head.findViewById(R.id.rl_myflow_infor); //我的流量，手机号
		rl_login_btn = (RelativeLayout) view_head.findViewById(R.id.rl_login_btn);       //登陆按钮
		rl_login_btn.setOnClickListener(this);
		tv_head = (TextView) view_head.findViewById(R.id.tv_head);         //我的文字提示
		tv_hand_register = (TextView) view_head.findViewById(R.id.tv_hand_register);  //立即注册
		tv_hand_register.setOnClickListener(this);
		tv_hand_login= (TextView) view_head.findViewById(R.id.tv_hand_login);         //立即登陆
		tv_hand_login.setOnClickListener(this);
		tv_do_regist = (TextView) view_head.findViewById(R.id.tv_do_regist);         //签到的地方，用户登陆后进入流量页面给用户刷新签到的状态
		tv_do_regist.setOnClickListener(this);
		tv_myflow_mark = (TextView) view_head.findViewById(R.id.tv_myflow_mark);  //流量获取说明
		tv_myflow_mark.setOnClickListener(this);
		tv_myflow_mark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //设置字体的下划线
		// Runs only after the view arrays exist, because it recolours all seven slots when the
		// user is logged out.
		showDailyData();               //通过服务器获取用户签到情况
		// The login flag comes back as an Object and is cast to Boolean. When logged in, the
		// amount panel and note are shown and the login prompt is hidden; when logged out, the
		// reverse.
		if((Boolean)PrefKeys.loginState.get()){    //只有在用户登录的情况下才能显示出，我的流量，要不然要提示登陆
			rl_login_pre.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.VISIBLE);
			tv_head.setVisibility(View.VISIBLE);
			tv_myflow_mark.setVisibility(View.VISIBLE);
		}else{
			rl_myflow_infor.setVisibility(View.GONE);
			tv_head.setVisibility(View.GONE);
			rl_login_pre.setVisibility(View.VISIBLE);
			tv_myflow_mark.setVisibility(View.GONE);
		}
		listview = (XListView) findViewById(R.id.listview);
		// The header becomes the list's first row and scrolls with it. Pull-to-refresh and
		// load-more are both turned off, so the listener below is wired but not triggered by
		// pulling.
		listview.addHeaderView(view_head);
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(false);
		listview.setXListViewListener(new IXListViewListener() {
			
			@Override
			public void onRefresh() {
				refresh();
			}
			
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		}

public void loadMore() {
		
	}
	
 private void doRegister() {
		String phone = (String) PrefKeys.phoneNum.get();
		// Sign-in needs a bound phone: not null, not empty, not the literal text "null", and
		// accepted by Tool.isPhoneNumber. Otherwise only a toast is shown and no request is made.
		if(phone != null && !phone.equals("")&& !phone.equals("null") && Tool.isPhoneNumber(phone)){
		// Disabling the button until a response arrives stops a second tap from sending a
		// duplicate sign-in request.
		tv_do_regist.setText("签到中");//处理双击
		tv_do_regist.setEnabled(false);
		// Unlike the list request, this call sends headers built by RequestUtils with the request.
		flowDoRegister.startRequestWithParams(getApplicationContext(), "wogame/sign/task/sign.do", false,false, null,null,RequestUtils.buildHeaders(getApplicationContext(), null), 
					flowDoRegisterResponse, flowDoRegisterErrresbody);
		}else{
			Toast.makeText(FlowActivity.this, "你尚未绑定手机号，无法签到", Toast.LENGTH_SHORT).show();
		}
	}
         /**
          * 签到返回的数据
          */
	Listener flowDoRegisterResponse = new Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The running flag is cleared before parsing, so it is reset even if the JSON parse
			// throws.
			flowDoRegister.setRunning(false);
			try {
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				Log.d("result", ""+result);
				// A result of 0 marks success. The button stays disabled as "已签到", and the toast
				// text comes from data.toast_msg, or a fixed message when data is absent.
				if (result == 0) {
					JSONObject data = json.optJSONObject("data");
					tv_do_regist.setText("已签到");
					tv_do_regist.setEnabled(false);
					if(data != null){
						String toast_msg = data.optString("toast_msg");
						Toast.makeText(getApplicationContext(), toast_msg, Toast.LENGTH_LONG).show();
						StatReporter.reportAllClick(StatConstants.FLOW_SIGN_SUCCESS, -1, "-1", "", -1);
					}else if(data == null){
						Toast.makeText(getApplicationContext(), "今日签到已完成，记得明天再来！", Toast.LENGTH_LONG).show();
					}
					// This action is not among those the receiver below registers for, so it is
					// meant for other screens.
					sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR")); //在签到成功后发送一个刷新签到流量的通告
					// Re-fetches the day list and the user's amount so the strip and the total
					// match the new sign-in.
					showDailyData();
				} else {
					// Any non-zero result re-enables the button so the user can try again. The
					// same reset happens on a parse error and on a network error.
					tv_do_regist.setText("签到");
					tv_do_regist.setEnabled(true);
					Toast.makeText(getApplicationContext(), "签到失败,请稍后再试！",
							0).show();
					StatReporter.reportAllClick(StatConstants.FLOW_SIGN_FAIL, -1, "-1", "", -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				tv_do_regist.setText("签到");
				tv_do_regist.setEnabled(true);
				Toast.makeText(getApplicationContext(), "签到失败,请稍后再试！", Toast.LENGTH_SHORT)
						.show();
				StatReporter.reportAllClick(StatConstants.FLOW_SIGN_FAIL, -1, "-1", "", -1);
			}
		}
	};
	ErrorListener flowDoRegisterErrresbody = new ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			flowDoRegister.setRunning(false);	
			tv_do_regist.setText("签到");
			tv_do_regist.setEnabled(true);
			Toast.makeText(getApplicationContext(), "签到失败,请稍后再试！",Toast.LENGTH_SHORT).show();
			error.getMessage();
			StatReporter.reportAllClick(StatConstants.FLOW_SIGN_FAIL, -1, "-1", "", -1);
		}
	};
	
	
	
	
	
	
	
	/**
	 * showDailyData - 展示每日签到情况
	 */
	final void showDailyData() {
		// Logged out: the seven slots are reset to the unsigned colour and icon, then the day list
		// is requested. Logged in with a non-empty userId: the list and the user's amount are
		// requested. Logged in with a missing or empty userId: nothing is requested.
		boolean loginState = (Boolean)PrefKeys.loginState.get();
		if (!loginState) {   //未登录时直接获取签到列表
			for(int i=0;i<7;i++){  //将未签到的进行初始化数据
				view_values[i].setTextColor(getResources().getColor(R.color.flow_register_bg));
				view_weekday[i].setTextColor(getResources().getColor(R.color.flow_register_bg));
				view_images[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.registered));
			}
			flowregister.startPostRequest(getApplicationContext(),
					"wogame/sign/task/list.do", false, false,
					null, null, flowRegisterResponse, flowRegisterErrresbody);
		} else {
			final String userId = (String) PrefKeys.userId.get();
			if (userId != null && userId.length() > 0) {
				flowregister.startPostRequest(getApplicationContext(),
						"wogame/sign/task/list.do", false, false, null, null,
						flowRegisterResponse, flowRegisterErrresbody);
				getUserFlowInfor();  //获取用户的流量数据
			}
		}
	}
	Listener flowRegisterResponse = new Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The list is rebuilt before parsing, so a failed parse leaves an empty list rather
			// than the previous days.
			flowregister.setRunning(false);
			try {
				flowRegisterlist = new ArrayList();
				JSONObject responseJson = new JSONObject(response);
				int result = responseJson.optInt("result");
				// The top-level "signed" flag sets the button state before result is checked, so
				// the button updates even when result is non-zero.
				boolean signed =responseJson.optBoolean("signed");
				if(signed == true){
	
					tv_do_regist.setText("已签到");
					tv_do_regist.setEnabled(false);
				}else{
					tv_do_regist.setText("签到");
					tv_do_regist.setEnabled(true);
				}
				if(result == 0){
					// Each element of data becomes one FlowRegisterResBody, holding its int
					// "signed" value and its "awards" array turned into unit/value pairs.
					JSONArray array = new JSONObject(response).getJSONArray("data");
					int dayCount = array.length();
				    for(int i=0;i<dayCount;i++){
				    	ArrayList awardList = new ArrayList();
				    	JSONObject json = array.getJSONObject(i);
				    	FlowRegisterResBody body = new FlowRegisterResBody();
				    	body.setSigned(json.optInt("signed"));
						JSONArray awardjson = json.optJSONArray("awards");
						Log.d("awardjson", ""+awardjson);
						int awardCount = awardjson.length();
						for(int a=0;a<awardCount;a++){
						JSONObject awards = awardjson.getJSONObject(a);
                        FlowRegisterAwardBody award = new FlowRegisterAwardBody();
                        award.setUnit(awards.optString("unit"));
                        award.setValue(awards.optInt("value"));
						awardList.add(award);
					}
						body.setAwards(awardList);
						flowRegisterlist.add(body);
				    }
				    
            // Called only when result is 0; other results leave the strip as it was.
            initFlowRegisterView(flowRegisterlist);	
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * 初始化签到的7天必要数据
	 */
	protected void initFlowRegisterView(ArrayList days) {
		  // A null or empty list returns early and leaves the strip untouched.
		  if(days == null || days.size()<=0){
	 		    return;
	 	   }
		  String cellText = "";
		  int size = days.size();
		// Day i writes into slot i of the seven-slot arrays, so the list should have at most seven
		// entries. Awards are joined one per line. For example, awards {value 10, unit "MB"} and
		// {value 5, unit "MB"} produce "10MB\n5MB\n".
		for(int i=0;i<size;i++){
       	 ArrayList awards = ((FlowRegisterResBody)days.get(i)).getAwards();
       	  int awardCount = awards.size();

       	 for(int b=0;b<awardCount;b++){
        	 cellText += ((FlowRegisterAwardBody)((FlowRegisterResBody)days.get(i)).getAwards().get(b)).getValue() + ((FlowRegisterAwardBody)((FlowRegisterResBody)days.get(i)).getAwards().get(b)).getUnit() + "\n";
        	 Log.d("values", ""+cellText);
		 }
       	 view_values[i].setText(cellText);
       	 Log.d("flowRegisterlist.get(i).getSigned()", ""+((FlowRegisterResBody)days.get(i)).getSigned());
		// Only days with signed == 1 get the signed colour and icon. Days that are not signed keep
		// their current look, which is reset only by showDailyData's logged-out branch.
		if(((FlowRegisterResBody)days.get(i)).getSigned()==1){
		view_values[i].setTextColor(getResources().getColor(R.color.flow_registered_bg));
		view_weekday[i].setTextColor(getResources().getColor(R.color.flow_registered_bg));
        view_images[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.register));
	  }

     // Cleared at the end of each day so the next day's text does not include the previous awards.
     cellText = "";
	   }
	}
	ErrorListener flowRegisterErrresbody = new ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
           // On failure the button is re-enabled so a sign-in can still be attempted.
           tv_do_regist.setText("签到");
           tv_do_regist.setEnabled(true);
			flowregister.setRunning(false);	
			error.getMessage();
		}
	};	
	
	final void refresh() {
	    listview.stopRefresh();
	}


	@Override
	protected boolean onBackKeyDown() {
		return false;
	}

	@Override
	protected void initInternetData() {
		executeFlowActivityRequest();
		executeFlowTaskRequest();
	}

	
	final void executeFlowActivityRequest() {

		// The loading state shown here is hidden by both the banner and the task listeners,
		// whichever responds.
		page_state_container.showLoading();
		flowactivity.startPostRequest(getApplicationContext(),
				"wogame/flow/banner/list.do", false, false, null, null,
				flowActivityResponse, flowActivityErrresbody);
	}

	Listener flowActivityResponse = new Listener<String>() {
		@Override
		public void onResponse(String response) {
			Log.d("FlowActivity",response);
			flowactivity.setRunning(false);
			try {
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				
				if(result == 0){
					JSONObject json1 = new JSONObject(response);
					ArrayList list = FlowObject.parseHotActivityGroup(json1.optJSONObject("data"));
					if(list != null){
						// Walking backwards and inserting each item at index 0 keeps the banners
						// in server order ahead of any tasks. For example, mList [T1] with banners
						// [A, B] becomes [B, T1] and then [A, B, T1].
						for(int i=list.size()-1;i>=0;i--){  //按原有顺序把banner添加到列表开头
							mList.add(0,list.get(i));
						}
					}
					page_state_container.hideLoading();
					executeUpdateUI();
				}else{
					page_state_container.hideLoading();   //加载结束
					// A non-zero result shows the error view. A parse exception only hides the
					// loading state.
					page_state_container.showErrorView();  
				}
			} catch (JSONException e) {
				page_state_container.hideLoading();
				e.printStackTrace();
			}
		}
	};

	ErrorListener flowActivityErrresbody = new ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			flowactivity.setRunning(false);	
			page_state_container.hideLoading();
			// The retry button re-issues only the banner request; the task request is handled by
			// its own listener.
			page_state_container.showRetry(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					executeFlowActivityRequest();
				}
			});
		}
	};



	
	/**
	 * 获取用户流量信息
	 */
	
	final void getUserFlowInfor() {
  		// Sent with RequestUtils headers, like the sign-in request.
  		flowuserInfor.startRequestWithParams(
  				getApplicationContext(), "wogame/getUserFlow.do", false, false, null, null,
  				RequestUtils.buildHeaders(getApplicationContext(), null),
  				flowuserInforResponse, flowuserInforErrresbody);
  	}

	Listener flowuserInforResponse = new Listener<String>() {
		@Override
		public void onResponse(String response) {
			flowuserInfor.setRunning(false);	
			try {				
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				if (0 == result) {
					JSONObject data = new JSONObject(response).optJSONObject("data");
					// Only data.available is shown, as a plain integer in the amount field.
					int value = data.optInt("available");
					tv_flow_value.setText(value+"");
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	ErrorListener flowuserInforErrresbody = new ErrorListener() {		
		
		@Override
		public void onErrorResponse(VolleyError error) {
			// On failure the amount text keeps its previous value.
			flowuserInfor.setRunning(false);	
		}
	};


	
	@Override
	public void onClick(View v) {
		// The sign-in button opens the login dialog with flag 0 when logged out. The other login
		// entries pass flags 4, 2 and 3 straight to LoginDialog.
		if(v == tv_do_regist){
			if((Boolean)PrefKeys.loginState.get()){
				doRegister();
			}else{
				showSelfDialog(0);
			}
			
		}else if(v == rl_login_btn){
			showSelfDialog(4);
		}else if(v == tv_hand_register){
			showSelfDialog(2);
		}else if(v == tv_hand_login){
			showSelfDialog(3);
		}else if(v == rl_exchange){   //兑流量
			// The three web entries differ only in the int passed to openWebUrl: 0 for the
			// exchange panel, 2 for the note and 1 for the amount.
			ActivityLauncher.openWebUrl(this, "", 0);
		}else if(v == tv_myflow_mark){   //流量说明
			ActivityLauncher.openWebUrl(this, "", 2);
		}else if(v == tv_flow_value){   //我的流量
			ActivityLauncher.openWebUrl(this, "", 1);
		}
	}
	
	
	
	private void showSelfDialog(int flag) {

		// The callback body is empty, so any screen update after login relies on the login
		// broadcasts that the receiver turns into justDoRefreshUI.
		final LoginDialog dialog = new LoginDialog(FlowActivity.this,flag,new UiRefreshCallback() {
			@Override
			public void refreshUI() {
			}
		});
		dialog.show();
	}

	@Override
	protected void initTitle() {
		// Uses commenTitleBar, which initTitleView assigns, so initTitleView has to run before
		// this or the field is still null.
		commenTitleBar.setManagerBtn(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), ManagerActivity.class);
				startActivity(intent);
			}
		});
		
		commenTitleBar.setSearchBtn(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SearchActivity.class);
				
				startActivity(intent);
			}
		});
		// The red-dot number is the pending update count plus every entry counted by the download
		// notifier; for example 2 updates and 3 downloads give 5. The receiver repeats this sum
		// for two of its actions.
		int updateCount =(Integer) PrefKeys.managerUpdateCount.get();
		int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
		int count = updateCount+downloadCount;
		
		commenTitleBar.setRightButton2RedPoint(count);
	}
	

	@Override
	protected void initViewData() {
		myadapter.setListView(listview);
		listview.setAdapter(myadapter);
		// The five actions below are the only ones onReceive handles.
		broadcast = new broadcastReceive();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE");
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW"); 
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE");
		registerReceiver(broadcast, filter);
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void initTitleView() {
		commenTitleBar = (CommenTitle) findViewById(R.id.me_title_include);
		
	}
	/***
	 * 用新的数据刷新列表
	 */
	protected void executeUpdateUI() {
		// The adapter is given the same mList reference each time, followed by a redraw.
		myadapter.setDataList(mList);
		myadapter.notifyDataSetChanged();
		
	}
	/*****
	 * 登录状态变化后刷新界面
	 */
	protected void justDoRefreshUI() {
		// The button is reset to "签到" before the list request, and the list response then sets the
		// real signed state. Both branches call showDailyData; the logged-out branch also resets
		// the strip's colours there.
		tv_do_regist.setText("签到");
		tv_do_regist.setEnabled(true);
		Boolean loginState = (Boolean)PrefKeys.loginState.get();
		Log.d("loginstate流量", ""+loginState);
		if(loginState){
			tv_myflow_mark.setVisibility(View.VISIBLE);
			rl_login_pre.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.VISIBLE);
			tv_head.setVisibility(View.VISIBLE);
			showDailyData();   
		}else{
			tv_myflow_mark.setVisibility(View.GONE);
			rl_myflow_infor.setVisibility(View.GONE);
			tv_head.setVisibility(View.GONE);
			rl_login_pre.setVisibility(View.VISIBLE);
			showDailyData();
		}
	}
	/**
	 * 获取日历相关控件
	 */
	
	public TextView[] WeekDayView() {   //周一至周日
		// Looks up the seven day-label views in the header, in the same day order as the value and
		// image arrays.
		TextView[] tv = new TextView[7];
		int[] pos = { R.id.tv_day_one, R.id.tv_day_two, R.id.tv_day_three,
				R.id.tv_day_four, R.id.tv_day_five, R.id.tv_day_six,
				R.id.tv_day_seven };
		int l = pos.length;
		for (int i = 0; i < l; i++) {
			tv[i] = (TextView) view_head.findViewById(pos[i]);
		}
		return tv;
	}
	
	/*****
	 * 获取流量签到底部的流量数值
	 */
	public TextView[] findWeekDaysValuesView() {   //签到的流量值
		// The seven award-text slots, filled by initFlowRegisterView.
		int[] pos = { R.id.tv_m_one, R.id.tv_m_two, R.id.tv_m_three,
				R.id.tv_m_four, R.id.tv_m_five, R.id.tv_m_six,
				R.id.tv_m_seven };
		int l = pos.length;
		TextView[] tv = new TextView[l];
		for (int i = 0; i < l; i++) {
			tv[i] = (TextView) view_head.findViewById(pos[i]);
		}
		return tv;
	}
	/******
	 * 获取对号
	 */
	public ImageView[] RegisterimageView() {
		int[] pos = { R.id.img_one, R.id.img_two, R.id.img_three,
				R.id.img_four, R.id.img_five, R.id.img_six, R.id.img_seven };
		int l = pos.length;
		ImageView[] img = new ImageView[l];
		for (int i = 0; i < l; i++) {
			img[i] = (ImageView) view_head.findViewById(pos[i]);
		}
		return img;
	}

	/**
	 * 流量任务
	 */
protected void executeFlowTaskRequest() {
		// The task list is appended after any banners, so tasks follow banners in mList whichever
		// response arrives first.
		flowtask.startPostRequest(getApplicationContext(),
				"wogame/flow/activity/list.do", false, false, null, null,
				flowTaskResponse, flowTaskErrresbody);
	}
	
	Listener flowTaskResponse = new Listener<String>() {
		@Override
		public void onResponse(String response) {
	    	flowtask.setRunning(false);
			try {
				JSONObject json = new JSONObject(response);
				int result = json.optInt("result");
				if(result == 0){
					page_state_container.hideLoading();
					JSONObject j = new JSONObject(response);
					JSONArray array = j.getJSONArray("data");
					ArrayList list = FlowObject.parseFlowTaskList(array);
					// Parsed tasks are appended to the shared list and then shown through
					// executeUpdateUI.
					mList.addAll(list);
					executeUpdateUI();
				}else{
					page_state_container.hideLoading();   //加载结束
					page_state_container.showErrorView();  
				}
			} catch (JSONException e) {
				page_state_container.hideLoading();
				e.printStackTrace();
			}
		}
	};
	ErrorListener flowTaskErrresbody = new ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			page_state_container.hideLoading();
			flowtask.setRunning(false);
			page_state_container.hideLoading();

			// The retry button re-issues only the task request.
			page_state_container.showRetry(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					executeFlowTaskRequest();
				}
			});

		}
	};
	class broadcastReceive extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Login and logout both lead to justDoRefreshUI. The two title actions recompute the
			// red-dot count. The download action re-fetches the amount only while logged in.
			if(!TextUtils.isEmpty(action)){
				if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")){
					justDoRefreshUI();
				}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")){
					justDoRefreshUI();
				}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE")){
					int updateCount =(Integer) PrefKeys.managerUpdateCount.get();
					int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
					int count = updateCount+downloadCount;
					
					commenTitleBar.setRightButton2RedPoint(count);
				}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW")){
					if((Boolean)PrefKeys.loginState.get())
						getUserFlowInfor(); 
				}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE")){
					int updateCount =(Integer) PrefKeys.managerUpdateCount.get();
					int downloadCount = DownloadManager2.getInstance().getNotifier().countAll();
					int count = updateCount+downloadCount;
					
					commenTitleBar.setRightButton2RedPoint(count);
				}
			}
		}
	}
	@Override
	protected void initListener() {
		
		
	}
	
	
	
	@Override
	protected void onResume() {
		// Runs on every resume, so the strip and amount are fetched again each time the screen
		// returns, besides the call in initData. The stored page index is set to 2.
		showDailyData(); 
		PrefKeys.pagerIndex.set(Integer.valueOf(2));
		super.onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initViewData.
		unregisterReceiver(broadcast);
		super.onDestroy();
	}
	
}
