/*
 * Represents a post or comment read from JSON, together with its nested comment list, and keeps
 * the praise state the UI toggles. parse fills the fields, parseList and parseStringList convert
 * arrays, and the count-text getters turn counters into display strings. The praise flag uses 0 to
 * mean praised, and togglePraise keeps it in step with praiseCount.
 */
package com.unicom.android.model;

import com.unicom.android.localdb.UserItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子 - 评论或发帖
 */
public class Post extends BaseBean {

	// 发帖或评论的唯一id
	public String id;

	// 发帖或评论的用户昵称
	public String nickName;

	// 评论的用户的头像
	public String imageUrl;

	// 用户类型
	public int userType;

	// 发帖或评论的时间
	public long publishTime;

	// 帖子内容
	public String topicContent;

	// 帖子图片URL
	public String topicPic;

	// 预留字段
	public String reservedText;

	// 预留字段
	public String reservedNote;

	// The topic group the post was listed in (set by TopicGroupActivity)
	public String groupId;

	public String groupName;

	// 评论数
	private int commentCount;

	// 鲜花数
	private int praiseCount;

	// 鲜花状态，0：已点鲜花
	private int hasPraised;

	/**
	 * parse sets this to whatever UserItem.fromJsonArray builds from comment_list.
	 */
	public ArrayList comments;

	public Post() {
	}

	/**
	 * The counters and the praise flag are private and can only be set here; a missing has_praised
	 * reads as 0, which isPraised treats as praised.
	 */
	public static Post parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		Post comment = new Post();
		comment.id = json.optString("id");
		comment.nickName = json.optString("nick_name");
		comment.imageUrl = json.optString("image_url");
		comment.userType = json.optInt("user_type");
		comment.publishTime = json.optLong("publish_time");
		comment.topicContent = json.optString("topic_content");
		comment.topicPic = json.optString("topic_pic");
		comment.commentCount = json.optInt("comment_count");
		comment.praiseCount = json.optInt("praise_count");
		comment.hasPraised = json.optInt("has_praised");
		comment.comments = UserItem.fromJsonArray(json
				.optJSONArray("comment_list"));
		return comment;
	}

	/**
	 * A non-object element ends the loop, and the posts parsed before it are returned.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		Post comment = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					comment = Post.parse(array.getJSONObject(i));
					if (comment != null) {
						list.add(comment);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 将JSONArray转换为字符串列表
	 * 
	 * @param jsonArray
	 *            json数组数据
	 */

	public static ArrayList parseStringList(JSONArray jsonArray) {
		// Keeps order and length, so element i of the array becomes item i through optString.
		if (jsonArray == null) {
			return null;
		}
		ArrayList urlList = new ArrayList();
		int urlNum = jsonArray.length();
		for (int i = 0; i < urlNum; i++) {
			urlList.add(jsonArray.optString(i));
		}
		return urlList;
	}

	public int compareWith(BaseBean another) {
		return 0;
	}

	/**
	 * A count of zero or less gives an empty string.
	 */
	public String getCommentCountText() {
		return commentCount <= 0 ? "" : String.valueOf(commentCount);
	}

	/**
	 * Adjusts the count by one and sets the flag to match. For example, a count of 3 with true
	 * becomes 4 and returns "4"; a count of 1 with false becomes 0 and returns "".
	 */
	public String togglePraise(boolean isPraise) {
		if (isPraise) {
			praiseCount++;
			hasPraised = 0;
		} else {
			praiseCount--;
			hasPraised = 1;
		}
		return getPraiseCountText();
	}

	/**
	 * Only an exact zero gives an empty string; any other value, including a negative one, is
	 * shown as digits.
	 */
	public String getPraiseCountText() {
		return praiseCount == 0 ? "" : String.valueOf(praiseCount);
	}

	/**
	 * Follows the field's encoding, where 0 means praised and togglePraise(false) writes 1.
	 */
	public boolean isPraised() {
		return hasPraised == 0;
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}
}
