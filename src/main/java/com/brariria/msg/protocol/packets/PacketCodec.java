/*
 * Converts packets to and from bytes framed by a 6-byte header: a version byte, an order byte and
 * an int sequence number, followed by a Thrift-serialized body. decode reads the header and maps
 * the order byte, through MessageProtocalConstants.ORDER_PACKET_DICT, to a class name in this
 * package. It then instantiates that class and deserializes the remaining bytes into it. encode
 * writes the header and body into the caller's buffer and flips it. The two flag-driven helpers
 * apply gzip and TEA according to a CodecContext flag byte, in opposite orders for the two
 * directions.
 */
package com.brariria.msg.protocol.packets;

import com.brariria.msg.protocol.utils.Compression;
import com.brariria.msg.protocol.utils.Crypter;
import com.brariria.msg.protocol.utils.ThriftUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;

public class PacketCodec {
    /**
     * One version byte, one order byte and four bytes of sequence number.
     */
    private static final int HEAD_LENGTH = 6;
    private static ConcurrentHashMap<Byte, Class<? extends Packet>> packetClassCache;
    /**
     * A single instance shared by the encrypt and decrypt paths.
     */
    protected static final Crypter mCrypter;

    /**
     * Consumes the buffer from its current position: six header bytes, then every remaining byte
     * as the body. The unknown-order exception is thrown inside the try, so callers receive it as
     * the cause of the body-error exception.
     */
    public static Packet decode(ByteBuffer data) throws PacketParseException {
        TDeserializer deserializer = ThriftUtils.createDeserializer();
        Packet packet = new Packet();
        PacketHead head = parseHeader(data, deserializer);
        packet.setHead(head);
        try {
            Class<? extends TBase> cls = getTBaseClazz(head.getOrder());
            if (cls == null) {
                throw new PacketParseException("无法识别的命令字， cmd：" + head.getOrder());
            }
            // newInstance needs an accessible no-argument constructor, as OnlineCheckPacket
            // provides.
            TBase content = (TBase) cls.newInstance();
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            deserializer.deserialize(content, bytes);
            packet.setContent(content);
            return packet;
        } catch (Exception e) {
            throw new PacketParseException("解析数据包体发生错误， cmd：" + head.getOrder(), e);
        }
    }

    /**
     * Reverses doEncryptCompression by decrypting before unzipping. Flag 0 returns the same array,
     * and flag 3 runs TEA decryption and then unGZip.
     */
    public static byte[] doDecryptUnCompression(byte[] prevoius, byte encrypt_compression) {
        if (encrypt_compression == (byte) 0) {
            return prevoius;
        }
        CodecContext context = new CodecContext().setEncryptCompression(encrypt_compression);
        byte[] ret = prevoius;
        if (context.isEncrept) {
            ret = mCrypter.decryptByTea(ret);
        }
        if (context.isCompress) {
            return Compression.unGZip(ret);
        }
        return ret;
    }

    /**
     * Compresses before encrypting. Example: flag 1 only gzips, flag 2 only encrypts, and flag 3
     * gzips and then encrypts the compressed bytes.
     */
    public static byte[] doEncryptCompression(byte[] prevoius, byte encrypt_compression) {
        if (encrypt_compression == (byte) 0) {
            return prevoius;
        }
        CodecContext context = new CodecContext().setEncryptCompression(encrypt_compression);
        byte[] ret = prevoius;
        if (context.isCompress) {
            ret = Compression.gZip(ret);
        }
        if (context.isEncrept) {
            return mCrypter.encryptByTea(ret);
        }
        return ret;
    }

    private static void doregister(Class<? extends Packet> clazz) {
    }

    /**
     * Returns 6 plus the body length, and the buffer must have room for both. flip sets the limit
     * to the end of the written data and the position to 0, so the buffer is ready to be read or
     * sent.
     */
    public static int encode(Packet packet, ByteBuffer write) throws PacketParseException {
        int ret = 0 + 6;
        TSerializer serializer = ThriftUtils.createSerializer();
        try {
            serializeHead(write, packet.head);
            int length = serializer.serialize(packet.content).length;
            write.put(serializer.serialize(packet.content));
            ret += length;
            ((Buffer) write).flip();
            return ret;
        } catch (TException e) {
            throw new PacketParseException("encode object error, head:" + packet.head.toString(), e);
        }
    }

    public static int getCurrentVersion() {
        return 1;
    }

    /**
     * Returns null for an order byte missing from the dictionary. Entries must be simple class
     * names in this package, because the package prefix is added here.
     */
    private static Class<? extends TBase> getTBaseClazz(byte order) throws ClassNotFoundException {
        if (!MessageProtocalConstants.ORDER_PACKET_DICT.containsKey(Byte.valueOf(order))) {
            return null;
        }
        return (Class<? extends TBase>) Class.forName("com.brariria.msg.protocol.packets." + MessageProtocalConstants.ORDER_PACKET_DICT.get(Byte.valueOf(order)));
    }

    private static PacketHead parseHeader(ByteBuffer data, TDeserializer deserializer) throws PacketParseException {
        // Checks only the header length, so a 6-byte buffer passes with an empty body.
        if (data.remaining() < 6) {
            throw new PacketParseException("错误的数据包，数据包的长度小于6个字节");
        }
        PacketHead head = new PacketHead();
        // Read order must mirror serializeHead: version, order, then a 4-byte sequence number in
        // the buffer's byte order, which is big-endian unless changed.
        head.setVersion(data.get()).setOrder(data.get()).setSeq(data.getInt());
        return head;
    }

    public static void registerPacketClass(Class<? extends Packet> cls) {
        System.out.println("注册Packet类：" + cls.getName());
    }

    /**
     * Writes the same six-byte layout that parseHeader reads.
     */
    private static void serializeHead(ByteBuffer write, PacketHead head) {
        write.put(head.version).put(head.getOrder()).putInt(head.getSeq());
    }

    static {
        packetClassCache = new ConcurrentHashMap();
        mCrypter = new Crypter();
    }
}
