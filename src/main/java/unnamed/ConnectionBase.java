/*
 * Base for the socket connections. It keeps the server address, two direct 65507-byte buffers and
 * the listener. It turns send, receive, send-failure and close events into calls on that listener,
 * and does nothing while the listener is null.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;

/**
 *socket连接基类
 *定义了通讯的socket需要实现的相关方法
 */
public abstract class ConnectionBase extends BaseConnector{
    /** 连接服务器的地址*/
    protected InetSocketAddress address;
    
    /** 发送数据缓冲区*/
    protected ByteBuffer sendBuffer;
    /** 接收数据缓冲区*/
    protected ByteBuffer receiveBuffer;
    
    /** 发送回调函数指针*/
    protected PacketChannel listener;
    protected Selector selector=null;
    /**
     * Set true while UdpConnection's receive loop runs, and false when the loop ends or close()
     * runs.
     */
    protected boolean running;
    
    public ConnectionBase(){
    	// 65507 is the largest UDP payload over IPv4: 65535 minus the 8-byte UDP header and the
    	// 20-byte IP header. One buffer therefore holds any datagram.
    	sendBuffer=ByteBuffer.allocateDirect(65507);
    	receiveBuffer=ByteBuffer.allocateDirect(65507);
    }
    
     
    /** 连接状态监听器
     * 使用ChannelFactory工厂生产监听器
     * */
    public final void setListener(PacketChannel listener) {
        this.listener = listener;
    }
    
    /**
     * 发送报文回调函数
     * 在UdpConnection send()发送成功后回调此函数。
     * 当报文发送成功后执行此函数,列入重发队列
     */
    protected final void notifySend(Packet packet) {
        if(null != listener) listener.writePacket(packet);
    }
    
    /**
     *连接关闭回调函数
     *在close()方法中执行此函数 
     */
    protected final void notifyDispose(final String connectType) {
        // The address is cleared first, so a closed connection keeps no server address even when
        // no listener is set.
        address = null;
        if (listener != null) {
        	listener.writeString(connectType);
        }
    }
    
    /**
     * 消息到达回调函数
     *新的消息到达后，执行此函数 
     */
    protected final void notifyReceive(final ByteBuffer receiveBuffer) {
        if(null != listener) listener.writeBuffer(receiveBuffer);
    }
    
    /**
     * 消息发送失败回调函数
     *消息发送失败时，执行此函数
     */
    protected final void notifySendError(Packet packet) {
         // Failed sends go to the listener too; the handler shown here also puts them in the
         // resend queue.
         if (null != listener) listener.writePacketImmediate(packet);
    }
}
