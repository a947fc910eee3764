/*
 * Holds one user-detail record of thirteen fields and converts it to and from the protobuf wire
 * format. Incoming bytes go through PARSER into the private stream constructor, which reads tags
 * in a loop, stores each value and sets that field's bit in bitField0_. Instances also come from a
 * builder through the builder constructor, with the static set helpers writing private fields
 * directly. The has methods read those bits, and writeTo and getSerializedSize emit only fields
 * whose bits are set, followed by the unknown fields kept from parsing. String fields switch
 * lazily between String and ByteString on access, and the serialized size and the isInitialized
 * answer are memoized per instance.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.UserInfoBuilder;
import unnamed.UserInfoOrBuilder;
import unnamed.UserDetailParser;
import unnamed.UserDetailBuilder;
import unnamed.UserDetailOrBuilder;

public final class UserCenter$UserDetail extends GeneratedMessage implements UserDetailOrBuilder {
    /**
     * Wire field numbers. A tag read in the parsing constructor is fieldNumber << 3 | wireType, so
     * CREATED_AT (6) with varint type 0 arrives as tag 48, and USERNAME (2) with length-delimited
     * type 2 arrives as tag 18.
     */
    public static final int CREATED_AT_FIELD_NUMBER = 6;
    public static final int EMPIRIC_FIELD_NUMBER = 10;
    public static final int LEVEL_FIELD_NUMBER = 7;
    public static final int LOTTERY_CHANCE_FIELD_NUMBER = 12;
    public static final int MOOD_FIELD_NUMBER = 4;
    public static final int PHONE_FIELD_NUMBER = 8;
    public static final int SCORE_FIELD_NUMBER = 11;
    public static final int SEX_FIELD_NUMBER = 3;
    public static final int UPGRADE_PERCENT_FIELD_NUMBER = 13;
    public static final int USERNAME_FIELD_NUMBER = 2;
    public static final int USER_INFO_FIELD_NUMBER = 1;
    public static final int WOBEAN_FIELD_NUMBER = 5;
    public static final int WO_LEVEL_FIELD_NUMBER = 9;
    /**
     * Shared parser that every static parseFrom and parseDelimitedFrom overload delegates to;
     * getParserForType also returns it.
     */
    public static Parser<UserCenter$UserDetail> PARSER = new UserDetailParser();
    /**
     * Built with the no-init constructor, so its fields stay null or 0 until the static block
     * below fills them in.
     */
    private static final UserCenter$UserDetail defaultInstance = new UserCenter$UserDetail(true);
    private static final long serialVersionUID = 0;
    /**
     * Presence bits, one per field in field-number order, from 1 for user_info up to 4096 for
     * upgrade_percent. For example, a message with only username and score set holds 2 | 1024 =
     * 1026.
     */
    private int bitField0_;
    private long createdAt_;
    private long empiric_;
    /**
     * The Object-typed string fields (username_, mood_, wobean_, level_, phone_) hold either a
     * String or a ByteString, and their getters convert between the two and cache the result.
     */
    private Object level_;
    private long lotteryChance_;
    private Object mood_;
    /**
     * -1 means not yet computed, 0 means isInitialized returned false, and 1 means it returned
     * true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes and stores the byte count.
     */
    private int memoizedSerializedSize;
    private Object phone_;
    private long score_;
    private UserCenter$Sex sex_;
    /**
     * Holds fields this class does not recognise, plus sex numbers with no enum constant, gathered
     * during parsing; writeTo writes them back after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    private long upgradePercent_;
    private Community$UserInfo userInfo_;
    private Object username_;
    private long woLevel_;
    private Object wobean_;

    static {
        // Its bitField0_ stays 0 here, so every has method returns false on the default instance
        // even though each getter yields a default value.
        defaultInstance.initFields();
    }

    public static UserCenter$UserDetail getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final UserCenter$UserDetail getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField reports a group end. A
     * field number seen twice overwrites the earlier value, except user_info, whose occurrences
     * are merged.
     */
    private UserCenter$UserDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Fills defaults first so absent fields read as an empty string, 0, MALE or the default
        // UserInfo rather than null.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                UserInfoBuilder subBuilder;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // If user_info was already read, the earlier value becomes a builder and
                        // the new occurrence is merged into it instead of replacing it.
                        subBuilder = (this.bitField0_ & 1) == 1 ? this.userInfo_.toBuilder() : null;
                        this.userInfo_ = input.readMessage(Community$UserInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.userInfo_);
                            this.userInfo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        // Kept as raw bytes; decoding to a String waits until getUsername is first
                        // called.
                        this.username_ = input.readBytes();
                        break;
                    case 24:
                        int rawValue = input.readEnum();
                        // When valueOf returns null for a number with no constant, the number is
                        // kept under field 3 in unknownFields. The has bit stays clear, so hasSex
                        // is false and writeTo re-emits the raw number from unknownFields.
                        UserCenter$Sex value = UserCenter$Sex.valueOf(rawValue);
                        if (value != null) {
                            this.bitField0_ |= 4;
                            this.sex_ = value;
                            break;
                        }
                        unknownFields.mergeVarintField(3, rawValue);
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.mood_ = input.readBytes();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.wobean_ = input.readBytes();
                        break;
                    case 48:
                        this.bitField0_ |= 32;
                        // All seven int64 fields arrive as plain varints with wire type 0.
                        this.createdAt_ = input.readInt64();
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.level_ = input.readBytes();
                        break;
                    case 66:
                        this.bitField0_ |= 128;
                        this.phone_ = input.readBytes();
                        break;
                    case 72:
                        this.bitField0_ |= 256;
                        this.woLevel_ = input.readInt64();
                        break;
                    case 80:
                        this.bitField0_ |= 512;
                        this.empiric_ = input.readInt64();
                        break;
                    case 88:
                        this.bitField0_ |= 1024;
                        this.score_ = input.readInt64();
                        break;
                    case 96:
                        this.bitField0_ |= 2048;
                        this.lotteryChance_ = input.readInt64();
                        break;
                    case 104:
                        this.bitField0_ |= 4096;
                        this.upgradePercent_ = input.readInt64();
                        break;
                    default:
                        // Unrecognised tags are copied into unknownFields. parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only ever see
            // InvalidProtocolBufferException from parsing.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block assigns the final unknownFields field on every path, including
            // thrown ones, so a partial message attached above still carries the unknown fields
            // read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Used by the parser; the byte only tells this constructor apart.
    public UserCenter$UserDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Does not call initFields; field values are set outside this constructor, for example through
     * the static set helpers, and only the unknown fields are taken from the builder here.
     */
    private UserCenter$UserDetail(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    // Used by the builder; the byte only tells this constructor apart.
    public UserCenter$UserDetail(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Leaves every field at Java's default of null or 0. Only defaultInstance is created this way,
     * and the static block then runs initFields on it.
     */
    private UserCenter$UserDetail(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Field access for the builder.
    public static Object getUsernameRef(UserCenter$UserDetail detail) {
        return detail.username_;
    }

    /**
     * Replaces the whole mask rather than OR-ing bits in, so the caller must pass every bit that
     * should stay set.
     */
    public static void setBitField0(UserCenter$UserDetail detail, int bitField0_) {
        detail.bitField0_ = bitField0_;
    }

    public static void setCreatedAt(UserCenter$UserDetail detail, long createdAt_) {
        detail.createdAt_ = createdAt_;
    }

    public static void setUserInfo(UserCenter$UserDetail detail, Community$UserInfo userInfo_) {
        detail.userInfo_ = userInfo_;
    }

    public static void setSex(UserCenter$UserDetail detail, UserCenter$Sex sex_) {
        detail.sex_ = sex_;
    }

    public static void setUsernameRef(UserCenter$UserDetail detail, Object username_) {
        detail.username_ = username_;
    }

    /**
     * Exposes GeneratedMessage's protected static alwaysUseFieldBuilders flag to code outside the
     * class hierarchy.
     */
    public static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Object getMoodRef(UserCenter$UserDetail detail) {
        return detail.mood_;
    }

    public static void setWoLevel(UserCenter$UserDetail detail, long woLevel_) {
        detail.woLevel_ = woLevel_;
    }

    public static void setMoodRef(UserCenter$UserDetail detail, Object mood_) {
        detail.mood_ = mood_;
    }

    public static Object getWobeanRef(UserCenter$UserDetail detail) {
        return detail.wobean_;
    }

    public static void setEmpiric(UserCenter$UserDetail detail, long empiric_) {
        detail.empiric_ = empiric_;
    }

    public static void setWobeanRef(UserCenter$UserDetail detail, Object wobean_) {
        detail.wobean_ = wobean_;
    }

    public static Object getLevelRef(UserCenter$UserDetail detail) {
        return detail.level_;
    }

    public static void setScore(UserCenter$UserDetail detail, long score_) {
        detail.score_ = score_;
    }

    public static void setLevelRef(UserCenter$UserDetail detail, Object level_) {
        detail.level_ = level_;
    }

    public static Object getPhoneRef(UserCenter$UserDetail detail) {
        return detail.phone_;
    }

    public static void setLotteryChance(UserCenter$UserDetail detail, long lotteryChance_) {
        detail.lotteryChance_ = lotteryChance_;
    }

    public static void setPhoneRef(UserCenter$UserDetail detail, Object phone_) {
        detail.phone_ = phone_;
    }

    public static void setUpgradePercent(UserCenter$UserDetail detail, long upgradePercent_) {
        detail.upgradePercent_ = upgradePercent_;
    }

    public static final Descriptor getDescriptor() {
        return UserCenter.getUserDetailDescriptor();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessor table to this class and UserDetailBuilder on first use;
        // later calls return the already initialised table.
        return UserCenter.getUserDetailAccessorTable().ensureFieldAccessorsInitialized(UserCenter$UserDetail.class, UserDetailBuilder.class);
    }

    @Override
    public final Parser<UserCenter$UserDetail> getParserForType() {
        return PARSER;
    }

    public final boolean hasUserInfo() {
        // Each has method tests one bit of bitField0_; a field can be present and still hold its
        // default value, such as 0 or an empty string.
        return (this.bitField0_ & 1) == 1;
    }

    public final Community$UserInfo getUserInfo() {
        // Never null: when user_info is absent this returns the default UserInfo set by
        // initFields.
        return this.userInfo_;
    }

    public final UserInfoOrBuilder getUserInfoOrBuilder() {
        // The immutable message serves as its own read-only view, so this returns the same object
        // as getUserInfo.
        return this.userInfo_;
    }

    public final boolean hasUsername() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * The field holds either a String or a ByteString. Bytes are decoded on each call, and the
     * String replaces them only when bs.isValidUtf8() holds.
     */
    public final String getUsername() {
        Object ref = this.username_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        // Invalid UTF-8 decodes with replacement characters and the ByteString stays cached, so
        // getUsernameBytes can still return the exact original bytes.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.username_ = s;
        }
        return s;
    }

    public final ByteString getUsernameBytes() {
        Object ref = this.username_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        // Encodes once and caches the ByteString in place of the String; a later getUsername
        // decodes it again and re-caches the String when the bytes are valid.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.username_ = b;
        return b;
    }

    public final boolean hasSex() {
        return (this.bitField0_ & 4) == 4;
    }

    public final UserCenter$Sex getSex() {
        // Returns MALE when sex is absent or arrived as an unknown number, so only hasSex can tell
        // those cases from an explicit MALE.
        return this.sex_;
    }

    public final boolean hasMood() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Same String and ByteString caching as getUsername, applied to mood_.
     */
    public final String getMood() {
        Object ref = this.mood_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.mood_ = s;
        }
        return s;
    }

    /**
     * Same encode-and-cache step as getUsernameBytes; writeTo and getSerializedSize call it, so
     * serializing converts a String mood to bytes.
     */
    public final ByteString getMoodBytes() {
        Object ref = this.mood_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.mood_ = b;
        return b;
    }

    public final boolean hasWobean() {
        return (this.bitField0_ & 16) == 16;
    }

    /**
     * Same lazy decoding as getUsername, applied to wobean_.
     */
    public final String getWobean() {
        Object ref = this.wobean_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.wobean_ = s;
        }
        return s;
    }

    public final ByteString getWobeanBytes() {
        Object ref = this.wobean_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.wobean_ = b;
        return b;
    }

    public final boolean hasCreatedAt() {
        return (this.bitField0_ & 32) == 32;
    }

    public final long getCreatedAt() {
        // Returns 0 when the field is absent, which only hasCreatedAt can tell apart from an
        // explicit 0.
        return this.createdAt_;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 64) == 64;
    }

    /**
     * Same lazy decoding as getUsername, applied to level_.
     */
    public final String getLevel() {
        Object ref = this.level_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.level_ = s;
        }
        return s;
    }

    public final ByteString getLevelBytes() {
        Object ref = this.level_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.level_ = b;
        return b;
    }

    public final boolean hasPhone() {
        return (this.bitField0_ & 128) == 128;
    }

    /**
     * Same lazy decoding as getUsername, applied to phone_.
     */
    public final String getPhone() {
        Object ref = this.phone_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.phone_ = s;
        }
        return s;
    }

    public final ByteString getPhoneBytes() {
        Object ref = this.phone_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.phone_ = b;
        return b;
    }

    public final boolean hasWoLevel() {
        return (this.bitField0_ & 256) == 256;
    }

    public final long getWoLevel() {
        // As with the other int64 getters, an absent field reads as 0.
        return this.woLevel_;
    }

    public final boolean hasEmpiric() {
        return (this.bitField0_ & 512) == 512;
    }

    public final long getEmpiric() {
        return this.empiric_;
    }

    public final boolean hasScore() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public final long getScore() {
        return this.score_;
    }

    public final boolean hasLotteryChance() {
        return (this.bitField0_ & 2048) == 2048;
    }

    public final long getLotteryChance() {
        return this.lotteryChance_;
    }

    public final boolean hasUpgradePercent() {
        return (this.bitField0_ & 4096) == 4096;
    }

    public final long getUpgradePercent() {
        return this.upgradePercent_;
    }

    /**
     * Sets values only; presence bits are untouched, so callers control presence separately
     * through bitField0_.
     */
    private void initFields() {
        this.userInfo_ = Community$UserInfo.getDefaultInstance();
        this.username_ = "";
        this.sex_ = UserCenter$Sex.MALE;
        this.mood_ = "";
        this.wobean_ = "";
        this.createdAt_ = 0;
        this.level_ = "";
        this.phone_ = "";
        this.woLevel_ = 0;
        this.empiric_ = 0;
        this.score_ = 0;
        this.lotteryChance_ = 0;
        this.upgradePercent_ = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Checks the thirteen presence bits in field order, then asks the nested user_info. The
        // first failed check stores 0 and returns false; success stores 1, and later calls return
        // the stored answer. For example, a message with every field except phone stops at
        // hasPhone and caches 0.
        boolean z = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized != (byte) 1) {
                z = false;
            }
            return z;
        } else if (!hasUserInfo()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasUsername()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasSex()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasMood()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasWobean()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasCreatedAt()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasLevel()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasPhone()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasWoLevel()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasEmpiric()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasScore()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasLotteryChance()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasUpgradePercent()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (getUserInfo().isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called first so the nested user_info's size is memoized before writeMessage writes its
        // length prefix; it also turns String fields into ByteStrings through the Bytes getters.
        getSerializedSize();
        // Fields go out in ascending field number and only when their bit is set; an unset field
        // writes nothing even though its slot holds a default value.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.userInfo_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getUsernameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeEnum(3, this.sex_.getNumber());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getMoodBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getWobeanBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeInt64(6, this.createdAt_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(7, getLevelBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(8, getPhoneBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeInt64(9, this.woLevel_);
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeInt64(10, this.empiric_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeInt64(11, this.score_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeInt64(12, this.lotteryChance_);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeInt64(13, this.upgradePercent_);
        }
        // Unknown fields go last, matching the final term added in getSerializedSize.
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // Returns the memoized count when present. For example, a message holding only createdAt =
        // 1 measures 2 bytes, one for tag 48 and one for the varint, while a negative int64 value
        // takes 10 bytes plus its tag.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // size is still 0 at this point, so the user_info size is simply the first term.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.userInfo_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getUsernameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(3, this.sex_.getNumber());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getMoodBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getWobeanBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt64Size(6, this.createdAt_);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, getLevelBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, getPhoneBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt64Size(9, this.woLevel_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeInt64Size(10, this.empiric_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeInt64Size(11, this.score_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeInt64Size(12, this.lotteryChance_);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            size += CodedOutputStream.computeInt64Size(13, this.upgradePercent_);
        }
        // Including unknown fields keeps this count equal to what writeTo actually emits, since
        // the two methods test the same bits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands its input to PARSER unchanged and adds no checks of its own.
     */
    public static UserCenter$UserDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$UserDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$UserDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$UserDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$UserDetail parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$UserDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream.
     */
    public static UserCenter$UserDetail parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static UserCenter$UserDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Parses from an existing CodedInputStream; the parser decides how far into that stream it
     * reads.
     */
    public static UserCenter$UserDetail parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$UserDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder; prototype-based builders below start from this and then merge in.
     */
    public static UserDetailBuilder newBuilder() {
        return UserDetailBuilder.create();
    }

    @Override
    public final UserDetailBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype by merging it into a fresh builder, so only fields the prototype has
     * set are copied.
     */
    public static UserDetailBuilder newBuilder(UserCenter$UserDetail prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final UserDetailBuilder toBuilder() {
        // The builder copies this message, so edits to the builder never change this immutable
        // instance.
        return newBuilder(this);
    }

    @Override
    protected final UserDetailBuilder newBuilderForType(BuilderParent parent) {
        // Creates a builder tied to a parent builder, used when this message is edited as a nested
        // field of another message's builder.
        return new UserDetailBuilder(parent, (byte) 0);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization writes the object returned by GeneratedMessage.writeReplace in place
        // of this instance.
        return super.writeReplace();
    }
}
