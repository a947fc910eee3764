/*
 * Holds one product record in protocol-buffers wire form: an app id, product id, app name, version
 * code and name, icon and APK URLs, package name, APK size, rate, two timestamps and a
 * description. The static parse methods delegate to PARSER, while getSerializedSize and writeTo
 * turn the object back into bytes. Both read the presence mask bitField0_ to decide which of the
 * thirteen fields exist. Text fields are stored as either String or ByteString and converted
 * lazily, caching the converted form. The public static setters write private fields without
 * touching the mask, so presence must be set separately through setBitField0.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ProductDetailBuilder;
import unnamed.ProductDetailOrBuilder;
import unnamed.ProductDetailParser;

public final class Infomation$ProductDetail extends GeneratedMessage implements ProductDetailOrBuilder
{
	private static final long serialVersionUID = 0L;
	/**
	 * Every static parseFrom and parseDelimitedFrom call, and getParserForType, goes through this
	 * one instance.
	 */
	public static AbstractParser<Infomation$ProductDetail> PARSER = new ProductDetailParser();
	/**
	 * Built with the no-init constructor, so its text fields stay null until the static block
	 * below calls initFields; getDefaultInstance and getDefaultInstanceForType return it.
	 */
	private static final Infomation$ProductDetail defaultInstance = new Infomation$ProductDetail(true);
	/**
	 * Presence mask: field number n owns bit 1 << (n - 1), e.g. field 10 (rate) is 0x200. Parsing
	 * sets bits and has* methods test them. getSerializedSize and writeTo skip any field whose bit
	 * is clear, even if its value is non-zero.
	 */
	private int bitField0_;
	/**
	 * Field numbers match the parse tags, where tag = number << 3 | wire type, so field 1 as a
	 * varint is tag 8.
	 */
	public static final int APP_ID_FIELD_NUMBER = 1;
	private long appId_;
	public static final int PRODUCT_ID_FIELD_NUMBER = 2;
	/**
	 * Each Object text field holds a String or a ByteString; the paired getters convert between
	 * the two and cache the result.
	 */
	private Object productId_;
	public static final int APP_NAME_FIELD_NUMBER = 3;
	private Object appName_;
	public static final int VERSION_CODE_FIELD_NUMBER = 4;
	private Object versionCode_;
	public static final int VERSION_NAME_FIELD_NUMBER = 5;
	private Object versionName_;
	public static final int ICON_URL_FIELD_NUMBER = 6;
	private Object iconUrl_;
	public static final int APK_URL_FIELD_NUMBER = 7;
	private Object apkUrl_;
	public static final int PACKAGE_NAME_FIELD_NUMBER = 8;
	private Object packageName_;
	public static final int APK_SIZE_FIELD_NUMBER = 9;
	private long apkSize_;
	public static final int RATE_FIELD_NUMBER = 10;
	private float rate_;
	public static final int APP_DATE_FIELD_NUMBER = 11;
	private long appDate_;
	public static final int UPDATE_TIME_FIELD_NUMBER = 12;
	private long updateTime_;
	public static final int DESCRIPTION_FIELD_NUMBER = 13;
	private Object description_;
	/**
	 * Cache for isInitialized: -1 not yet computed, 0 missing a required field, 1 complete.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Byte count cached by getSerializedSize; -1 means not computed yet.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Fields with tags this class does not recognise; counted in getSerializedSize and written
	 * last by writeTo.
	 */
	private final UnknownFieldSet unknownFields;

	static
	{
		// Static initializers run in textual order, so defaultInstance already exists here; this
		// gives it empty strings instead of null text fields.
		defaultInstance.initFields();
	}

	/**
	 * Reads tags until end of input or an end-group tag, storing each known field and setting its
	 * presence bit. A repeated tag overwrites the earlier value, so the last one wins.
	 */
	private Infomation$ProductDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	{
		// Defaults first, so fields absent from the input read as 0 or empty.
		initFields();
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
		try
		{
			int i = 0;
			while (i == 0)
			{
				int tag = input.readTag();
				switch (tag)
				{
				// readTag returns 0 once the input is exhausted.
				case 0:
					i = 1;
					break;
				case 8:
					this.bitField0_ |= 1;
					this.appId_ = input.readInt64();
					break;
				// Tag 18 = 2 << 3 | 2, field 2 with length-delimited bytes; the bytes are kept raw
				// and decoded to String only when a getter asks.
				case 18:
					this.bitField0_ |= 2;
					this.productId_ = input.readBytes();
					break;
				case 26:
					this.bitField0_ |= 4;
					this.appName_ = input.readBytes();
					break;
				case 34:
					this.bitField0_ |= 8;
					this.versionCode_ = input.readBytes();
					break;
				case 42:
					this.bitField0_ |= 0x10;
					this.versionName_ = input.readBytes();
					break;
				case 50:
					this.bitField0_ |= 0x20;
					this.iconUrl_ = input.readBytes();
					break;
				case 58:
					this.bitField0_ |= 0x40;
					this.apkUrl_ = input.readBytes();
					break;
				case 66:
					this.bitField0_ |= 0x80;
					this.packageName_ = input.readBytes();
					break;
				case 72:
					this.bitField0_ |= 0x100;
					this.apkSize_ = input.readInt64();
					break;
				// Tag 85 = 10 << 3 | 5, wire type 5 being fixed 32-bit.
				case 85:
					// float is sent as its raw 32-bit little-endian bits
					this.bitField0_ |= 0x200;
					this.rate_ = Float.intBitsToFloat(input.readRawLittleEndian32());
					break;
				case 88:
					this.bitField0_ |= 0x400;
					this.appDate_ = input.readInt64();
					break;
				case 96:
					this.bitField0_ |= 0x800;
					this.updateTime_ = input.readInt64();
					break;
				case 106:
					this.bitField0_ |= 0x1000;
					this.description_ = input.readBytes();
					break;
				default:
					// parseUnknownField returns false on an end-group tag, which ends this
					// message. Any other unrecognised field is kept in unknownFieldsBuilder and
					// written back out by writeTo.
					if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
						i = 1;
					break;
				}
			}
		}
		catch (InvalidProtocolBufferException e)
		{
			// Attaching this partly filled message lets the caller inspect what was read before
			// the error. The leading throw is needed because the compiler cannot see that
			// sneakyThrow never returns.
			throw sneakyThrow(e.setUnfinishedMessage(this));
		}
		catch (IOException e)
		{
			// Other I/O failures are rewrapped so each failure leaves as an
			// InvalidProtocolBufferException.
			String str = e.getMessage();
			throw sneakyThrow(new InvalidProtocolBufferException(str).setUnfinishedMessage(this));
		}
		finally
		{
			// Done in finally so the final field is assigned on success and on failure alike;
			// unknown fields gathered before an error are kept.
			this.unknownFields = unknownFieldsBuilder.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * The byte parameter is unused; it only gives this public overload a signature distinct from
	 * the private constructor it calls.
	 */
	public Infomation$ProductDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b)
	{
		this(input, extensionRegistry);
	}

	/**
	 * Takes field values from the builder through the superclass and keeps the builder's unknown
	 * fields as they are.
	 */
	private Infomation$ProductDetail(GeneratedMessage.Builder<?> builder)
	{
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * As above, the byte only separates this overload from the private one.
	 */
	public Infomation$ProductDetail(GeneratedMessage.Builder builder, byte b)
	{
		this(builder);
	}

	/**
	 * Skips initFields; the only caller is defaultInstance, which the static block initializes
	 * afterwards.
	 */
	private Infomation$ProductDetail(boolean noInit)
	{
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	// Field accessors used by ProductDetailBuilder
	public static Object productIdOf(Infomation$ProductDetail message)
	{
		return message.productId_;
	}

	/**
	 * Like the other static setters, this writes the value only; the field counts as present only
	 * once its bit is set through setBitField0.
	 */
	public static void setRate(Infomation$ProductDetail message, float rate)
	{
		message.rate_ = rate;
	}

	public static void setBitField0(Infomation$ProductDetail message, int bitField0)
	{
		// This replaces the whole presence mask at once, so any bit left out of bitField0 marks
		// that field as absent.
		message.bitField0_ = bitField0;
	}

	public static void setAppId(Infomation$ProductDetail message, long appId)
	{
		message.appId_ = appId;
	}

	public static void setProductId(Infomation$ProductDetail message, Object productId)
	{
		message.productId_ = productId;
	}

	/**
	 * Exposes GeneratedMessage's protected static flag to code outside the class hierarchy.
	 */
	public static boolean isAlwaysUseFieldBuilders()
	{
		return alwaysUseFieldBuilders;
	}

	public static Object appNameOf(Infomation$ProductDetail message)
	{
		return message.appName_;
	}

	public static void setApkSize(Infomation$ProductDetail message, long apkSize)
	{
		message.apkSize_ = apkSize;
	}

	public static void setAppName(Infomation$ProductDetail message, Object appName)
	{
		message.appName_ = appName;
	}

	public static Object versionCodeOf(Infomation$ProductDetail message)
	{
		return message.versionCode_;
	}

	public static void setAppDate(Infomation$ProductDetail message, long appDate)
	{
		message.appDate_ = appDate;
	}

	public static void setVersionCode(Infomation$ProductDetail message, Object versionCode)
	{
		message.versionCode_ = versionCode;
	}

	public static Object versionNameOf(Infomation$ProductDetail message)
	{
		return message.versionName_;
	}

	public static void setUpdateTime(Infomation$ProductDetail message, long updateTime)
	{
		message.updateTime_ = updateTime;
	}

	public static void setVersionName(Infomation$ProductDetail message, Object versionName)
	{
		message.versionName_ = versionName;
	}

	public static Object iconUrlOf(Infomation$ProductDetail message)
	{
		return message.iconUrl_;
	}

	public static void setIconUrl(Infomation$ProductDetail message, Object iconUrl)
	{
		message.iconUrl_ = iconUrl;
	}

	public static Object apkUrlOf(Infomation$ProductDetail message)
	{
		return message.apkUrl_;
	}

	public static void setApkUrl(Infomation$ProductDetail message, Object apkUrl)
	{
		message.apkUrl_ = apkUrl;
	}

	public static Object packageNameOf(Infomation$ProductDetail message)
	{
		return message.packageName_;
	}

	public static void setPackageName(Infomation$ProductDetail message, Object packageName)
	{
		message.packageName_ = packageName;
	}

	public static Infomation$ProductDetail getDefaultInstance()
	{
	    return defaultInstance;
	}

	/**
	 * Delegates to Infomation for the schema descriptor of this message type.
	 */
	public static final Descriptor getDescriptor()
	{
		return Infomation.getProductDetailDescriptor();
	}

	public static Object descriptionOf(Infomation$ProductDetail message)
	{
		return message.description_;
	}

	public static void setDescription(Infomation$ProductDetail message, Object description)
	{
		message.description_ = description;
	}

	/**
	 * Proto defaults: 0 for numbers, empty String for text. Presence bits are left alone, so these
	 * values read back but are never written out.
	 */
	private void initFields()
	{
		this.appId_ = 0L;
		this.productId_ = "";
		this.appName_ = "";
		this.versionCode_ = "";
		this.versionName_ = "";
		this.iconUrl_ = "";
		this.apkUrl_ = "";
		this.packageName_ = "";
		this.apkSize_ = 0L;
		this.rate_ = 0.0F;
		this.appDate_ = 0L;
		this.updateTime_ = 0L;
		this.description_ = "";
	}

	public static ProductDetailBuilder newBuilder()
	{
		return ProductDetailBuilder.create();
	}

	/**
	 * Copies the fields of prototype into a fresh builder; toBuilder uses this.
	 */
	public static ProductDetailBuilder newBuilder(Infomation$ProductDetail prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}

	/**
	 * Reads a varint length prefix, then exactly that many bytes as one message, so several
	 * messages can share one stream.
	 */
	public static Infomation$ProductDetail parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseDelimitedFrom(input);
			}

	public static Infomation$ProductDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

	/**
	 * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
	 * malformed input.
	 */
	public static Infomation$ProductDetail parseFrom(ByteString data)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(data);
			}

	public static Infomation$ProductDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(data, extensionRegistry);
			}

	public static Infomation$ProductDetail parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(input);
			}

	public static Infomation$ProductDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(input, extensionRegistry);
			}

	public static Infomation$ProductDetail parseFrom(InputStream input)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(input);
			}

	public static Infomation$ProductDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(input, extensionRegistry);
			}

	public static Infomation$ProductDetail parseFrom(byte[] data)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(data);
			}

	public static Infomation$ProductDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		return PARSER.parseFrom(data, extensionRegistry);
			}

	public final long getApkSize()
	{
	    return this.apkSize_;
	}

	/**
	 * If the field still holds bytes, decodes them as UTF-8 and caches the String only when the
	 * bytes are valid UTF-8. Otherwise the bytes stay, so writeTo re-emits them unchanged and each
	 * call decodes again.
	 */
	public final String getApkUrl()
	{
		Object value = this.apkUrl_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.apkUrl_ = str;
		return str;
	}

	/**
	 * Encodes a String field to UTF-8 once and caches the ByteString; getSerializedSize and
	 * writeTo use this form.
	 */
	public final ByteString getApkUrlBytes()
	{
		Object value = this.apkUrl_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.apkUrl_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final long getAppDate()
	{
	    return this.appDate_;
	}

	public final long getAppId()
	{
	    return this.appId_;
	}

	/**
	 * Same String/ByteString caching as getApkUrl.
	 */
	public final String getAppName()
	{
		Object value = this.appName_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.appName_ = str;
		return str;
	}

	/**
	 * Same one-time UTF-8 encoding as getApkUrlBytes.
	 */
	public final ByteString getAppNameBytes()
	{
		Object value = this.appName_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.appName_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	@Override
	public final Infomation$ProductDetail getDefaultInstanceForType()
	{
	    return defaultInstance;
	}

	public final String getDescription()
	{
		Object value = this.description_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.description_ = str;
		return str;
	}

	public final ByteString getDescriptionBytes()
	{
		Object value = this.description_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.description_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final String getIconUrl()
	{
		Object value = this.iconUrl_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.iconUrl_ = str;
		return str;
	}

	public final ByteString getIconUrlBytes()
	{
		Object value = this.iconUrl_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.iconUrl_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final String getPackageName()
	{
		Object value = this.packageName_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.packageName_ = str;
		return str;
	}

	public final ByteString getPackageNameBytes()
	{
		Object value = this.packageName_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.packageName_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	@Override
	public final AbstractParser<Infomation$ProductDetail> getParserForType()
	{
		return PARSER;
	}

	public final String getProductId()
	{
		Object value = this.productId_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.productId_ = str;
		return str;
	}

	public final ByteString getProductIdBytes()
	{
		Object value = this.productId_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.productId_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final float getRate()
	{
	    return this.rate_;
	}

	/**
	 * Sums tag plus payload for each present field and for the unknown fields, then caches the
	 * total. Example: with only appId = 5 and rate set, appId takes 2 bytes (one tag byte, one
	 * varint byte) and rate takes 5 (one tag byte for tag 85, plus four), giving 7.
	 */
	@Override
	public final int getSerializedSize()
	{
		int i = this.memoizedSerializedSize;
		if (i != -1)
			return i;
		i = 0;
		if ((0x1 & this.bitField0_) == 1)
			i += CodedOutputStream.computeInt64Size(1, this.appId_);
		if ((0x2 & this.bitField0_) == 2)
			i += CodedOutputStream.computeBytesSize(2, getProductIdBytes());
		if ((0x4 & this.bitField0_) == 4)
			i += CodedOutputStream.computeBytesSize(3, getAppNameBytes());
		if ((0x8 & this.bitField0_) == 8)
			i += CodedOutputStream.computeBytesSize(4, getVersionCodeBytes());
		if ((0x10 & this.bitField0_) == 16)
			i += CodedOutputStream.computeBytesSize(5, getVersionNameBytes());
		if ((0x20 & this.bitField0_) == 32)
			i += CodedOutputStream.computeBytesSize(6, getIconUrlBytes());
		if ((0x40 & this.bitField0_) == 64)
			i += CodedOutputStream.computeBytesSize(7, getApkUrlBytes());
		if ((0x80 & this.bitField0_) == 128)
			i += CodedOutputStream.computeBytesSize(8, getPackageNameBytes());
		if ((0x100 & this.bitField0_) == 256)
			i += CodedOutputStream.computeInt64Size(9, this.apkSize_);
		if ((0x200 & this.bitField0_) == 512)
			// a float always takes 4 bytes after its tag
			i += CodedOutputStream.computeTagSize(10) + 4;
		// A negative int64, e.g. a negative appDate, always takes a 10-byte varint plus its tag.
		if ((0x400 & this.bitField0_) == 1024)
			i += CodedOutputStream.computeInt64Size(11, this.appDate_);
		if ((0x800 & this.bitField0_) == 2048)
			i += CodedOutputStream.computeInt64Size(12, this.updateTime_);
		if ((0x1000 & this.bitField0_) == 4096)
			i += CodedOutputStream.computeBytesSize(13, getDescriptionBytes());
		// Unknown fields count toward the size because writeTo writes them too.
		i += getUnknownFields().getSerializedSize();
		// Later calls return this cached total at once.
		this.memoizedSerializedSize = i;
		return i;
	}

	@Override
	public final UnknownFieldSet getUnknownFields()
	{
	    return this.unknownFields;
	}

	public final long getUpdateTime()
	{
	    return this.updateTime_;
	}

	public final String getVersionCode()
	{
		Object value = this.versionCode_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.versionCode_ = str;
		return str;
	}

	public final ByteString getVersionCodeBytes()
	{
		Object value = this.versionCode_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.versionCode_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final String getVersionName()
	{
		Object value = this.versionName_;
		if ((value instanceof String))
			return (String)value;
		ByteString bytes = (ByteString)value;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.versionName_ = str;
		return str;
	}

	public final ByteString getVersionNameBytes()
	{
		Object value = this.versionName_;
		if ((value instanceof String))
		{
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.versionName_ = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasApkSize()
	{
		return (0x100 & this.bitField0_) == 256;
	}

	public final boolean hasApkUrl()
	{
		return (0x40 & this.bitField0_) == 64;
	}

	public final boolean hasAppDate()
	{
		return (0x400 & this.bitField0_) == 1024;
	}

	public final boolean hasAppId()
	{
		return (0x1 & this.bitField0_) == 1;
	}

	public final boolean hasAppName()
	{
		return (0x4 & this.bitField0_) == 4;
	}

	public final boolean hasDescription()
	{
		return (0x1000 & this.bitField0_) == 4096;
	}

	public final boolean hasIconUrl()
	{
		return (0x20 & this.bitField0_) == 32;
	}

	public final boolean hasPackageName()
	{
		return (0x80 & this.bitField0_) == 128;
	}

	public final boolean hasProductId()
	{
		return (0x2 & this.bitField0_) == 2;
	}

	public final boolean hasRate()
	{
		return (0x200 & this.bitField0_) == 512;
	}

	public final boolean hasUpdateTime()
	{
		return (0x800 & this.bitField0_) == 2048;
	}

	public final boolean hasVersionCode()
	{
		return (0x8 & this.bitField0_) == 8;
	}

	public final boolean hasVersionName()
	{
		return (0x10 & this.bitField0_) == 16;
	}

	/**
	 * Binds the reflective accessors to this class and ProductDetailBuilder on first use; later
	 * calls reuse the prepared table.
	 */
	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable()
	{
		return Infomation.getProductDetailAccessorTable().ensureFieldAccessorsInitialized(Infomation$ProductDetail.class, ProductDetailBuilder.class);
	}

	/**
	 * Checks twelve required fields in field order and returns false at the first missing one.
	 * productId (field 2) is not checked, so it is optional. The answer is cached in
	 * memoizedIsInitialized.
	 */
	@Override
	public final boolean isInitialized()
	{
	    boolean bool = true;
	    byte b = this.memoizedIsInitialized;

       if (b != -1)
           return b == 1;
       if (!hasAppId())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasAppName())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasVersionCode())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasVersionName())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasIconUrl())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasApkUrl())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasPackageName())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasApkSize())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasRate())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasAppDate())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasUpdateTime())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       if (!hasDescription())
       {
           this.memoizedIsInitialized = 0;
           return false;
       }
       this.memoizedIsInitialized = 1;

       return bool;
	}

	@Override
	public final ProductDetailBuilder newBuilderForType()
	{
		return newBuilder();
	}

	/**
	 * Creates a builder attached to parent, used when this message is edited inside an enclosing
	 * builder.
	 */
	@Override
	protected final ProductDetailBuilder newBuilderForType(BuilderParent parent)
	{
		return new ProductDetailBuilder(parent, (byte) 0);
	}

	/**
	 * Builder pre-filled with this message's values; this message itself stays unchanged.
	 */
	@Override
	public final ProductDetailBuilder toBuilder()
	{
		return newBuilder(this);
	}

	/**
	 * Java serialization writes whatever the superclass supplies in place of this object.
	 */
	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException
	{
		return super.writeReplace();
	}

	/**
	 * Writes present fields in ascending field number, then the unknown fields, in the same order
	 * getSerializedSize counts them.
	 */
	@Override
	public final void writeTo(CodedOutputStream output)
			throws IOException
			{
		// Run first so the size is cached and each String text field is turned into its cached
		// ByteString before the writes below.
		getSerializedSize();
		if ((0x1 & this.bitField0_) == 1)
			output.writeInt64(1, this.appId_);
		if ((0x2 & this.bitField0_) == 2)
			output.writeBytes(2, getProductIdBytes());
		if ((0x4 & this.bitField0_) == 4)
			output.writeBytes(3, getAppNameBytes());
		if ((0x8 & this.bitField0_) == 8)
			output.writeBytes(4, getVersionCodeBytes());
		if ((0x10 & this.bitField0_) == 16)
			output.writeBytes(5, getVersionNameBytes());
		if ((0x20 & this.bitField0_) == 32)
			output.writeBytes(6, getIconUrlBytes());
		if ((0x40 & this.bitField0_) == 64)
			output.writeBytes(7, getApkUrlBytes());
		if ((0x80 & this.bitField0_) == 128)
			output.writeBytes(8, getPackageNameBytes());
		if ((0x100 & this.bitField0_) == 256)
			output.writeInt64(9, this.apkSize_);
		// writeFloat emits tag 85 and four little-endian bytes, which the parsing constructor
		// reads back with readRawLittleEndian32.
		if ((0x200 & this.bitField0_) == 512)
			output.writeFloat(10, this.rate_);
		if ((0x400 & this.bitField0_) == 1024)
			output.writeInt64(11, this.appDate_);
		if ((0x800 & this.bitField0_) == 2048)
			output.writeInt64(12, this.updateTime_);
		if ((0x1000 & this.bitField0_) == 4096)
			output.writeBytes(13, getDescriptionBytes());
		// Fields kept from parsing are re-emitted, so unknown data survives a read-write round
		// trip.
		getUnknownFields().writeTo(output);
		}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Generics are erased, so this cast is unchecked and the original exception object is
		// thrown with its real type.
		throw (T) thrown;
	}
}
