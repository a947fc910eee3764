/*
 * Merges several BaseAdapters into one flat list by keeping a table of entries, each pairing a
 * source adapter with the index of a row inside it. The table, the row count and the enabled flag
 * are built only by rebuildItems, which notifyChanged and notifyInvalidated call. Every per-row
 * method looks up the entry for a combined position and forwards the call to that entry's adapter
 * with the local index. Until one of the notify methods has run, getCount returns 0 and no rows
 * can be looked up.
 */
package com.unicom.android.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class CombinedAdapter {

	 /**
	  * Source adapters in display order; their rows appear back to back in the combined list.
	  */
	 private BaseAdapter[] adapters;
	 private int count = 0;
	 private boolean allItemsEnabled = true;
	 private boolean  stableIds = true;
	 
	 /**
	  * One entry per combined row, rebuilt from scratch on each rebuild; it stays null until the
	  * first notify call.
	  */
	 private ArrayList items;
	 
     public CombinedAdapter(BaseAdapter[] adapters) {
        this.adapters = adapters;
     }

     /**
      * Maps a combined position to its entry; a position outside 0 to getCount()-1 makes the list
      * lookup throw.
      */
     private ListAdapterEntry getItemInfo(int position) {
                return (ListAdapterEntry)items.get(position);
     }

     //重新构建items列表
     private synchronized void rebuildItems() {
                // With two adapters of 2 and 3 rows, combined rows 0 and 1 map to the first
                // adapter's rows 0 and 1, rows 2 to 4 map to the second adapter's rows 0 to 2, and
                // count becomes 5.
                int totalCount = 0;
                int adapterCount = adapters.length;
                allItemsEnabled = true;
                stableIds = true;
                // Both flags are reset to true here, so each rebuild recomputes them from the
                // adapters' current answers rather than keeping an old false.
                items = new ArrayList(3 * adapterCount);
                ListAdapterEntry entry ;
                // Each flag stays true only while every adapter so far has answered true; one
                // false answer makes it false for the rest of the loop.
                for (int i = 0; i < adapterCount; i++) {
                           ListAdapter adapter = adapters[i];
                           int adapterItemCount = adapter.getCount();
                           // Calculate total items count
                           totalCount += adapterItemCount;

                           //如果有一个adapter没有使用可用的稳定的id值，则所有的adapter都不能使用稳定的id值
                           if(allItemsEnabled && adapter.areAllItemsEnabled()){
                        	   allItemsEnabled = true;
                           }else{
                        	   allItemsEnabled = false;
                           }
                           
                           if(stableIds && adapter.hasStableIds()){
                        	   stableIds = true;
                           }else{
                        	   stableIds = false;
                           }

                           // Create entry for each item of adapter
                           for (int j = 0; j < adapterItemCount; j++) {
                                     // The entry records the adapter and its local row index j;
                                     // getView, getItem and the other lookups read both back.
                                     entry = new ListAdapterEntry(this, adapter, j);
                                     items.add(entry);
                           }
                }

                // The count is published only after the whole table is built.
                count = totalCount;
     }

     public View getView(int position, View convertView, ViewGroup parent) {
                ListAdapterEntry info = getItemInfo(position);
                ListAdapter adapter = info.adapter;

                View itemView = null;
                itemView = adapter.getView(info.position, convertView, parent);

                return itemView;
     }

     public Object getItem(int position) {
                ListAdapterEntry info = getItemInfo(position);
                ListAdapter adapter = info.adapter;
                return adapter.getItem(info.position);
     }

     public boolean areAllItemsEnabled() {
    	 return allItemsEnabled;
     }

     public long getItemId(int position) {
                ListAdapterEntry info = getItemInfo(position);
                ListAdapter adapter = info.adapter;
                return adapter.getItemId(info.position);
     }
     
     public BaseAdapter[] getAdapters(){
    	 return adapters;
     }
     
     public int getCount() {
    	 return count;
     }

     public int getItemViewType(int position) {
                ListAdapterEntry info = getItemInfo(position);
                ListAdapter adapter = info.adapter;
                return adapter.getItemViewType(info.position);
     }

     /**
      * Both notify methods rebuild the table; a caller must invoke one after any source adapter's
      * data changes, or positions go stale.
      */
     public void notifyChanged() {
                rebuildItems();
     }

     public boolean isItemEnabled(int position) {
                ListAdapterEntry info = getItemInfo(position);
                ListAdapter adapter = info.adapter;
                return adapter.isEnabled(info.position);
     }

     public void notifyInvalidated() {
                rebuildItems();
     }
}
