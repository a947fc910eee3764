/*
 * Periodic task that builds a command-0 TCP keepalive packet with a fresh sequence and queues it
 * as a reply packet. It then records that sequence as not yet answered and asks the manager to
 * schedule the next start.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.TCPKeepAlivePacket;

/**
 * TCP心跳定时任务
 * 
 *
 */
public class TcpKeepAliveTask  implements Runnable {
	private static final String tag = TcpKeepAliveTask.class.getName(); 
	 private MessageCommunication manager;
	 public TcpKeepAliveTask(MessageCommunication manager){
	        this.manager = manager;
	 }
	 @Override
	 public void run() {
	        int sequence = SequenceGenerator.nextSequence();
	        Packet mDCPacket = new Packet((byte) 0, sequence);
	        TCPKeepAlivePacket tsPacket = new TCPKeepAlivePacket();
	        mDCPacket.setContent(tsPacket);	      
            this.manager.addReplyPacket(mDCPacket);	        
	        // This false entry is what PacketDispatcher's command-0 case sets to true when a
	        // packet with this sequence arrives.
	        this.manager.setStatus(sequence,false);
	        this.manager.scheduleStart();
	        LogUtil.i(tag, "send tcp keepalive msg.");
	    }
	

}
