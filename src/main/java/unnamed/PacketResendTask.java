package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.util.ArrayList;

/**
 * 报文重发定时接口
 * 
 *
 */
public class PacketResendTask implements Runnable{
	private static final String tag = PacketResendTask.class.getName();
	 private MessageCommunication manager;
	 
	 public PacketResendTask(MessageCommunication manager) {
	     this.manager = manager;
	 }
	 
	 
	@Override
	public void run() {
		LogUtil.i(tag, "come in packet resend runnable---");
		// Each packet in the resend queue is checked once a run; the task runs again every 2000 ms.
		for(Packet mPacket : new ArrayList<Packet>(manager.getResendPackets().values())){
			long tempTime=(System.currentTimeMillis()-mPacket.getmSendTime());
        	LogUtil.i(tag, "temp time :"+tempTime);
			// Re-queued once the time since its send time reaches the packet's factor time.
			if(mPacket.getmFactorTime() <= tempTime){
        		//再次加入发送缓冲区
				manager.addOutPacket(mPacket);
				//超过发送次数，从重发队列中除掉
        		if(mPacket.getmResendTimes() <= mPacket.getmResendFlag()){
        			int key=mPacket.getHead().getSeq();
        			manager.removeResend(key);
        		}
			}
		}
	}
    

}
