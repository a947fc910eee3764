/*
 * Receives update results from AppUpdateManager and rebuilds the update page's rows, bottom bar
 * and total size. It then shows either the list or the empty state.
 */
package com.unicom.android.manager;

import android.util.Log;
import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.packagemanager.PackageInfoCache;

import java.util.ArrayList;

class UpdateListListener implements UpdateListener{
	
	final ManagerUpdateView owner;

	UpdateListListener(ManagerUpdateView managerUpdateView) {
		owner = managerUpdateView;
	}

	@Override
	public void onDataChanged(ArrayList list, ArrayList appInfoList) {
		 if (owner.items != null || owner.items.size() > 0) {
	         owner.items.clear();
	     }
	     if (owner.pendingItems != null && owner.pendingItems.size() > 0) {
	    	 owner.pendingItems.clear();
	     }
	     owner.stateContainer.showContent();
	     Log.v(ManagerUpdateView.class.getSimpleName(), "list.size()=" + list.size() + ",infoList.size()=" + appInfoList.size() + ",mList.size()=" + owner.items.size());
	     for (int i = 0; i < appInfoList.size(); i++) {
	     	Log.v("ManagerUpdateView", "AppInformation=" + ((AppInformation)appInfoList.get(i)).toString());
	     }
	     for (int i = 0; i < list.size(); i++) {
	     	Log.v("ManagerUpdateView", "list=" + ((ManagerUpdateObject)list.get(i)).toString());
	     }
	     // Index 0 of list is the summary header, so update rows exist only when the size is above
	     // 1.
	     int size = list.size();
	     if (size > 1) {
	    	 size = list.size();
	         for (int i = 1; i < size; i++) {
	         	ManagerUpdateObject m = (ManagerUpdateObject) list.get(i);
	         	if (m != null && m.updateModel != null) {
	         		// Rows from the top-update source are inserted at the front, so they end up
	         		// ahead of the others in reverse order of arrival. Example: header H, then
	         		// A(top), B, C(top), yields H, C, A, B, with updateCount set to 3.
	         		if (m.updateModel.source != null && m.updateModel.source.equals(StatConstants.TOP_UPDATE_SOURCE)) {
	         			owner.items.add(0, m);
	         		} else {
	         			owner.items.add(m);
	         		}
	         	}
	         }
	         // 首项为汇总头部，记录可更新的个数
	         ((ManagerUpdateObject) list.get(0)).updateCount = size - 1;
	         owner.items.add(0, (ManagerUpdateObject) list.get(0));
	         // 更新安装列表
		     PackageInfoCache.getInstance().clearUpdateInfos();
		     PackageInfoCache.getInstance().buildUpdateList(list);
	         // pendingItems keeps the server's order (A, B, C in the example), and update-all
	         // follows that order.
	         owner.pendingItems.addAll(list);
	         owner.pendingItems.remove(0);// 去掉汇总头部
	         // The header is passed in too, but computeTotalSize counts only type-1 rows.
	         long size2 = owner.computeTotalSize(list);
	         owner.totalSizeView.setText("更新全部应用:  共" + owner.formatSize(size2));
	         owner.bottomBar.setVisibility(View.VISIBLE);
	         owner.bottomBarVisible = true;
	     } else {
	     	owner.bottomBarVisible = false;
	     	owner.bottomBar.setVisibility(View.GONE);
	     }

	     ArrayList apps = ManagerUpdateObject.buildMyAppsList(appInfoList);
	     if (apps != null && apps.size() > 0) {
	     	owner.items.addAll(apps);
	     }
	     // A single row does not show the list, so one installed app and no updates leads to the
	     // empty state.
	     if (owner.items.size() > 1) {
	     	owner.adapter.setDataList(owner.items);
			owner.listView.setAdapter(owner.adapter);
			owner.adapter.notifyDataSetChanged();
	     } else {
	         owner.stateContainer.showEmpty();
	     }
		
	}

}
