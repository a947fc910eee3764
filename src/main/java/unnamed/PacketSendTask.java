/*
 * Scheduled task that sends each packet waiting in the manager's outgoing queue over UDP. It polls
 * until pollOutPacket returns null, then returns null.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.util.concurrent.Callable;

/** 
 * UDP报文发送定时任务
 * 
 */
public class PacketSendTask<T> implements Callable<T>{
	
	private static final String tag = PacketSendTask.class.getName();
	private MessageCommunication manager;
	 
	 public PacketSendTask(MessageCommunication manager) {
	     this.manager = manager;
	 }

	
	@Override
	public T call() {
		
		Packet  pData = this.manager.pollOutPacket();
		while(pData != null){
			this.manager.sendUdp(pData);
			pData = manager.pollOutPacket();
		}
		return null;
	}

}
