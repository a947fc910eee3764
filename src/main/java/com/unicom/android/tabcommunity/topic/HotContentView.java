/*
 * Renders one hot-topic post as a list row and handles the praise toggle for it. processItem
 * unwraps a Post from a TopicItemObject. It fills in text, the avatar, an image grid sized by
 * getGridViewLayoutParams, a role badge and up to two comments, then attaches click listeners.
 * Tapping the praise count shows a login dialog when logged out, and otherwise runs playAnimator
 * and submitPraise. The praised field is loaded from the post on each bind and is flipped only
 * when the server answers with result 0. mStateHolderGet, created in initData, sends that request.
 */
package com.unicom.android.tabcommunity.topic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.log.DateFormatter;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.model.Post;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class HotContentView extends BaseView {

	private CircleImageView imgAvatar;
	private GridView gridView;
	// 评论数量
	private TextView txtCommentCount;
	// 是否被赞过
	boolean praised;
	private TextView senderName;
	private TextView sendTime;
	private TextView topicContent;
	private TextView userType;

	private TopicCommentView commentView1;
	private TopicCommentView commentView2;
	private View commentFGX;
	private LinearLayout lltComment;
	private RelativeLayout rltDh;

	ImageAdapter imgAdapter;
	boolean isOpen = false;
	RequestStarter mStateHolderGet;
	TextView txtPraiseCount;

	public HotContentView(Context context, LayoutInflater factory) {
		super(context, factory);
		init();
	}
	
	@Override
	protected void initTitle() {
		
	}

	/**
	 * Sizes the image grid. Fewer than three images get one column each and a width that fits them
	 * exactly. Three or more get three columns and a fixed width, with further images wrapping
	 * into new rows.
	 */
	private RelativeLayout.LayoutParams getGridViewLayoutParams(int count) {
		RelativeLayout.LayoutParams lp = null;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Every size below is scaled by the exact density and rounded to whole pixels.
		float mydensity = dm.density;

		int gridViewWidth = 0;
		if (count < 3) {
			// 值为第一张图片的宽度乘以图片个数，在加上间距
			gridViewWidth = Math.round((85 * count + 12 * (count - 1)) * mydensity);
			gridView.setNumColumns(count);
		} else {
			// 279 equals three 85-wide cells plus two 12-wide gaps, the same result the formula
			// above gives for count 3.
			gridViewWidth = Math.round(279 * mydensity);
			gridView.setNumColumns(3);
		}

		lp = new RelativeLayout.LayoutParams(gridViewWidth,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Left margin 35 and top margin 18, both in density-scaled units.
		lp.setMargins(Math.round(35 * mydensity), Math.round(18 * mydensity), 0, 0);

		return lp;
	}

	/**
	 * Pops the overlay rltDh. Over 500 ms it grows from zero to three times its size on both axes
	 * while fading from opaque to transparent, so it ends unseen even though its visibility stays
	 * VISIBLE.
	 */
	final void playAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(rltDh, "alpha",
				new float[] { 1F, 0F });
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(rltDh, "scaleX",
				new float[] { 0F, 3F });
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(rltDh, "scaleY",
				new float[] { 0F, 3F });

		rltDh.setVisibility(View.VISIBLE);
		set.play(anim1).with(anim2).with(anim3);
		set.setDuration(500);
		set.start();
	}

	/**
	 * 提交赞
	 */
	final void submitPraise(final Post post) {
		// type is 1 when the post is already praised and 0 when it is not. It is sent with the
		// topic id inside the jsondata parameter.
		int type = (praised == true) ? 1 : 0;

		String[] virableName = { "topic_id", "type" };
		Object[] virableValue = new Object[] { post.id, type };
		mStateHolderGet.startPostRequest(mContext,
				"wogame/topic/submitPraise.do", false, false,
				new String[] { "jsondata" },
				new String[] { RequestUtils.toJsonString(virableName,
						virableValue) }, new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						// Volley delivers an Object; it is cast to String and handed to the
						// overload below.
						onResponse((String) response);
					}

					public void onResponse(String response) {
						// Runs before parsing, so the holder is marked not running even when the
						// body is not valid JSON.
						mStateHolderGet.setRunning(false);
						try {
							JSONObject jsonObj = new JSONObject(response);
							int result = jsonObj.optInt("result");
							// Only result 0 flips praised and refreshes the count text and
							// selected state. Any other result, or a body that cannot be parsed,
							// leaves the row unchanged.
							if (result == 0) {
								if (praised) {
									praised = false;
								} else {
									praised = true;
								}
								txtPraiseCount.setText(post
										.togglePraise(praised));
								txtPraiseCount.setSelected(praised);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_hot_content_view;
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initView() {
		gridView = (GridView) mViewContainer.findViewById(R.id.img_gridview);
		txtPraiseCount = (TextView) mViewContainer
				.findViewById(R.id.txt_praise_count);
		txtCommentCount = (TextView) mViewContainer
				.findViewById(R.id.txt_comment_count);

		imgAvatar = (CircleImageView) mViewContainer
				.findViewById(R.id.img_avatar);

		senderName = (TextView) mViewContainer
				.findViewById(R.id.topic_sender_name);
		sendTime = (TextView) mViewContainer
				.findViewById(R.id.topic_sender_time);
		topicContent = (TextView) mViewContainer
				.findViewById(R.id.topic_content);
		userType = (TextView) mViewContainer.findViewById(R.id.user_type);

		commentView1 = (TopicCommentView) mViewContainer
				.findViewById(R.id.comment_view1);
		commentView2 = (TopicCommentView) mViewContainer
				.findViewById(R.id.comment_view2);
		commentFGX = mViewContainer.findViewById(R.id.comment_fgx);
		lltComment = (LinearLayout) mViewContainer
				.findViewById(R.id.llt_comment);

		rltDh = (RelativeLayout) mViewContainer.findViewById(R.id.rlt_dh);
	}

	@Override
	protected void initData() {
		mStateHolderGet = new RequestStarter();
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void processItem(Object data, int position) {

		// data must be a TopicItemObject holding a Post. A null Post leaves the row untouched.
		final Post post = (Post) (((TopicItemObject) data).object);
		if (post == null) {
			return;
		}

		senderName.setText(post.nickName);
		sendTime.setText(DateFormatter.formatRelativeTime(post.publishTime));
		topicContent.setText(post.topicContent);

		// Reloaded from the post on every bind; submitPraise reads and flips this copy.
		this.praised = post.isPraised();

		txtPraiseCount.setSelected(this.praised);
		txtPraiseCount.setText(post.getPraiseCountText());
		txtCommentCount.setText(post.getCommentCountText());

		ApplicationTool
				.getInstance()
				.getImageViewLoader()
				.displayImage(mContext, post.imageUrl, imgAvatar,
						R.drawable.photo_toubu, R.drawable.photo_toubu);

		// topicPic is a comma-separated URL list. For example, "a,b,c" gives three images, a
		// three-column grid and the fixed 279-wide layout. A null or empty value hides the grid.
		if (post.topicPic != null && post.topicPic.length() > 0) {
			gridView.setVisibility(View.VISIBLE);

			imgAdapter = new ImageAdapter(mContext);
			String[] imgArr = post.topicPic.split(",");
			imgAdapter.setImageUrlDataArr(imgArr);
			gridView.setAdapter(imgAdapter);
			if (imgArr != null) {
				gridView.setLayoutParams(getGridViewLayoutParams(imgArr.length));
			}
		} else
			gridView.setVisibility(View.GONE);

		// userType 1 shows the leader badge and 2 the star badge. Any other value hides the badge
		// but keeps its space (INVISIBLE, not GONE).
		if (1 == post.userType) {
			userType.setVisibility(View.VISIBLE);
			userType.setText("组长");
			userType.setBackgroundResource(R.drawable.textview_circle_border_leader_bg);
		} else if (2 == post.userType) {
			userType.setVisibility(View.VISIBLE);
			userType.setText("明星");
			userType.setBackgroundResource(R.drawable.textview_circle_border_star_bg);
		} else {
			userType.setVisibility(View.INVISIBLE);
		}

		ArrayList<Object> commentList = post.comments;
		// Shows at most the first two comments, and the separator appears only when a second
		// comment exists. With no comments the whole comment block is hidden.
		if (commentList != null && commentList.size() > 0) {
			lltComment.setVisibility(View.VISIBLE);
			commentView1.setVisibility(View.VISIBLE);
			commentView1.bind((UserItem) commentList.get(0));

			if (commentList.size() > 1) {
				commentView2.setVisibility(View.VISIBLE);
				commentFGX.setVisibility(View.VISIBLE);
				commentView2.bind((UserItem) commentList.get(1));
			} else {// 如果只有一条评论
				commentView2.setVisibility(View.GONE);
				commentFGX.setVisibility(View.GONE);
			}
		} else {
			lltComment.setVisibility(View.GONE);
		}

		// 点击item事件
		mViewContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.openTopicContent(mContext, post,
						new String[] { StatConstants.HOT_TOPIC_ITEM });
			}
		});

		txtPraiseCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// loginState must hold a Boolean. When it is false a login dialog is shown and
				// nothing is submitted. The dialog's refresh callback does nothing, so the tap is
				// not repeated after login.
				if (!((Boolean) PrefKeys.loginState.getValue())) {
					LoginDialog loginDialog = new LoginDialog(mContext, 0,
							new UiRefreshCallback() {

								@Override
								public void refreshUI() {

								}
							});
					loginDialog.show();
				} else {

					// The animation plays before the server answers, so it runs even if the praise
					// request fails.
					playAnimator();
					submitPraise(post);
				}

			}
		});

	}

}
