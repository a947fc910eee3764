/*
 * Daemon thread that owns one connection. The constructor picks TCP when connType is 1 and UDP
 * otherwise, wires the listener and opens the socket. run() then drives that connection's receive
 * loop on this thread, while close and send forward to the same connection object.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * 作为connection的父线程，用于打开关闭连接，以及发送接收
 * 
 *
 */
public class ConnectionThread extends Thread {
	private static final String tag = ConnectionThread.class.getName();
	/** 服务器地址*/
	private String host;
	private int port;
	/** 连接类型：1为TCP，其他为UDP */
	private byte  connType = 2;
	/** 连接状态监听器
	 * 使用ChannelFactory工厂生产监听器
	 * */
	private PacketChannel listener;
	/** socket连接对象  */
	private ConnectionBase connection;
	
	public ConnectionThread(String host,int port,byte  connType,PacketChannel listener ) throws IOException{
        this.host = host;
        this.port = port;
        this.connType = connType;
        this.listener = listener;
        // Daemon, so a running receive loop does not keep the JVM alive.
        this.setDaemon(true);
        
        InetSocketAddress address = new InetSocketAddress(this.host, this.port); 
        if(connType == 1){
        	LogUtil.i(tag, "conntect type :TCP");
        	this.connection=new TcpConnection(address);
        }else{
        	this.connection=new UdpConnection(address);
        }
        connection.setListener(listener);
        // open() may throw IOException, which escapes the constructor, so no thread object is
        // returned for a connection that failed to open.
        connection.open();
       
    }
    
    /**关闭连接*/
    public final void close() {
       if (connection!=null){
    	   connection.close();
       }
    }
   
    /**发送数据*/
    public final void send(final Packet packet) {
       connection.send(packet);
    }
    /**接收数据*/
    @Override
    public void run(){
    	 connection.receiveLoop();
    }

}
