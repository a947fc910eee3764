/*
 * Holds a game server entry read from JSON. parseServer copies the id, name and open time with
 * opt* getters, and parseServerList applies it to every element of an array. openTime is public
 * and is shown as Chinese date-and-time text, and compareTo always reports equality through
 * compareWith.
 */
package com.unicom.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.log.DateFormatter;

/**
 * 游戏服务器
 */
public class GameServer extends BaseBean {

	// 服务器id
	public String serverId;

	// 服务器名称
	public String serverName;

	// 服务器开服时间
	public long openTime;

	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareWith((BaseBean) o);
	}

	public int compareWith(BaseBean o) {
		return 0;
	}
	
	public String openTimeText() {
		return DateFormatter.formatDateTimeChinese(openTime);
	}

	public static GameServer parseServer(JSONObject data) {
		if(data == null){
			return null;
		}
		GameServer obj = new GameServer();
		obj.serverId = data.optString("");
		obj.serverName = data.optString("server_name");
		obj.openTime = data.optLong("open_time");
		return obj;
	}
	
	/**
	 * Returns null for a null array. A non-object element stops the loop, and only the servers
	 * parsed before it are kept.
	 */
	public static ArrayList parseServerList(JSONArray data) {
		if(data == null){
			return null;
		}else{
			ArrayList list = new ArrayList();
			if (data != null) {
				try {
					for (int i = 0; i < data.length(); i++) {
						GameServer server = parseServer(data.getJSONObject(i));
						if (server != null) {
							list.add(server);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return list;
		}
	}

}
