/*
 * Listener that the connections call back into; it forwards each event to the owner's packet
 * dispatcher. Sent and failed packets go to the resend queue, and received buffers are decoded and
 * handled. Disposal of the TCP connection triggers the close-and-restart schedule.
 */
package unnamed;

import com.brariria.msg.protocol.packets.Packet;
import com.brariria.msg.protocol.packets.PacketParseException;

import java.nio.ByteBuffer;

/**
 * 消息接收发送监听内部类
 */
final class SendReceiveEventHandler implements  PacketChannel {
    final ChannelFactory owner;

    SendReceiveEventHandler(ChannelFactory channelFactory) {
        owner = channelFactory;
    }

    /**
     * 发送成功后加入重发队列
     *
     * @param packet
     */
    @Override
    public final void writePacket(Packet packet) {
        LogUtil.i(ChannelFactory.TAG, "PackageSendReceiveEventImpl send success!");
        // TcpConnection reports success with null, so only UDP sends reach the resend queue here.
        if (packet != null) {
            //放入重发队列
            owner.handler.addToResendQueue(packet);
        }
    }

    @Override
    public final void writeString(String s) {
        String key = s;
        // Only "TCPConn" reacts; the "UDPConn" that UdpConnection sends is ignored.
        if (key != null && "TCPConn".equals(key)) {
            LogUtil.i(ChannelFactory.TAG, "connType:" + key + "  onDispose!");
            owner.handler.scheduleKeepAlive();
        }

    }

    @Override
    public final void writeBuffer(ByteBuffer buffer) {
        LogUtil.i(ChannelFactory.TAG, "PackageSendReceiveEventImpl receive success!");
        try {
            owner.handler.handleIncoming(buffer);
        } catch (PacketParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void writePacketImmediate(Packet packet) {
        if (packet != null) {
            owner.handler.addToResendQueue(packet);
            LogUtil.i(ChannelFactory.TAG, "PackageSendReceiveEventImpl send Error!");
        }
    }
}
