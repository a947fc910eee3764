package com.unicom.game.remoting.protos;

import unnamed.StatusCodeMapper;
import unnamed.ig;
import unnamed.ih;
import unnamed.jz;
import unnamed.ko;

public enum Base$StatusCode implements ko {
    SUCCESS(0, 1), ERROR(1, 2), ;

    private final int index;

    private final int value;

    Base$StatusCode(int index, int value) {
        this.index = index;
        this.value = value;
    }

    private static jz<Base$StatusCode> internalValueMap =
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

    public static jz<Base$StatusCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    public final ih
    getValueDescriptor() {
        return (ih) getDescriptor().a_2().get(index);
    }


    public final ig
    getDescriptorForType() {
        return getDescriptor();
    }

    public static final ig
    getDescriptor() {
        return (ig) Base.getFileDescriptor().b().get(0);
    }

    public static Base$StatusCode valueOf(
            ih desc) {
        if (desc.a_3() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.a_2()];
    }

}
