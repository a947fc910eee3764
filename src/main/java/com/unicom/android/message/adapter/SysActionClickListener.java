/*
 * Click handler for type-13 system messages. If the item is unread (isReader 1), it sets the flag
 * to 0, passes the item to MessageService.markRead and hides the clicked row's badge. It then
 * opens the system-message detail screen, passing StatConstants.SYS_MESSAGE_LIST.
 */
package com.unicom.android.message.adapter;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.game.R;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.message.MessageService;
import com.unicom.android.analytics.StatConstants;

 class SysActionClickListener implements View.OnClickListener {

    private final MessageItem message;
    final SysMessageAdapter adapter;
    
    SysActionClickListener(SysMessageAdapter adapter,MessageItem m) {
      this.adapter = adapter;
      message = m;
    }

    @Override
    public void onClick(View view) {
    	
     if(message.isReader == 1){
    	 
    	 message.isReader = 0;
    	 MessageService.instance.markRead(message);
    	 view.findViewById(R.id.badge_unreadcount).setVisibility(View.GONE);
     }
  
     ActivityLauncher.openSysMsgDetail(adapter.context, message, new String[]{StatConstants.SYS_MESSAGE_LIST});
    }
}
