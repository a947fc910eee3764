/*
 * Decodes each received buffer into a packet and acts on its command byte. The commands cover TCP
 * keepalive replies, support notices, keepalive replies, server online checks, incoming messages,
 * delivery receipts and authentication replies. It also feeds the manager's resend queue, keyed by
 * packet sequence number. It offers a step that closes TCP and schedules a restart after a random
 * delay. All state it touches lives in the manager.
 */
package unnamed;

import com.brariria.msg.protocol.packets.AuthConnReplyPacket;
import com.brariria.msg.protocol.packets.KeepaliveReplyPacket;
import com.brariria.msg.protocol.packets.MessagePacket;
import com.brariria.msg.protocol.packets.MessageReplyPacket;
import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.PacketCodec;
import com.brariria.msg.protocol.packets.PacketParseException;

import java.nio.ByteBuffer;
import java.util.Random;

/**报文分析:状态、消息等报文分析
 * */
public class PacketDispatcher{
	private static final String tag = PacketDispatcher.class.getName();
   private MessageCommunication manager;
   
	public PacketDispatcher(MessageCommunication manager){
		this.manager=manager;
    }   
    
    /**  移除重发队列*/
	private void removeFromResendQueue(int key){
		LogUtil.i(tag, "resend queue remove key:"+key);
	    this.manager.removeResend(key);
	}
	
	/**
	 * 关闭tcp连接，并在随机的1到10分钟后重新调度
	 */
	public final void scheduleKeepAlive(){
		//先关闭tcp连接
		this.manager.closeTcp();
		// nextInt(10) gives 0 to 9, so the delay is 1 to 10 whole minutes. For example, 4 gives
		// (4+1)*60*1000 = 300000 ms.
		int mDelay = (new Random().nextInt(10) + 1) * 60 * 1000;
        this.manager.scheduleRestart(mDelay);
	}
	
	/**加入重发队列
	 *@param packet 报文
	 * **/
	public final void addToResendQueue(Packet packet) {
		// The sequence number is the key that the reply cases below later use to remove the
		// packet.
		int key = packet.getHead().getSeq();
		LogUtil.i(tag, "add resend queue key :"+key);
		this.manager.handleResend(key, packet);
	}
	
	   /**
	     * 对接收到的报文进行解析
	     * @param buffer
	     * @throws PacketParseException
	     */
	    public final void handleIncoming(final ByteBuffer buffer) throws PacketParseException{
            // decode may throw PacketParseException, which reaches the caller before any command
            // is handled.
            final Packet packet = PacketCodec.decode(buffer);
            final byte command = packet.getHead().getOrder();
            LogUtil.i(tag, "parseIn packet  command :"+command);
            switch (command) {
              // Command 0 marks this sequence as answered in the manager's status. This is the
              // same status that TcpKeepAliveTask sets to false when it sends a keepalive.
              case 0:
                  // packet may be received on tcp connection
                  // set tcp keepalive verify status if the packet is received,
            	  this.manager.setStatus(packet.getHead().getSeq(), true);
                  break;
              // Command 2 carries the sequence of the packet it answers, so that packet leaves the
              // resend queue.
              case 2:
            	  this.manager.isSupported();
                  //移除心跳报文
                  this.removeFromResendQueue(packet.getHead().getSeq());
                  break;
              case 4:
                  this.removeFromResendQueue(packet.getHead().getSeq());
                  KeepaliveReplyPacket content = (KeepaliveReplyPacket) packet.getContent();
                  // With null content, only the resend entry is removed; the keepalive reply is
                  // not handled and the queue is not cleared.
                  if (null != content) {
                          //处理心跳包回复报文                   
                	      this.manager.handleKeepaliveReply(content);
                	      this.manager.clearResendQueue();
                  }
                  break;
              // Command 5 is answered right away, echoing the server's own sequence.
              case 5:
                  //处理服务器发送的心跳状态，通知对方在线状况
                  this.manager.sendOnlineCheckReply(packet.getHead().getSeq());
                  LogUtil.i(tag, "receiveOnlineCheckPacket seq :"+packet.getHead().getSeq());
                  break;                  
              case 7:
                  //在线收到消息
            	  MessagePacket msg = (MessagePacket)packet.getContent();
            	  LogUtil.i(tag, "message packet:"+msg.toString());
            	  this.manager.addMessage(msg);
                  //回复消息
                  Packet bpacket = new Packet((byte) 8,SequenceGenerator.nextSequence());
                  MessageReplyPacket bp = new MessageReplyPacket();
                  bp.setReceiveSeq(packet.getHead().getSeq());
                  bpacket.setContent(bp);
                  this.manager.addReplyPacket(bpacket);
                  break;
              // Command 10 confirms delivery, so the packet with this sequence stops being resent.
              case 10:
                  //消息已经到达            	  
                  int key = packet.getHead().getSeq();
                  LogUtil.i(tag, "parsein -- key:"+key);
                  this.manager.removeResend(key);
                  break;
              case 13:
                  //认证回复状态为0时表示认证成功
                  if (((AuthConnReplyPacket) packet.getContent()).getState() == 0) {
                      this.manager.markAuthenticated();
                      this.manager.startKeepalive();
                  }
                  break;
              // Unknown commands are ignored.
              default:
                  break;
          }
    }
}
