package com.brariria.msg.protocol.packets;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.scheme.StandardScheme;

class OnlineCheckPacketStandardScheme extends StandardScheme<OnlineCheckPacket> {
    OnlineCheckPacketStandardScheme() {
    }

    /**
     * Reads fields until the STOP marker (type 0). Ids other than 1, and id 1 with a type other
     * than i32, are skipped, so extra or mistyped fields do not fail the read.
     */
    public void read(TProtocol iprot, OnlineCheckPacket struct) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                break;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    } else {
                        struct.apkid = iprot.readI32();
                        struct.setApkidIsSet(true);
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        struct.validate();
    }

    /**
     * apkid is written only when set, so an unset packet encodes as an empty struct followed by
     * the stop marker.
     */
    public void write(TProtocol oprot, OnlineCheckPacket struct) throws TException {
        struct.validate();
        oprot.writeStructBegin(OnlineCheckPacket.STRUCT_DESC);
        if (struct.isSetApkid()) {
            oprot.writeFieldBegin(OnlineCheckPacket.APKID_FIELD_DESC);
            oprot.writeI32(struct.apkid);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
