/*
 * Builds the detail header for one topic: author, time, text, images, comment and praise counts,
 * and a grid of praisers' avatars. initData creates the two RequestStarter objects that every
 * request method uses, so it has to run before initInternetData or a praise tap. initView binds
 * the widgets, and the listeners of the topic-detail and praise-list requests fill them. Tapping
 * the praise count either opens a login dialog or plays a burst animation and posts a praise
 * toggle; on success this flips the praised flag, reloads the praise list and updates the count.
 * The isOpen flag is shared with PraiseGridAdapter to remember whether the full avatar list was
 * expanded.
 */
package com.unicom.android.tabcommunity.topic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.DateFormatter;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.model.Post;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabcommunity.model.TextHolder;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.MyGridLayout;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class TopicContentBodyView extends BaseView {

	public static final int HEAD_COUNT_PER_LINE = 9;

	RequestStarter mStateHolderGet;
	RequestStarter mStateHolderPraiseListGet;

	String topicId;
	Post topicModel;
	/**
	 * Tracks whether the current user has praised the topic. It is set from the detail response
	 * and flipped only after submitPraise succeeds, so it also decides which type that request
	 * sends.
	 */
	boolean praised;

	GridView gridView;
	ImageAdapter imgAdapter;
	private RelativeLayout rltDh;
	TextView txtPraiseCount;
	TextView txtCommentCount;
	TextView commentCountView;

	MyGridLayout myGridLayoutPraise;
	/**
	 * Holds the praiser avatar URLs from the last praise-list response. The PraiseGridAdapter
	 * built from it holds the same list object, so clearing it here also empties what that adapter
	 * sees.
	 */
	ArrayList praiseserAvatarData;
	/**
	 * PraiseGridAdapter sets this to true when its "more" cell is tapped; while it is false, that
	 * adapter's cell 17 stays a "more" button.
	 */
	boolean isOpen = false;

	public TopicContentBodyView(Context ctx, LayoutInflater layoutInflater,String topicId) {
		super(ctx, layoutInflater);
		// topicId is stored before init() so it is already set for whatever hooks init() invokes.
		this.topicId = topicId;
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_topic_body;
	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initTitle() {

	}

	CircleImageView imgAvatar;
	TextView senderName;
	TextView sendTime;
	TextView topicContent;
	PageStateContainer mPageStateContainer;
	View mygridFGX;
	
	@Override
	protected void initView() {
		gridView = (GridView) mViewContainer.findViewById(R.id.img_gridview);
		rltDh = (RelativeLayout)mViewContainer.findViewById(R.id.rlt_dh);
		txtPraiseCount = (TextView)mViewContainer.findViewById(R.id.txt_praise_count);
		txtCommentCount = (TextView)mViewContainer.findViewById(R.id.comment_count);
		commentCountView = (TextView)mViewContainer.findViewById(R.id.comment_count_view);
		myGridLayoutPraise = (MyGridLayout)mViewContainer.findViewById(R.id.mygrid);
		senderName = (TextView)mViewContainer.findViewById(R.id.topic_sender_name);
		sendTime = (TextView)mViewContainer.findViewById(R.id.topic_sender_time);
		topicContent = (TextView)mViewContainer.findViewById(R.id.topic_content);
		imgAvatar = (CircleImageView) mViewContainer.findViewById(R.id.img_avatar);
		mPageStateContainer = (PageStateContainer)mViewContainer.findViewById(R.id.page_state_container);
		mygridFGX = mViewContainer.findViewById(R.id.mygrid_fgx);
	}

	@Override
	protected void initViewData() {
		imgAdapter = new ImageAdapter(mContext);
		gridView.setAdapter(imgAdapter);
	}

	@Override
	protected void initListener() {
		//赞
		txtPraiseCount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The loginState value is unboxed from Boolean. A logged-out user only gets the
				// login dialog, and its empty refreshUI means the praise is not retried after
				// logging in, so the user must tap again.
				if (!(Boolean) PrefKeys.loginState.getValue()) {
					// 未登录
					LoginDialog ld = new LoginDialog(mContext, 0,
							new UiRefreshCallback() {

								@Override
								public void refreshUI() {

								}
							});
					ld.show();
				} else {
					// The animation starts before the request is sent and plays whatever the
					// request's outcome.
					playAnimator();
					submitPraise();
				}
			}
		});
	}

	@Override
	protected void initInternetData() {
		getTopicDetail();
		getTopicPraiseList();
	}

	private void getTopicDetail(){
		mPageStateContainer.showLoading();
		// The body is a single jsondata form field holding the JSON that RequestUtils builds from
		// the key id and topicId.
		mStateHolderGet.startPostRequest(mContext, "wogame/topic/topicDetail.do", false, false,
				new String[] { "jsondata" }, new String[] { RequestUtils
						.toJsonString(new String[] { "id" },
								new Object[]{topicId}) },
								new Response.Listener() {
									@Override
									public void onResponse(Object response) {
										// Volley hands the body over as Object; it is cast and
										// passed to the String overload below.
										onResponse((String) response);
									}

									public void onResponse(String response) {
										// The running flag is cleared before parsing, so it is
										// reset even when the JSON is malformed.
										mStateHolderGet.setRunning(false);
										try {
											JSONObject obj = new JSONObject(response);
											int result = obj.optInt("result");
											// Any result other than 0 leaves every widget
											// untouched, though loading is still hidden below.
											if (result == 0) {
												JSONObject data = obj
														.optJSONObject("data");

												topicModel = Post.parse(data);
												senderName.setText(topicModel.nickName);
												sendTime.setText(DateFormatter.formatRelativeTime(topicModel.publishTime));
												topicContent.setText(topicModel.topicContent);
												txtCommentCount.setText(topicModel.getCommentCountText());
												commentCountView.setText(topicModel.getCommentCountText());
												// Both count views get the same text, and an empty
												// text decides which one is shown: commentCountView
												// when empty, txtCommentCount otherwise.
												if ("".equals(topicModel.getCommentCountText())) {
													commentCountView.setVisibility(View.VISIBLE);
													txtCommentCount.setVisibility(View.GONE);
												} else {
													commentCountView.setVisibility(View.GONE);
													txtCommentCount.setVisibility(View.VISIBLE);
												}
												praised = topicModel.isPraised();
												txtPraiseCount.setSelected(praised);
												txtPraiseCount.setText(topicModel.getPraiseCountText());
												ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext, topicModel.imageUrl, imgAvatar, R.drawable.photo_toubu, R.drawable.photo_toubu);
												if (topicModel.topicPic != null && topicModel.topicPic.length() > 0) {
													gridView.setVisibility(View.VISIBLE);
													// topicPic is a comma-separated URL list; for
													// example, "a.jpg,b.jpg" gives two entries for the
													// image grid.
													String[] imgUrls = topicModel.topicPic.split(",");
													imgAdapter.setImageUrlDataArr(imgUrls);
													imgAdapter.notifyDataSetChanged();
												} else {
													gridView.setVisibility(View.GONE);
												}
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
										// hideLoading sits after the try, so it runs on success,
										// on a non-zero result and on a JSONException.
										mPageStateContainer.hideLoading();
									}
								},
								new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError error) {
										mStateHolderGet.setRunning(false);
										mPageStateContainer.hideLoading();
									}

								});
	}
	/**
	 * 点赞的人
	 */
	final void getTopicPraiseList() {
		mPageStateContainer.showLoading();
		// Asks for page 1, with a page size of 54, of the praisers of topicId, sent in the same
		// jsondata form as the detail request.
		mStateHolderPraiseListGet.startPostRequest(mContext, "wogame/topic/praiseList.do", false, false,
				new String[] { "jsondata" }, new String[] { RequestUtils
						.toJsonString(new String[] { "topic_id", "page_num", "page_size" },
								new Object[]{topicId, 1, 54}) },
								new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						onResponse((String) response);
					}

					public void onResponse(String response) {
						mStateHolderPraiseListGet.setRunning(false);
						try {
							JSONObject obj = new JSONObject(response);
							int result = obj.optInt("result");
							if (result == 0) {
								JSONArray data = obj.optJSONArray("data");
								// The old list is cleared first, so a response with an empty data
								// array ends in the else branch below and hides the grid and its
								// divider.
								if (praiseserAvatarData != null) {
									praiseserAvatarData.clear();
								}
								if (data != null && data.length() > 0) {
									praiseserAvatarData = Post.parseStringList(data);
								}
								if (praiseserAvatarData != null && praiseserAvatarData.size() > 0) {
									// A new adapter is created on every successful load, so its
									// 18-item cap is applied again to the fresh list.
									myGridLayoutPraise.setGridAdapter(new PraiseGridAdapter(TopicContentBodyView.this, praiseserAvatarData, myGridLayoutPraise));
									myGridLayoutPraise.setVisibility(View.VISIBLE);
									mygridFGX.setVisibility(View.VISIBLE);
								} else {
									myGridLayoutPraise.setVisibility(View.GONE);
									mygridFGX.setVisibility(View.GONE);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						mPageStateContainer.hideLoading();
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						mStateHolderPraiseListGet.setRunning(false);
						mPageStateContainer.hideLoading();
					}

				});
	}

	final void playAnimator() {
		AnimatorSet animatorSet = new AnimatorSet();  //动画集合
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(rltDh, "alpha",
				1.0f, 0.0f);
		// rltDh fades from opaque to transparent while growing from zero to three times its size
		// on both axes, all three at once over 500 ms. It is left VISIBLE but fully transparent at
		// the end.
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(rltDh, "scaleX", 0.0f, 3.0f);
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(rltDh, "scaleY", 0.0f, 3.0f);
		
		rltDh.setVisibility(View.VISIBLE);
		animatorSet.play(anim1).with(anim2).with(anim3);
		animatorSet.setDuration(500);
		animatorSet.start();
	}

	final void submitPraise() {
		// type is 1 when the topic is already praised and 0 when it is not; only a successful
		// response flips praised afterwards.
		int type = 0;
		if (praised) {
			type = 1;
		} else {
			type = 0;
		}
		// This reuses mStateHolderGet, the same starter as getTopicDetail, instead of a separate
		// one.
		mStateHolderGet.startPostRequest(mContext, "wogame/topic/submitPraise.do", false, false,
				new String[] { "jsondata" }, new String[] { RequestUtils
						.toJsonString(new String[] { "topic_id" , "type"},
								new Object[]{topicId, type}) },
								new Response.Listener() {
									@Override
									public void onResponse(Object response) {
										onResponse((String) response);
									}

									public void onResponse(String response) {
										mStateHolderGet.setRunning(false);
										try {
											JSONObject obj = new JSONObject(response);
											int result = obj.optInt("result");
											if (result == 0) {
												// praised flips only on result 0, so a rejected or
												// failed request leaves the selected state and the
												// count as they were.
												if (praised) {
													praised = false;
												} else {
													praised = true;
												}
												// Reloading the praise list makes the avatar grid
												// reflect the change, and togglePraise supplies the
												// new count text for the label.
												getTopicPraiseList();
												if (topicModel != null) {
													txtPraiseCount.setText(topicModel.togglePraise(praised));
												}
												txtPraiseCount.setSelected(praised);
												// Posted on the default EventBus so that subscribers
												// to TextHolder can react; its string names this
												// screen as the source.
												TextHolder th = new TextHolder(" from TopicDetail");
												EventBus.getDefault().post(th);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								},
								new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError error) {
										mStateHolderGet.setRunning(false);
									}

								});
	}

	@Override
	protected void initData() {
		// Both starters are created only here, and every request method dereferences one of them,
		// so calling a request method before initData throws NullPointerException.
		mStateHolderGet = new RequestStarter();
		mStateHolderPraiseListGet = new RequestStarter();
	}

	@Override
	public void processItem(Object obj, int position) {
		
	}
}
