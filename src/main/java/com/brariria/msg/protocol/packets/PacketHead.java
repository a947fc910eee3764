package com.brariria.msg.protocol.packets;

/**
 * The 6-byte head of a packet: version (1 byte), order (1 byte, the command) and seq (4 bytes).
 */
public class PacketHead {
    public byte version = (byte) PacketCodec.getCurrentVersion();
    private byte order;
    private int seq;

    public byte getVersion() {
        return version;
    }

    public PacketHead setVersion(byte version) {
        this.version = version;
        return this;
    }

    public byte getOrder() {
        return order;
    }

    public PacketHead setOrder(byte order) {
        this.order = order;
        return this;
    }

    public int getSeq() {
        return seq;
    }

    public PacketHead setSeq(int seq) {
        this.seq = seq;
        return this;
    }

    @Override
    public String toString() {
        return "PacketHead(version:" + version + ", order:" + order + ", seq:" + seq + ")";
    }
}
