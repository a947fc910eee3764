/*
 * Scheduled task that drains the reply packet queue and sends each packet over TCP, but only while
 * the manager reports a TCP connection. When TCP is down, nothing is polled, so queued packets
 * wait for a later run.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.util.concurrent.Callable;

/**
 * 待发报文定时任务，TCP连接时依次发送。
 * 
 */
public final class PendingPacketTask<T> implements Callable<T> {
	private static final String tag = PacketSendTask.class.getName();
	private MessageCommunication manager;
	 
	 public PendingPacketTask(MessageCommunication manager) {
	     this.manager = manager;
	 }
	 
	 @Override
	  public final T call() {
	        Packet packet;
	        if (this.manager.isTcpConnected()){
	            packet = this.manager.pollReplyPacket();
	        while ( packet!= null) {
	            this.manager.sendTcp(packet);
	            packet = this.manager.pollReplyPacket();
	        }
	        }
	        return null;
	    }

}
