package com.brariria.msg.protocol.packets;

import java.util.BitSet;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Compact encoding without field ids. A 2-bit presence mask is followed by the present values in
 * id order, so both sides must use the same field list and order.
 */
class SettingTupleScheme extends TupleScheme<Setting> {

    @Override
    public void read(TProtocol prot, Setting struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Width 2 must equal the width used in write. Bit 0 is tcpKeepAliveTime and bit 1 is
        // udpRetryTime.
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
            struct.tcpKeepAliveTime = iprot.readI32();
            struct.setTcpKeepAliveTimeIsSet(true);
        }
        if (incoming.get(1)) {
            struct.udpRetryTime = iprot.readI32();
            struct.setUdpRetryTimeIsSet(true);
        }
    }

    @Override
    public void write(TProtocol prot, Setting struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetTcpKeepAliveTime()) {
            optionals.set(0);
        }
        if (struct.isSetUdpRetryTime()) {
            optionals.set(1);
        }
        // Example: only udpRetryTime set gives mask bit 1, followed by a single i32.
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetTcpKeepAliveTime()) {
            oprot.writeI32(struct.tcpKeepAliveTime);
        }
        if (struct.isSetUdpRetryTime()) {
            oprot.writeI32(struct.udpRetryTime);
        }
    }
}
