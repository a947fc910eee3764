/*
 * Scheduled task that connects UDP to the main domain address on the message port read from device
 * info, then sends a status packet. Its call always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 *状态包定时任务，用于认证的udp连接
 * 
 *
 */
public final class AuthConnectTask<T> implements Callable<T>{
	
    private MessageCommunication manager;
	 
	 public AuthConnectTask(MessageCommunication manager) {
	     this.manager = manager;
	 }

	@Override
	public final T call(){
		String udpUrl = this.manager.getUdpUrl(true);//主域名
		int port = DeviceInfo2.getMsgUdpPort(this.manager.getContext());
		this.manager.connectUdp(udpUrl,port, true);
		this.manager.sendKeepalive();//发送状态包
		return null;
	}

}
