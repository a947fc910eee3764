package com.brariria.msg.protocol.packets;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

/** Push packets: a 6-byte head (version, order, big-endian seq) and the Thrift body. */
public class PacketCodecTest {

    @Test
    public void encodesHeadAndBodyAndDecodesThemBack() throws Exception {
        KeepaliveReplyPacket reply = new KeepaliveReplyPacket().setState((byte) 0).setHost("127.0.0.1")
                .setPort(9090).setToken("t0k").setSetting(new Setting().setTcpKeepAliveTime(480));
        ByteBuffer buffer = ByteBuffer.allocate(1024);

        int length = PacketCodec.encode(new Packet((byte) 4, 0x01020304).setContent(reply), buffer);

        assertEquals(buffer.limit(), length);
        assertEquals(1, buffer.get(0));
        assertEquals(4, buffer.get(1));
        assertEquals(0x01020304, buffer.getInt(2));
        Packet packet = PacketCodec.decode(buffer);
        assertEquals(4, packet.getHead().getOrder());
        assertEquals(0x01020304, packet.getHead().getSeq());
        assertEquals(reply, packet.getContent());
        assertEquals(480, ((KeepaliveReplyPacket) packet.getContent()).getSetting().getTcpKeepAliveTime());
    }

    @Test(expected = PacketParseException.class)
    public void refusesAPacketShorterThanItsHead() throws Exception {
        PacketCodec.decode(ByteBuffer.wrap(new byte[] {1, 4, 0, 0, 0}));
    }

    @Test(expected = PacketParseException.class)
    public void refusesAnUnknownOrder() throws Exception {
        PacketCodec.decode(ByteBuffer.wrap(new byte[] {1, 99, 0, 0, 0, 1, 0}));
    }
}
