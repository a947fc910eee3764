package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.unicom.game.remoting.protos.Infomation;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;
import com.unicom.game.remoting.protos.Infomation$InfoBanner;
import com.unicom.game.remoting.protos.Infomation$InfomationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Infomation$InfomationList: the banners and the abstracts of an information page.
 * Bit 0x1 marks the banner list and bit 0x2 the abstract list as this builder's own mutable copy;
 * a shared list is copied before the first append.
 */
public final class InfomationListBuilder extends GeneratedMessage.Builder implements InfomationListOrBuilder {
    private int bitField0;
    private List<Infomation$InfoBanner> infoBanner = Collections.emptyList();
    private List<Infomation$InfoAbstract> infoAbstract = Collections.emptyList();

    private InfomationListBuilder() {
    }

    private InfomationListBuilder(Object parent) {
        super(ProtoParents.of(parent));
    }

    // The byte argument only marks the overload.
    public InfomationListBuilder(Object parent, byte marker) {
        this(parent);
    }

    public static InfomationListBuilder create() {
        return new InfomationListBuilder();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Infomation.getInfoDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getInfoAccessorTable().ensureFieldAccessorsInitialized(
                Infomation$InfomationList.class, InfomationListBuilder.class);
    }

    @Override
    public final InfomationListBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public final Infomation$InfomationList getDefaultInstanceForType() {
        return Infomation$InfomationList.getDefaultInstance();
    }

    @Override
    public final Infomation$InfomationList build() {
        Infomation$InfomationList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Infomation$InfomationList buildPartial() {
        Infomation$InfomationList result = new Infomation$InfomationList(this, (byte) 0);
        // The lists are frozen for sharing with the message; the next append copies them.
        if ((bitField0 & 0x1) == 0x1) {
            infoBanner = Collections.unmodifiableList(infoBanner);
            bitField0 &= ~0x1;
        }
        Infomation$InfomationList.setInfoBanner(result, infoBanner);
        if ((bitField0 & 0x2) == 0x2) {
            infoAbstract = Collections.unmodifiableList(infoAbstract);
            bitField0 &= ~0x2;
        }
        Infomation$InfomationList.setInfoAbstract(result, infoAbstract);
        onBuilt();
        return result;
    }

    @Override
    public final boolean isInitialized() {
        for (Infomation$InfoBanner banner : infoBanner) {
            if (!banner.isInitialized()) {
                return false;
            }
        }
        for (Infomation$InfoAbstract item : infoAbstract) {
            if (!item.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final InfomationListBuilder mergeFrom(Message other) {
        if (other instanceof Infomation$InfomationList) {
            return mergeFrom((Infomation$InfomationList) other);
        }
        super.mergeFrom(other);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final InfomationListBuilder mergeFrom(Infomation$InfomationList other) {
        if (other == Infomation$InfomationList.getDefaultInstance()) {
            return this;
        }
        List<Infomation$InfoBanner> banners = Infomation$InfomationList.getInfoBannerField(other);
        if (!banners.isEmpty()) {
            if ((bitField0 & 0x1) != 0x1) {
                infoBanner = new ArrayList<Infomation$InfoBanner>(infoBanner);
                bitField0 |= 0x1;
            }
            infoBanner.addAll(banners);
            onChanged();
        }
        List<Infomation$InfoAbstract> abstracts = Infomation$InfomationList.getInfoAbstractField(other);
        if (!abstracts.isEmpty()) {
            if ((bitField0 & 0x2) != 0x2) {
                infoAbstract = new ArrayList<Infomation$InfoAbstract>(infoAbstract);
                bitField0 |= 0x2;
            }
            infoAbstract.addAll(abstracts);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reads a whole message and merges it. On a parse error the fields read so far are merged
     * before the exception is passed on.
     */
    @Override
    public final InfomationListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Infomation$InfomationList parsed = null;
        try {
            parsed = Infomation$InfomationList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (Infomation$InfomationList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }
}
