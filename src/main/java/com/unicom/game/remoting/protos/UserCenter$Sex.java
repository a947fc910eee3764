/*
 * Maps the two sex codes of the UserCenter protocol to enum constants and back. Each constant
 * keeps its wire number (value) and its position in the descriptor (index): valueOf(int) converts
 * from the wire, getValueDescriptor and valueOf(EnumValueDescriptor) bridge to reflection through
 * the first enum type of the UserCenter descriptor.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;
import unnamed.SexValueMap;

public enum UserCenter$Sex
        implements ProtocolMessageEnum {
    // enum values

    MALE(0, 1),
    FEMALE(1, 2);
    /**
     * Cached copy of values(), so descriptor lookups avoid cloning the array on each call.
     */
    private static final UserCenter$Sex[] VALUES;
    public static final int FEMALE_VALUE = 2;
    public static final int MALE_VALUE = 1;
    private static EnumLiteMap<UserCenter$Sex> internalValueMap;

    static {
        internalValueMap =
                new SexValueMap();
        VALUES = values();
    }

    /**
     * Position in the descriptor's value list, used by getValueDescriptor; separate from the wire
     * number.
     */
    private final int index;
    private final int value;


    private UserCenter$Sex(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public static final EnumDescriptor getDescriptor() {
        // Relies on this enum being the first enum type declared in the UserCenter descriptor.
        return UserCenter.getDescriptor().getEnumTypes().get(0);
    }

    public static EnumLiteMap<UserCenter$Sex> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Unknown numbers give null rather than throwing: valueOf(3) returns null, valueOf(2) returns
     * FEMALE.
     */
    public static UserCenter$Sex valueOf(int value) {
        switch (value) {
            case 1:
                return MALE;
            case 2:
                return FEMALE;
            default:
                return null;
        }
    }

    public static UserCenter$Sex valueOf(EnumValueDescriptor desc) {
        // A descriptor from another enum is rejected, since its index would point into the wrong
        // table.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        } else {
            return VALUES[desc.getIndex()];
        }
    }

    public final EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public final EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(this.index);
    }
}
