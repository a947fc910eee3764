package com.brariria.msg.protocol.packets;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Field-tagged encoding. Every written field carries its id and type, so readers can skip what
 * they do not know.
 */
class SettingStandardScheme extends StandardScheme<Setting> {

    @Override
    public void read(TProtocol iprot, Setting struct) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true) {
            schemeField = iprot.readFieldBegin();
            // A STOP field marks the end of the struct. Fields absent from the input keep their
            // previous value and presence bit.
            if (schemeField.type == TType.STOP) {
                break;
            }
            switch (schemeField.id) {
                case 1:
                    if (schemeField.type == TType.I32) {
                        struct.tcpKeepAliveTime = iprot.readI32();
                        struct.setTcpKeepAliveTimeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == TType.I32) {
                        struct.udpRetryTime = iprot.readI32();
                        struct.setUdpRetryTimeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so input that carries extra fields still parses.
                    TProtocolUtil.skip(iprot, schemeField.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        struct.validate();
    }

    @Override
    public void write(TProtocol oprot, Setting struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(Setting.STRUCT_DESC);
        // Unset fields are left out of the output entirely.
        if (struct.isSetTcpKeepAliveTime()) {
            oprot.writeFieldBegin(Setting.TCP_KEEP_ALIVE_TIME_FIELD_DESC);
            oprot.writeI32(struct.tcpKeepAliveTime);
            oprot.writeFieldEnd();
        }
        if (struct.isSetUdpRetryTime()) {
            oprot.writeFieldBegin(Setting.UDP_RETRY_TIME_FIELD_DESC);
            oprot.writeI32(struct.udpRetryTime);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

}
