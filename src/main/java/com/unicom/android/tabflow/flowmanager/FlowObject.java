/*
 * Wraps one entry of the flow list, where type tells which payload is filled: flowTaskmodel for
 * FLOW_TASK and flowModelObject for FLOW_HOT_ACTIVITY. Static parsers turn server JSON into lists
 * of these objects for FlowBaseAdapter.
 */
package com.unicom.android.tabflow.flowmanager;

import com.unicom.android.model.AdInfo;
import com.unicom.android.model.DefaultBean;
import com.unicom.android.model.LinkInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowObject implements Serializable {

	private static final long serialVersionUID = 1854659882889127937L;

	public LinkInfo flowTaskmodel;
	
	public AdInfo flowModelObject;
	
	public String bannerTitle;
	
	public int type;// 标示热点还是列表
	
	public static final int FLOW_HOT_ACTIVITY = 0;// 热点活动显示
	
	public static final int FLOW_TASK = 1;// 流量任务显示
	
	public static final int FLOW_HOT_TITLE = 2;// 热点活动标题显示
	
	public DefaultBean awardsobj;
	
	/**
	 * The LinkInfo is parsed only when type is FLOW_TASK; any other type yields an object with
	 * only type set.
	 */
	private static FlowObject parseFlowTask(JSONObject object, int type) {
		FlowObject info = new FlowObject();
		if(type == FlowObject.FLOW_TASK){
			info.flowTaskmodel = LinkInfo.fromJson(object);
		}
		info.type = type;
		return info;
	}
	
	/**
	 * Mirror of parseFlowTask: AdInfo is parsed only for FLOW_HOT_ACTIVITY.
	 */
	private static FlowObject parseHotActivity(JSONObject object, int type) {
		FlowObject info = new FlowObject();
		if(type == FlowObject.FLOW_HOT_ACTIVITY){
			info.flowModelObject = AdInfo.fromJson(object);
		}
		info.type = type;
		return info;
	}
	
	public static ArrayList parseFlowTaskList(JSONArray jsonArray) {
		int length = jsonArray.length();
		ArrayList tasklist = new ArrayList();
		
		for (int i = 0; i < length; i++) {
			FlowObject flowTask = FlowObject.parseFlowTask(jsonArray.optJSONObject(i), FlowObject.FLOW_TASK);
			tasklist.add(flowTask);
		}
		return tasklist;
		
	}
	
	/**
	 * Reads the group name and its activies array. For example, a group with three activities
	 * yields three objects, and only the one at index 0 carries the name as bannerTitle, so the
	 * group header is drawn once.
	 */
	public static ArrayList parseHotActivityGroup(JSONObject jsonObject) {
		ArrayList hotActivtyList = new ArrayList();
		String def = jsonObject.optString("name");
		JSONArray jsonArray = jsonObject.optJSONArray("activies");
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			FlowObject hotObject = FlowObject.parseHotActivity(jsonArray.optJSONObject(i), FlowObject.FLOW_HOT_ACTIVITY);
			if(i == 0){
				hotObject.bannerTitle = def;
			}
			hotActivtyList.add(hotObject);
		}
		return hotActivtyList;
		
	}
	
}
