package com.brariria.msg.airpush;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A resource of an airpush (element of AirpushInfo.resources). Its fields are not in the checkout
 * and nothing reads them: they are skipped when read.
 */
public class ResourceInfo implements java.io.Serializable, Cloneable, TBase<ResourceInfo, ResourceInfo._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("ResourceInfo");

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        ;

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

    public ResourceInfo() {
    }

    public ResourceInfo(ResourceInfo other) {
    }

    public ResourceInfo deepCopy() {
        return new ResourceInfo(this);
    }

    public void clear() {
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void setFieldValue(_Fields field, Object value) {
    }

    public Object getFieldValue(_Fields field) {
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ResourceInfo && compareTo((ResourceInfo) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(ResourceInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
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
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResourceInfo(");
        sb.append(")");
        return sb.toString();
    }
}
