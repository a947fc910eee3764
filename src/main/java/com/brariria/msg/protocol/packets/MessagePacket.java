package com.brariria.msg.protocol.packets;

import java.nio.ByteBuffer;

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
 * Order 7: a message for an apk id. messageType 3 carries a Thrift-serialized AirpushInfo in data. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class MessagePacket implements java.io.Serializable, Cloneable, TBase<MessagePacket, MessagePacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("MessagePacket");
    private static final TField APKID_FIELD_DESC = new TField("apkid", TType.I32, (short) 1);
    private static final TField MESSAGE_TYPE_FIELD_DESC = new TField("messageType", TType.BYTE, (short) 2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short) 3);
    private static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short) 4);

    public int apkid;
    public byte messageType;
    public String message;
    public byte[] data;
    private static final int __APKID_ISSET_ID = 0;
    private static final int __MESSAGE_TYPE_ISSET_ID = 1;
    private byte __isset_bitfield = 0;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        APKID((short) 1, "apkid"),
        MESSAGE_TYPE((short) 2, "messageType"),
        MESSAGE((short) 3, "message"),
        DATA((short) 4, "data");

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

    public MessagePacket() {
    }

    public MessagePacket(MessagePacket other) {
        __isset_bitfield = other.__isset_bitfield;
        this.apkid = other.apkid;
        this.messageType = other.messageType;
        this.message = other.message;
        if (other.data != null) {
            this.data = other.data.clone();
        }
    }

    public MessagePacket deepCopy() {
        return new MessagePacket(this);
    }

    public void clear() {
        setApkidIsSet(false);
        this.apkid = 0;
        setMessageTypeIsSet(false);
        this.messageType = 0;
        this.message = null;
        this.data = null;
    }

    public int getApkid() {
        return this.apkid;
    }

    public MessagePacket setApkid(int apkid) {
        this.apkid = apkid;
        setApkidIsSet(true);
        return this;
    }

    public void unsetApkid() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APKID_ISSET_ID);
    }

    public boolean isSetApkid() {
        return EncodingUtils.testBit(__isset_bitfield, __APKID_ISSET_ID);
    }

    public void setApkidIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APKID_ISSET_ID, value);
    }

    public byte getMessageType() {
        return this.messageType;
    }

    public MessagePacket setMessageType(byte messageType) {
        this.messageType = messageType;
        setMessageTypeIsSet(true);
        return this;
    }

    public void unsetMessageType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MESSAGE_TYPE_ISSET_ID);
    }

    public boolean isSetMessageType() {
        return EncodingUtils.testBit(__isset_bitfield, __MESSAGE_TYPE_ISSET_ID);
    }

    public void setMessageTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MESSAGE_TYPE_ISSET_ID, value);
    }

    public String getMessage() {
        return this.message;
    }

    public MessagePacket setMessage(String message) {
        this.message = message;
        return this;
    }

    public void unsetMessage() {
        this.message = null;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public MessagePacket setData(byte[] data) {
        this.data = data;
        return this;
    }

    public void unsetData() {
        this.data = null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case APKID:
                if (value == null) {
                    unsetApkid();
                } else {
                    setApkid((Integer) value);
                }
                break;
            case MESSAGE_TYPE:
                if (value == null) {
                    unsetMessageType();
                } else {
                    setMessageType((Byte) value);
                }
                break;
            case MESSAGE:
                if (value == null) {
                    unsetMessage();
                } else {
                    setMessage((String) value);
                }
                break;
            case DATA:
                if (value == null) {
                    unsetData();
                } else {
                    setData((byte[]) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case APKID:
                return getApkid();
            case MESSAGE_TYPE:
                return getMessageType();
            case MESSAGE:
                return getMessage();
            case DATA:
                return getData();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case APKID:
                return isSetApkid();
            case MESSAGE_TYPE:
                return isSetMessageType();
            case MESSAGE:
                return isSetMessage();
            case DATA:
                return isSetData();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof MessagePacket && compareTo((MessagePacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(MessagePacket other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
        cmp = Boolean.valueOf(isSetApkid()).compareTo(other.isSetApkid());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetApkid() && (cmp = TBaseHelper.compareTo(this.apkid, other.apkid)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetMessageType()).compareTo(other.isSetMessageType());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetMessageType() && (cmp = TBaseHelper.compareTo(this.messageType, other.messageType)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetMessage() && (cmp = TBaseHelper.compareTo(this.message, other.message)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetData()).compareTo(other.isSetData());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetData() && (cmp = TBaseHelper.compareTo(this.data, other.data)) != 0) {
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
                    if (field.type == TType.I32) {
                        this.apkid = iprot.readI32();
                        setApkidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.BYTE) {
                        this.messageType = iprot.readByte();
                        setMessageTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.message = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.data = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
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
        if (isSetApkid()) {
            oprot.writeFieldBegin(APKID_FIELD_DESC);
            oprot.writeI32(this.apkid);
            oprot.writeFieldEnd();
        }
        if (isSetMessageType()) {
            oprot.writeFieldBegin(MESSAGE_TYPE_FIELD_DESC);
            oprot.writeByte(this.messageType);
            oprot.writeFieldEnd();
        }
        if (isSetMessage()) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        if (isSetData()) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            oprot.writeBinary(ByteBuffer.wrap(this.data));
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MessagePacket(");
        sb.append("apkid:");
        sb.append(this.apkid);
        sb.append(", messageType:");
        sb.append(this.messageType);
        sb.append(", message:");
        sb.append(this.message);
        sb.append(", data:");
        if (this.data == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(ByteBuffer.wrap(this.data), sb);
        }
        sb.append(")");
        return sb.toString();
    }
}
