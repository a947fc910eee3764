/*
 * Operations for push messages: opening, opening without network, showing a dialog, starting a
 * download, and recording receipt and clicks.
 */
package unnamed;

import com.unicom.msg.unipush.UnipushInfo;

public interface PushHandler {

	void onPushOpened(UnipushInfo info);
	
	void onNoNetworkOpen(String action, UnipushInfo info);
	
	void showPushDialog(UnipushInfo info);
	
	void startPushDownload(UnipushInfo info);
	
	void recordPushReceived(UnipushInfo info);

	void recordPushClicked(UnipushInfo info);
}
