package com.brariria.msg.protocol.packets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Order 1: registration sent over UDP with the client uid, its apk ids and the update state. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class RegistPacket implements java.io.Serializable, Cloneable, TBase<RegistPacket, RegistPacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("RegistPacket");
    private static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short) 1);
    private static final TField APKIDS_FIELD_DESC = new TField("apkids", TType.LIST, (short) 2);
    private static final TField UPDATE_STATE_FIELD_DESC = new TField("updateState", TType.BYTE, (short) 3);

    public byte[] uid;
    public List<Integer> apkids;
    public byte updateState;
    private static final int __UPDATE_STATE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        UID((short) 1, "uid"),
        APKIDS((short) 2, "apkids"),
        UPDATE_STATE((short) 3, "updateState");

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

    public RegistPacket() {
    }

    public RegistPacket(RegistPacket other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.uid != null) {
            this.uid = other.uid.clone();
        }
        if (other.apkids != null) {
            this.apkids = new ArrayList<Integer>(other.apkids);
        }
        this.updateState = other.updateState;
    }

    public RegistPacket deepCopy() {
        return new RegistPacket(this);
    }

    public void clear() {
        this.uid = null;
        this.apkids = null;
        setUpdateStateIsSet(false);
        this.updateState = 0;
    }

    public byte[] getUid() {
        return this.uid;
    }

    public RegistPacket setUid(byte[] uid) {
        this.uid = uid;
        return this;
    }

    public void unsetUid() {
        this.uid = null;
    }

    public boolean isSetUid() {
        return this.uid != null;
    }

    public void setUidIsSet(boolean value) {
        if (!value) {
            this.uid = null;
        }
    }

    public List<Integer> getApkids() {
        return this.apkids;
    }

    public RegistPacket setApkids(List<Integer> apkids) {
        this.apkids = apkids;
        return this;
    }

    public void addToApkids(int elem) {
        if (this.apkids == null) {
            this.apkids = new ArrayList<Integer>();
        }
        this.apkids.add(elem);
    }

    public void unsetApkids() {
        this.apkids = null;
    }

    public boolean isSetApkids() {
        return this.apkids != null;
    }

    public void setApkidsIsSet(boolean value) {
        if (!value) {
            this.apkids = null;
        }
    }

    public byte getUpdateState() {
        return this.updateState;
    }

    public RegistPacket setUpdateState(byte updateState) {
        this.updateState = updateState;
        setUpdateStateIsSet(true);
        return this;
    }

    public void unsetUpdateState() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __UPDATE_STATE_ISSET_ID);
    }

    public boolean isSetUpdateState() {
        return EncodingUtils.testBit(__isset_bitfield, __UPDATE_STATE_ISSET_ID);
    }

    public void setUpdateStateIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __UPDATE_STATE_ISSET_ID, value);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case UID:
                if (value == null) {
                    unsetUid();
                } else {
                    setUid((byte[]) value);
                }
                break;
            case APKIDS:
                if (value == null) {
                    unsetApkids();
                } else {
                    setApkids((List<Integer>) value);
                }
                break;
            case UPDATE_STATE:
                if (value == null) {
                    unsetUpdateState();
                } else {
                    setUpdateState((Byte) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case UID:
                return getUid();
            case APKIDS:
                return getApkids();
            case UPDATE_STATE:
                return getUpdateState();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case UID:
                return isSetUid();
            case APKIDS:
                return isSetApkids();
            case UPDATE_STATE:
                return isSetUpdateState();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof RegistPacket && compareTo((RegistPacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(RegistPacket other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
        cmp = Boolean.valueOf(isSetUid()).compareTo(other.isSetUid());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetUid() && (cmp = TBaseHelper.compareTo(this.uid, other.uid)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetApkids()).compareTo(other.isSetApkids());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetApkids() && (cmp = TBaseHelper.compareTo(this.apkids, other.apkids)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetUpdateState()).compareTo(other.isSetUpdateState());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetUpdateState() && (cmp = TBaseHelper.compareTo(this.updateState, other.updateState)) != 0) {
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
                    if (field.type == TType.STRING) {
                        this.uid = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        this.apkids = new ArrayList<Integer>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            this.apkids.add(iprot.readI32());
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.BYTE) {
                        this.updateState = iprot.readByte();
                        setUpdateStateIsSet(true);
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
        if (isSetUid()) {
            oprot.writeFieldBegin(UID_FIELD_DESC);
            oprot.writeBinary(ByteBuffer.wrap(this.uid));
            oprot.writeFieldEnd();
        }
        if (isSetApkids()) {
            oprot.writeFieldBegin(APKIDS_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.I32, this.apkids.size()));
            for (Integer elem : this.apkids) {
                oprot.writeI32(elem);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (isSetUpdateState()) {
            oprot.writeFieldBegin(UPDATE_STATE_FIELD_DESC);
            oprot.writeByte(this.updateState);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RegistPacket(");
        sb.append("uid:");
        if (this.uid == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(ByteBuffer.wrap(this.uid), sb);
        }
        sb.append(", apkids:");
        sb.append(this.apkids);
        sb.append(", updateState:");
        sb.append(this.updateState);
        sb.append(")");
        return sb.toString();
    }
}
