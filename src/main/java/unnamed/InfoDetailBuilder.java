/*
 * Collects the nine fields of an Infomation$InfoDetail message, eight scalar or text fields plus a
 * nested Infomation$ProductDetail, and produces the message. The mergeFrom overloads feed it from
 * a stream, a generic Message or another InfoDetail, setting one bit of bitField0 per present
 * field. The nested detail lives either in productDetail or, once ensureProductDetailBuilder has
 * created one, in productDetailBuilder; isInitialized, mergeFrom and buildPartial each check which
 * holder is in use. build runs buildPartial and throws when a required field is missing or a set
 * nested detail is not initialized.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;
import com.unicom.game.remoting.protos.Infomation$ProductDetail;

public final class InfoDetailBuilder extends GeneratedMessage.Builder implements InfoDetailOrBuilder {
    /**
     * Presence mask: 0x1 infoId, 0x2 title, 0x4 createTime, 0x8 editor, 0x10 content, 0x20
     * productId, 0x40 description, 0x80 updateTime and 0x100 productDetail.
     */
    private int bitField0;
    private long infoId;
    /**
     * When non-null this holds the nested detail and productDetail is null. When it is null,
     * productDetail holds the value directly.
     */
    private SingleFieldBuilder<Infomation$ProductDetail, ProductDetailBuilder, ProductDetailOrBuilder> productDetailBuilder;
    private long createTime;
    private long updateTime;
    private Object title = "";
    private Object editor = "";
    private Object content = "";
    private Object productId = "";
    private Object description = "";
    /**
     * Starts as the shared default instance, which mergeFrom treats the same as an unset value.
     */
    private Infomation$ProductDetail productDetail = Infomation$ProductDetail.getDefaultInstance();

    public static InfoDetailBuilder create() {
        return (new InfoDetailBuilder());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Infomation.getInfoDetailDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getInfoDetailAccessorTable().ensureFieldAccessorsInitialized(Infomation$InfoDetail.class, InfoDetailBuilder.class);
    }

    /**
     * Depending on isAlwaysUseFieldBuilders, both constructors may move the nested field into a
     * SingleFieldBuilder right away.
     */
    private InfoDetailBuilder() {
        ensureProductDetailBuilder();
    }

    private InfoDetailBuilder(Object parent) {
        super(ProtoParents.of(parent));
        ensureProductDetailBuilder();
    }

    // The byte argument only sets this constructor apart from the private one.
    public InfoDetailBuilder(Object parent, byte marker) {
        this(parent);
    }

    /**
     * The finally block merges whatever was parsed: the full message on success, or the partly
     * read message before the error is rethrown through sneakyThrow.
     */
    private InfoDetailBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Infomation$InfoDetail parsedMessage = null;
            try {
                parsedMessage = Infomation$InfoDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Infomation$InfoDetail) e.getUnfinishedMessage();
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
     * Infomation$InfoDetail messages merge field by field; other messages go to the superclass mergeFrom.
     */
    private InfoDetailBuilder mergeFromMessage(Message other) {
        if (other instanceof Infomation$InfoDetail) {
            return mergeFrom((Infomation$InfoDetail) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    @Override
    public final InfoDetailBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final InfoDetailBuilder clone() {
        // Cloning goes through a partial build, so missing required fields or an uninitialized
        // nested detail do not stop the copy.
        return (new InfoDetailBuilder()).mergeFrom(buildPartialMessage());
    }

    @Override
    public final boolean isInitialized() {
        // Required bits are 0x1, 0x2, 0x4, 0x8, 0x10, 0x40 and 0x80 (mask 0xDF); productId (0x20)
        // is optional. The nested detail is optional too, but once bit 0x100 is set it must itself
        // be initialized, read from whichever holder is active. For example, 0xDF passes, 0x1DF
        // passes only if the product detail does, and 0x9F fails for lack of description.
        return (bitField0 & 0x1) == 0x1 && (bitField0 & 0x2) == 0x2 && (bitField0 & 0x4) == 0x4 && (bitField0 & 0x8) == 0x8 && (bitField0 & 0x10) == 0x10 && (bitField0 & 0x40) == 0x40 && (bitField0 & 0x80) == 0x80 && ((bitField0 & 0x100) != 0x100 || (productDetailBuilder == null ? productDetail : productDetailBuilder.getMessage()).isInitialized());
    }

    @Override
    public final InfoDetailBuilder mergeFrom(Message other) {
        return mergeFromMessage(other);
    }

    public final InfoDetailBuilder mergeFrom(Infomation$InfoDetail other) {
        // Merging the shared default instance returns at once and changes nothing.
        if (other == Infomation$InfoDetail.getDefaultInstance()) {
            return this;
        }
        // Each present scalar or text field overwrites the builder's value, sets its bit and calls
        // onChanged. Absent fields keep their current values.
        if (other.hasInfoId()) {
            long value = other.getInfoId();
            bitField0 |= 0x1;
            infoId = value;
            onChanged();
        }
        if (other.hasTitle()) {
            bitField0 |= 0x2;
            title = Infomation$InfoDetail.getRawTitle(other);
            onChanged();
        }
        if (other.hasCreateTime()) {
            long value = other.getCreateTime();
            bitField0 |= 0x4;
            createTime = value;
            onChanged();
        }
        if (other.hasEditor()) {
            bitField0 |= 0x8;
            editor = Infomation$InfoDetail.getRawEditor(other);
            onChanged();
        }
        if (other.hasContent()) {
            bitField0 |= 0x10;
            content = Infomation$InfoDetail.getRawContent(other);
            onChanged();
        }
        if (other.hasProductId()) {
            bitField0 |= 0x20;
            productId = Infomation$InfoDetail.getRawProductId(other);
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0 |= 0x40;
            description = Infomation$InfoDetail.getRawDescription(other);
            onChanged();
        }
        if (other.hasUpdateTime()) {
            long value = other.getUpdateTime();
            bitField0 |= 0x80;
            updateTime = value;
            onChanged();
        }
        // The nested detail is merged rather than replaced. An unset or default current value is
        // simply swapped for other's; otherwise the two are combined through a ProductDetail
        // builder, built partially so that missing nested fields do not throw here. With a field
        // builder active the merge is delegated to it and onChanged is not called directly. Bit
        // 0x100 is set in every case.
        if (other.hasProductDetail()) {
            Infomation$ProductDetail value;
            if (productDetailBuilder == null) {
                if ((bitField0 & 0x100) != 0x100 || productDetail == Infomation$ProductDetail.getDefaultInstance()) {
                    productDetail = value = other.getProductDetail();
                } else {
                    productDetail = Infomation$ProductDetail.newBuilder(productDetail).mergeFrom(value = other.getProductDetail()).buildPartial();
                }
                onChanged();
            } else {
                productDetailBuilder.mergeFrom(value = other.getProductDetail());
            }
            bitField0 |= 0x100;
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final Infomation$InfoDetail getDefaultInstanceForType() {
        return Infomation$InfoDetail.getDefaultInstance();
    }

    private Infomation$InfoDetail buildChecked() {
        Infomation$InfoDetail result = buildPartialMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Infomation$InfoDetail build() {
        return buildChecked();
    }

    private Infomation$InfoDetail buildPartialMessage() {
        // Every value is copied into the result whether or not its bit is set. to_bitField0_
        // carries over only the set bits, so an unmerged field keeps its default but reads as
        // absent.
        Infomation$InfoDetail result = new Infomation$InfoDetail(this, (byte) 0);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 0x1) {
            to_bitField0_ |= 0x1;
        }
        Infomation$InfoDetail.setInfoId(result, infoId);
        if ((from_bitField0_ & 0x2) == 0x2) {
            to_bitField0_ |= 0x2;
        }
        Infomation$InfoDetail.setTitle(result, title);
        if ((from_bitField0_ & 0x4) == 0x4) {
            to_bitField0_ |= 0x4;
        }
        Infomation$InfoDetail.setCreateTime(result, createTime);
        if ((from_bitField0_ & 0x8) == 0x8) {
            to_bitField0_ |= 0x8;
        }
        Infomation$InfoDetail.setEditor(result, editor);
        if ((from_bitField0_ & 0x10) == 0x10) {
            to_bitField0_ |= 0x10;
        }
        Infomation$InfoDetail.setContent(result, content);
        if ((from_bitField0_ & 0x20) == 0x20) {
            to_bitField0_ |= 0x20;
        }
        Infomation$InfoDetail.setProductId(result, productId);
        if ((from_bitField0_ & 0x40) == 0x40) {
            to_bitField0_ |= 0x40;
        }
        Infomation$InfoDetail.setDescription(result, description);
        if ((from_bitField0_ & 0x80) == 0x80) {
            to_bitField0_ |= 0x80;
        }
        Infomation$InfoDetail.setUpdateTime(result, updateTime);
        if ((from_bitField0_ & 0x100) == 0x100) {
            to_bitField0_ |= 0x100;
        }
        // The nested value comes from whichever holder is active; when the field builder is in
        // use, its build result goes into the message.
        if (productDetailBuilder == null) {
            Infomation$InfoDetail.setProductDetail(result, productDetail);
        } else {
            Infomation$InfoDetail.setProductDetail(result, productDetailBuilder.build());
        }
        // The mask is applied after all values, and onBuilt is called just before returning.
        Infomation$InfoDetail.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }
    @Override
    public final Infomation$InfoDetail buildPartial() {
        return buildPartialMessage();
    }

    // Creates the nested product detail builder up front when field builders are forced.
    private void ensureProductDetailBuilder() {
        // Moving the value into the field builder and nulling productDetail keeps a single holder
        // for the nested detail. The null check stops a second call from replacing a builder that
        // may already hold merged data.
        if (Infomation$InfoDetail.isAlwaysUseFieldBuilders()) {
            if (productDetailBuilder == null) {
                productDetailBuilder = new SingleFieldBuilder<>(productDetail, getParentForChildren(), isClean());
                productDetail = null;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
