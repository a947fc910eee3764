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
 * Order 4: the server's answer to a UDP keepalive. State 0 gives the TCP host, port and token;
 * 1 asks for a retry after retryTime seconds; 2 restarts after the default delay; 3 asks to register again. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class KeepaliveReplyPacket implements java.io.Serializable, Cloneable, TBase<KeepaliveReplyPacket, KeepaliveReplyPacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("KeepaliveReplyPacket");
    private static final TField STATE_FIELD_DESC = new TField("state", TType.BYTE, (short) 1);
    private static final TField HOST_FIELD_DESC = new TField("host", TType.STRING, (short) 2);
    private static final TField PORT_FIELD_DESC = new TField("port", TType.I32, (short) 3);
    private static final TField TOKEN_FIELD_DESC = new TField("token", TType.STRING, (short) 4);
    private static final TField SETTING_FIELD_DESC = new TField("setting", TType.STRUCT, (short) 5);
    private static final TField RETRY_TIME_FIELD_DESC = new TField("retryTime", TType.I32, (short) 6);

    public byte state;
    public String host;
    public int port;
    public String token;
    public Setting setting;
    public int retryTime;
    private static final int __STATE_ISSET_ID = 0;
    private static final int __PORT_ISSET_ID = 1;
    private static final int __RETRY_TIME_ISSET_ID = 2;
    private byte __isset_bitfield = 0;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        STATE((short) 1, "state"),
        HOST((short) 2, "host"),
        PORT((short) 3, "port"),
        TOKEN((short) 4, "token"),
        SETTING((short) 5, "setting"),
        RETRY_TIME((short) 6, "retryTime");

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

    public KeepaliveReplyPacket() {
    }

    public KeepaliveReplyPacket(KeepaliveReplyPacket other) {
        __isset_bitfield = other.__isset_bitfield;
        this.state = other.state;
        this.host = other.host;
        this.port = other.port;
        this.token = other.token;
        if (other.setting != null) {
            this.setting = new Setting(other.setting);
        }
        this.retryTime = other.retryTime;
    }

    public KeepaliveReplyPacket deepCopy() {
        return new KeepaliveReplyPacket(this);
    }

    public void clear() {
        setStateIsSet(false);
        this.state = 0;
        this.host = null;
        setPortIsSet(false);
        this.port = 0;
        this.token = null;
        this.setting = null;
        setRetryTimeIsSet(false);
        this.retryTime = 0;
    }

    public byte getState() {
        return this.state;
    }

    public KeepaliveReplyPacket setState(byte state) {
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

    public String getHost() {
        return this.host;
    }

    public KeepaliveReplyPacket setHost(String host) {
        this.host = host;
        return this;
    }

    public void unsetHost() {
        this.host = null;
    }

    public boolean isSetHost() {
        return this.host != null;
    }

    public void setHostIsSet(boolean value) {
        if (!value) {
            this.host = null;
        }
    }

    public int getPort() {
        return this.port;
    }

    public KeepaliveReplyPacket setPort(int port) {
        this.port = port;
        setPortIsSet(true);
        return this;
    }

    public void unsetPort() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PORT_ISSET_ID);
    }

    public boolean isSetPort() {
        return EncodingUtils.testBit(__isset_bitfield, __PORT_ISSET_ID);
    }

    public void setPortIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PORT_ISSET_ID, value);
    }

    public String getToken() {
        return this.token;
    }

    public KeepaliveReplyPacket setToken(String token) {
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

    public Setting getSetting() {
        return this.setting;
    }

    public KeepaliveReplyPacket setSetting(Setting setting) {
        this.setting = setting;
        return this;
    }

    public void unsetSetting() {
        this.setting = null;
    }

    public boolean isSetSetting() {
        return this.setting != null;
    }

    public void setSettingIsSet(boolean value) {
        if (!value) {
            this.setting = null;
        }
    }

    public int getRetryTime() {
        return this.retryTime;
    }

    public KeepaliveReplyPacket setRetryTime(int retryTime) {
        this.retryTime = retryTime;
        setRetryTimeIsSet(true);
        return this;
    }

    public void unsetRetryTime() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RETRY_TIME_ISSET_ID);
    }

    public boolean isSetRetryTime() {
        return EncodingUtils.testBit(__isset_bitfield, __RETRY_TIME_ISSET_ID);
    }

    public void setRetryTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RETRY_TIME_ISSET_ID, value);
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
            case HOST:
                if (value == null) {
                    unsetHost();
                } else {
                    setHost((String) value);
                }
                break;
            case PORT:
                if (value == null) {
                    unsetPort();
                } else {
                    setPort((Integer) value);
                }
                break;
            case TOKEN:
                if (value == null) {
                    unsetToken();
                } else {
                    setToken((String) value);
                }
                break;
            case SETTING:
                if (value == null) {
                    unsetSetting();
                } else {
                    setSetting((Setting) value);
                }
                break;
            case RETRY_TIME:
                if (value == null) {
                    unsetRetryTime();
                } else {
                    setRetryTime((Integer) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case STATE:
                return getState();
            case HOST:
                return getHost();
            case PORT:
                return getPort();
            case TOKEN:
                return getToken();
            case SETTING:
                return getSetting();
            case RETRY_TIME:
                return getRetryTime();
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
            case HOST:
                return isSetHost();
            case PORT:
                return isSetPort();
            case TOKEN:
                return isSetToken();
            case SETTING:
                return isSetSetting();
            case RETRY_TIME:
                return isSetRetryTime();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof KeepaliveReplyPacket && compareTo((KeepaliveReplyPacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(KeepaliveReplyPacket other) {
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
        cmp = Boolean.valueOf(isSetHost()).compareTo(other.isSetHost());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetHost() && (cmp = TBaseHelper.compareTo(this.host, other.host)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetPort()).compareTo(other.isSetPort());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetPort() && (cmp = TBaseHelper.compareTo(this.port, other.port)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetToken() && (cmp = TBaseHelper.compareTo(this.token, other.token)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetSetting()).compareTo(other.isSetSetting());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetSetting() && (cmp = TBaseHelper.compareTo((Comparable) this.setting, (Comparable) other.setting)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetRetryTime()).compareTo(other.isSetRetryTime());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetRetryTime() && (cmp = TBaseHelper.compareTo(this.retryTime, other.retryTime)) != 0) {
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
                case 2:
                    if (field.type == TType.STRING) {
                        this.host = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I32) {
                        this.port = iprot.readI32();
                        setPortIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.token = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRUCT) {
                        this.setting = new Setting();
                        this.setting.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        this.retryTime = iprot.readI32();
                        setRetryTimeIsSet(true);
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
        if (isSetHost()) {
            oprot.writeFieldBegin(HOST_FIELD_DESC);
            oprot.writeString(this.host);
            oprot.writeFieldEnd();
        }
        if (isSetPort()) {
            oprot.writeFieldBegin(PORT_FIELD_DESC);
            oprot.writeI32(this.port);
            oprot.writeFieldEnd();
        }
        if (isSetToken()) {
            oprot.writeFieldBegin(TOKEN_FIELD_DESC);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (isSetSetting()) {
            oprot.writeFieldBegin(SETTING_FIELD_DESC);
            this.setting.write(oprot);
            oprot.writeFieldEnd();
        }
        if (isSetRetryTime()) {
            oprot.writeFieldBegin(RETRY_TIME_FIELD_DESC);
            oprot.writeI32(this.retryTime);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("KeepaliveReplyPacket(");
        sb.append("state:");
        sb.append(this.state);
        sb.append(", host:");
        sb.append(this.host);
        sb.append(", port:");
        sb.append(this.port);
        sb.append(", token:");
        sb.append(this.token);
        sb.append(", setting:");
        sb.append(this.setting);
        sb.append(", retryTime:");
        sb.append(this.retryTime);
        sb.append(")");
        return sb.toString();
    }
}
