/*
 * Click handler for a sent message's avatar: it looks up the current user in MessageCache by the
 * message's currentUserId and opens that user's home page, so tapping one's own avatar shows one's
 * own profile.
 */
package com.unicom.android.message.adapter;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.message.MessageCache;

 class ChatRightAvatarClickListener implements View.OnClickListener {

	 private final MessageItem message;

	final ChatAdapter adapter;
	    ChatRightAvatarClickListener(ChatAdapter adapter , MessageItem message) {
	      this.adapter = adapter;
	      this.message= message;
	    }

	    @Override
	    public void onClick(View view) {
		    UserItem item = MessageCache.getInstance().getCachedMessageByKey(adapter.context,message.currentUserId);
			ActivityLauncher.openHomePage(adapter.context, item);
		}
}
