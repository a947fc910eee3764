package com.brariria.msg.protocol.packets;

import java.nio.ByteBuffer;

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
 * Order 12: authentication on the TCP link with the token from the keepalive reply and the uid. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class AuthConnPacket implements java.io.Serializable, Cloneable, TBase<AuthConnPacket, AuthConnPacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("AuthConnPacket");
    private static final TField TOKEN_FIELD_DESC = new TField("token", TType.STRING, (short) 1);
    private static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short) 2);

    public String token;
    public byte[] uid;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        TOKEN((short) 1, "token"),
        UID((short) 2, "uid");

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

    public AuthConnPacket() {
    }

    public AuthConnPacket(AuthConnPacket other) {
        this.token = other.token;
        if (other.uid != null) {
            this.uid = other.uid.clone();
        }
    }

    public AuthConnPacket deepCopy() {
        return new AuthConnPacket(this);
    }

    public void clear() {
        this.token = null;
        this.uid = null;
    }

    public String getToken() {
        return this.token;
    }

    public AuthConnPacket setToken(String token) {
        this.token = token;
        return this;
    }

    public void unsetToken() {
        this.token = null;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public void setTokenIsSet(boolean value) {
        if (!value) {
            this.token = null;
        }
    }

    public byte[] getUid() {
        return this.uid;
    }

    public AuthConnPacket setUid(byte[] uid) {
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

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TOKEN:
                if (value == null) {
                    unsetToken();
                } else {
                    setToken((String) value);
                }
                break;
            case UID:
                if (value == null) {
                    unsetUid();
                } else {
                    setUid((byte[]) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TOKEN:
                return getToken();
            case UID:
                return getUid();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case TOKEN:
                return isSetToken();
            case UID:
                return isSetUid();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof AuthConnPacket && compareTo((AuthConnPacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(AuthConnPacket other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
        cmp = Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetToken() && (cmp = TBaseHelper.compareTo(this.token, other.token)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetUid()).compareTo(other.isSetUid());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetUid() && (cmp = TBaseHelper.compareTo(this.uid, other.uid)) != 0) {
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
                        this.token = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.uid = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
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
        if (isSetToken()) {
            oprot.writeFieldBegin(TOKEN_FIELD_DESC);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (isSetUid()) {
            oprot.writeFieldBegin(UID_FIELD_DESC);
            oprot.writeBinary(ByteBuffer.wrap(this.uid));
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthConnPacket(");
        sb.append("token:");
        sb.append(this.token);
        sb.append(", uid:");
        if (this.uid == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(ByteBuffer.wrap(this.uid), sb);
        }
        sb.append(")");
        return sb.toString();
    }
}
