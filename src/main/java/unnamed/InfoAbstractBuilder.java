/*
 * Accumulates the six fields of an Infomation$InfoAbstract message and turns them into a message
 * object. Values arrive through the mergeFrom overloads: from another InfoAbstract, from a generic
 * Message routed by its type, or from a parsed stream. Each present field sets one bit in
 * bitField0. buildPartial copies every value and the presence bits into a new message, and build
 * also rejects a message whose isInitialized check fails. clone goes through buildPartial, so the
 * copy gets the same values and bits.
 */
package unnamed;

import com.unicom.game.remoting.protos.Infomation$InfoAbstract;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation;

public final class InfoAbstractBuilder extends GeneratedMessage.Builder implements InfoAbstractOrBuilder {
    /**
     * Presence mask with one bit per field: 0x1 infoId, 0x2 title, 0x4 iconUrl, 0x8 createTime,
     * 0x10 summary (the message's abstract field) and 0x20 createTimeStr. The methods shown only
     * ever set bits and never clear them.
     */
    private int bitField0;
    private long infoId;
    private long createTime;
    /**
     * The text fields are typed Object and hold whatever the message's raw field accessors return,
     * and they are handed back to the message unchanged in buildPartialMessage. Each starts as the
     * empty string.
     */
    private Object title = "";
    private Object iconUrl = "";
    private Object summary = "";
    private Object createTimeStr = "";

    public static InfoAbstractBuilder create() {
        return (new InfoAbstractBuilder());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Infomation.getInfoAbstractDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getInfoAbstractAccessorTable().ensureFieldAccessorsInitialized(Infomation$InfoAbstract.class, InfoAbstractBuilder.class);
    }

    private InfoAbstractBuilder() {
        Infomation$InfoAbstract.shouldAlwaysUseFieldBuilders();
    }

    private InfoAbstractBuilder(Object parent) {
        super(ProtoParents.of(parent));
        Infomation$InfoAbstract.shouldAlwaysUseFieldBuilders();
    }

    // The byte argument only sets this constructor apart from the private one.
    public InfoAbstractBuilder(Object parent, byte marker) {
        this(parent);
    }

    /**
     * On success the finally block merges the parsed message before the return completes. On a
     * parse error the partly read message is merged first and the exception is then rethrown, so
     * the builder keeps every field that was read before the failure.
     */
    private InfoAbstractBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Infomation$InfoAbstract parsedMessage = null;
            try {
                parsedMessage = Infomation$InfoAbstract.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Infomation$InfoAbstract) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked InvalidProtocolBufferException escape from a method
            // that declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Merges field by field when other is an InfoAbstract; any other message is handed to the
     * superclass mergeFrom.
     */
    private InfoAbstractBuilder mergeFromMessage(Message other) {
        if (other instanceof Infomation$InfoAbstract) {
            return mergeFrom((Infomation$InfoAbstract) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    @Override
    public final InfoAbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final InfoAbstractBuilder clone() {
        // Building partially rather than with build lets a builder that is missing required fields
        // still be copied. The new builder's mergeFrom then picks up each field that the message
        // reports as present.
        return (new InfoAbstractBuilder()).mergeFrom(buildPartialMessage());
    }

    @Override
    public final boolean isInitialized() {
        // All six presence bits must be set, so bitField0 & 0x3F has to equal 0x3F. For example,
        // 0x1F (createTimeStr never merged) gives false, and build then throws.
        return (bitField0 & 0x1) == 0x1 && (bitField0 & 0x2) == 0x2 && (bitField0 & 0x4) == 0x4 && (bitField0 & 0x8) == 0x8 && (bitField0 & 0x10) == 0x10 && (bitField0 & 0x20) == 0x20;
    }

    @Override
    public final InfoAbstractBuilder mergeFrom(Message other) {
        return mergeFromMessage(other);
    }

    public final InfoAbstractBuilder mergeFrom(Infomation$InfoAbstract other) {
        // Merging the shared default instance is a no-op: the identity check returns before any
        // bit, value or unknown field is touched.
        if (other == Infomation$InfoAbstract.getDefaultInstance()) {
            return this;
        }
        // Each field present in other overwrites the builder's value, sets its bit and calls
        // onChanged. Fields absent in other keep their current values.
        if (other.hasInfoId()) {
            long value = other.getInfoId();
            bitField0 |= 0x1;
            infoId = value;
            onChanged();
        }
        if (other.hasTitle()) {
            bitField0 |= 0x2;
            title = Infomation$InfoAbstract.getTitleField(other);
            onChanged();
        }
        if (other.hasIconUrl()) {
            bitField0 |= 0x4;
            iconUrl = Infomation$InfoAbstract.getIconUrlField(other);
            onChanged();
        }
        if (other.hasCreateTime()) {
            long value = other.getCreateTime();
            bitField0 |= 0x8;
            createTime = value;
            onChanged();
        }
        // The message's abstract field is stored in summary and tracked by bit 0x10.
        if (other.hasAbstract()) {
            bitField0 |= 0x10;
            summary = Infomation$InfoAbstract.getAbstractField(other);
            onChanged();
        }
        if (other.hasCreateTimeStr()) {
            bitField0 |= 0x20;
            createTimeStr = Infomation$InfoAbstract.getCreateTimeStrField(other);
            onChanged();
        }
        // Unknown fields of other are merged after all known fields.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final Infomation$InfoAbstract getDefaultInstanceForType() {
        return Infomation$InfoAbstract.getDefaultInstance();
    }

    /**
     * The result is built without checks first, and it is passed to
     * newUninitializedMessageException when any required field is missing.
     */
    private Infomation$InfoAbstract buildChecked() {
        Infomation$InfoAbstract result = buildPartialMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Infomation$InfoAbstract build() {
        return buildChecked();
    }

    private Infomation$InfoAbstract buildPartialMessage() {
        // Every value is copied into the result even when its bit is clear. Only to_bitField0_
        // records which fields were set, so an unset field carries its default (0 or the empty
        // string) but reports itself absent.
        Infomation$InfoAbstract result = new Infomation$InfoAbstract(this, (byte) 0);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 0x1) {
            to_bitField0_ |= 0x1;
        }
        Infomation$InfoAbstract.setInfoId(result, infoId);
        if ((from_bitField0_ & 0x2) == 0x2) {
            to_bitField0_ |= 0x2;
        }
        Infomation$InfoAbstract.setTitleField(result, title);
        if ((from_bitField0_ & 0x4) == 0x4) {
            to_bitField0_ |= 0x4;
        }
        Infomation$InfoAbstract.setIconUrlField(result, iconUrl);
        if ((from_bitField0_ & 0x8) == 0x8) {
            to_bitField0_ |= 0x8;
        }
        Infomation$InfoAbstract.setCreateTime(result, createTime);
        if ((from_bitField0_ & 0x10) == 0x10) {
            to_bitField0_ |= 0x10;
        }
        Infomation$InfoAbstract.setAbstractField(result, summary);
        if ((from_bitField0_ & 0x20) == 0x20) {
            to_bitField0_ |= 0x20;
        }
        Infomation$InfoAbstract.setCreateTimeStrField(result, createTimeStr);
        // The presence mask is written after all values, and onBuilt is called once the message is
        // complete.
        Infomation$InfoAbstract.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }
    @Override
    public final Infomation$InfoAbstract buildPartial() {
        return buildPartialMessage();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
