/*
 * Ordered string key-value collection. mKeys keeps insertion order and uniqueness while the Bundle
 * holds the values, so the index-based getters walk keys in the order they were first added. Both
 * stores must change together. add replaces a value without moving its key, and toJsonString turns
 * the pairs into one flat JSON object.
 */
package com.valronor.openvpnshell.download.log;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Parameters {
	
	private Bundle mParameters;
	private List mKeys;

	public Parameters(){
		mParameters = new Bundle();
		mKeys = new ArrayList();
	}
	
	/***
	 * 添加键值对，如果键已经存在，则更新值
	 * @param key			键
	 * @param value	值
	 */
	public void add(String key, String value){
		// An existing key keeps its position; only its value changes.
		if(mKeys.contains(key)){
			mParameters.putString(key, value);
		} else {
			mKeys.add(key);
			mParameters.putString(key, value);
		}
	}
	
	public void addAll(Parameters parameters){
		for(int i=0; i<parameters.size(); i++){
			add(parameters.getKey(i), parameters.getValue(i));
		}
	}
	
	public void clear(){
		mKeys.clear();
		mParameters.clear();
	}
	
	public String getKey(int location) {
		// An out-of-range index yields an empty string, whereas getValue(int) throws from
		// List.get.
		if (location >= 0 && location < mKeys.size()) {
			return (String) mKeys.get(location);
		}
		return "";
	}
	
	public int getLocation(String key) {
		if (mKeys.contains(key)) {
			return mKeys.indexOf(key);
		}
		return -1;
	}
	
	public String getValue(int location) {
		String key = (String) mKeys.get(location);
		return mParameters.getString(key);
	}
	
	public String getValue(String key){
		return mParameters.getString(key);
	}
	
	public void remove(int location) {
		// Resolves the index to its key first, so the Bundle and the list drop the same entry; the
		// list removal then goes by value.
		String key = (String) mKeys.get(location);
		mParameters.remove(key);
		mKeys.remove(key);
	}
	
	/***
	 * 移除键值对
	 * @param key	键
	 */
	public void remove(String key) {
		mKeys.remove(key);
		mParameters.remove(key);
	}
	
	public int size() {
		return mKeys.size();
	}
	
	/**
	 * For pairs added as a=1 then b=2, the result holds "a":"1" and "b":"2" as string members; any
	 * failure while building returns an empty string rather than a partial object.
	 */
	public String toJsonString(){
		String result = "";
		try{		
			JSONObject jo = new JSONObject();
			for (int i = 0; i < this.size(); i++) {
				jo.put(getKey(i), getValue(i));
			}
			return jo.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		
	}
}
