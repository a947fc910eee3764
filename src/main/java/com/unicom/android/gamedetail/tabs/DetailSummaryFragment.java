/*
 * Builds the summary tab of a game's detail page from a fixed layout, then fills its sections from
 * the server. initInternetData starts six independent requests keyed by the game's productId, and
 * listener classes in this package receive each reply. As the comment and like-games listeners
 * show, a listener stores the parsed list in a field here and then calls the matching render
 * method. Each render method shows or fills its section only when its data has entries. Comment
 * submission, impression voting and the like-games grid call back into this fragment through
 * further listeners that hold a reference to it.
 */
package com.unicom.android.gamedetail.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.VoteState;
import com.unicom.android.gamedetail.views.PlayCardClusterViewHeader;
import com.unicom.android.gamedetail.views.PlayCardListingBucketView;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.GameServer;
import com.unicom.android.model.Label;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.widget.FlowLayout;
import com.unicom.android.widget.MyGridLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSummaryFragment extends TabPage implements DownloadListener4 {

	/**
	 * Only the initial capacity of ployList; an ArrayList grows past it, so it limits nothing.
	 */
	private static final int MAX_PLOYS_COUNT = 4;

	/**
	 * Game whose productId is sent with every request below.
	 */
	GameInfo gameInfo;
	ViewPager pager;

	/**
	 * Section data set by the response listeners; ployList starts empty in initData, and ployList,
	 * giftList and commentList are null-checked before rendering.
	 */
	ArrayList ployList;
	ArrayList giftList;
	ArrayList commentList;
	ArrayList serverList;
	ArrayList likeGames;

	/**
	 * One RequestStarter per endpoint; the comment and like-games listeners clear the running flag
	 * on their own starter only.
	 */
	RequestStarter impressRequest;
	RequestStarter detailRequest;
	RequestStarter gameInfoRequest;
	RequestStarter giftRequest;
	private RequestStarter strategyRequest;
	RequestStarter commentRequest;
	RequestStarter likeGameRequest;
	RequestStarter saveCommentRequest;
	RequestStarter serverTimeRequest;

	private PlayCardClusterViewHeader impressHeader;
	private PlayCardClusterViewHeader giftHeader;
	private PlayCardClusterViewHeader strategyHeader;
	private PlayCardClusterViewHeader commentHeader;
	private PlayCardListingBucketView commentBucket;

	private LinearLayout newServerLayout;

	private PlayCardListingBucketView strategyBucket;

	private FlowLayout impressLayout;
	private PlayCardListingBucketView ployBucket;
	private PlayCardListingBucketView giftBucket;
	MyGridLayout likeGrid;
	ImageViewLoader imageLoader;
	private Button submitButton;

	EditText commentInput;
	/**
	 * Impression data from the server; its items list holds the Label entries that renderImpresses
	 * turns into views.
	 */
	VoteState impressData;
	/**
	 * Set to each Label in turn while renderImpresses loops, so it ends up holding the last one
	 * rendered.
	 */
	Label currentImpress;

	HorizontalScrollView newServerScroll;
	LinearLayout newServerContent;

	/**
	 * Index of the first server that opens after the server time; it stays -1 when none does,
	 * which triggers the placeholder entry.
	 */
	int newServerIndex = -1;

	/**
	 * All nine request starters are created before getView(null) and init() run, and
	 * initInternetData later uses six of them.
	 */
	public DetailSummaryFragment(Context context, LayoutInflater inflator,
			GameInfo gameInfo, ViewPager pager) {
		mContext = context;
		mLayoutInflater = inflator;
		this.gameInfo = gameInfo;
		this.pager = pager;
		impressRequest = new RequestStarter();
		detailRequest = new RequestStarter();
		gameInfoRequest = new RequestStarter();
		giftRequest = new RequestStarter();
		strategyRequest = new RequestStarter();
		commentRequest = new RequestStarter();
		likeGameRequest = new RequestStarter();
		saveCommentRequest = new RequestStarter();
		serverTimeRequest = new RequestStarter();

		getView(null);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.details_summary;
	}

	@Override
	public void initTitleView() {

	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initView() {

		// Each lookup goes through getView(null); the headers are found inside their own bucket
		// because the gift, strategy and comment buckets all reuse the id cluster_header.
		impressHeader = (PlayCardClusterViewHeader) getView(null).findViewById(
				R.id.impress_header);

		impressLayout = (FlowLayout) getView(null).findViewById(
				R.id.impress_flow_layout);

		ployBucket = (PlayCardListingBucketView) getView(null).findViewById(
				R.id.ploy_bucket_container);
		giftBucket = (PlayCardListingBucketView) getView(null).findViewById(
				R.id.gift_bucket_container);
		giftHeader = (PlayCardClusterViewHeader) giftBucket
				.findViewById(R.id.cluster_header);
		strategyBucket = (PlayCardListingBucketView) getView(null)
				.findViewById(R.id.strategy_bucket_container);
		strategyHeader = (PlayCardClusterViewHeader) strategyBucket
				.findViewById(R.id.cluster_header);
		commentBucket = (PlayCardListingBucketView) getView(null).findViewById(
				R.id.comment_bucket_container);

		// Only the comment bucket has temp_edit_module made visible.
		View temp = commentBucket.findViewById(R.id.temp_edit_module);
		temp.setVisibility(View.VISIBLE);
		commentHeader = (PlayCardClusterViewHeader) commentBucket
				.findViewById(R.id.cluster_header);
		
		submitButton = (Button) commentBucket
				.findViewById(R.id.btn_submmit_comment);
		commentInput = (EditText) commentBucket
				.findViewById(R.id.edit_comment);

		newServerScroll = (HorizontalScrollView) getView(null).findViewById(
				R.id.newserver_timeline);
		newServerContent = (LinearLayout) getView(null).findViewById(
				R.id.newserver_timeline_content);
		newServerLayout = (LinearLayout) getView(null).findViewById(
				R.id.new_server);
	}

	@Override
	public void initViewData() {
		impressHeader.setTitle("印象", "");
	}

	@Override
	public void initListener() {
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	public void initData() {
		// The shared image loader comes from the ApplicationTool singleton.
		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
		ployList = new ArrayList(MAX_PLOYS_COUNT);
	}

	@Override
	public void initInternetData() {
		// Six requests are started back to back, each with its own response and error listener;
		// nothing here waits for one reply before starting the next.
		loadServerTimeline();
		loadImpressions();
		loadGameInfo();
		loadGifts();
		loadComments();
		loadLikeGames();
	}

	private void loadServerTimeline() {
		ItemsResponseListener listener = new ItemsResponseListener(this);
		ItemsErrorListener errorListener = new ItemsErrorListener(this);
		// The request body is a single form field, jsondata, holding this JSON as text; here it
		// asks for page 1 with 10 entries.
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			params.put("page_num", 1);
			params.put("page_size", 10);
		} catch (JSONException exception) {
		}
		// The key and value arrays are matched by position, so "jsondata" pairs with
		// params.toString().
		serverTimeRequest.startPostRequest(mContext,
				"wogame/gameServerTimeLine.do", false, false, new String[] {
						"jsondata",

				}, new String[] { params.toString()

				}, listener, errorListener);
	}

	private void loadImpressions() {
		InfoResponseListener listener = new InfoResponseListener(this);
		ProductErrorListener errorListener = new ProductErrorListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
		} catch (JSONException exception) {
		}
		// Unlike the startPostRequest calls, this one also passes headers built by
		// RequestUtils.buildHeaders.
		impressRequest.startRequestWithParams(mContext,
				"wogame/gameImpressList.do", false, false, new String[] {
						"jsondata",

				}, new String[] { params.toString()

				}, RequestUtils.buildHeaders(mContext, null), listener,
				errorListener);
	}

	private void loadGameInfo() {
		ListResponseListener listener = new ListResponseListener(this);
		ListErrorListener errorListener = new ListErrorListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			// page_size 1 asks for a single record for this productId.
			params.put("page_size", 1);
			params.put("page_num", 1);
		} catch (JSONException exception) {
		}

		gameInfoRequest.startPostRequest(mContext, "wogame/gameInfos.do",
				false, false, new String[] { "jsondata",

				}, new String[] { params.toString()

				}, listener, errorListener);
	}

	private void loadGifts() {
		RecordResponseListener listener = new RecordResponseListener(this);
		RecordErrorListener errorListener = new RecordErrorListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			params.put("page_num", 1);
			// page_size 2 asks for at most two gifts for the preview bucket.
			params.put("page_size", 2);
		} catch (JSONException exception) {
		}
		giftRequest.startPostRequest(mContext, "wogame/gameGifts.do", false,
				false, new String[] { "jsondata",

				}, new String[] { params.toString()

				}, listener, errorListener);
	}

	/**
	 * Package-private, unlike the other loaders; its two listeners clear commentRequest's running
	 * flag on success and on failure.
	 */
	final void loadComments() {
		CommentsResponseListener listener = new CommentsResponseListener(this);
		CommentsErrorListener errorListener = new CommentsErrorListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			params.put("page_num", 1);
			params.put("page_size", 10);
		} catch (JSONException exception) {
		}
		commentRequest.startPostRequest(mContext, "wogame/commentList.do",
				false, false, new String[] { "jsondata",

				}, new String[] { params.toString()

				}, listener, errorListener);
	}

	private void loadLikeGames() {
		LikeGamesResponseListener listener = new LikeGamesResponseListener(this);
		ErrorDismissListener errorListener = new ErrorDismissListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			params.put("page_num", 1);
			// Four games fill one page; failures go to ErrorDismissListener.
			params.put("page_size", 4);
		} catch (JSONException exception) {
		}
		likeGameRequest.startPostRequest(mContext,
				"wogame/detail/getLikeGame.do", false, false, new String[] {
						"jsondata",

				}, new String[] { params.toString()

				}, listener, errorListener);
	}

	/**
	 * serverTime is a millisecond timestamp compared with each GameServer.openTime, and serverList
	 * must already be set by the caller.
	 */
	final void renderServerTimeline(long serverTime) {
		if (serverList.size() > 0) {
			newServerLayout.setVisibility(View.VISIBLE);
			int px40 = DeviceUtil.dipToPx(mContext, 40);
			int px6 = DeviceUtil.dipToPx(mContext, 6);
			int px18 = DeviceUtil.dipToPx(mContext, 18);
			for (int i = 0; i < serverList.size(); i++) {
				GameServer server = (GameServer) serverList.get(i);
				View view = mLayoutInflater.inflate(R.layout.new_server_item,
						newServerContent, false);
				TextView nameTxt = (TextView) view
						.findViewById(R.id.new_server_name);
				ImageView dotImg = (ImageView) view
						.findViewById(R.id.new_server_dot);
				TextView timeTxt = (TextView) view
						.findViewById(R.id.new_server_time);
				// Only the first server that opens after serverTime sets the index; e.g. with
				// openTimes one hour before, one hour after and two hours after serverTime, it
				// becomes 1.
				if (server.openTime > serverTime && newServerIndex == -1) {
					newServerIndex = i;
				}
				// Highlighted only when the server opens later on the same day; one that already
				// opened today, or one that opens tomorrow, gets the gray style.
				if (isSameDay(serverTime, server.openTime)
						&& serverTime < server.openTime) {
					nameTxt.setBackgroundResource(R.drawable.new_server_name_on);
					dotImg.setBackgroundResource(R.drawable.new_server_dot_on);
					timeTxt.setTextColor(mContext.getResources().getColor(
							R.color.base_main_tone));
					nameTxt.setTextColor(mContext.getResources().getColor(
							R.color.white));
				} else {
					nameTxt.setBackgroundResource(R.drawable.new_server_name_off);
					dotImg.setBackgroundResource(R.drawable.new_server_dot_off);
					timeTxt.setTextColor(mContext.getResources().getColor(
							R.color.gray));
					nameTxt.setTextColor(mContext.getResources().getColor(
							R.color.gray));
				}
				String timeStr = server.openTimeText();
				timeTxt.setText(timeStr);
				// For servers opening today the label becomes the fixed prefix plus the last five
				// characters of openTimeText, so that text must be at least five characters long.
				if (isSameDay(serverTime, server.openTime)) {
					timeTxt.setText("今天 "
							+ timeStr.substring(timeStr.length() - 5,
									timeStr.length()));
				}
				nameTxt.setText(server.serverName);
				nameTxt.setPadding(px40, px6, px40, px18);
				// Adding at index i keeps the entries in serverList order.
				newServerContent.addView(view, i);
			}
			// No upcoming server: append a placeholder entry
			if (newServerIndex == -1) {
				View view = mLayoutInflater.inflate(R.layout.new_server_item,
						newServerContent, false);
				TextView nameTxt = (TextView) view
						.findViewById(R.id.new_server_name);
				ImageView dotImg = (ImageView) view
						.findViewById(R.id.new_server_dot);
				TextView timeTxt = (TextView) view
						.findViewById(R.id.new_server_time);
				nameTxt.setBackgroundResource(R.drawable.new_server_name_on);
				dotImg.setBackgroundResource(R.drawable.new_server_dot_on);
				timeTxt.setTextColor(mContext.getResources().getColor(
						R.color.base_main_tone));
				nameTxt.setTextColor(mContext.getResources().getColor(
						R.color.white));
				nameTxt.setText("暂时没有新开服信息哦~");

				int px10 = DeviceUtil.dipToPx(mContext, 10);
				nameTxt.setPadding(px10, px6, px10, px18);
				// Index serverList.size() places the placeholder after every server entry.
				newServerContent.addView(view, serverList.size());
			}
			// ScrollRunnable is posted to the scroll view's message queue, so it runs only after
			// all entries have been added.
			newServerScroll.post(new ScrollRunnable(this));
		} else {
			// An empty server list hides the whole new-server section.
			newServerLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Labels are built only once: if impressLayout already has children nothing is added, so
	 * repeated calls don't duplicate them.
	 */
	final void renderImpresses() {
		if (impressData != null) {
			if (impressLayout.getChildCount() <= 0) {
				int itemsSize = impressData.items.size();
				if (itemsSize > 0) {
					// The last three items get the size argument 5 and the rest get 4; each view
					// is inserted at position 0 while walking backwards, so the final order
					// matches impressData.items. E.g. with 5 items the loop adds 4, 3 and 2, the
					// next loop adds 1 and 0, and the layout reads 0,1,2,3,4; with 2 items only
					// this loop runs.
					for (int i = (itemsSize - 1); i >= (itemsSize - 3) && i >= 0; i--) {
						currentImpress = (Label) impressData.items.get(i);
						String text = currentImpress.name
								+ "\n"
								+ String.format(
										mContext.getString(R.string.favorer_amount),
										currentImpress.userCount);

						TextView textView = FlowLayout.getTextView(mContext,
								text, 5);
						// The Label is stored as the view's tag, and the click listener is given
						// that same view.
						textView.setTag(currentImpress);
						bindImpressClick(textView);
						impressLayout.addView(textView, 0);
					}
					// Starts where the first loop stopped, so no item is added twice; with fewer
					// than four items it runs zero times.
					for (int i = (itemsSize - 4); i >= 0; i--) {
						currentImpress = (Label) impressData.items.get(i);
						String text = currentImpress.name
								+ "\n"
								+ String.format(
										mContext.getString(R.string.favorer_amount),
										currentImpress.userCount);

						TextView textView = FlowLayout.getTextView(mContext,
								text, 4);
						textView.setTag(currentImpress);
						bindImpressClick(textView);

						impressLayout.addView(textView, 0);
					}
				}
			}
		}
	}

	/**
	 * Rows are sized to the list length; a null or empty list hides the bucket.
	 */
	final void renderPloys() {
		if (ployList != null && ployList.size() > 0) {
			ployBucket.initRows(ployList.size(), 1,
					R.layout.rec_ploy_single);
			ployBucket.bindItems(mContext, ployList);
			ployBucket.setVisibility(View.VISIBLE);
		} else {
			ployBucket.setVisibility(View.GONE);
		}
	}

	final void renderGifts() {
		if (giftList != null && giftList.size() > 0) {
			giftBucket.initRows(giftList.size(), 1,
					R.layout.rec_gift_single);
			giftBucket.bindItems(mContext, giftList);
			giftBucket.setVisibility(View.VISIBLE);
			// The header's "more" link is wired to SwitchTabClickListener.
			giftHeader.setHeaderData(null, "礼包推荐", null, "查看更多",
					new SwitchTabClickListener(this));
		} else {
			giftBucket.setVisibility(View.GONE);
		}
	}

	final void renderComments() {
		if (commentList != null && commentList.size() > 0) {
			commentBucket.initRows(commentList.size(), 1,
					R.layout.rec_comment_single);
			commentBucket.bindItems(mContext, commentList);
			commentBucket.setVisibility(View.VISIBLE);
			commentHeader.setHeaderData(null, "评论", null, "查看更多",
					new CommentListClickListener(this));
		} else {
			// With no comments the header keeps its title but gets empty link text and
			// EmptyClickListener; the bucket's visibility is left unchanged.
			commentHeader.setHeaderData(null, "评论", null, "", new EmptyClickListener(this));
		}
	}

	/**
	 * A null or empty list leaves the section as laid out; likeGrid is assigned only here, and
	 * onStatusChanged checks it for that reason.
	 */
	void renderLikeGames(ArrayList data) {
		if (data != null && data.size() > 0) {

			View main = getView(null);
			RelativeLayout layTarenxihuan = (RelativeLayout) main
					.findViewById(R.id.rl_tarenxihuan);
			layTarenxihuan.setVisibility(View.VISIBLE);
			TextView title = (TextView) layTarenxihuan.findViewById(R.id.tv_title);
			title.setText("猜你喜欢");
			likeGrid = (MyGridLayout) layTarenxihuan
					.findViewById(R.id.mygrid_tarenxihuan);
			// A new adapter is built over the given list on every call.
			likeGrid.setGridAdapter(new RecommendGridAdapter(this, data));

		}

	}

	/**
	 * Sends the product id and comment text to saveComment.do with headers from buildHeaders; the
	 * reply goes to CommentResponseListener or CommentErrorListener.
	 */
	void submitComment(String comment) {
		CommentResponseListener listener = new CommentResponseListener(this);
		CommentErrorListener errorListener = new CommentErrorListener(this);
		JSONObject params = new JSONObject();
		try {
			params.put("product_id", gameInfo.productId);
			params.put("comments", comment);
		} catch (JSONException exception) {
		}
		saveCommentRequest.startRequestWithParams(mContext,
				"wogame/saveComment.do", false, false, new String[] {
						"jsondata",

				}, new String[] { params.toString()

				}, RequestUtils.buildHeaders(mContext, null), listener,
				errorListener);
	}
	/**
	 * Each impression view gets its own VoteClickListener holding that view.
	 */
	private void bindImpressClick(TextView v) {
		v.setOnClickListener(new VoteClickListener(this, v));
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void setTabSelected(boolean selected) {

	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onInfoChanged(DownloadProgress progress) {
	}

	@Override
	public void onStatusChanged(int status) {
		// Every download status change rebuilds the like-games grid from likeGames; before the
		// first non-empty render likeGrid is null and nothing happens.
		if (likeGames != null && likeGrid != null) {
			likeGrid.setGridAdapter(new RecommendGridAdapter(this, likeGames));
		}
	}

	/**
	 * Compares calendar year and day of year in the default time zone, with both arguments in
	 * milliseconds; e.g. 23:59 and 00:01 on the next day differ in day of year, and 31 December
	 * against 1 January differ in year, so both return false.
	 */
	public boolean isSameDay(long time1, long time2) {
		Calendar cal1 = Calendar.getInstance(Locale.getDefault());
		cal1.setTimeInMillis(time1);
		int year1 = cal1.get(Calendar.YEAR);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		Calendar cal2 = Calendar.getInstance(Locale.getDefault());
		cal2.setTimeInMillis(time2);
		int year2 = cal2.get(Calendar.YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);
		if (year1 == year2 && day1 == day2) {
			return true;
		}
		return false;
	}

	@Override
	public void forcedRefresh() {
		// Only the gifts section is reloaded; the other sections keep their data.
		loadGifts();
	}
}
