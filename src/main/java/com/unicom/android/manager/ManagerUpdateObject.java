/*
 * Holds one row of the manager's lists, with type telling which fields are filled: a title row
 * (4), an installed app (0) or an update entry (1). The two static builders turn an installed-app
 * list or a JSON update array into such rows, putting a title row first. toString prints the row's
 * type, the app count and both models for logging.
 */
package com.unicom.android.manager;

import com.unicom.android.log.Logger2;
import com.unicom.android.manager.managertool.AppInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerUpdateObject implements Serializable{
	
	/**0:已安装 1升级必备 4是 "已安装" 这一title*/
	 public int type;
	 /**
	  * Set only on update rows (type 1).
	  */
	 public AppUpdateModel updateModel;
     /**
      * Set only on installed-app rows (type 0).
      */
     public AppInformation appInfo;
     /**已下载列表应用的个数*/
     public int myAppCount;
     public int updateCount;
     
     public int position;
     
     /**
      * With 3 apps the result has 4 rows: a type-4 header with myAppCount 3, then one type-0 row
      * per app in the original order.
      */
     public static ArrayList buildMyAppsList(ArrayList serverList){
    	 int count = serverList.size();
    	 if(count>0){
	    	 ArrayList result = new ArrayList(); 
	    	 ManagerUpdateObject header = new ManagerUpdateObject();
	    	 header.type = 4;
	    	 header.myAppCount = count;
	    	 result.add(header);
	    	 for(int i=0;i<count;i++){
	    		 ManagerUpdateObject muo = new ManagerUpdateObject();
	    		 muo.type = 0;
	    		 muo.appInfo = (AppInformation)serverList.get(i);
	    		 result.add(muo);
	    	 }
	    	 return result;
    	 }else{
    		 return null;
    	 }
    	
     }
     
     /**
      * A null array gives null. Otherwise page 0 gets a type-4 title row first, whose myAppCount
      * stays 0, and other pages do not; two JSON entries on page 0 give 3 rows.
      */
     public static ArrayList parseUpdateList(JSONArray arry,ArrayList myapps, int pageIndex, List duplicatedApps){
    	 Logger2.info("arry更新", ""+arry);
    	 ArrayList result = null;
    	 JSONObject updatedata = null;
    	 if(arry==null){
    		 return result;
    	 }else{
    		 result = new ArrayList();
    	 }
    	 
    	 int length = arry.length();
    	 ManagerUpdateObject muo = null;
    	 if(pageIndex==0){
    		 muo = new ManagerUpdateObject();
    		 muo.type = 4;
    		 result.add(muo);
    	 }
    	 for(int i=0;i<length;i++){
    		 // optJSONObject returns null for an entry that is not an object, and that null is
    		 // passed on to fromJson.
    		 updatedata = arry.optJSONObject(i);
    		 muo = new ManagerUpdateObject();
    		 muo.updateModel = AppUpdateModel.fromJson(updatedata,myapps, duplicatedApps);
    		 muo.type = 1;
    		 result.add(muo);
    	 }
    	 
    	 return result;
     }
     
     
     @Override
     public String toString(){
    	 StringBuffer sb = new StringBuffer();
    	 sb.append("ManagerUpdateObject[")
    	 .append("type:").append(type)
    	 .append(",myappcount:").append(myAppCount)
    	 .append(",inforbody:").append(appInfo==null?"null":appInfo.toString())
    	 .append(",managerupdatemodel:").append(updateModel==null?"null":updateModel.toString())
    	 .append("]");
    	 return sb.toString();
     }
}
