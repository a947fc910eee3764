package com.brariria.msg.protocol.packets;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Order 13: the server's answer to AuthConn; state 0 means authenticated. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class AuthConnReplyPacket implements java.io.Serializable, Cloneable, TBase<AuthConnReplyPacket, AuthConnReplyPacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("AuthConnReplyPacket");
    private static final TField STATE_FIELD_DESC = new TField("state", TType.BYTE, (short) 1);

    public byte state;
    private static final int __STATE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        STATE((short) 1, "state");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            for (_Fields field : values()) {
                if (field.thriftId == fieldId) {
                    return field;
                }
            }
            return null;
        }

        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    public AuthConnReplyPacket() {
    }

    public AuthConnReplyPacket(AuthConnReplyPacket other) {
        __isset_bitfield = other.__isset_bitfield;
        this.state = other.state;
    }

    public AuthConnReplyPacket deepCopy() {
        return new AuthConnReplyPacket(this);
    }

    public void clear() {
        setStateIsSet(false);
        this.state = 0;
    }

    public byte getState() {
        return this.state;
    }

    public AuthConnReplyPacket setState(byte state) {
        this.state = state;
        setStateIsSet(true);
        return this;
    }

    public void unsetState() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STATE_ISSET_ID);
    }

    public boolean isSetState() {
        return EncodingUtils.testBit(__isset_bitfield, __STATE_ISSET_ID);
    }

    public void setStateIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STATE_ISSET_ID, value);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case STATE:
                if (value == null) {
                    unsetState();
                } else {
                    setState((Byte) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case STATE:
                return getState();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case STATE:
                return isSetState();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof AuthConnReplyPacket && compareTo((AuthConnReplyPacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(AuthConnReplyPacket other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
        cmp = Boolean.valueOf(isSetState()).compareTo(other.isSetState());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetState() && (cmp = TBaseHelper.compareTo(this.state, other.state)) != 0) {
            return cmp;
        }
        return 0;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.BYTE) {
                        this.state = iprot.readByte();
                        setStateIsSet(true);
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
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetState()) {
            oprot.writeFieldBegin(STATE_FIELD_DESC);
            oprot.writeByte(this.state);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthConnReplyPacket(");
        sb.append("state:");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
