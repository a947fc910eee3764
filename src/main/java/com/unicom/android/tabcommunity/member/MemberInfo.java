/*
 * Models one community member with id, nickname, avatar URL, role and join time, parsed from JSON.
 * fromJsonArray turns a JSON array into a list of these. It then passes the list to sortByType,
 * which puts leaders first, star members next and normal members last, each group keeping its
 * input order.
 */
package com.unicom.android.tabcommunity.member;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberInfo implements Serializable {

	public static final int USER_TYPE_NORMAL = 0x00;
	public static final int USER_TYPE_LEADER = 0x01;
	public static final int USER_TYPE_STAR_MEMBER = 0x02;
	
	public long userId;
	public String nickName;
	public String imageUrl;
	public int userType;
	public long joinTime;
	
	public MemberInfo() {
		userId = -1;
		nickName = "";
		imageUrl = "";
		// -1 matches none of the USER_TYPE constants, so a default-built member falls outside all
		// three role groups.
		userType = -1;
		joinTime = -1;
	}
	
	public MemberInfo(JSONObject json) throws JSONException {
		userId = json.getLong("user_id");
		nickName = json.getString("nick_name");
		imageUrl = json.getString("image_url");
		userType = json.getInt("user_type");
		joinTime = json.getLong("join_time");
	}
	
	public static MemberInfo fromJson(JSONObject json) throws JSONException {
		return json == null ? null : new MemberInfo(json);
	}
	
	/**
	 * 
	 * @param dataList
	 * @return 排序后的列表
	 */
	public static ArrayList sortByType(ArrayList dataList) {
		
		// An empty list is returned as is, as the same instance.
		if (dataList.size() == 0)
		{
			return dataList;
		}
		
		ArrayList sortResult = new ArrayList();
		// leaderIndex marks the end of the leader block and starMemberIndex the end of the star
		// block. Inserting a leader shifts the star block right, so both advance. E.g. star A,
		// leader B, normal C: A goes to 0, then B inserts at 0 giving B A, then C appends giving B
		// A C.
		int starMemberIndex = 0;
		int leaderIndex = 0;
		for (int i=0; i<dataList.size(); ++i) {
			sortResult.size();
			MemberInfo info = (MemberInfo)dataList.get(i);
			// Members whose userType is none of the three constants, such as -1, are not added to
			// the result.
			switch (info.userType) {
			case USER_TYPE_NORMAL:
				sortResult.add(sortResult.size(), info);
				break;
			case USER_TYPE_LEADER:
				sortResult.add(leaderIndex, info);
				++leaderIndex;
				++starMemberIndex;
				break;
			case USER_TYPE_STAR_MEMBER:
				sortResult.add(starMemberIndex, info);
				++starMemberIndex;
				break;
			}
		}
		
		// The caller's list is emptied and a new list is returned, so callers must use the return
		// value, not the list they passed in.
		dataList.clear();
		dataList = sortResult;
		return dataList;
	}
	
	public static ArrayList fromJsonArray(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		
		ArrayList dataList =  new ArrayList();
		MemberInfo info = null;
		try {
			if (jsonArray != null) {
				for (int i=0; i<jsonArray.length(); ++i) {
					
					// A JSONException on any element ends the loop; members parsed before it are
					// kept and still sorted.
					info = MemberInfo.fromJson(jsonArray.getJSONObject(i));
					if (info != null) {
						dataList.add(info);
					}
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return sortByType(dataList);
	}
}
