/*
 * Holds a member's id, nickname and avatar URL. The values are either placeholder defaults or read
 * from a JSON object that must contain all three keys.
 */
package com.unicom.android.tabcommunity.member;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberBrief implements Serializable {

	public long userId;
	public String nickName;
	public String imageUrl;
	
	public MemberBrief() {
		userId = -1;
		nickName = "";
		imageUrl = "";
	}
	
	public MemberBrief(JSONObject json)  throws JSONException {
		userId = json.getLong("user_id");
		nickName = json.getString("nick_name");
		imageUrl = json.getString("image_url");
	}	
}
