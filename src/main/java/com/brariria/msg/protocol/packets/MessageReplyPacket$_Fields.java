package com.brariria.msg.protocol.packets;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Id 1 here must match RECEIVE_SEQ_FIELD_DESC and the case 1 branch in the standard scheme.
 */
public enum MessageReplyPacket$_Fields implements TFieldIdEnum {
  RECEIVE_SEQ((short)1, "receiveSeq");

  /**
   * Filled once at class load from every constant. Lookups use the exact, case-sensitive name, and
   * an unknown or null name gives null.
   */
  private static final Map<String, MessageReplyPacket$_Fields> byName = new HashMap<String, MessageReplyPacket$_Fields>();
  static {
    for (MessageReplyPacket$_Fields field : EnumSet.allOf(MessageReplyPacket$_Fields.class)) {
      byName.put(field.getFieldName(), field);
    }
  }

  private final short _thriftId;

  private final String _fieldName;

  MessageReplyPacket$_Fields(short thriftId, String fieldName) {
    _thriftId = thriftId;
    _fieldName = fieldName;
  }

  /**
   * Find the _Fields constant that matches fieldId, or null if its not found.
   */
  public static MessageReplyPacket$_Fields findByThriftId(int fieldId) {
    // Any id other than 1 gives null, and fieldForId passes that null on.
    switch(fieldId) {
      case 1: // RECEIVE_SEQ
        return RECEIVE_SEQ;
      default:
        return null;
    }
  }

  /**
   * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
   */
  public static MessageReplyPacket$_Fields findByThriftIdOrThrow(int fieldId) {
    MessageReplyPacket$_Fields fields = findByThriftId(fieldId);
    if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
    return fields;
  }

  /**
   * Find the _Fields constant that matches name, or null if its not found.
   */
  public static MessageReplyPacket$_Fields findByName(String name) {
    return byName.get(name);
  }

  @Override
  public final short getThriftFieldId() {
    return _thriftId;
  }

  @Override
  public final String getFieldName() {
    return _fieldName;
  }
}
