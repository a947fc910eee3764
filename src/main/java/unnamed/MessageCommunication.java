package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.unicom.msg.unipush.UnipushCodec;
import com.unicom.msg.unipush.UnipushInfo;
import com.brariria.msg.protocol.packets.AuthConnPacket;
import com.brariria.msg.protocol.packets.KeepalivePacket;
import com.brariria.msg.protocol.packets.KeepaliveReplyPacket;
import com.brariria.msg.protocol.packets.MessagePacket;
import com.brariria.msg.protocol.packets.OnlineCheckReplyPacket;
import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.PacketParseException;
import com.brariria.msg.protocol.packets.RegistPacket;
import com.brariria.msg.protocol.packets.Setting;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Packet-push client: a UDP link answers keepalives, and a TCP link opened on the reply carries
 * the messages. Failures schedule a restart through UDP.
 */
public class MessageCommunication {
	
	private static final String TAG = MessageCommunication.class.getName();

	private ConnectionThread tcpConnection;
	private ConnectionThread udpConnection;
	
	//对应UDP和TCP发送和接收的Hanlder对象
	private PacketDispatcher connectionHandler;

	private ChannelFactory connectionFactory;
	
	//消息队列
	protected static Queue<MessagePacket> messageQueue = new LinkedList<MessagePacket>();
	
	//等待发送的pkt队列
	protected static Queue<Packet> outPacketQueue = new LinkedList<Packet>();
	
	//待发送的回复包队列
	protected static Queue<Packet> replyQueue = new LinkedList<Packet>();
	
	//待重发队列（key为Seq，Value为Packet）
	protected static Map<Integer , Packet> resendPackets = new HashMap<Integer , Packet>();
	
	//发送时间记录
	protected static Map<Integer , Long> sendTimes = new HashMap<Integer , Long>();
	
	//key为包的seq，值为发送结果
	protected static Map<Integer , Boolean> ackStates = new HashMap<Integer, Boolean>();
	
	//key为包的seq，值为对应的状态
	protected static Map<Integer , Boolean > statusMap = new HashMap<Integer , Boolean>();
	
	private static final ConstantKeys lock = new ConstantKeys();
	
	/** message Seq, short int */
	public static short packetSeq = 0;
	
	/** current apk channel */
	private int apkId = 0;
	
	//udp地址构建器
	private DomainConfig udpUrlBuilder = null;
	
	private PreferenceStore messageStore = null;
	
	private boolean registered = false;
	
	private String uid;
	private Context context;
	private final static Random random = new Random();
	
	/** 收到KeepaliveReply后设置的标志 */
	private boolean keepaliveReceived = false;
	
	//为true时不再处理收到的消息
	private boolean closing = false;
	
	public MessageCommunication(Context context){
		this.context = context;
	}
	
	/**
	 * 生成16位随机ID
	 */
	private static String randomId(){
		Random r = new Random();
	    String uuid= UUID.randomUUID().toString();
	    // 去掉"-"符号
	    uuid = uuid.replace("-", "");
	    char[] chars = uuid.toCharArray();
	    StringBuilder sb = new StringBuilder();
	    for(int i=0 ;i<16 ;i++)
	    	sb.append(chars[r.nextInt(chars.length - 1)]);
	    return sb.toString();
	}
	
	public static Map<Integer, Boolean> getStatusMap() {
		return statusMap;
	}

	public static void setStatus(int seq,boolean isNew){
		statusMap.put(seq, isNew);
	}

	public static void clearStatusMap(){
		statusMap.clear();
	}

	/** AuthConnReply state 0: the TCP link is authenticated. */
	public final void markAuthenticated(){
		registered = true;
	}

	private synchronized boolean isKeepaliveReceived(){
		return keepaliveReceived;
	}
	private synchronized void setKeepaliveReceived(boolean received){
		keepaliveReceived = received;
	}
	
	/**
	 * 初始化任务与调度器，连接UDP，读取UID并写入默认配置
	 */
	public boolean initialize(){
		closing = false;
		//没有网络连接时初始化失败
		if(!DeviceInfo2.isNetworkConnected(context)){
			callback.onFailed();
			return false;
		}
		apkId = DeviceInfo2.getChannelId(context);
		// 若读取apkId失败，则退出
		if(0 == apkId){
			callback.onFailed();
			return false;
		}
		LogUtil.i(TAG, "mCurrentApkID:" + apkId);
		sendTask = new PacketSendTask<Object>(this);
		replyTask = new PendingPacketTask<Object>(this); 
		udpConnectTask = new PacketResendTask(this); 
		messageTask = new MessageSendTask<Object>(this);
		connectionHandler = new PacketDispatcher(this);
		
		taskScheduler = new TaskScheduler();
		udpScheduler = new TaskScheduler();
		keepaliveScheduler = new TaskScheduler();
		// The resend task polls every 2000 ms, starting at once.
		udpScheduler.scheduleRepeating(udpConnectTask, 0, 2000, TimeUnit.MILLISECONDS);
		// This must exist before connectUdp, which takes its channel from this factory.
		connectionFactory = new ChannelFactory(connectionHandler);
		
		//创建urlBuilder
		udpUrlBuilder = new DomainConfig(context, "msg_udp", 
					DeviceInfo2.getMsgUdpMainUrl(context), 
					DeviceInfo2.getMsgUdpAssistantUrl(context));
		//连接UDP
		connectUdp(getUdpUrl(true) , DeviceInfo2.getMsgUdpPort(context), true);
		uid = UidManager.getInstance(context).getUid();
		// With no stored uid, a random 16-character id is used for this session only; it is not
		// written back.
		if(uid == null || "".equals(uid)){ // 随机生成uid
			uid = randomId();
		}
		LogUtil.i(TAG, "init UID :" + uid);
		messageStore = new PreferenceStore(context , "msg_store");
		// 480000 ms is 8 minutes; 1200000 ms is 20 minutes.
		messageStore.putInt("tcp_keepalive_delay", 480000);
		messageStore.putInt("udp_retry_time", 1200000);
		messageStore.commit();
		LogUtil.i(TAG , "MessageCommunication init success!" );
		return true;
	}

	private PushCallback callback;
	
	public void setCallback(PushCallback callback) {
		this.callback = callback;
	}
	
	private TcpKeepAliveTask keepaliveTask;
	
	//定时TCP发心跳包
	private TaskScheduler keepaliveScheduler;
	
	/**
	 * Replaces any running keepalive schedule. The first TCP keepalive goes out after 5 s, then at
	 * the stored delay, 480000 ms by default.
	 */
	public void startKeepalive(){
		if(keepaliveScheduler != null) keepaliveScheduler.shutdown();
		keepaliveScheduler = new TaskScheduler();
		keepaliveTask  = new TcpKeepAliveTask(this);
		int delay = messageStore.readInt("tcp_keepalive_delay", 480000);
		keepaliveScheduler.scheduleRepeating(keepaliveTask, 5000, delay, TimeUnit.MILLISECONDS);
	}
	
	public void scheduleStart(){
		// One-shot check after 5 s, on a new scheduler that is not kept.
		new TaskScheduler().scheduleOnce(new TcpKeepAliveCheckTask(this), 5 * 1000, TimeUnit.MILLISECONDS);
	}
	
	/**
	 * 处理KeepaliveReply：连接TCP并发送认证包，更新配置，
	 * 或按状态设置重启计划、重新注册
	 */
	public void handleKeepaliveReply(KeepaliveReplyPacket keepaliveReply) {
		// Only the first reply after connectUdp clears the flag is handled. The flag is set even
		// for unknown states, so later replies are ignored.
		if(isKeepaliveReceived()) return;
		LogUtil.i(TAG, "udp keepalive reply state:" + keepaliveReply.getState());
		switch(keepaliveReply.getState()){
			case 0:{
				//连接TCP，连接成功才认证
				if(connectTcp(keepaliveReply.getHost(), keepaliveReply.getPort())){
					String token = keepaliveReply.getToken();
					LogUtil.i(TAG, "Authconn token:" + token);
					Packet authconnPack = new Packet((byte) 12, SequenceGenerator.nextSequence());
					AuthConnPacket authConn = new AuthConnPacket();
					authConn.setToken(token);
					authConn.setUid(this.getUidBytes());
					authconnPack.setContent(authConn);
					this.addReplyPacket(authconnPack);
				}
				//设置心跳频率与udp重试时间(参数为null，则不更新)
				Setting setting = keepaliveReply.getSetting();
				if(setting != null){
					// Server values are in seconds; for example 480 becomes 480000 ms. Zero or
					// negative values leave the stored setting unchanged.
					int tcpKeepAlive = setting.getTcpKeepAliveTime() * 1000;
					int udpRetryTime = setting.getUdpRetryTime() * 1000;
					LogUtil.i(TAG, "update setting : tcp_keepalive_delay" + tcpKeepAlive
							+ " udp_retry_time" + udpRetryTime);
					if(tcpKeepAlive > 0){
						messageStore.putInt("tcp_keepalive_delay", tcpKeepAlive);
						messageStore.commit();
					}
					if(udpRetryTime > 0){
						messageStore.putInt("udp_retry_time",udpRetryTime);
						messageStore.commit();
					}
				}
			}break;	
			case 1:{
				int delay = keepaliveReply.getRetryTime() * 1000;
				//设置delay时间后再次重试
				scheduleRestart(delay);
			}break;
			case 2:{
				//按默认重试时间重启连接
				scheduleRestart(-1);
			}break;
			case 3:{
				//发注册包
				sendRegist();
			}break;
			default:
				break;
		}
		setKeepaliveReceived(true);
	}
	
	//TCP连接重试次数
	private static int tcpConnectTimes = 0;
	private static boolean connectStatus = false;
	/**
	 * 连接tcp，失败时重试，三次仍失败则设置重启计划
	 */
	private boolean connectTcp(String host, int port) {
		LogUtil.i(TAG, "startTCPConnect address:" + host + " port:" + port);
		boolean result = true;
		if(connectionFactory == null){
			if(connectionHandler == null)
				connectionHandler = new PacketDispatcher(this);
			connectionFactory = new ChannelFactory(connectionHandler);
		}
		try{
			PacketChannel channel = connectionFactory.createChannel();
			tcpConnection = new ConnectionThread(	host, 
					port, 
					(byte) 1, 
					channel);
			tcpConnection.start();
			
			// The static flag marks this attempt as successful for the finally block. It is
			// cleared there so the next call starts false.
			connectStatus = true;
			tcpConnectTimes = 0;
			LogUtil.i(TAG, "TCP connect success!");
		}catch(Exception e){
			result = false;
			LogUtil.i(TAG, "TCP connect Exception:" + e.toString());
		}finally{
			if(connectStatus){
				connectStatus = false;
			}else{
				tcpConnectTimes ++;
				LogUtil.i(TAG, "tcp connectTimes:" + tcpConnectTimes);
				if(tcpConnectTimes < 3){
					//再连接一次
					connectTcp(host, port);
				}else{
					scheduleRestart(-1);
					tcpConnectTimes = 0;
				}
			}
		}
		return result;
	}
	
	private byte[] getUidBytes(){
		if(uid == null || "".equals(uid)){
			uid = UidManager.getInstance(context).getUid();
		}
		return uid.getBytes();
	}

	public final Context getContext(){
		if (context != null) {
			return context;
		} else {
			return null;
		}
	}
		
	public static boolean isSupported(){
		return false;
	}
	
	/** 从消息队列取出一条消息 */
	public final synchronized MessagePacket pollMessage(){
		return messageQueue.poll();
	}
	
	public final synchronized Packet pollOutPacket(){
		return outPacketQueue.poll();
	}
	/**
	 * 构建用于UDP连接的URL
	 * main 是否是优先的url
	 * @return URL
	 */
	public final String getUdpUrl(boolean main){
		if(udpUrlBuilder == null){
			udpUrlBuilder = new DomainConfig(context, "msg_udp", 
					DeviceInfo2.getMsgUdpMainUrl(context), 
					DeviceInfo2.getMsgUdpAssistantUrl(context));
		}
		String url = (main ? udpUrlBuilder.getMainUrl() : udpUrlBuilder.getAssistantUrl());
		LogUtil.i(TAG, "udp url:" + url);
		return url;
	}
	/**
	 * True only means a connection object is held, not that the socket is up.
	 */
	public final boolean isTcpConnected() {
		return tcpConnection != null;
	}
	
	public final void stopTcp(){
		LogUtil.i(TAG, "stop TCPConnect....");
		if(keepaliveScheduler != null){
			keepaliveScheduler.shutdown();
		}
		
		if(tcpConnection != null){
			tcpConnection.close();
			tcpConnection = null;
		}
	}
	
	private TaskScheduler taskScheduler;
	
	private Callable<Object> sendTask;
	
	private Callable<Object> replyTask;   
	
	//UDP定时任务
	private TaskScheduler udpScheduler;
	private PacketResendTask udpConnectTask;
	private Callable<Object> restartTask;
	private Callable<Object> messageTask;
	
	/**
	 * Unlike stopTcp, this drops the reference without calling close() on the connection.
	 */
	final public void closeTcp(){
		if(keepaliveScheduler != null){
			keepaliveScheduler.shutdown();	
		}
		if(tcpConnection != null) tcpConnection = null;
	}
	/*将此packet从resendPackets中删除*/
	public final synchronized void removeResend(int Seq)
	{
		if(resendPackets.containsKey(Seq))
			resendPackets.remove(Seq);
	}
	
	/**
	 * Sends are serialized on taskScheduler's single thread, which is created here if initialize
	 * has not run.
	 */
	public final synchronized void addOutPacket(Packet packet) {
		LogUtil.i(TAG, "addOutPacket packet:" + packet.toString());
		outPacketQueue.offer(packet);
		if(taskScheduler == null) taskScheduler = new TaskScheduler();
		if(sendTask == null) sendTask = new PacketSendTask<Object>(this);
		taskScheduler.submit(sendTask);
	}
	
	    /**重发数据队列*/
	        public final synchronized Map<Integer , Packet> getResendPackets() {
	    	return resendPackets;
		} 
	
		public final synchronized boolean isResendEmpty()
	    {
	    	return (resendPackets.isEmpty());
	    }
		public final synchronized Packet pollReplyPacket() {
			return replyQueue.poll();
		}

	final public void sendRegist(){
		Packet registPkt = new Packet((byte) 1, SequenceGenerator.nextSequence());
		//需重发2次
		registPkt.setmResendTimes(2);
		RegistPacket regist = new RegistPacket();
		regist.setUid(this.getUidBytes()).addToApkids(apkId);
		registPkt.setContent(regist);
		regist.setUpdateState((byte) 0);
		registered = false;
		addOutPacket(registPkt);
	}
	
	/**
	 * 重发数据
	 * @param packetKey  
	 * @param packet
	 */
	public final synchronized void handleResend(int packetKey , Packet packet)
	{
		LogUtil.i(TAG, "resend times:" + packet.getmResendTimes() + "key:" + packetKey);
		// Retries are spent when none were allowed or the resend count has reached the limit. The
		// packet then leaves the resend map.
		if(packet.getmResendTimes() == 0 
				|| packet.getmResendTimes() <= packet.getmResendFlag())
		{
			if(packet.getHead().getOrder()==3){
				//重发次数用完，进入休眠
				this.scheduleRestart(-1);
			}
			if(resendPackets.containsKey(packetKey))
				resendPackets.remove(packetKey);	
		}
		else
		{
			if(packet.getmResendFlag() == 0){
				//第一次重发前记录当前时间
				packet.setmSendTime(System.currentTimeMillis());
				//重发包的数量系数初始化：取一个 0.5s-2s 随机时间值初始化
				packet.setmFactorTime(500 + random.nextInt(1500));
			}else{
				//各个数量系数翻倍
				packet.setmFactorTime(packet.getmFactorTime() * 2);
			}
			LogUtil.i(TAG, "resend factor time:\uff1a"+packet.getmFactorTime());
			packet.mResendFlagAutoIncreasing();
			resendPackets.put(packetKey, packet);
		}
	}
	
	/**
	 * Messages are dropped while no callback is set. This needs taskScheduler and messageTask from
	 * initialize.
	 */
	public final synchronized void addMessage(MessagePacket packet){
		if(packet != null && callback != null){
			messageQueue.offer(packet);
			taskScheduler.submit(messageTask);
		}
	}
	
	/**
	 * Needs initialize to have created taskScheduler and replyTask.
	 */
	final public synchronized void addReplyPacket(Packet packet){
		replyQueue.offer(packet);
		this.taskScheduler.submit(replyTask);
	}
	
	final public void sendKeepalive(){
		Packet keepalivePkt = new Packet((byte) 3, SequenceGenerator.nextSequence());
		//需重发5次
		keepalivePkt.setmResendTimes(5);
		KeepalivePacket keepalive = new KeepalivePacket();
		keepalive.setUid(this.getUidBytes());
		keepalivePkt.setContent(keepalive);
		addOutPacket(keepalivePkt);
		
	}
	
	/**
	 * 初始化UDP连接，主地址失败时改用备用地址
	 */
	final public void connectUdp(String host , int port ,boolean first){
		if(udpConnection==null){
			// Lets handleKeepaliveReply act on the first reply of this new connection.
			setKeepaliveReceived(false);
			if(udpScheduler == null){
				udpScheduler = new TaskScheduler();
				if(udpConnectTask == null) udpConnectTask = new PacketResendTask(this);
				udpScheduler.scheduleRepeating(udpConnectTask, 0, 2000, TimeUnit.MILLISECONDS);
			}
			boolean connected = false;
			try {
				udpConnection = new ConnectionThread(host, 
							port, 
							(byte) 2, 
							connectionFactory.createChannel());
				udpConnection.start();
				connected = true;
				LogUtil.i(TAG, "udp connect success!");
			} catch (Exception e1) {
				LogUtil.i(TAG, "UDP connect Exception:" + e1.toString());
				if (!first && callback != null) {
					e1.toString();
				}
			}finally{
				//主地址连接失败，改用备用地址
				if(!connected && first){
					host = getUdpUrl(!first);	
					port = DeviceInfo2.getMsgUdpPort(context);
					connectUdp(host, port, !first);
				}
			}
	    }
	}
	
	final public void sendTcp(Packet pkt){
		if(tcpConnection != null) 
			tcpConnection.send(pkt);
	}
	
	/**
	 * UDP发送数据包
	 * @param pkt
	 */
	final public void sendUdp(Packet pkt){
		if(udpConnection != null) udpConnection.send(pkt);
	}
	
	/**
	 * 关闭UDP连接
	 */
	public final void closeUdp(){
		if(udpConnection != null){
			// Shutting down this scheduler also stops the repeating resend task.
			udpScheduler.shutdown();
			udpConnection.close();
			udpConnection = null;
		}
	}
	
	/**设置重启计划*/
	public final void scheduleRestart(int delayInMs){
		closeUdp();
		//复用同一个restartTask
		if(restartTask == null) 
			restartTask = new AuthConnectTask<Object>(this);
		if(taskScheduler == null)
			taskScheduler = new TaskScheduler();
		if(delayInMs < 0){
			int delay = messageStore.readInt("udp_retry_time", 1200000);
			taskScheduler.scheduleOnce(restartTask, delay, TimeUnit.MILLISECONDS);
		}
		else
			taskScheduler.scheduleOnce(restartTask, delayInMs, TimeUnit.MILLISECONDS);
		LogUtil.i(TAG , "Set RestartConnection");
	}

	public final synchronized void clearResendQueue() {
		LogUtil.i(TAG, "clear resend queue");
		resendPackets.clear();
	}
	
	/**
	 * Ignored after stop(). Packets whose apk id differs from this client's are logged and
	 * dropped. A failed decode leaves ui null, so onAirPush is skipped.
	 */
	final public void handleMessage(MessagePacket messagePkt){
		if(closing) return;
		int packetApkID = messagePkt.getApkid();
		byte messageType = messagePkt.getMessageType();
		UnipushInfo ui = null;
		LogUtil.i(TAG, "TCP msgType:" + messageType + "   message apkID:" + packetApkID);
		if(messageType == 3){
			//decode airpush messagePacket to airpush
			try {
				ui = UnipushCodec.decodeUnipushFromMessage(messagePkt);
				LogUtil.i(TAG, "decode airpush :" + ui.toString());
			} catch (PacketParseException e) {
				LogUtil.i(TAG, "decode airpush error! erroer msg:"+ e.toString());
			}
		}
		if(this.apkId != packetApkID ){
			LogUtil.i(TAG, "apkID error,current apkID is not the packetApkID!");
		}else{
			if(messagePkt.getMessageType() == 3 && ui != null){
				LogUtil.i(TAG, "airpush:" + ui.toString());
				callback.onAirPush(ui);
			}
			if( messagePkt.isSetData() && messagePkt.getMessageType() != 3 ){
				messagePkt.getData();
			}
			if( messagePkt.isSetMessage() ){
				callback.onMessage(messagePkt.getMessage());
			}
		}
	}
	
	/**
	 * 向后台发送CheckOnLineReply的包
	 * @param seq
	 */
	public void sendOnlineCheckReply(int seq){
				// The reply reuses the server's seq rather than taking a new one. With no active
				// network nothing is sent.
				if(context != null){
					LogUtil.i(TAG, "sendOnlineCheckReply Seq:" + seq);
					Packet packet = new Packet((byte) 6, seq);
					OnlineCheckReplyPacket oc = new OnlineCheckReplyPacket();
					short mcc = 0;     //移动国家代码
					short mnc = 0;     //移动网络代码
					int cid = 0;       //基站识别码
					int lac = 0;       //位置区域码
					byte networkType = 0x00;   //联网方式  0:未知网络； 0x10:wifi,  其他为TelephonyManager的网络类型
					String language = "0";
					if(context != null){
        
						try {
							// If cell lookup fails, mcc, mnc, cid and lac stay 0.
							CellInfo2 ci = new CellInfoProvider2(context).getCellInfo();
							mcc = (short)ci.mcc;
							mnc = (short)ci.mnc;
							cid = ci.cid;
							lac = ci.lac;
						} catch (Exception e) {
							LogUtil.i(TAG, "CellInfo Exception:" + e.toString());
						}
						language = context.getResources().getConfiguration().locale.getLanguage();
						ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
						NetworkInfo networkInfo = cm.getActiveNetworkInfo();  
						if (networkInfo == null) {
							return;
						}
						if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							networkType = 0x10;  
						}else {
							TelephonyManager telecom = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
						networkType =  (byte)telecom.getNetworkType();
					}
            
						LogUtil.i(TAG, "mmc:" + mcc + "--mnc:" + mnc + "--cid:" + cid + "--lac:" + lac + "language :" + language +"--networkType :" + networkType);
         
					}
					oc.setNetworkType(networkType).setLanguage(language).setCellmmc(mcc).setCellmnc(mnc).setCellcid(cid).setCelllac(lac);
					oc.setDataIsSet(false);
		//首次检测需要上传这些信息
					if(!messageStore.readBoolean("local_msg")){
						String imei = DeviceInfo2.getDeviceId(this.context);
						if(imei == null || TextUtils.isEmpty(imei.trim())){
							imei = "000000000000000";
						}
						oc.setImei(imei);

						String mac = DeviceInfo2.getMacAddress(this.context);
						if(mac != null && !TextUtils.isEmpty(mac.trim())){
							oc.setMac(mac);
						}
						String platform = Build.VERSION.RELEASE; //版本名称
						if(platform != null && !TextUtils.isEmpty(platform.trim())){
							oc.setPlatform(platform);
						}

						String screen = DeviceInfo2.getScreenResolution(this.context);
						if(screen != null && !TextUtils.isEmpty(screen.trim())){
							oc.setScreen(screen);
						}
						
						String simcardType = DeviceInfo2.getOperatorName(this.context);
						oc.setSimcardType(simcardType);

						String sim = DeviceInfo2.getSubscriberId(this.context);
						if(sim != null && !TextUtils.isEmpty(sim.trim())){
							oc.setSim(sim);
						}
						
						String model = DeviceInfo2.getBrand() + "|" + DeviceInfo2.getModel();
						oc.setModel(model);
						
						String pkname = this.context.getPackageName();
						oc.setVersionCode(DeviceInfo2.getVersionCode(this.context, pkname));
						LogUtil.i(TAG, "send local para:" + imei + "," 
								+ mac + ","
								+ platform + ","
								+ screen + ","
								+ simcardType + ","
								+ sim + ","
								+ model);
						
						messageStore.putBooleanTrue("local_msg");
						messageStore.commit();
						
					}
					packet.setContent(oc);
					this.addReplyPacket(packet);
				}   
	}

	public void stop() {
		// Set first so messages arriving during shutdown are ignored.
		closing = true;
		if(this.udpConnection != null){
			closeUdp();
		}
		if(this.tcpConnection != null){
			stopTcp();
		}
		if(this.taskScheduler != null){
			this.taskScheduler.shutdown();
		}
	}
}
