package com.brariria.msg.protocol.packets;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Maps Thrift field ids and names to enum constants. The ids must match the TField descriptors in
 * Setting and the case labels in the schemes.
 */
public enum Setting$_Fields implements TFieldIdEnum {
    TCP_KEEP_ALIVE_TIME((short) 1, "tcpKeepAliveTime"), UDP_RETRY_TIME((short) 2, "udpRetryTime");

    /**
     * Filled once from all constants in the static block. Lookups are exact and case-sensitive on
     * the wire field name.
     */
    private static final Map<String, Setting$_Fields> byName = new HashMap<String, Setting$_Fields>();

    static {
        for (Setting$_Fields field : EnumSet.allOf(Setting$_Fields.class)) {
            byName.put(field.getFieldName(), field);
        }
    }

    public static Setting$_Fields findByName(String name) {
        return byName.get(name);
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static Setting$_Fields findByThriftId(int fieldId) {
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
    public static Setting$_Fields findByThriftIdOrThrow(int fieldId) {
        Setting$_Fields fields = findByThriftId(fieldId);
        if (fields == null)
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
    }

    private final short _thriftId;
    private final String _fieldName;

    Setting$_Fields(short thriftId, String fieldName) {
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
