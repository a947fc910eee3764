/*
 * Setting is a Thrift struct with two optional 32-bit integers, tcpKeepAliveTime and udpRetryTime,
 * whose presence is tracked apart from their values in a small bit field. Setters, unset methods
 * and both read paths update that bit field. Equality, ordering, toString and every write path
 * consult it, so a field that holds 0 but is not marked set is treated as absent. Reading and
 * writing dispatch through the schemes map on the protocol's scheme class: the standard scheme
 * emits tagged fields ended by a stop marker, and the tuple scheme emits a two-bit presence mask
 * followed by only the present values. Java serialization goes through the compact protocol on the
 * same read and write path.
 */
package com.brariria.msg.protocol.packets;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import java.util.BitSet;

public class Setting implements java.io.Serializable, Cloneable, org.apache.thrift.TBase<Setting, Setting._Fields> {

    static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Setting");

    /**
     * Field ids 1 and 2 here must match the ids in _Fields and the case labels in the standard
     * scheme's read switch, since the standard writer tags each value with these descriptors and
     * the reader matches on the id.
     */
    static final org.apache.thrift.protocol.TField TCP_KEEP_ALIVE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "tcpKeepAliveTime", org.apache.thrift.protocol.TType.I32, (short) 1);
    static final org.apache.thrift.protocol.TField UDP_RETRY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "udpRetryTime", org.apache.thrift.protocol.TType.I32, (short) 2);

    /**
     * Both fields are registered as OPTIONAL, matching the presence bits; the map is wrapped
     * unmodifiable and registered for Setting.class once, when the class loads.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
                _Fields.class);
        tmpMap.put(
                _Fields.TCP_KEEP_ALIVE_TIME,
                new org.apache.thrift.meta_data.FieldMetaData("tcpKeepAliveTime",
                        org.apache.thrift.TFieldRequirementType.OPTIONAL, new org.apache.thrift.meta_data.FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(
                _Fields.UDP_RETRY_TIME,
                new org.apache.thrift.meta_data.FieldMetaData("udpRetryTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Setting.class, metaDataMap);
    }

    /**
     * Bit positions within __isset_bitfield: bit 0 marks tcpKeepAliveTime and bit 1 marks
     * udpRetryTime, so both set gives 3 and only udpRetryTime set gives 2.
     */
    private static final int TCP_KEEP_ALIVE_TIME_ISSET_ID = 0;
    private static final int UDP_RETRY_TIME_ISSET_ID = 1;

    /**
     * A byte holds up to eight presence flags, which is enough for the two used here; it starts at
     * 0, so a new struct has no field set.
     */
    private byte __isset_bitfield = 0;
    private _Fields optionals[] = { _Fields.TCP_KEEP_ALIVE_TIME, _Fields.UDP_RETRY_TIME };

    /**
     * These public fields can be assigned directly, but doing so leaves the presence bit
     * unchanged, so writers, equals and toString would ignore the value; use the setters to mark
     * it set.
     */
    public int tcpKeepAliveTime;
    public int udpRetryTime;

    public Setting() {
    }

    /**
     * Copies the presence bits along with the values, so the copy serializes, compares and prints
     * the same as the source.
     */
    public Setting(Setting other) {
        __isset_bitfield = other.__isset_bitfield;
        this.tcpKeepAliveTime = other.tcpKeepAliveTime;
        this.udpRetryTime = other.udpRetryTime;
    }

    /**
     * Java deserialization path: the presence bits are reset first so that only fields actually
     * found in the stream end up marked set, then the compact protocol decodes the struct.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        try {
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Encodes with the compact protocol; readObject decodes with the same protocol, so the two
     * must stay in step.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Clears both presence bits and zeros both values, leaving the struct in the same state as one
     * from the no-argument constructor.
     */
    public void clear() {
        setTcpKeepAliveTimeIsSet(false);
        this.tcpKeepAliveTime = 0;
        setUdpRetryTimeIsSet(false);
        this.udpRetryTime = 0;
    }

    /**
     * Fields are compared in id order; for each, an unset field sorts before a set one (Boolean
     * false is below true), and values are compared only when both sides have it set. Example:
     * this with tcpKeepAliveTime unset against other with it set to 5 returns a negative number
     * without looking at udpRetryTime.
     */
    public int compareTo(Setting other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetTcpKeepAliveTime()).compareTo(other.isSetTcpKeepAliveTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTcpKeepAliveTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tcpKeepAliveTime, other.tcpKeepAliveTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUdpRetryTime()).compareTo(other.isSetUdpRetryTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUdpRetryTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.udpRetryTime, other.udpRetryTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public Setting deepCopy() {
        return new Setting(this);
    }

    /**
     * Each field must be either unset on both sides or set on both with the same value; a value
     * left in an unset field is ignored. Example: tcpKeepAliveTime set to 0 on one side and unset
     * on the other makes the structs unequal.
     */
    public boolean equals(Setting that) {
        if (that == null)
            return false;

        boolean this_present_tcpKeepAliveTime = true && this.isSetTcpKeepAliveTime();
        boolean that_present_tcpKeepAliveTime = true && that.isSetTcpKeepAliveTime();
        if (this_present_tcpKeepAliveTime || that_present_tcpKeepAliveTime) {
            if (!(this_present_tcpKeepAliveTime && that_present_tcpKeepAliveTime))
                return false;
            if (this.tcpKeepAliveTime != that.tcpKeepAliveTime)
                return false;
        }

        boolean this_present_udpRetryTime = true && this.isSetUdpRetryTime();
        boolean that_present_udpRetryTime = true && that.isSetUdpRetryTime();
        if (this_present_udpRetryTime || that_present_udpRetryTime) {
            if (!(this_present_udpRetryTime && that_present_udpRetryTime))
                return false;
            if (this.udpRetryTime != that.udpRetryTime)
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Setting)
            return this.equals((Setting) that);
        return false;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Boxes the stored int even when the field is unset, so an unset field reads as whatever value
     * its field holds, 0 unless assigned before.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case TCP_KEEP_ALIVE_TIME:
            return Integer.valueOf(getTcpKeepAliveTime());

        case UDP_RETRY_TIME:
            return Integer.valueOf(getUdpRetryTime());

        default:
            throw new IllegalStateException();
        }
    }

    public int getTcpKeepAliveTime() {
        return this.tcpKeepAliveTime;
    }

    public int getUdpRetryTime() {
        return this.udpRetryTime;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case TCP_KEEP_ALIVE_TIME:
            return isSetTcpKeepAliveTime();
        case UDP_RETRY_TIME:
            return isSetUdpRetryTime();
        default:
            throw new IllegalStateException();
        }
    }

    public boolean isSetTcpKeepAliveTime() {
        return EncodingUtils.testBit(__isset_bitfield, TCP_KEEP_ALIVE_TIME_ISSET_ID);
    }

    public boolean isSetUdpRetryTime() {
        return EncodingUtils.testBit(__isset_bitfield, UDP_RETRY_TIME_ISSET_ID);
    }

    /**
     * Looks up the factory by the protocol's scheme class; only StandardScheme and TupleScheme are
     * registered in schemes.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * A null value unsets the field instead of storing zero; a non-null value must be an Integer
     * or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case TCP_KEEP_ALIVE_TIME:
            if (value == null) {
                unsetTcpKeepAliveTime();
            } else {
                setTcpKeepAliveTime((Integer) value);
            }
            break;

        case UDP_RETRY_TIME:
            if (value == null) {
                unsetUdpRetryTime();
            } else {
                setUdpRetryTime((Integer) value);
            }
            break;

        }
    }

    /**
     * Stores the value and marks it present, returning this so calls chain, e.g. new
     * Setting().setTcpKeepAliveTime(30).setUdpRetryTime(5).
     */
    public Setting setTcpKeepAliveTime(int tcpKeepAliveTime) {
        this.tcpKeepAliveTime = tcpKeepAliveTime;
        setTcpKeepAliveTimeIsSet(true);
        return this;
    }

    public void setTcpKeepAliveTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, TCP_KEEP_ALIVE_TIME_ISSET_ID, value);
    }

    public Setting setUdpRetryTime(int udpRetryTime) {
        this.udpRetryTime = udpRetryTime;
        setUdpRetryTimeIsSet(true);
        return this;
    }

    public void setUdpRetryTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, UDP_RETRY_TIME_ISSET_ID, value);
    }

    /**
     * Prints only fields that are set, using first to decide whether a ", " separator is needed.
     * Example: only udpRetryTime set to 5 gives "Setting(udpRetryTime:5)", and nothing set gives
     * "Setting()".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Setting(");
        boolean first = true;

        if (isSetTcpKeepAliveTime()) {
            sb.append("tcpKeepAliveTime:");
            sb.append(this.tcpKeepAliveTime);
            first = false;
        }
        if (isSetUdpRetryTime()) {
            if (!first)
                sb.append(", ");
            sb.append("udpRetryTime:");
            sb.append(this.udpRetryTime);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Clears only the presence bit; the old value stays in the field and the getter still returns
     * it.
     */
    public void unsetTcpKeepAliveTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, TCP_KEEP_ALIVE_TIME_ISSET_ID);
    }

    public void unsetUdpRetryTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, UDP_RETRY_TIME_ISSET_ID);
    }

    public void validate() {
    }

    private static class SettingStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public SettingStandardScheme getScheme() {
            return new SettingStandardScheme();
        }
    }

    private static class SettingTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

        public SettingTupleScheme getScheme() {
            return new SettingTupleScheme();
        }
    }

    /**
     * Keyed by the class a protocol reports from getScheme(); each lookup builds a new scheme
     * instance through the matching factory.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new SettingStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SettingTupleSchemeFactory());
    }

    public enum _Fields implements TFieldIdEnum {
        TCP_KEEP_ALIVE_TIME((short) 1, "tcpKeepAliveTime"), UDP_RETRY_TIME((short) 2, "udpRetryTime");

        /**
         * Name index filled once at class load from every constant; findByName returns null for a
         * name not in it.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TCP_KEEP_ALIVE_TIME;
                case 2:
                    return UDP_RETRY_TIME;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 3 raises
            // IllegalArgumentException instead of returning null.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public final String getFieldName() {
            return _fieldName;
        }

        public final short getThriftFieldId() {
            return _thriftId;
        }
    }

    static class SettingStandardScheme extends StandardScheme<Setting> {

        @Override
        public void read(TProtocol iprot, Setting struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) {
                            struct.tcpKeepAliveTime = iprot.readI32();
                            struct.setTcpKeepAliveTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.udpRetryTime = iprot.readI32();
                            struct.setUdpRetryTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, Setting struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(Setting.STRUCT_DESC);
            if (struct.isSetTcpKeepAliveTime()) {
                oprot.writeFieldBegin(Setting.TCP_KEEP_ALIVE_TIME_FIELD_DESC);
                oprot.writeI32(struct.tcpKeepAliveTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetUdpRetryTime()) {
                oprot.writeFieldBegin(Setting.UDP_RETRY_TIME_FIELD_DESC);
                oprot.writeI32(struct.udpRetryTime);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * The tuple encoding carries no field ids or types, so writer and reader must agree on field
     * order and on the layout of the two-bit presence mask.
     */
    static class SettingTupleScheme extends TupleScheme<Setting> {

        @Override
        public void read(TProtocol prot, Setting struct) throws TException {
            // The protocol must be a TTupleProtocol, otherwise the cast throws ClassCastException.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 stands for tcpKeepAliveTime and bit 1 for udpRetryTime, and values follow in
            // that order. Example: a mask with only bit 1 set means exactly one I32 follows, read
            // as udpRetryTime.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.tcpKeepAliveTime = iprot.readI32();
                struct.setTcpKeepAliveTimeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.udpRetryTime = iprot.readI32();
                struct.setUdpRetryTimeIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, Setting struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask is built from the presence bits; a field that is not set is neither flagged
            // nor written.
            BitSet optionals = new BitSet();
            if (struct.isSetTcpKeepAliveTime()) {
                optionals.set(0);
            }
            if (struct.isSetUdpRetryTime()) {
                optionals.set(1);
            }
            // The mask goes out first, then the values in the same order the reader expects them.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetTcpKeepAliveTime()) {
                oprot.writeI32(struct.tcpKeepAliveTime);
            }
            if (struct.isSetUdpRetryTime()) {
                oprot.writeI32(struct.udpRetryTime);
            }
        }
    }
}
