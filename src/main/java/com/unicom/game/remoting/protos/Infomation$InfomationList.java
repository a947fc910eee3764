/*
 * Holds an immutable protobuf message with two repeated sub-message fields: banners under field
 * number 1 and abstracts under field number 2. Bytes come in through the static parseFrom and
 * parseDelimitedFrom methods, which delegate to PARSER, built in the static block, while the
 * stream constructor reads tags one by one into the two lists and then freezes them. Builders
 * create instances through the builder constructor, and the static field accessors let code
 * outside the class read or replace the list fields. Serialization walks banners, then abstracts,
 * then any unknown fields kept from parsing. Serialized size and the initialization check are each
 * computed once and cached in fields.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InfoAbstractOrBuilder;
import unnamed.InfoBannerOrBuilder;
import unnamed.InfomationListBuilder;
import unnamed.InfomationListOrBuilder;
import unnamed.InfomationListParser;

public final class Infomation$InfomationList extends GeneratedMessage
    implements InfomationListOrBuilder {
    /**
     * These field numbers are the ones used on the wire, and banners (field 1) are always written
     * before abstracts (field 2).
     */
    public static final int INFOABSTRACT_FIELD_NUMBER = 2;
    public static final int INFOBANNER_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    private static final Infomation$InfomationList defaultInstance;
    public static Parser<Infomation$InfomationList> PARSER;
    static {
      // PARSER is assigned before the default instance is built. The default instance uses the
      // no-init constructor and then initFields, so its lists are empty rather than null.
      PARSER = new InfomationListParser();
      defaultInstance = new Infomation$InfomationList(true);
      defaultInstance.initFields();
    }
    private List<Infomation$InfoAbstract> infoAbstract_;
    private List<Infomation$InfoBanner> infoBanner_;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet checked, 1 means every nested message is initialized, and 0 means at least
     * one is not.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 marks the size as not yet computed, and getSerializedSize fills it on its first call.
     */
    private int memoizedSerializedSize = -1;

    private Infomation$InfomationList(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        boolean done = false;
        // Bit 1 records that the banner list has been replaced by a fresh ArrayList, and bit 2
        // does the same for abstracts. The finally block uses these bits to decide which lists to
        // freeze.
        int mutable_bitField0_ = 0;
        // initFields runs first so both lists start as the shared empty list, which stays in place
        // for a field that never appears in the input.
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
                .newBuilder();

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has ended, so parsing stops.
                    case 0:
                        done = true;
                        break;

                    // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10:

                        // The list is replaced only the first time a banner is seen, because the
                        // empty list from initFields cannot take additions. Later banners append
                        // to the same ArrayList.
                        if ((mutable_bitField0_ & 1) != 1) {
                            infoBanner_ = new ArrayList<Infomation$InfoBanner>();
                            mutable_bitField0_ |= 1;
                        }

                        infoBanner_.add(input.readMessage(
                                Infomation$InfoBanner.PARSER,
                                extensionRegistry));

                        break;

                    // 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
                    case 18:

                        if ((mutable_bitField0_ & 2) != 2) {
                            infoAbstract_ = new ArrayList<Infomation$InfoAbstract>();
                            mutable_bitField0_ |= 2;
                        }

                        infoAbstract_.add(input.readMessage(
                                Infomation$InfoAbstract.PARSER, extensionRegistry));

                        break;

                    default:

                        // Any other tag is kept in unknownFieldsBuilder so it can be written back
                        // out. A false return, as for an end-group tag, ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                            done = true;
                        }

                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message is attached so callers can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that a failure here surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // This block runs on success and on failure alike, so even the unfinished message
            // attached to an exception holds unmodifiable lists and a built unknown-field set.
            if ((mutable_bitField0_ & 1) == 1) {
                infoBanner_ = Collections.unmodifiableList(infoBanner_);
            }

            if ((mutable_bitField0_ & 2) == 2) {
                infoAbstract_ = Collections.unmodifiableList(infoAbstract_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    // Entry point for the parser, which lives outside this class.
    public Infomation$InfomationList(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry, byte unused)
        throws InvalidProtocolBufferException {
        // The byte argument is ignored; it only gives this public constructor a signature distinct
        // from the private one.
        this(input, extensionRegistry);
    }

    private Infomation$InfomationList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unlike the parsing constructor, this one does not call initFields, so both list fields
        // stay null until they are set through setInfoBanner and setInfoAbstract.
        this.unknownFields = builder.getUnknownFields();
    }

    // Entry point for the builder, which lives outside this class.
    public Infomation$InfomationList(GeneratedMessage.Builder<?> builder,
        byte unused) {
        this(builder);
    }

    /**
     * Only the static block uses this constructor, and it runs initFields afterward so the lists
     * are not left null.
     */
    private Infomation$InfomationList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * These static accessors expose the private list fields to code outside the class with no
     * copying or wrapping. The setters replace the list reference outright.
     */
    public static List getInfoBannerField(Infomation$InfomationList list) {
        return list.infoBanner_;
    }

    public static void setInfoBanner(Infomation$InfomationList list,
        List infoBanner) {
        list.infoBanner_ = infoBanner;
    }

    /**
     * Returns the flag inherited from GeneratedMessage so that code outside the class can read it.
     */
    public static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static List getInfoAbstractField(Infomation$InfomationList list) {
        return list.infoAbstract_;
    }

    public static void setInfoAbstract(Infomation$InfomationList list,
        List infoAbstract) {
        list.infoAbstract_ = infoAbstract;
    }

    public static Infomation$InfomationList getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Infomation.getInfoDescriptor();
    }

    private void initFields() {
        // Collections.emptyList() returns a shared immutable list, so an absent field costs no
        // allocation.
        infoBanner_ = Collections.emptyList();
        infoAbstract_ = Collections.emptyList();
    }

    public static InfomationListBuilder newBuilder() {
        return InfomationListBuilder.create();
    }

    public static InfomationListBuilder newBuilder(
        Infomation$InfomationList prototype) {
        // The new builder starts empty and then merges the prototype's fields, giving a builder
        // that reproduces the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    public static Infomation$InfomationList parseDelimitedFrom(
        InputStream input) throws InvalidProtocolBufferException {
        // The Delimited variants expect a varint length prefix before the message bytes; the plain
        // parseFrom variants read the whole input as one message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static Infomation$InfomationList parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Infomation$InfomationList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfomationList parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Infomation$InfomationList parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfomationList parseFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfomationList parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfomationList parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfomationList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfomationList parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Infomation$InfomationList getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The index-based getters throw IndexOutOfBoundsException for an index outside 0 to count
     * minus one, as List.get does.
     */
    public final Infomation$InfoAbstract getInfoAbstract(int index) {
        return infoAbstract_.get(index);
    }

    public final int getInfoAbstractCount() {
        return infoAbstract_.size();
    }

    /**
     * Returns the stored list itself. After parsing, this is either an unmodifiable list or, when
     * the field was absent, the shared empty list.
     */
    public final List<Infomation$InfoAbstract> getInfoAbstractList() {
        return infoAbstract_;
    }

    public final InfoAbstractOrBuilder getInfoAbstractOrBuilder(int index) {
        return infoAbstract_.get(index);
    }

    /**
     * The same list is returned under its message-or-builder type, because each stored element is
     * a finished message.
     */
    public final List<? extends InfoAbstractOrBuilder> getInfoAbstractOrBuilderList() {
        return infoAbstract_;
    }

    public final Infomation$InfoBanner getInfoBanner(int index) {
        return infoBanner_.get(index);
    }

    public final int getInfoBannerCount() {
        return infoBanner_.size();
    }

    public final List<Infomation$InfoBanner> getInfoBannerList() {
        return infoBanner_;
    }

    public final InfoBannerOrBuilder getInfoBannerOrBuilder(int index) {
        return infoBanner_.get(index);
    }

    public final List<? extends InfoBannerOrBuilder> getInfoBannerOrBuilderList() {
        return infoBanner_;
    }

    public final Parser<Infomation$InfomationList> getParserForType() {
        return PARSER;
    }

    public final int getSerializedSize() {
        // A cached value other than -1 is returned at once, so the loops below run only on the
        // first call.
        int size = memoizedSerializedSize;

        if (size != -1) {
            return size;
        }

        size = 0;

        // Each element costs a one-byte tag, a varint length and its own bytes. For example, a
        // 20-byte banner adds 1 + 1 + 20 = 22.
        for (int i = 0; i < infoBanner_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1,
                    infoBanner_.get(i));
        }

        for (int i = 0; i < infoAbstract_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2,
                    infoAbstract_.get(i));
        }

        // Unknown fields kept from parsing count toward the size because writeTo writes them back
        // out.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;

        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized ties the reflective field accessors to this class and
        // its builder class before the table is returned.
        return Infomation.getInfoAccessorTable()
                .ensureFieldAccessorsInitialized(Infomation$InfomationList.class,
                InfomationListBuilder.class);
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1) {
            return true;
        }

        if (isInitialized == 0) {
            return false;
        }

        // Empty lists pass both loops, so a message with no banners or abstracts counts as
        // initialized. The first nested failure caches 0 and returns.
        for (int i = 0; i < getInfoBannerCount(); i++) {
            if (!getInfoBanner(i).isInitialized()) {
                memoizedIsInitialized = 0;

                return false;
            }
        }

        for (int i = 0; i < getInfoAbstractCount(); i++) {
            if (!getInfoAbstract(i).isInitialized()) {
                memoizedIsInitialized = 0;

                return false;
            }
        }

        memoizedIsInitialized = 1;

        return true;
    }

    public final InfomationListBuilder newBuilderForType() {
        return newBuilder();
    }

    protected final InfomationListBuilder newBuilderForType(
        BuilderParent parent) {
        // The (byte) 0 only selects the builder constructor that takes a parent.
        return new InfomationListBuilder(parent, (byte) 0);
    }

    public final InfomationListBuilder toBuilder() {
        // Copies this message's fields into a new builder; the message itself is not changed.
        return newBuilder(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream output)
        throws IOException {
        // Called first so that the size of this message and, through computeMessageSize, the size
        // of every nested message are cached before writeMessage writes their length prefixes.
        getSerializedSize();

        // Banners are written before abstracts, so output follows field-number order, with unknown
        // fields appended last.
        for (int i = 0; i < infoBanner_.size(); i++) {
            output.writeMessage(1, infoBanner_.get(i));
        }

        for (int i = 0; i < infoAbstract_.size(); i++) {
            output.writeMessage(2, infoAbstract_.get(i));
        }

        getUnknownFields().writeTo(output);
    }
}
