package com.brariria.msg.protocol.packets;

import java.util.BitSet;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Only works with TTupleProtocol; any other protocol fails the cast with ClassCastException. No
 * field ids are sent, so both sides must share the same field list.
 */
class MessageReplyPacket$MessageReplyPacketTupleScheme extends TupleScheme<MessageReplyPacket> {
  @Override
  public void read(TProtocol prot, MessageReplyPacket struct) throws TException {
    TTupleProtocol iprot = (TTupleProtocol) prot;
    // The width of 1 must match writeBitSet below; bit 0 says whether a receiveSeq value follows.
    BitSet incoming = iprot.readBitSet(1);
    if (incoming.get(0)) {
      struct.receiveSeq = iprot.readI32();
      struct.setReceiveSeqIsSet(true);
    }
  }

  @Override
  public void write(TProtocol prot, MessageReplyPacket struct) throws TException {
    TTupleProtocol oprot = (TTupleProtocol) prot;
    BitSet optionals = new BitSet();
    if (struct.isSetReceiveSeq()) {
      optionals.set(0);
    }
    oprot.writeBitSet(optionals, 1);
    if (struct.isSetReceiveSeq()) {
      oprot.writeI32(struct.receiveSeq);
    }
  }
}
