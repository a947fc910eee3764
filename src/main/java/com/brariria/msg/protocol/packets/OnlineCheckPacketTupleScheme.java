package com.brariria.msg.protocol.packets;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

class OnlineCheckPacketTupleScheme extends TupleScheme<OnlineCheckPacket> {
    OnlineCheckPacketTupleScheme() {
    }

    /**
     * No field ids go on the wire; a one-bit mask says whether apkid follows. read must consume in
     * exactly this order, so both ends need the same field list.
     */
    public void write(TProtocol prot, OnlineCheckPacket struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetApkid()) {
            optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetApkid()) {
            oprot.writeI32(struct.apkid);
        }
    }

    public void read(TProtocol prot, OnlineCheckPacket struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        if (iprot.readBitSet(1).get(0)) {
            struct.apkid = iprot.readI32();
            struct.setApkidIsSet(true);
        }
    }
}
