/*
 * Receives push messages and push service error broadcasts. Nothing is handled unless
 * PrefKeys.bootTermsIsHave is set. A message is passed to a PushDispatcher only when
 * PrefKeys.isReceivePush is also set. Connection and service errors are only logged, and a
 * connectivity change only reads the active network state.
 */
package com.unicom.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.push.shell.UnicomPush;
import com.unicom.push.shell.model.UnipushInfo;

/**
 * 接收推送消息及推送服务的错误广播。
 */
public class MyPushReceiver extends BroadcastReceiver {

    private static final String TAG = MyPushReceiver.class.getName();
    /**
     * Each receiver instance creates its own dispatcher.
     */
    PushDispatcher pushHandler = new PushDispatcher();
    @Override
    public void onReceive(Context context, Intent intent) {

    	String action = intent.getAction();
        Log.i(TAG, action);
        if ((Boolean)PrefKeys.bootTermsIsHave.get()) {
        	// The action strings come from UnicomPush for this context, so the comparisons follow
        	// whatever values the SDK returns.
        	if (action.equals(UnicomPush.getBoardcastReceiverAction(context))) {
        		if((Boolean)PrefKeys.isReceivePush.get()){
        			// The message arrives as a serialized UnipushInfo under "push_message" and is
        			// logged before dispatch.
        			UnipushInfo pushMsg = (UnipushInfo) intent.getSerializableExtra("push_message");
        			Log.e(TAG, pushMsg.getPushId() + "   " + pushMsg.getTitle() + "   显示了！！");
        			Log.e(TAG, pushMsg.getPushId() + "   " + pushMsg.getTitle() + "   显示了！！" + pushMsg.toString());
        			pushHandler.dispatch(context, pushMsg);
        		}
        	} else if (action.equals(UnicomPush.getBoardcastConnectErrorAction(context))) {
        		//推送连接失败
        		int type = intent.getIntExtra("push_error_type",0);
        		String msg = intent.getStringExtra("push_error_message");
        		Log.e(TAG, "type = " + type + ", msg = " + msg);
        	} else if (action.equals(UnicomPush.getBoardcastErrorAction(context))) {
        		//服务获取推送失败
        		int msg = intent.getIntExtra("push_error_type",0);
        		Log.e(TAG, "msg = " + msg);
        	} else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) { 
        		//判断是否网络变化了
        		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService
                (Context.CONNECTIVITY_SERVICE); 
        		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        		if ((activeNetInfo != null)) {
        			if (activeNetInfo.getState() == NetworkInfo.State.CONNECTED)  {
        				
        			}
        		} 
        	}
        }
    }
}
