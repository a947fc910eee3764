package unnamed;

import com.brariria.msg.protocol.packets.Packet;

import java.nio.ByteBuffer;

/**
 * Write side of a connection; ChannelFactory returns SendReceiveEventHandler instances.
 */
public interface PacketChannel {
	public abstract void writePacket(Packet packet);

	public abstract void writeString(String string);

	public abstract void writeBuffer(ByteBuffer buffer);
	
	public abstract void writePacketImmediate(Packet packet);
}
