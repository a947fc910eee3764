package unnamed;

import com.unicom.msg.unipush.UnipushInfo;

/**
 * 消息推送系统回调
 *
 */
public abstract class PushCallback {
	/**
	 * Called from initialize when there is no network or the channel id is 0.
	 */
	public abstract void onFailed();

    /**
     * Receives message text only from packets matching this client's apk id.
     */
    public abstract void onMessage(String text);
    public abstract void onAirPush(UnipushInfo unipushInfo);

}
