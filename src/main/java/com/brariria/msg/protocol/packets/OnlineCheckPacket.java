package com.brariria.msg.protocol.packets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct with one optional i32 field, apkid. Bit 0 of __isset_bitfield records whether
 * apkid is set, so 0 can still be sent as a real value.
 */
public class OnlineCheckPacket implements Serializable, Cloneable, TBase<OnlineCheckPacket, OnlineCheckPacketFields> {
    private static final int __APKID_ISSET_ID = 0;
    static final TField APKID_FIELD_DESC;
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<OnlineCheckPacketFields, FieldMetaData> metaDataMap;
    static final TStruct STRUCT_DESC;
    private byte __isset_bitfield;
    private OnlineCheckPacketFields[] optionals;
    public int apkid;

    public OnlineCheckPacket() {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new OnlineCheckPacketFields[]{OnlineCheckPacketFields.APKID};
    }

    /**
     * Copies the isset bits along with the value, so a copy of an unset packet stays unset.
     */
    public OnlineCheckPacket(OnlineCheckPacket other) {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new OnlineCheckPacketFields[]{OnlineCheckPacketFields.APKID};
        this.__isset_bitfield = other.__isset_bitfield;
        this.apkid = other.apkid;
    }

    /**
     * Java serialization does not run this class's constructor, so the isset bits are cleared here
     * before the compact-protocol bytes are read back.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The Java-serialized form is the Thrift compact encoding, which readObject reads back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public OnlineCheckPacketFields fieldForId(int fieldId) {
        return OnlineCheckPacketFields.findByThriftId(fieldId);
    }

    /**
     * Picks the standard or tuple scheme by the protocol's scheme class, so both must stay
     * registered in the static block.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public int getApkid() {
        return this.apkid;
    }

    public OnlineCheckPacket setApkid(int apkid) {
        this.apkid = apkid;
        setApkidIsSet(true);
        return this;
    }

    public void unsetApkid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetApkid() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setApkidIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * A null value unsets apkid. Any non-null value must be an Integer, or the cast throws.
     */
    public void setFieldValue(OnlineCheckPacketFields field, Object value) {
        switch (field) {
            case APKID:
                if (value == null) {
                    unsetApkid();
                    return;
                } else {
                    setApkid(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the stored value even when apkid is unset, so an unset apkid reads as 0.
     */
    public Object getFieldValue(OnlineCheckPacketFields field) {
        switch (field) {
            case APKID:
                return Integer.valueOf(getApkid());
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(OnlineCheckPacketFields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case APKID:
                return isSetApkid();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OnlineCheckPacket) {
            return equals((OnlineCheckPacket) that);
        }
        return false;
    }

    /**
     * Two packets are equal when both leave apkid unset, or both set it to the same value. A set
     * apkid never equals an unset one.
     */
    public boolean equals(OnlineCheckPacket that) {
        if (that == null) {
            return false;
        }
        boolean this_present_apkid;
        boolean that_present_apkid;
        boolean this_present_apkid2 = true;
        if (isSetApkid()) {
            this_present_apkid = true;
        } else {
            this_present_apkid = false;
        }
        if (that.isSetApkid()) {
            that_present_apkid = true;
        } else {
            that_present_apkid = false;
        }
        if (this_present_apkid || that_present_apkid) {
            if (!this_present_apkid || !that_present_apkid || this.apkid != that.apkid) {
                this_present_apkid2 = false;
            }
            return this_present_apkid2;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Unset sorts before set, since false compares below true. Values are compared only when both
     * are set.
     */
    public int compareTo(OnlineCheckPacket other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetApkid()).compareTo(Boolean.valueOf(other.isSetApkid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetApkid()) {
            lastComparison = TBaseHelper.compareTo(this.apkid, other.apkid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Resets to the freshly constructed state: unset, with value 0.
     */
    public void clear() {
        setApkidIsSet(false);
        this.apkid = 0;
    }

    public OnlineCheckPacket deepCopy() {
        return new OnlineCheckPacket(this);
    }

    static {
        STRUCT_DESC = new TStruct("OnlineCheckPacket");
        // Field id 1 with Thrift type 8 (i32). The standard scheme and OnlineCheckPacketFields
        // rely on this id.
        APKID_FIELD_DESC = new TField("apkid", (byte) 8, (short) 1);
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new OnlineCheckPacketStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OnlineCheckPacketTupleSchemeFactory());
        Map tmpMap = new EnumMap(OnlineCheckPacketFields.class);
        // Requirement type 2 marks apkid optional, matching the optionals array.
        tmpMap.put(OnlineCheckPacketFields.APKID, new FieldMetaData("apkid", (byte) 2, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(OnlineCheckPacket.class, metaDataMap);
    }

    /**
     * An unset apkid is left out, which gives "OnlineCheckPacket()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OnlineCheckPacket(");
        if (isSetApkid()) {
            sb.append("apkid:");
            sb.append(this.apkid);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }
}
