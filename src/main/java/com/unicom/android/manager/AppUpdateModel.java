/*
 * Builds one app-update entry from a server JSON object. The installed version and icon are filled
 * from the device's app list, and the entry is marked with the update source when a finished
 * download record for the same package came from the update path. getSizeText turns the size field
 * into a short label, and toString prints every field for logging.
 */
package com.unicom.android.manager;

import android.graphics.Bitmap;
import android.util.Log;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppUpdateModel extends BaseBean{

	public long productId;
	public String name;
	public String iconUrl;
	public String packageName;
	public String versionName;
	public long size;
	public String currentVersion;
	public String source;
	
	/**
	 * Taken from the matching installed app, so it stays null when the package is not installed.
	 */
	public Bitmap icon;

	
	/**
	 * Returns 0 for any argument, so compareTo ranks every pair of models as equal.
	 */
	public int compareModel(BaseBean obj) {
		return 0;
	}
	
	/**
	 * 由json生成更新信息，并从本机应用中补全当前版本和图标
	 */
	public static AppUpdateModel fromJson(JSONObject jobj,ArrayList<AppInformation> mNowInPhoneInfo,List<DownloadRecord> records){
		// mNowInPhoneInfo and records are read without checks, so both must be non-null; a null
		// jobj only logs and returns null.
		if(jobj != null){
			AppUpdateModel obj = new AppUpdateModel();
			obj.productId = jobj.optLong("productIndex");
			obj.name = jobj.optString("name");
			obj.iconUrl = jobj.optString("iconURL");
			obj.packageName = jobj.optString("packageName");
			obj.versionName = jobj.optString("version");
			obj.size = jobj.optLong("size");
			String packageName =  jobj.optString("packageName");
			int i = mNowInPhoneInfo.size();
			// The first installed app with an equal package name wins; with none, currentVersion
			// and icon stay null.
			for (int j = 0; j < i; j++) {
				if (packageName.equals(mNowInPhoneInfo.get(j).getPackageName())) {
					obj.currentVersion = mNowInPhoneInfo.get(j).getVersionName();
					obj.icon = mNowInPhoneInfo.get(j).getIcon();
					break;
				}
			}
			
			// source is set when any record matches both package and path source, and otherwise
			// stays null.
			if(records.size() > 0){
				for(int k=0;k< records.size();k++){
					Log.d("数据库中完成的应用安装包", records.get(k).packageName+"");
					if(records.get(k).packageName.equals(jobj.optString("packageName"))&&records.get(k).pathSource.equals(StatConstants.UPDATE_PATH_SOURCE)){
						obj.source = StatConstants.UPDATE_PATH_SOURCE;
					}
				}
			}
			return obj;
		}else{
			Log.d("getObjectFromJson", "null");
			return null;
		}
	}
	
	public int compareTo(Object b)
	{
		return this.compareModel((BaseBean)b);
	}
	
	
	public String getSizeText()
	{
		// The value is read as kilobytes: 2048 gives 2MB (integer division, so 1536 gives 1MB),
		// 500 gives 500KB, and 0 or a negative value gives that number followed by B.
		int size_kb = (int)size;
		
		String size_str = "";
		if (size_kb > 0)
		{
			int size_mb = size_kb / 1024;
			if (size_mb > 0)
			{
				size_str += String.valueOf(size_mb) + "MB";
			}
			else
			{
				size_str += String.valueOf(size_kb) + "KB";
			}
		}
		else
		{
			size_str += String.valueOf(size) + "B";
		}
		
		return size_str;
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("ManagerUpdateModel[");
		sb.append("productId:").append(this.productId).append(",");
		sb.append("name:").append(this.name).append(",");
		sb.append("iconURL:").append(this.iconUrl).append(",");
		sb.append("packageName:").append(this.packageName).append(",");
		sb.append("versionName:").append(this.versionName).append(",");
		sb.append("size:").append(this.size).append(",");
		sb.append("currentversion:").append(this.currentVersion).append(",");
		sb.append("sourth:").append(this.source).append("]");
		return sb.toString();
	}	
}
