package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.unicom.game.remoting.protos.Infomation;
import com.unicom.game.remoting.protos.Infomation$ProductDetail;

/**
 * Builder for Infomation$ProductDetail. Field N of the message uses presence bit 1 << (N - 1);
 * string fields hold a String or the raw ByteString copied from another message.
 */
public final class ProductDetailBuilder extends GeneratedMessage.Builder implements ProductDetailOrBuilder {
    private int bitField0;
    private long appId;
    private Object productId = "";
    private Object appName = "";
    private Object versionCode = "";
    private Object versionName = "";
    private Object iconUrl = "";
    private Object apkUrl = "";
    private Object packageName = "";
    private long apkSize;
    private float rate;
    private long appDate;
    private long updateTime;
    private Object description = "";

    private ProductDetailBuilder() {
    }

    private ProductDetailBuilder(Object parent) {
        super(ProtoParents.of(parent));
    }

    // The byte argument only marks the overload.
    public ProductDetailBuilder(Object parent, byte marker) {
        this(parent);
    }

    public static ProductDetailBuilder create() {
        return new ProductDetailBuilder();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Infomation.getProductDetailDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getProductDetailAccessorTable().ensureFieldAccessorsInitialized(
                Infomation$ProductDetail.class, ProductDetailBuilder.class);
    }

    @Override
    public final ProductDetailBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public final Infomation$ProductDetail getDefaultInstanceForType() {
        return Infomation$ProductDetail.getDefaultInstance();
    }

    @Override
    public final Infomation$ProductDetail build() {
        Infomation$ProductDetail result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Infomation$ProductDetail buildPartial() {
        Infomation$ProductDetail result = new Infomation$ProductDetail(this, (byte) 0);
        Infomation$ProductDetail.setAppId(result, appId);
        Infomation$ProductDetail.setProductId(result, productId);
        Infomation$ProductDetail.setAppName(result, appName);
        Infomation$ProductDetail.setVersionCode(result, versionCode);
        Infomation$ProductDetail.setVersionName(result, versionName);
        Infomation$ProductDetail.setIconUrl(result, iconUrl);
        Infomation$ProductDetail.setApkUrl(result, apkUrl);
        Infomation$ProductDetail.setPackageName(result, packageName);
        Infomation$ProductDetail.setApkSize(result, apkSize);
        Infomation$ProductDetail.setRate(result, rate);
        Infomation$ProductDetail.setAppDate(result, appDate);
        Infomation$ProductDetail.setUpdateTime(result, updateTime);
        Infomation$ProductDetail.setDescription(result, description);
        Infomation$ProductDetail.setBitField0(result, bitField0);
        onBuilt();
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return buildPartial().isInitialized();
    }

    @Override
    public final ProductDetailBuilder mergeFrom(Message other) {
        if (other instanceof Infomation$ProductDetail) {
            return mergeFrom((Infomation$ProductDetail) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final ProductDetailBuilder mergeFrom(Infomation$ProductDetail other) {
        if (other == Infomation$ProductDetail.getDefaultInstance()) {
            return this;
        }
        if (other.hasAppId()) {
            bitField0 |= 0x1;
            appId = other.getAppId();
            onChanged();
        }
        if (other.hasProductId()) {
            bitField0 |= 0x2;
            productId = Infomation$ProductDetail.productIdOf(other);
            onChanged();
        }
        if (other.hasAppName()) {
            bitField0 |= 0x4;
            appName = Infomation$ProductDetail.appNameOf(other);
            onChanged();
        }
        if (other.hasVersionCode()) {
            bitField0 |= 0x8;
            versionCode = Infomation$ProductDetail.versionCodeOf(other);
            onChanged();
        }
        if (other.hasVersionName()) {
            bitField0 |= 0x10;
            versionName = Infomation$ProductDetail.versionNameOf(other);
            onChanged();
        }
        if (other.hasIconUrl()) {
            bitField0 |= 0x20;
            iconUrl = Infomation$ProductDetail.iconUrlOf(other);
            onChanged();
        }
        if (other.hasApkUrl()) {
            bitField0 |= 0x40;
            apkUrl = Infomation$ProductDetail.apkUrlOf(other);
            onChanged();
        }
        if (other.hasPackageName()) {
            bitField0 |= 0x80;
            packageName = Infomation$ProductDetail.packageNameOf(other);
            onChanged();
        }
        if (other.hasApkSize()) {
            bitField0 |= 0x100;
            apkSize = other.getApkSize();
            onChanged();
        }
        if (other.hasRate()) {
            bitField0 |= 0x200;
            rate = other.getRate();
            onChanged();
        }
        if (other.hasAppDate()) {
            bitField0 |= 0x400;
            appDate = other.getAppDate();
            onChanged();
        }
        if (other.hasUpdateTime()) {
            bitField0 |= 0x800;
            updateTime = other.getUpdateTime();
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0 |= 0x1000;
            description = Infomation$ProductDetail.descriptionOf(other);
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
    public final ProductDetailBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Infomation$ProductDetail parsed = null;
        try {
            parsed = Infomation$ProductDetail.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (Infomation$ProductDetail) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }
}
