/*
 * A Thrift struct with one optional 32-bit field, apkid, whose presence is tracked by bit 0 of a
 * presence byte kept apart from the int value. read and write choose a serializer from a static
 * map keyed by the protocol's scheme class. The standard scheme writes tagged fields ended by a
 * stop marker, and the tuple scheme writes a one-bit presence set and then the bare value. Java
 * serialization goes through the compact protocol by way of readObject and writeObject. equals,
 * compareTo, toString and both schemes look at the value only when its presence bit is set.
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
import java.util.Iterator;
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class OnlineCheckPacket implements Serializable, Cloneable, TBase<OnlineCheckPacket, OnlineCheckPacket.OnlineCheckPacketFields> {
    /**
     * Index of apkid's presence bit in __isset_bitfield.
     */
    private static final int __APKID_ISSET_ID = 0;
    static final TField APKID_FIELD_DESC;
    /**
     * Keyed by the class a protocol returns from getScheme(), which lets read and write pick the
     * standard or the tuple scheme. A protocol reporting any other class gets null from the map,
     * and the call then fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<OnlineCheckPacketFields, FieldMetaData> metaDataMap;
    static final TStruct STRUCT_DESC;
    /**
     * Presence bits, with apkid on bit 0. A clear bit means the field is absent even when apkid
     * holds a non-zero number.
     */
    private byte __isset_bitfield;
    private OnlineCheckPacketFields[] optionals;
    /**
     * Public, so assigning it directly changes the value without setting the presence bit;
     * setApkid does both.
     */
    public int apkid;

    public OnlineCheckPacket() {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new OnlineCheckPacketFields[]{OnlineCheckPacketFields.APKID};
    }

    /**
     * Copies the presence bits as well as the value, so the copy compares equal to the original;
     * deepCopy depends on this.
     */
    public OnlineCheckPacket(OnlineCheckPacket other) {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new OnlineCheckPacketFields[]{OnlineCheckPacketFields.APKID};
        this.__isset_bitfield = other.__isset_bitfield;
        this.apkid = other.apkid;
    }

    /**
     * Java deserialization reads the struct with the compact protocol instead of the default field
     * format. The presence bits are cleared first so that only fields found in the stream end up
     * marked as set. A TException is wrapped in an IOException to fit the readObject signature.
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
     * Mirror of readObject: writes the compact Thrift encoding and wraps a TException in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns null for an unknown id instead of throwing.
     */
    public OnlineCheckPacketFields fieldForId(int fieldId) {
        return OnlineCheckPacketFields.findByThriftId(fieldId);
    }

    /**
     * The scheme comes from the protocol: TCompactProtocol reports StandardScheme and takes the
     * tagged path, and TTupleProtocol reports TupleScheme and takes the compact presence-bit path.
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

    /**
     * Stores the value and marks it present, returning this for chaining.
     */
    public OnlineCheckPacket setApkid(int apkid) {
        this.apkid = apkid;
        setApkidIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The old number stays in apkid, but equals, compareTo, toString
     * and both writers ignore it.
     */
    public void unsetApkid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetApkid() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Toggles presence alone, so passing true without assigning apkid marks whatever number is
     * already stored as present.
     */
    public void setApkidIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * A null value unsets the field. Any other value must be an Integer, or the cast throws
     * ClassCastException.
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
     * Returns the boxed value even when the field is not set, for example 0 after clear().
     */
    public Object getFieldValue(OnlineCheckPacketFields field) {
        switch (field) {
            case APKID:
                return Integer.valueOf(getApkid());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch.
     */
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
     * Two structs are equal when neither has apkid set, or when both have it set to the same
     * number. Example: unset holding 5 and unset holding 7 are equal, but unset and set to 0 are
     * not.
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
        // Reached when at least one side has the field. Any difference in presence or value makes
        // the result false.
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
     * Different classes are ordered by class name. Within this class, unset sorts before set
     * because Boolean false is less than true, and two set values compare numerically. Example:
     * unset against 3 is negative, and 7 against 3 is positive.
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
     * Returns the struct to its freshly built state: absent, with value 0.
     */
    public void clear() {
        setApkidIsSet(false);
        this.apkid = 0;
    }

    /**
     * The only field is a primitive, so the copy constructor already yields a full, independent
     * copy.
     */
    public OnlineCheckPacket deepCopy() {
        return new OnlineCheckPacket(this);
    }

    static {
        // Type byte 8 is Thrift's I32 and id 1 is the field id, matching the enum and the readers'
        // type check.
        STRUCT_DESC = new TStruct("OnlineCheckPacket");
        APKID_FIELD_DESC = new TField("apkid", (byte) 8, (short) 1);
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new OnlineCheckPacketStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OnlineCheckPacketTupleSchemeFactory());
        Map tmpMap = new EnumMap(OnlineCheckPacketFields.class);
        // Requirement type 2 is Thrift's OPTIONAL, and value type 8 is I32.
        tmpMap.put(OnlineCheckPacketFields.APKID, new FieldMetaData("apkid", (byte) 2, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata per class so that generic Thrift code can find it by struct
        // class.
        FieldMetaData.addStructMetaDataMap(OnlineCheckPacket.class, metaDataMap);
    }

    /**
     * Example: set to 42 gives "OnlineCheckPacket(apkid:42)", and unset gives
     * "OnlineCheckPacket()".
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

    /**
     * Has no checks, because the struct has no required fields; the standard scheme calls it on
     * both read and write.
     */
    public void validate() {
    }

    /**
     * Links the Thrift field id and the field name to the struct's single field.
     */
    public enum OnlineCheckPacketFields implements TFieldIdEnum {
        APKID((short) 1, "apkid");

        private static final Map<String, OnlineCheckPacketFields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Filled once when the enum loads, keyed by field name, and used by findByName.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(OnlineCheckPacketFields.class).iterator();
            while (it.hasNext()) {
                OnlineCheckPacketFields field = (OnlineCheckPacketFields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        public static OnlineCheckPacketFields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return APKID;
                default:
                    return null;
            }
        }

        /**
         * Like findByThriftId, but an unknown id such as 2 raises IllegalArgumentException instead
         * of returning null.
         */
        public static OnlineCheckPacketFields findByThriftIdOrThrow(int fieldId) {
            OnlineCheckPacketFields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null for an unknown name.
         */
        public static OnlineCheckPacketFields findByName(String name) {
            return byName.get(name);
        }

        private OnlineCheckPacketFields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static class OnlineCheckPacketStandardScheme extends StandardScheme<OnlineCheckPacket> {
        OnlineCheckPacketStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker, which has type 0. Field 1 is taken only when
         * its type is I32; an unknown id or a mismatched type is skipped, so input with extra
         * fields still parses. The presence bit is set only after a value has actually been read.
         */
        public void read(TProtocol iprot, OnlineCheckPacket struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.apkid = iprot.readI32();
                            struct.setApkidIsSet(true);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        /**
         * Emits apkid only when set, then the stop marker, so an unset struct encodes as an empty
         * struct.
         */
        public void write(TProtocol oprot, OnlineCheckPacket struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OnlineCheckPacket.STRUCT_DESC);
            if (struct.isSetApkid()) {
                oprot.writeFieldBegin(OnlineCheckPacket.APKID_FIELD_DESC);
                oprot.writeI32(struct.apkid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static class OnlineCheckPacketStandardSchemeFactory implements SchemeFactory {
        public OnlineCheckPacketStandardScheme getScheme() {
            return new OnlineCheckPacketStandardScheme();
        }
    }

    /**
     * The tuple encoding carries no field ids or types, so writer and reader must agree on the
     * field list and its order.
     */
    static class OnlineCheckPacketTupleScheme extends TupleScheme<OnlineCheckPacket> {
        OnlineCheckPacketTupleScheme() {
        }

        public void write(TProtocol prot, OnlineCheckPacket struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetApkid()) {
                optionals.set(0);
            }
            // Width 1 because there is one optional field. Example: when set, bit 0 is 1 and the
            // int follows; when unset, only the bit set is written.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetApkid()) {
                oprot.writeI32(struct.apkid);
            }
        }

        public void read(TProtocol prot, OnlineCheckPacket struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads a bit set of the same width. When bit 0 is clear, nothing follows and the
            // struct's value and presence bit are left untouched.
            if (iprot.readBitSet(1).get(0)) {
                struct.apkid = iprot.readI32();
                struct.setApkidIsSet(true);
            }
        }
    }

    static class OnlineCheckPacketTupleSchemeFactory implements SchemeFactory {
        public OnlineCheckPacketTupleScheme getScheme() {
            return new OnlineCheckPacketTupleScheme();
        }
    }
}
