/*
 * Collects the two fields of an Infomation$InfoBanner message, bannerUrl and infoId, and produces
 * the message. Input comes through the mergeFrom overloads: a stream is parsed and then merged,
 * and a generic Message is merged field by field when it is an InfoBanner. Each present field sets
 * a bit in bitField0. buildPartial copies both values and their bits into a new message, and build
 * also throws when either field is missing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation;
import com.unicom.game.remoting.protos.Infomation$InfoBanner;

public final class InfoBannerBuilder extends GeneratedMessage.Builder implements InfoBannerOrBuilder {
    /**
     * Presence mask: 0x1 marks bannerUrl and 0x2 marks infoId, the reverse of the declaration
     * order below. The methods shown only set bits.
     */
    private int bitField0;
    private long infoId;
    /**
     * Typed Object so it holds whatever getBannerUrlRef returns; it is passed back unchanged
     * through setBannerUrlRef. It starts as the empty string.
     */
    private Object bannerUrl = "";

    public static InfoBannerBuilder create() {
        return (new InfoBannerBuilder());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Infomation.getInfoBannerDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getInfoBannerAccessorTable().ensureFieldAccessorsInitialized(Infomation$InfoBanner.class, InfoBannerBuilder.class);
    }

    private InfoBannerBuilder() {
        Infomation$InfoBanner.isAlwaysUseFieldBuilders();
    }

    private InfoBannerBuilder(Object parent) {
        super(ProtoParents.of(parent));
        Infomation$InfoBanner.isAlwaysUseFieldBuilders();
    }

    // The byte argument only sets this constructor apart from the private one.
    public InfoBannerBuilder(Object parent, byte marker) {
        this(parent);
    }

    /**
     * After a successful parse the finally block merges the message before returning. On a parse
     * error the partly read message is merged and the exception is rethrown through sneakyThrow,
     * so the fields read so far stay in the builder.
     */
    private InfoBannerBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Infomation$InfoBanner parsedMessage = null;
            try {
                parsedMessage = Infomation$InfoBanner.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Infomation$InfoBanner) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Infomation$InfoBanner messages merge field by field; other messages go to the superclass mergeFrom.
     */
    private InfoBannerBuilder mergeFromMessage(Message other) {
        if (other instanceof Infomation$InfoBanner) {
            return mergeFrom((Infomation$InfoBanner) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    @Override
    public final InfoBannerBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final InfoBannerBuilder clone() {
        // The copy is taken from a partial build, so a builder still missing bannerUrl or infoId
        // can be cloned without throwing.
        return (new InfoBannerBuilder()).mergeFrom(buildPartialMessage());
    }

    @Override
    public final boolean isInitialized() {
        // Both fields are required. 0x3 passes, while 0x1 (bannerUrl only) or 0x2 (infoId only)
        // fails and makes build throw.
        return (bitField0 & 0x1) == 0x1 && (bitField0 & 0x2) == 0x2;
    }

    @Override
    public final InfoBannerBuilder mergeFrom(Message other) {
        return mergeFromMessage(other);
    }

    public final InfoBannerBuilder mergeFrom(Infomation$InfoBanner other) {
        // Merging the shared default instance changes nothing, including unknown fields.
        if (other == Infomation$InfoBanner.getDefaultInstance()) {
            return this;
        }
        // Each field present in other overwrites the current value, sets its bit and calls
        // onChanged. Absent fields leave the builder as it was.
        if (other.hasBannerUrl()) {
            bitField0 |= 0x1;
            bannerUrl = Infomation$InfoBanner.getBannerUrlRef(other);
            onChanged();
        }
        if (other.hasInfoId()) {
            long value = other.getInfoId();
            bitField0 |= 0x2;
            infoId = value;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final Infomation$InfoBanner getDefaultInstanceForType() {
        return Infomation$InfoBanner.getDefaultInstance();
    }

    private Infomation$InfoBanner buildChecked() {
        Infomation$InfoBanner result = buildPartialMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Infomation$InfoBanner build() {
        return buildChecked();
    }

    private Infomation$InfoBanner buildPartialMessage() {
        // Both values are always written to the result, but to_bitField0_ carries over only the
        // bits that were set. An unmerged infoId therefore arrives as 0 and reads as absent.
        Infomation$InfoBanner result = new Infomation$InfoBanner(this, (byte) 0);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 0x1) {
            to_bitField0_ |= 0x1;
        }
        Infomation$InfoBanner.setBannerUrlRef(result, bannerUrl);
        if ((from_bitField0_ & 0x2) == 0x2) {
            to_bitField0_ |= 0x2;
        }
        Infomation$InfoBanner.setInfoId(result, infoId);
        // The mask is applied after the values, and onBuilt is called just before the result is
        // returned.
        Infomation$InfoBanner.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }
    @Override
    public final Infomation$InfoBanner buildPartial() {
        return buildPartialMessage();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
