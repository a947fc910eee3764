package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;
import unnamed.StatusCodeMapper;

public enum Base$StatusCode implements ProtocolMessageEnum {
    SUCCESS(0, 1), ERROR(1, 2), ;

    private final int index;

    private final int value;

    Base$StatusCode(int index, int value) {
        this.index = index;
        this.value = value;
    }

    private static EnumLiteMap<Base$StatusCode> internalValueMap =
            new StatusCodeMapper();
    public static final int SUCCESS_VALUE = 1;
    public static final int ERROR_VALUE = 2;
    private static final Base$StatusCode[] VALUES = values();

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Base$StatusCode valueOf(int value) {
        switch (value) {
            case 1:
                return SUCCESS;
            case 2:
                return ERROR;
            default:
                return null;
        }
    }

    public static EnumLiteMap<Base$StatusCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    public final EnumValueDescriptor
    getValueDescriptor() {
        return getDescriptor().getValues().get(index);
    }


    public final EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    public static final EnumDescriptor
    getDescriptor() {
        return Base.getFileDescriptor().getEnumTypes().get(0);
    }

    public static Base$StatusCode valueOf(
            EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
    }

}
