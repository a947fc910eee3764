package com.brariria.msg.protocol.packets;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Maps each OnlineCheckPacket field to its Thrift id and name. Id 1 here must match
 * APKID_FIELD_DESC.
 */
public enum OnlineCheckPacketFields implements TFieldIdEnum {
    APKID((short) 1, "apkid");

    private static final Map<String, OnlineCheckPacketFields> byName;
    private final String _fieldName;
    private final short _thriftId;

    static {
        byName = new HashMap();
        Iterator it = EnumSet.allOf(OnlineCheckPacketFields.class).iterator();
        while (it.hasNext()) {
            OnlineCheckPacketFields field = (OnlineCheckPacketFields) it.next();
            byName.put(field.getFieldName(), field);
        }
    }

    /**
     * Unknown ids give null. Use findByThriftIdOrThrow where a missing field is an error.
     */
    public static OnlineCheckPacketFields findByThriftId(int fieldId) {
        switch (fieldId) {
            case 1:
                return APKID;
            default:
                return null;
        }
    }

    public static OnlineCheckPacketFields findByThriftIdOrThrow(int fieldId) {
        OnlineCheckPacketFields fields = findByThriftId(fieldId);
        if (fields != null) {
            return fields;
        }
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
    }

    /**
     * Unknown or null names give null.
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
