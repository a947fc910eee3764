/*
 * A Thrift struct that carries one 32-bit integer, receiveSeq, and uses a one-bit bitfield to
 * record whether it has been assigned. Reading and writing go through read and write, which pick a
 * scheme factory by the protocol's scheme class. The standard scheme writes tagged fields ending
 * in a stop marker. The tuple scheme writes a one-bit presence set followed by the value. Java
 * serialization reuses this path over the compact protocol, and equality, ordering and toString
 * all consult the set bit.
 */
package com.brariria.msg.protocol.packets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({ "serial", "unused" })
public class MessageReplyPacket implements Serializable, Cloneable, TBase<MessageReplyPacket, MessageReplyPacket._Fields> {
  static final TStruct STRUCT_DESC = new TStruct("MessageReplyPacket");
  // Field id 1 with type I32; the standard writer emits this header before the value, and the
  // standard reader accepts the value only when both id and type match.
  static final TField RECEIVE_SEQ_FIELD_DESC = new TField("receiveSeq", TType.I32, (short)1);

  // Keyed by the scheme class a protocol reports from getScheme(); read and write look up the
  // standard or tuple encoding here, and the map is filled once in the static block below.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageReplyPacketStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageReplyPacketTupleSchemeFactory());
  }

  public int receiveSeq;
 
  // Bit index of receiveSeq in __isset_bitfield; a primitive int cannot be null, so presence is
  // tracked separately from the value.
  private static final int __RECEIVESEQ_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  /**
   * Field metadata of this struct, keyed by field.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RECEIVE_SEQ, new FieldMetaData("receiveSeq", (byte)2, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with FieldMetaData so generic Thrift code can look up this struct's fields
    // by class.
    FieldMetaData.addStructMetaDataMap(MessageReplyPacket.class, metaDataMap);
  }

  /* ------------- constructors ------------- */

  public MessageReplyPacket() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MessageReplyPacket(MessageReplyPacket other) {
    // Copying the bitfield carries the set or unset state along with the value; an int needs no
    // deeper copy.
    __isset_bitfield = other.__isset_bitfield;
    this.receiveSeq = other.receiveSeq;
  }

  @Override
  public MessageReplyPacket deepCopy() {
    return new MessageReplyPacket(this);
  }

  @Override
  public void clear() {
    // Clears the flag and zeroes the value, so after clear the field is absent and reads as 0.
    setReceiveSeqIsSet(false);
    this.receiveSeq = 0;
  }

  /* ------------- accessor methods ------------- */

  public int getReceiveSeq() {
    return this.receiveSeq;
  }

  public MessageReplyPacket setReceiveSeq(int receiveSeq) {
    this.receiveSeq = receiveSeq;
    // Marks presence even for 0, so setReceiveSeq(0) makes the field serialize, while a fresh
    // instance writes nothing for it.
    setReceiveSeqIsSet(true);
    return this;
  }

  public void unsetReceiveSeq() {
    // Clears only the bit; receiveSeq keeps its old value, which getReceiveSeq still returns, but
    // the writers, equals and toString treat the field as absent.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RECEIVESEQ_ISSET_ID);
  }

  /** Returns true if field receiveSeq is set (has been assigned a value) and false otherwise */
  public boolean isSetReceiveSeq() {
    return EncodingUtils.testBit(__isset_bitfield, __RECEIVESEQ_ISSET_ID);
  }

  public void setReceiveSeqIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECEIVESEQ_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RECEIVE_SEQ:
      // Null means unset; any other value must be an Integer, or the cast throws
      // ClassCastException.
      if (value == null) {
        unsetReceiveSeq();
      } else {
        setReceiveSeq((Integer)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RECEIVE_SEQ:
      // Returns the stored int boxed whether or not it is set, so an unset field still yields a
      // number (0 on a new instance).
      return Integer.valueOf(getReceiveSeq());

    }
    // Reached only for a constant with no case above; a null field throws NullPointerException at
    // the switch before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field field is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RECEIVE_SEQ:
      return isSetReceiveSeq();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MessageReplyPacket)
      return this.equals((MessageReplyPacket)that);
    return false;
  }

  public boolean equals(MessageReplyPacket that) {
    if (that == null)
      return false;

    boolean this_present_receiveSeq = this.isSetReceiveSeq();
    boolean that_present_receiveSeq = that.isSetReceiveSeq();
    // Values are compared only when at least one side is set, and then both must be set and equal.
    // Two unset instances are equal even if their stored ints differ, for example one unset after
    // holding 5 and a fresh one.
    if (this_present_receiveSeq || that_present_receiveSeq) {
      if (!(this_present_receiveSeq && that_present_receiveSeq))
        return false;
      if (this.receiveSeq != that.receiveSeq)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same constant for every instance, which keeps equal objects at equal hashes even
    // when equals ignores stored values of unset fields.
    return 0;
  }

  @Override
  public int compareTo(MessageReplyPacket other) {
    // Instances of different classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    MessageReplyPacket typedOther = other;

    // Unset sorts before set because false < true; comparing an unset packet with one set to 7
    // gives a negative result.
    lastComparison = Boolean.valueOf(isSetReceiveSeq()).compareTo(typedOther.isSetReceiveSeq());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceiveSeq()) {
      lastComparison = TBaseHelper.compareTo(this.receiveSeq, typedOther.receiveSeq);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // A protocol whose scheme class is not registered gets null from the map, and this line then
    // throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MessageReplyPacket(");

    if (isSetReceiveSeq()) {
      sb.append("receiveSeq:");
      sb.append(this.receiveSeq);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is delegated to the Thrift compact protocol over the object stream, and
      // TException is wrapped in IOException to fit the method signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Resets the presence bits before reading, so only fields that are present in the stream end
      // up marked set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private _Fields[] optionals = { _Fields.RECEIVE_SEQ };

    public enum _Fields implements TFieldIdEnum {
      RECEIVE_SEQ((short)1, "receiveSeq");

      /**
       * Filled from every constant in the static block below; findByName looks up names here and
       * returns null for an unknown name.
       */
      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      private final short _thriftId;

      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
        _thriftId = thriftId;
        _fieldName = fieldName;
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        // Maps a wire id to its constant; unknown ids return null, and findByThriftIdOrThrow turns
        // that null into IllegalArgumentException.
        switch(fieldId) {
          case 1: // RECEIVE_SEQ
            return RECEIVE_SEQ;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      @Override
      public final short getThriftFieldId() {
        return _thriftId;
      }

      @Override
      public final String getFieldName() {
        return _fieldName;
      }
    }

    static class MessageReplyPacketStandardScheme extends StandardScheme<MessageReplyPacket> {
      @Override
      public void read(TProtocol iprot, MessageReplyPacket struct) throws TException {
        @SuppressWarnings("unused")
        TField field;

        iprot.readStructBegin();
        while (true) {
          // Reads field headers until a STOP type arrives, then dispatches each field by its id.
          field = iprot.readFieldBegin();
          if (field.type == TType.STOP) {
            break;
          }
          switch (field.id) {
          case 1: 
            // A field 1 whose type is not I32 is skipped, leaving receiveSeq and its bit
            // unchanged; unknown ids are also skipped, so extra fields in the stream do not stop
            // the read.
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
          // Called after every field, including skipped ones, so each readFieldBegin is paired
          // with a readFieldEnd.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        struct.validate();
      }

      @Override
      public void write(TProtocol oprot, MessageReplyPacket struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(MessageReplyPacket.STRUCT_DESC);
        // Unset fields are omitted, so an unset packet is written as an empty struct holding only
        // the stop marker.
        if (struct.isSetReceiveSeq()) {
          oprot.writeFieldBegin(MessageReplyPacket.RECEIVE_SEQ_FIELD_DESC);
          oprot.writeI32(struct.receiveSeq);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }
    }

    static class MessageReplyPacketStandardSchemeFactory implements SchemeFactory {
        /**
         * Each call returns a new scheme instance.
         */
        public MessageReplyPacketStandardScheme getScheme() {
            return new MessageReplyPacketStandardScheme();
        }
    }

    static class MessageReplyPacketTupleScheme extends TupleScheme<MessageReplyPacket> {
      @Override
      public void read(TProtocol prot, MessageReplyPacket struct) throws TException {
        // The tuple scheme is reached only when the protocol reports TupleScheme, and it needs a
        // TTupleProtocol for readBitSet; another protocol type would throw ClassCastException
        // here.
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Presence is read as a one-bit set with no field headers, so writer and reader must agree
        // on field order; bit 0 stands for receiveSeq.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.receiveSeq = iprot.readI32();
          struct.setReceiveSeqIsSet(true);
        }
      }

      @Override
      public void write(TProtocol prot, MessageReplyPacket struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // With receiveSeq set to 5, the writer sends bitset {0} and then the int 5; an unset
        // packet sends an empty bitset and nothing else.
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

    static class MessageReplyPacketTupleSchemeFactory implements SchemeFactory {
        public MessageReplyPacketTupleScheme getScheme() {
            return new MessageReplyPacketTupleScheme();
        }
    }
}
