/*
 * Starts the app's screens from any caller holding a Context. Each open method fills a fresh
 * Bundle with string-keyed extras, usually the model object under INTENT_KEY_DATA and a navigation
 * trail under INTENT_KEY_PATH_SOURCE built by StatReporter.joinParts from the trailing varargs. It
 * then passes the Bundle to startActivityWithBundle, which wraps it in an explicit Intent and
 * starts the target. No state is kept between calls. The key strings, and the put method chosen
 * for each value, decide what the target screen finds in its extras, so changing either changes
 * what that screen receives.
 */
package com.unicom.android.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unicom.android.analytics.StatReporter;
import com.unicom.android.detailsclassification.DetailsClassificationActivity;
import com.unicom.android.detailsgift.DetailsGiftActivity;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.detailsinformation.DetailsInformationActivity;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.detailsstrategy.DetailsStrategyActivity;
import com.unicom.android.detailsstrategy.StrategyDetail;
import com.unicom.android.game.HomePageActivity;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.RegisterRuleActivity;
import com.unicom.android.gamedetail.DetailActivity;
import com.unicom.android.gamedetail.videoplay.VideoPlayActivity;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.message.MessageChatActivity;
import com.unicom.android.message.MessageSysActivity;
import com.unicom.android.message.SysMsgDetailActivity;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.LevelInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.Post;
import com.unicom.android.model.Topic;
import com.unicom.android.model.TypeItem;
import com.unicom.android.tabcommunity.ImageShowActivity;
import com.unicom.android.tabcommunity.member.MemberListActivity;
import com.unicom.android.tabcommunity.topic.TopicContentDetailActivity;
import com.unicom.android.tabcommunity.topic.TopicGroupActivity;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;
import com.unicom.android.tabme.AccountDetailActivity;
import com.unicom.android.tabme.feedback.SaveFeedbackActivity;
import com.unicom.android.tabme.voucher.VoucherActivity;
import com.unicom.android.tabrecommend.a.ClassificationItem;
import com.unicom.android.tabrecommend.chess.ChessActivity;
import com.unicom.android.tabrecommend.danji.DanJiActivity;
import com.unicom.android.tabrecommend.recommend.MostInHistoryActivity;
import com.unicom.android.tabrecommend.recommend.stream.StreamActivity;
import com.unicom.android.tabrecommend.wangyou.WangYouActivity;
import com.unicom.android.webview.WebViewParaModel;
import com.unicom.android.webview.WoWebViewActivity;

/**
 * 各种页面跳转 - 普通的页面跳转 -
 *
 */
public class ActivityLauncher {

	/******************注册********************************/

	public static void openRegisterRule(Context context) {
		/*注册规则*/
		openActivityClass(context, RegisterRuleActivity.class);
	}

	/******************主页********************************/

	public static void openMainTab(Context context, int gotoIndex) {
		// gotoIndex goes under TAB_TO_CHANGE_INDEX, and the launch is marked with
		// INTENT_KEY_IS_PUSH set to true; openMainTabWithSubTab uses the same tab key but never
		// sets that flag.
		Bundle bundle = new Bundle();
		bundle.putInt("TAB_TO_CHANGE_INDEX", gotoIndex);
		bundle.putBoolean("INTENT_KEY_IS_PUSH", true);
		startActivityWithBundle(context, MainActivity.class, bundle);
	}

	public static void openMainTabWithSubTab(Context context, int tagIndex, int tagIndex2) {
		// Compared with openMainTab, this Intent carries a second index under
		// INTENT_KEY_TAB_INDEX2 and omits INTENT_KEY_IS_PUSH.
		Bundle bundle = new Bundle();
		bundle.putInt("TAB_TO_CHANGE_INDEX", tagIndex);
		bundle.putInt("INTENT_KEY_TAB_INDEX2", tagIndex2);
		startActivityWithBundle(context, MainActivity.class, bundle);
	}

	/******************我的账号********************************/

	public static void openVoucher(Context context,int sum,String... pathSource){
		/*我的代金券*/
		Bundle bundle = new Bundle();
		// When a caller passes no trailing strings, Java hands joinParts an empty array rather
		// than null; the same holds for every pathSource parameter in this class.
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		// The count uses the lower-case key voucher_intent_sum, not one of the INTENT_KEY_ names
		// used elsewhere.
		bundle.putInt("voucher_intent_sum", sum);
		startActivityWithBundle(context, VoucherActivity.class, bundle);
	}

	/******************社区********************************/

	public static void openImageShow(Context context,int postion,String[] data,String... pathSource){
		/*图片展示页*/
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		// The key is spelled postion exactly as written, and the array goes under the plain key
		// data; a lookup with any other spelling finds nothing.
		bundle.putInt("postion", postion);
		bundle.putStringArray("data", data);
		startActivityWithBundle(context, ImageShowActivity.class, bundle);
	}

	public static void openMemberList(Context context, long targetId,String... pathSource) {
		/*小组成员*/
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		// targetId is autoboxed to a Long and stored with putSerializable under the shared
		// INTENT_KEY_DATA key, not with putLong.
		bundle.putSerializable("INTENT_KEY_DATA", targetId);
		startActivityWithBundle(context, MemberListActivity.class, bundle);
	}

	/******************资讯********************************/

	public static void openGiftDetail(Context context, GiftInfo info,String... pathSource) {
		/*礼包*/
		Bundle bundle = new Bundle();
		// The gift, information and strategy detail launchers share one shape: the Serializable
		// model under INTENT_KEY_DATA plus the path trail. They differ only in model type and
		// target activity.
		bundle.putSerializable("INTENT_KEY_DATA", info);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, DetailsGiftActivity.class, bundle);
	}

	public static void openInformationDetail(Context context, InformationDetail info,String... pathSource) {
		/*资讯*/
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", info);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, DetailsInformationActivity.class, bundle);
	}

	public static void openStrategyDetail(Context context, StrategyDetail info,String... pathSource) {
		/*攻略*/
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", info);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, DetailsStrategyActivity.class, bundle);
	}

	/******************私信********************************/

	public static void openSysMsgDetail(Context context, MessageItem item,String... pathSource) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", item);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, SysMsgDetailActivity.class, bundle);
	}

	public static void openMessageChat(Context context, MessageSession mainData,String... pathSource) {
		Bundle params = new Bundle();
		// The session goes under INTENT_KEY_CHAT_MAIN rather than INTENT_KEY_DATA; openSysChat
		// uses INTENT_KEY_CHAT_SYS, so each chat screen has its own key.
		params.putSerializable("INTENT_KEY_CHAT_MAIN", mainData);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, MessageChatActivity.class, params);
	}

	/******************用户********************************/

	public static void openHomePage(Context context, UserItem user) {
		// Only the user goes in; this launcher takes no pathSource, so no INTENT_KEY_PATH_SOURCE
		// extra is set.
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", user);
		startActivityWithBundle(context, HomePageActivity.class, bundle);
	}

	/******************帐号详情*******************************/
	public static void openAccountDetail(Context context,LevelInfo info,String... pathSource){
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", info);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, AccountDetailActivity.class, bundle);
	}

	/**********************棋盘************************************/
	
	
	public static void openChess(final Context context, TypeItem item,String... pathSource) {
		// openChess, openDanJi and openWangYou all take a TypeItem and build identical bundles;
		// only the target activity differs.
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		bundle.putSerializable("INTENT_KEY_DATA", item);
		startActivityWithBundle(context, ChessActivity.class, bundle);
	}

	public static void openDetailWithTab(Context context, GameInfo game, int tab) {
		// The tab index is stored with putInt, and INTENT_KEY_IS_PUSH is set to true; the two
		// other DetailActivity launchers below leave the push flag out.
		Bundle params = new Bundle();
		params.putSerializable("INTENT_KEY_DATA", game);
		params.putInt("INTENT_KEY_TAB_INDEX", tab);
		params.putBoolean("INTENT_KEY_IS_PUSH", true);
		startActivityWithBundle(context, DetailActivity.class, params);
	}

	public static void openDetailWithTabSource(Context context, GameInfo game, int tab,String... pathSource) {
		Bundle params = new Bundle();
		params.putSerializable("INTENT_KEY_DATA", game);
		// Here the same tab key is filled by putSerializable, so tab is autoboxed to an Integer;
		// both forms land under INTENT_KEY_TAB_INDEX.
		params.putSerializable("INTENT_KEY_TAB_INDEX", tab);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, DetailActivity.class, params);
	}

	public static void openDetail(Context context, GameInfo game, String... pathSource) {
		// With no tab argument, INTENT_KEY_TAB_INDEX is absent, and the Intent carries only the
		// game and the path trail.
		Bundle params = new Bundle();
		params.putSerializable("INTENT_KEY_DATA", game);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, DetailActivity.class, params);
	}
	
	public static void openMostInHistory(Context context, ModuleItem item,String... pathSource){
		Bundle params = new Bundle();
		params.putSerializable("INTENT_KEY_DATA", item);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, MostInHistoryActivity.class, params);
	}
	
	/*************************话题组*******************************************/

	public static void openTopicGroup(Context context, Topic item,String... pathSource){
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		bundle.putSerializable("INTENT_KEY_DATA", item);
		startActivityWithBundle(context, TopicGroupActivity.class, bundle);
	}

	/********************话题内容界面*******************************/

	public static void openTopicContent(Context context, Post post,String... pathSource){
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		bundle.putSerializable("INTENT_KEY_DATA", post);
		startActivityWithBundle(context, TopicContentDetailActivity.class, bundle);
	}

	/*******************分类界面*********************************************/

	public static void openClassification (Context context, ClassificationItem classificationItem, int selectIndex ,String... pathSource) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_DATA", classificationItem);
		// selectIndex is autoboxed and stored with putSerializable under the lower-case key
		// selectindex.
		bundle.putSerializable("selectindex",selectIndex);
		bundle.putString("INTENT_KEY_PATH_SOURCE",StatReporter.joinParts(pathSource));
		startActivityWithBundle(context,DetailsClassificationActivity.class,bundle);
	}

	/*******************webview界面*********************************************/
	
	public static void openWebViewModel(Context context, WebViewParaModel model,String... pathSource){
		Bundle params = new Bundle();
		// model must be non-null. Its url, title and from fields are read into their own keys, and
		// the whole model also goes under INTENT_KEY_DATA, so those values travel twice.
		params.putString("INTENT_KEY_URL", model.url);
		params.putString("INTENT_KEY_WEBVIEW_TITLE", model.title);
		params.putInt("INTENT_KEY_URL_FROM", model.from);
		params.putSerializable("INTENT_KEY_DATA", model);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, WoWebViewActivity.class, params);
	}

	public static void openActivityClass(Context context, Class targetClass) {
		// Passing null makes startActivityWithBundle start the target without any extras.
		startActivityWithBundle(context, targetClass, null);
	}

	public static void startActivityWithBundle(Context context, Class targetClass, Bundle bundle) {
		// An explicit Intent names the target class directly, so no intent filter is involved. No
		// flags are added, which leaves launch behaviour to the Context and the target's manifest
		// entry.
		Intent intent = new Intent(context, targetClass);
		// Skipping putExtras on null is what lets openActivityClass launch with no Bundle; every
		// other launcher in this class passes a non-null one.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	/**
	 * 直接加载网页的intent
	 */
	@Deprecated
	public static void openWebUrl(Context context, String url,int urlType) {
		Bundle params = new Bundle();
		// Only url and urlType go in, with no title, model or path trail, unlike openWebViewModel.
		params.putString("INTENT_KEY_URL", url);
		params.putInt("INTENT_KEY_URL_FROM", urlType);
		startActivityWithBundle(context, WoWebViewActivity.class, params);
	}

	/**
	 * 反馈意见界面
	 */
	public static void openFeedback(Context context,String... pathSource) {
		Bundle bundle = new Bundle();
		// The bundle holds nothing but the path trail.
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, SaveFeedbackActivity.class, bundle);
	}

	/**
	 * 私信中的系统消息
	 */
	public static void openSysChat(final Context context, MessageSession mainData,String... pathSource) {
		Bundle params = new Bundle();
		// The session is stored under INTENT_KEY_CHAT_SYS, a key this class uses only for
		// MessageSysActivity.
		params.putSerializable("INTENT_KEY_CHAT_SYS", mainData);
		params.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, MessageSysActivity.class, params);
	}

	/**
	 * 跳转到私信页面
	 */
	public static void openMessageForUser(final Context context, UserItem user) {
		//1.系统消息跳到系统消息界面
		MessageSession mainData = new MessageSession();
		// A userId equal to the string "123" takes the system branch, which sets messageClass to 2
		// and opens MessageSysActivity. Any other id sets messageClass to 1 and opens
		// MessageChatActivity; for example, userId "456" goes to the chat screen. user and its
		// userId must be non-null, or this line throws NullPointerException.
		if (user.userId.equals("123")) {
			mainData.otherUserId = user.userId;
			mainData.messageClass = 2;
			// Neither branch forwards a path trail, so the launcher called gets an empty
			// pathSource array.
			openSysChat(context,mainData);
		} else {
			//2.其他消息跳到私信界面
			mainData.currentUserId = (String) PrefKeys.userId.getValue();
			// Only the chat branch fills currentUserId, from the value stored under
			// PrefKeys.userId; the system branch leaves it unset.
			mainData.otherUserId = user.userId;
			mainData.messageClass = 1;
			openMessageChat(context,mainData);
		}
	}

	/**
	 * 跳转到单机页面
	 */
	public static void openDanJi(final Context context, TypeItem typeItem,String... pathSource) {
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		bundle.putSerializable("INTENT_KEY_DATA", typeItem);
		startActivityWithBundle(context, DanJiActivity.class, bundle);
	}

	/**
	 * 单个游戏的视频播放
	 */
	public static void openVideoPlay(Context context, GameInfo item,String... pathSource){
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		// The game goes to VideoPlayActivity under INTENT_KEY_DATA, the same key openDetail uses
		// for DetailActivity.
		bundle.putSerializable("INTENT_KEY_DATA", item);
		startActivityWithBundle(context, VideoPlayActivity.class, bundle);
	}

	/**
	 * 流页面
	 */
	public static void openStream(Context context, ModuleItem item,String... pathSource){
		Bundle bundle = new Bundle();
		// openStream and openMostInHistory both pass a ModuleItem with the path trail, only to
		// different activities.
		bundle.putSerializable("INTENT_KEY_DATA", item);
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		startActivityWithBundle(context, StreamActivity.class, bundle);
	}

	/**
	 *  话题发布界面
	 */
	public static void openTopicIssue(Context context, Topic topic,String... pathSource){
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		// Takes the same Topic type as openTopicGroup and builds the same bundle, but opens the
		// issue screen.
		bundle.putSerializable("INTENT_KEY_DATA", topic);
		startActivityWithBundle(context, TopicIssueActivity.class, bundle);
	}

	/****
	 * 网游
	 */
	public static void openWangYou(Context context, TypeItem item,String... pathSource) {
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_KEY_PATH_SOURCE", StatReporter.joinParts(pathSource));
		bundle.putSerializable("INTENT_KEY_DATA", item);
		startActivityWithBundle(context, WangYouActivity.class, bundle);
	}

}
