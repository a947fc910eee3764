/*
 * TCP connection that frames each packet with a 4-byte big-endian length. open() connects a
 * channel, makes it non-blocking and registers it for reads. receiveLoop() waits on the selector
 * in 500 ms steps, reads the length, then reads the body in chunks of at most 65507 bytes into a
 * buffer of exactly that length. Each complete body is passed to the listener. close() notifies
 * the listener, sets the closed flag and releases the channel and selector. send() writes the
 * length followed by the encoded bytes.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.PacketCodec;
import com.brariria.msg.protocol.packets.PacketParseException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * tcp连接类
 *
 */
public class TcpConnection extends ConnectionBase{
	/**
	 * The read-state fields below belong to each TcpConnection instance.
	 */
	private static final String tag = TcpConnection.class.getName();
	 /** 消息体长度*/
	 protected int msgLength=0;
	 /** 长度是否读取 */
	 protected boolean headerRead=false;
	 /** 消息体长度对应的byte[] */
    protected ByteBuffer lengthBuffer = ByteBuffer.allocate(4);
	 /** 发送消息缓冲区*/
	 protected ByteBuffer encodeBuffer = ByteBuffer.allocateDirect(65507);
	 /** 消息体全部读取长度*/
    protected int receivedBytes=0;
	 /** socket 连接通道 */
	 protected SocketChannel channel;
	 /** 消息体*/
	 protected ByteBuffer bodyBuffer;
	 
	 /**
	  * Set by close() and checked by receiveLoop. It is atomic so that a close from another thread
	  * is seen by the loop.
	  */
	 private AtomicBoolean closed=new AtomicBoolean(false);
	 
	 
	 
	 /**
	  * Reallocated to min(remaining body, 65507) bytes, so a read never takes bytes that belong to
	  * the next message.
	  */
	 protected ByteBuffer chunkBuffer = ByteBuffer.allocateDirect(65507);
	 
	 public TcpConnection(InetSocketAddress mAddress){
		 this.address=mAddress;
	 }
	 
	 /**
	  * Clears the body and counters so the next read starts with a new length header. lengthBuffer
	  * is cleared separately after each header.
	  */
	 private void resetReadState() {
	        if (null != bodyBuffer) bodyBuffer.clear();
	        receivedBytes = 0;
	        headerRead = false;
	 }
	 
	 /**
	  * The listener is set to null here, so notifications after closing reach no one. The finally
	  * block repeats the close for anything an exception left open.
	  */
	 private void closeChannels() {
	        resetReadState();
	        try {
	            if (null != channel) channel.close();
	            channel = null;
	            if (null != selector) selector.close();
	            selector = null;
	            listener = null;
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	        	try {
		            if (null != channel) channel.close();
		            channel = null;
		            if (null != selector) selector.close();
		            selector = null;
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
	        }
	 }
	    
	@Override
	protected final void open() throws IOException {
        try {
            // open(address) connects in blocking mode before the channel is switched to
            // non-blocking. A connect failure is an IOException that propagates to the caller.
            channel = SocketChannel.open(address); 
        	channel.configureBlocking(false);
            selector= Selector.open();
            channel.register(selector, SelectionKey.OP_READ);
        }catch(Error error){
        	LogUtil.e(tag, "TCP Start Exception:"+error.toString());
        }
	}

	@Override
	protected final void receiveLoop() {
		 try {
	            while (!closed.get() && null != selector) {
	                // select waits at most 500 ms, so the closed flag is rechecked at least twice
	                // a second even without data.
	                if (selector.select(500L) > 0) {
	                    Iterator<SelectionKey> it = selector.selectedKeys().iterator();
	                    while (it.hasNext()) {
	                        SelectionKey key = it.next();
	                        if (!key.isReadable()) {
	                            it.remove(); 
	                            continue;
	                        }
	                        SocketChannel sc = (SocketChannel) key.channel();
	                        if (!headerRead) {
	                            int result = sc.read(lengthBuffer);
	                         
	                            // -1 means the peer closed the stream.
	                            if (result == -1) {//断开连接
	                                close();
	                                break;
	                            }
	                            // The 4-byte length may arrive over several reads. Until
	                            // lengthBuffer is full, the key is dropped and the loop waits for
	                            // more data.
	                            if (lengthBuffer.hasRemaining()) {
	                                it.remove();
	                                continue;
	                            }
	                            lengthBuffer.flip();
	                            // getInt reads big-endian, so bytes 00 00 01 00 give a body length
	                            // of 256.
	                            msgLength = lengthBuffer.getInt();
	                            lengthBuffer.clear();
	                            LogUtil.i(tag, "result:"+ result+ "msg length :"+msgLength);
	                            // Lengths outside 1 to 1048576 end the connection, since the
	                            // stream framing cannot be trusted after a bad length.
	                            if (msgLength <= 0 || 1048576 < msgLength) {
	                                LogUtil.i(tag, "MSG length is much larger than MAX_PACKET_LENGTH!");
	                                close();
	                                break;
	                            }
	                            headerRead = true;
	                            bodyBuffer = ByteBuffer.allocate(msgLength);
	                            // Example: a 100000-byte body first gets a 65507-byte chunk
	                            // buffer.
	                            if(65507 < msgLength){
	                            	chunkBuffer = ByteBuffer.allocateDirect(65507);
	            				}else{
	            					 chunkBuffer = ByteBuffer.allocateDirect(msgLength);
	            				}
	                            
	                        }
	                        // This read follows the header in the same event and may return 0 when
	                        // no body bytes have arrived yet.
	                        int result = sc.read(chunkBuffer);
	                        LogUtil.i(tag, "result:"+ result);
	                        if (result == -1) {//断开连接
	                        	close();
	                            break;
	                        }
	                        receivedBytes = receivedBytes+ result;
	                        if (bodyBuffer.remaining() < chunkBuffer.remaining()) {
	                            LogUtil.i(tag, "receive data error!");
	                            close();
	                            break;
	                        }
	                        chunkBuffer.flip();
	                        bodyBuffer.put(chunkBuffer);
	                        chunkBuffer.clear();
	                        // Example: with msgLength 100000, reads of 65507 and 34493 bytes leave
	                        // 34493 and then 0 remaining.
	                        int mRemaining = (msgLength - receivedBytes);
	                        LogUtil.i(tag, "remaining:"+ mRemaining);
	                        /**根据剩余长度创建接受缓冲区进行数据接收*/
	                        if(65507 < mRemaining){
	                        	chunkBuffer = ByteBuffer.allocateDirect(65507);
	                        }else if(mRemaining > 0 && mRemaining < 65507){
	                        	chunkBuffer = ByteBuffer.allocateDirect(mRemaining);
	                        }
	                        //数据将接收完毕，处理报文
	                        if (mRemaining == 0) {
	                            // flip makes the whole body readable from position 0.
	                            bodyBuffer.flip();
	                            LogUtil.i("", "receive tcp packet");
	                            sc.socket().getRemoteSocketAddress();
	                            notifyReceive(bodyBuffer);
	                            // The body is cleared once notifyReceive returns, so the listener
	                            // must finish with it during the call.
	                            resetReadState();
	                        }
	                        key.interestOps(SelectionKey.OP_READ);
	                        it.remove(); 
	                    } // while
	                    // A close during this batch of keys releases the channels here; the outer
	                    // while condition then ends the loop.
	                    if (closed.get()) {
	                    	closeChannels();
	                    }
	                }//if
	            }
	        } catch (IOException e) {
	        	// An I/O error closes the connection, which reports "TCPConn" to the listener.
	        	close();
	        	LogUtil.e(tag, "TCP receive error:"+e.toString());        	 
	        }
	}

	@Override
	protected final void close() {
		// The listener is notified before closeChannels sets it to null; in the reverse order, no
		// TCP dispose event would be reported.
		super.notifyDispose("TCPConn");
		closed.set(true);
        closeChannels(); 	
	}

	@Override
	protected final void send(final Packet packet) {
	     try {
	            PacketCodec.encode(packet, encodeBuffer);
	            // The limit is taken as the encoded length, so encode must leave encodeBuffer
	            // flipped and ready to read.
	            int len = encodeBuffer.limit();
	            LogUtil.i(tag, "TempBuffer lenth:"+len);
	            if (len > 0) {
	                byte[] data = new byte[len];
	                encodeBuffer.get(data);
	                // The frame is the 4-byte length followed by the bytes, matching what
	                // receiveLoop reads. For example, 20 encoded bytes go out as 24.
	                sendBuffer.putInt(len).put(data);// put length
	                sendBuffer.flip();// limit = position; position = 0;
	                LogUtil.i(tag, "send data lenth:"+data.length);
	                while (sendBuffer.hasRemaining()) channel.write(sendBuffer);// write datas
	                sendBuffer.clear();
	                encodeBuffer.clear();
	                // Success is reported with null, so TCP packets are never added to the resend
	                // queue.
	                notifySend(null);
	                LogUtil.i(tag, "TCP aready send!");
	            }
	        } catch (IOException e) {
	            notifySendError(null);
	            LogUtil.e(tag, "TCP Send Exception:"+e.toString());
	        } catch (PacketParseException e) {
	        	notifySendError(null);
	        	LogUtil.e(tag, "TCP PacketParse Exception:"+e.toString());
			}
	}

}
