package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;
import unnamed.EventTypeLookup;

/**
 * Kind of a community event. The wire numbers are not in the stripped descriptor; SIGN, the
 * default of the builders, comes first.
 */
public enum Community$EventType implements ProtocolMessageEnum {
    SIGN(0, 1), DOWNLOAD(1, 2), MODIFY(2, 3), WIN_LOTTERY(3, 4), ;

    public static final int SIGN_VALUE = 1;
    public static final int DOWNLOAD_VALUE = 2;
    public static final int MODIFY_VALUE = 3;
    public static final int WIN_LOTTERY_VALUE = 4;

    private static EnumLiteMap<Community$EventType> internalValueMap = new EventTypeLookup();
    private static final Community$EventType[] VALUES = values();

    private final int index;
    private final int value;

    Community$EventType(int index, int value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Community$EventType valueOf(int value) {
        switch (value) {
            case 1:
                return SIGN;
            case 2:
                return DOWNLOAD;
            case 3:
                return MODIFY;
            case 4:
                return WIN_LOTTERY;
            default:
                return null;
        }
    }

    public static EnumLiteMap<Community$EventType> internalGetValueMap() {
        return internalValueMap;
    }

    public final EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
    }

    public final EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final EnumDescriptor getDescriptor() {
        return Community.getDescriptor().getEnumTypes().get(0);
    }

    public static Community$EventType valueOf(EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
    }
}
