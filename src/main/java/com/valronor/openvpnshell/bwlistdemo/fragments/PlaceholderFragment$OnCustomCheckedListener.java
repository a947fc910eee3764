package com.valronor.openvpnshell.bwlistdemo.fragments;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valronor.openvpnshell.bwlistdemo.mode.AppInfo;
import com.valronor.openvpnshell.bwlistdemo.utils.PackageResourceUtils.Resourcetype;

/**
 * Click handler for one row's 3G checkbox. The AppInfo comes from the view's tag, which getView
 * sets to the row's entry.
 */
class PlaceholderFragment$OnCustomCheckedListener implements android.view.View.OnClickListener {

    final PlaceholderFragment outer;
    private int position;

    PlaceholderFragment$OnCustomCheckedListener(PlaceholderFragment fragment, int position)
    {
        outer = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        AppInfo appInfo = (AppInfo)view.getTag();
        int tag3gId = outer.resourceUtils.getResourceId("itemcheck_3g", Resourcetype.id);
        
        // Only clicks on the 3G checkbox are handled; any other view is ignored.
        if(id == tag3gId)
        {
        	if(outer.onListClickListener != null)
        	{
            	outer.onListClickListener.onListClicked();
        	}
            boolean threeGEnabled = appInfo.isThreeGEnabled();
            int dataType = appInfo.getListDataType();
            if(dataType == 1)
            {
                if(!threeGEnabled)
                {
                    // A type 1 app is enabled only while fewer than getTotalCount() are selected.
                    // With a total of 3 and 3 already selected, the box is unchecked again and a
                    // toast shows the limit.
                    if(outer.appSelectedCount < outer.sf.getTotalCount())
                    {
                        appInfo.setThreeGEnabled(true);
                        outer.appSelectedCount = 1 + outer.appSelectedCount;
                    } else
                    {
                        ((CheckBox)view).setChecked(false);
                        Toast.makeText(outer.context, (new StringBuilder("\u53EA\u5141\u8BB8\u9009\u62E9")).append(outer.sf.getTotalCount()).append("\u4E2A\u5E94\u7528").toString(), Toast.LENGTH_SHORT).show();
                    }
                } else
                {
                    appInfo.setThreeGEnabled(false);
                    outer.appSelectedCount = -1 + outer.appSelectedCount;
                }
                outer.textViewSelectedNum.setText(String.valueOf(outer.appSelectedCount));
                outer.textViewSelectedCount.setText((new StringBuilder("/")).append(outer.sf.getTotalCount()).toString());
                Log.i(PlaceholderFragment.TAG, (new StringBuilder("hello 3g true ")).append(appInfo.getAppLabel()).toString());
            } else
            if(dataType == 0)
            {
                // Type 0 entries toggle freely and do not change the selected count.
                if(!threeGEnabled)
                    appInfo.setThreeGEnabled(true);
                else
                    appInfo.setThreeGEnabled(false);
            }
            // Added even when the selection was refused, so the saved entry keeps its unchanged
            // state.
            outer.appInfoList.add(appInfo);
        }
    }
}
