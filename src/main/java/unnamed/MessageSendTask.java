/*
 * Scheduled task that drains the manager's message queue. It passes each polled message to
 * handleMessage until pollMessage returns null, then returns null.
 */
package unnamed;

import com.brariria.msg.protocol.packets.MessagePacket;

import java.util.concurrent.Callable;

/**
 *
 * 消息发送定时任务
 * 
 */
public final class MessageSendTask<T> implements Callable<T> {
	private static final String tag = PacketSendTask.class.getName();
	private MessageCommunication manager;
	 
	 public MessageSendTask(MessageCommunication manager) {
	     this.manager = manager;
	 }

	/*
	 *  依次取出待发送的消息并处理
	 */
	 @Override
	  public final T call(){
	        MessagePacket messagePacket;
	        messagePacket =this.manager.pollMessage();
	        while (messagePacket!=null) {
	            this.manager.handleMessage(messagePacket);
	            messagePacket = this.manager.pollMessage();
	        }
	        
	        return null;
	    }
}
