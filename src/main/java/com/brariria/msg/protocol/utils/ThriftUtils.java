package com.brariria.msg.protocol.utils;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Serializers for packet bodies, on Thrift's binary protocol.
 */
public class ThriftUtils {
    public static TSerializer createSerializer() {
        return new TSerializer(new TBinaryProtocol.Factory());
    }

    public static TDeserializer createDeserializer() {
        return new TDeserializer(new TBinaryProtocol.Factory());
    }
}
