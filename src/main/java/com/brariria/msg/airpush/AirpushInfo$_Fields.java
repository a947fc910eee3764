package com.brariria.msg.airpush;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Field ids and names of AirpushInfo, as in its TField descriptors.
 */
public enum AirpushInfo$_Fields implements TFieldIdEnum {
    PUSH_ID((short) 1, "pushId"),
    PUSH_TYPE((short) 2, "pushType"),
    ICON_URL((short) 3, "iconUrl"),
    TITLE((short) 4, "title"),
    DESC((short) 5, "desc"),
    RES_ID((short) 7, "resId"),
    RES_TYPE((short) 8, "resType"),
    PACKAGE_URL((short) 9, "packageUrl"),
    PACKAGE_NAME((short) 10, "packageName"),
    VERSION_CODE((short) 11, "versionCode"),
    PUSH_URL((short) 12, "pushUrl"),
    SHOW_TYPE((short) 13, "showType"),
    DOWNLOAD_CONTROL((short) 14, "downloadControl"),
    DOWNLOAD_COUNT((short) 15, "downloadCount"),
    IS_MAIN_AD((short) 16, "isMainAd"),
    PUSH_NEW_TYPE((short) 17, "pushNewType"),
    VERSION_NAME((short) 18, "versionName"),
    RES_SIZE((short) 19, "resSize"),
    RES_NAME((short) 20, "resName"),
    RESOURCES((short) 21, "resources"),
    EXT((short) 22, "ext"),
    IS_SILENT((short) 23, "isSilent");

    private static final Map<String, AirpushInfo$_Fields> byName = new HashMap<String, AirpushInfo$_Fields>();

    static {
        for (AirpushInfo$_Fields field : EnumSet.allOf(AirpushInfo$_Fields.class)) {
            byName.put(field.getFieldName(), field);
        }
    }

    private final short thriftId;
    private final String fieldName;

    AirpushInfo$_Fields(short thriftId, String fieldName) {
        this.thriftId = thriftId;
        this.fieldName = fieldName;
    }

    public static AirpushInfo$_Fields findByThriftId(int fieldId) {
        for (AirpushInfo$_Fields field : values()) {
            if (field.thriftId == fieldId) {
                return field;
            }
        }
        return null;
    }

    public static AirpushInfo$_Fields findByName(String name) {
        return byName.get(name);
    }

    public short getThriftFieldId() {
        return thriftId;
    }

    public String getFieldName() {
        return fieldName;
    }
}
