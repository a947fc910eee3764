package com.brariria.msg.protocol.packets;

import java.util.HashMap;
import java.util.Map;

/**
 * Order byte of a packet to the class of its body, for the packets the client decodes. The
 * RegistReply (2) and Ack (10) bodies are not read by the client; the empty struct takes them, so
 * their fields are skipped.
 */
public class MessageProtocalConstants {
    public static final Map<Byte, String> ORDER_PACKET_DICT = new HashMap<Byte, String>();

    static {
        ORDER_PACKET_DICT.put((byte) 0, "TCPKeepAlivePacket");
        ORDER_PACKET_DICT.put((byte) 1, "RegistPacket");
        ORDER_PACKET_DICT.put((byte) 2, "TCPKeepAlivePacket");
        ORDER_PACKET_DICT.put((byte) 3, "KeepalivePacket");
        ORDER_PACKET_DICT.put((byte) 4, "KeepaliveReplyPacket");
        ORDER_PACKET_DICT.put((byte) 5, "OnlineCheckPacket");
        ORDER_PACKET_DICT.put((byte) 6, "OnlineCheckReplyPacket");
        ORDER_PACKET_DICT.put((byte) 7, "MessagePacket");
        ORDER_PACKET_DICT.put((byte) 8, "MessageReplyPacket");
        ORDER_PACKET_DICT.put((byte) 10, "TCPKeepAlivePacket");
        ORDER_PACKET_DICT.put((byte) 12, "AuthConnPacket");
        ORDER_PACKET_DICT.put((byte) 13, "AuthConnReplyPacket");
    }
}
