package unnamed;

import android.content.Context;

/**
 * 客户端消息推送系统入口类
 * PushClient实现为单例模式，使用时调用PushClient.getInstance()返回实例对象。
 *
 */
public class PushClient {

	private static final String TAG = PushClient.class.getName();

	private static PushClient instance = null;

	/**
	 * 实例化对象并不和推送服务器建立connect。
	 * 使用start()/stop()来控制
	 */
	private PushClient() {
	}
	
	private PushClient(Context context, PushCallback callback) {
		this();
		this.context = context;
		this.callback = callback;
		mMessageCommunication = new MessageCommunication(context);
	}

	/**
	 * 获得PushClient对象实例
	 */
	public static PushClient getInstance(){
		// Created here without a context, the client has no MessageCommunication and start() only
		// logs. Call initInstance first.
		if (instance == null) {
			instance = new PushClient();
		}
		return instance;
	}
	
	/**
	 * 获得PushClient对象实例
	 */
	public static PushClient initInstance(Context context, PushCallback callback){
		// Later calls return the existing instance and ignore their arguments.
		if (instance == null) {
			instance = new PushClient(context, callback);
		}
		return instance;
	}

	private Context context = null;
	private PushCallback callback = null;
	private MessageCommunication mMessageCommunication = null;

	/**
	 * 启动推送系统
	 */
	public void start() {
		if(mMessageCommunication == null){
			LogUtil.i(TAG , "mMessageCommunication is null start sdk failed");
			return ;
		}
		mMessageCommunication.setCallback(callback);
		boolean success = mMessageCommunication
				.initialize();
		LogUtil.i(TAG, "init success:" + success);
		// Register and first keepalive are queued only after initialize succeeds.
		if (success) {
			mMessageCommunication.sendRegist();
			mMessageCommunication.sendKeepalive();
		}
	}
	public void initLogger(){
		LogUtil.context = this.context;
		LogUtil.loadSwitches();
	}
	/**
	 * 关闭消息推送系统
	 */
	public void stop(){
		if(mMessageCommunication != null){
			mMessageCommunication.stop();
		}else{
			LogUtil.e(TAG , "mMessageCommunication is null ,close push error!");
		}
	}

}
