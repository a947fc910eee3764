/*
 * UDP connection that binds a local socket with address reuse on SequenceGenerator.port. It sends
 * each encoded packet as one datagram to the server address. Its receive loop passes each received
 * datagram to the listener. close() notifies the listener with "UDPConn" and sets the closed flag.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.PacketCodec;
import com.brariria.msg.protocol.packets.PacketParseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 *
 * udp连接类
 * 
 */
public class UdpConnection extends ConnectionBase{
	private static final String tag = UdpConnection.class.getName();
	/*socket 连接通道*/
	protected DatagramSocket socket;
	/* 连接关闭标识 */
	private boolean  closed = false;
	public UdpConnection(InetSocketAddress mAddress){
		this.address=mAddress;
	}
	
	@Override
	protected final void open() throws SocketException {
		
		// Creating the socket unbound lets setReuseAddress take effect, since the option must be
		// set before bind.
		socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(SequenceGenerator.port));

	}

	@Override
	protected final void receiveLoop() {
		 // receive blocks; close() closes the socket so a pending receive fails and the loop ends.
		 while (!closed) {
		    running = true;
		    // A fresh 65507-byte array on each pass fits any UDP payload.
		    byte[] buf = new byte[65507];
		    DatagramPacket packet = new DatagramPacket(buf, buf.length);
              try {
                  socket.receive(packet);
                  packet.getSocketAddress();
                  byte[] pBuf = packet.getData();
         	      // Only the received getLength() bytes are copied, so the decoder sees just the datagram.
         	      receiveBuffer.put(pBuf, packet.getOffset(), packet.getLength());
    		      receiveBuffer.flip();
    		      LogUtil.i("", "receive udp packet");
    		      // receiveBuffer is cleared right after this call, so the listener must use its
    		      // content during the call.
    		      notifyReceive(receiveBuffer);
    		      receiveBuffer.clear();
                  
              } catch (IOException e) {
                  // A failed receive, including the one caused by close(), is printed, and the
                  // loop then rechecks closed.
                  e.printStackTrace();
              }
        	
		        // The socket is also closed here by the loop if close() has not done so.
		        if (closed && null != socket && !socket.isClosed()) {
		              socket.close();
		              socket=null;
		        }
		}  
		running = false;
		LogUtil.i(tag, "UDP connect thread has closed!");
	}

	@Override
	protected final void close() {
		super.notifyDispose("UDPConn");
		closed = true;
		running = false;
		// The local copy guards against the loop setting socket to null between the check and the
		// close.
		DatagramSocket s = socket;
		if (null != s && !s.isClosed()) {
			s.close();
		}
	}


   /*
    * 发送消息
    * @param Packet
    * */
  @Override  
   public final void send(final Packet packet) {
	try {
		    // The limit is taken as the datagram length, so encode must leave sendBuffer flipped.
		    PacketCodec.encode(packet, sendBuffer);
		    int len = sendBuffer.limit();
		    byte[] data = new byte[len];
		    sendBuffer.get(data);
	        LogUtil.i(tag, "mSendBuf len:"+len+"data len:"+data.length);
		    DatagramPacket dp = new DatagramPacket(data, data.length, address);
			socket.send(dp);
			sendBuffer.clear();
			// The packet itself is reported, so UDP packets enter the resend queue until a reply
			// removes them.
			notifySend(packet);
		    LogUtil.i(tag, "udp aready send packet");
	} catch (IOException e) {
			// A failed send also puts the packet in the resend queue through the listener.
			notifySendError(packet);
			LogUtil.i(tag, "udp send error:"+e.toString());
	} catch (PacketParseException e) {
			sendBuffer.clear();
			notifySendError(packet);
			LogUtil.i(tag, "udp packetparse error:"+e.toString());
	}
	 
  }
}
