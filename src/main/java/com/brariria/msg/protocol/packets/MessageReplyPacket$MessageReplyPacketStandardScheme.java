package com.brariria.msg.protocol.packets;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Tagged layout: each field carries its id and type, and the struct ends with a STOP marker.
 */
class MessageReplyPacket$MessageReplyPacketStandardScheme extends StandardScheme<MessageReplyPacket> {
  @Override
  public void read(TProtocol iprot, MessageReplyPacket struct) throws TException {
    @SuppressWarnings("unused")
    TField field;
    
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Unknown ids, and id 1 with a type other than I32, are skipped, so data holding other
      // fields still reads and receiveSeq stays unset.
      switch (field.id) {
      case 1: 
        if (field.type == TType.I32) {
          struct.receiveSeq = iprot.readI32();
          struct.setReceiveSeqIsSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      default:
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    struct.validate();
  }

  @Override
  public void write(TProtocol oprot, MessageReplyPacket struct) throws TException {
    struct.validate();

    oprot.writeStructBegin(MessageReplyPacket.STRUCT_DESC);
    // An unset receiveSeq is left out entirely, so readers see it as unset rather than 0.
    if (struct.isSetReceiveSeq()) {
      oprot.writeFieldBegin(MessageReplyPacket.RECEIVE_SEQ_FIELD_DESC);
      oprot.writeI32(struct.receiveSeq);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
