/*
 * Click handler for a session row's avatar: it looks up the session's other user in MessageCache
 * with the adapter's context and opens that user's home page; system sessions get the same
 * handler.
 */
package com.unicom.android.message.adapter;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.message.MessageCache;

 class MessageItemClickListener implements View.OnClickListener {

    private final MessageSession message;
    final MessageAdapter adapter;
    
    MessageItemClickListener(MessageAdapter adapter,MessageSession m) {
      this.adapter = adapter;
      message = m;
    }

    @Override
    public void onClick(View view) {
     UserItem item = MessageCache.getInstance().getCachedMessageByKey(adapter.context, message.otherUserId);
     ActivityLauncher.openHomePage(adapter.context, item);
    }
}
