/*
 * Abstract contract for the TCP and UDP connection classes: open the socket, run the receive loop,
 * close it and send one packet.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.io.IOException;

/**
 * Socket连接基类  
 * TcpConnection/UdpConnection
 * 
 */
public abstract class BaseConnector {

    /**
     * 打开连接
     * @throws IOException
     */
    protected   abstract void open() throws IOException;
    
    /**
     * Runs on the connection thread, which ConnectionThread.run starts, until the connection
     * closes.
     */
    protected abstract void receiveLoop() ;

    protected abstract void close() ;
    
    
    /**
     * Implementations report the outcome through the listener callbacks rather than by throwing.
     */
    protected abstract void send(final Packet packet) ;
}
