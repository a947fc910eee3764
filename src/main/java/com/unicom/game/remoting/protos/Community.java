/*
 * Holds the protobuf runtime metadata for one generated proto file: a file descriptor plus
 * thirteen message descriptors, each paired with a field-accessor table. Each pair lives in
 * private static fields reached only through public static get/set methods. Nothing in this class
 * calls the setters, so every getter returns null until outside code assigns its field. The static
 * initializer at the bottom runs on the first call to any of these methods, before that call's
 * body executes. It hands a registrar object to protobuf's file-building routine along with the
 * descriptor of Base as a dependency.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import unnamed.CommunityRegistrar;

public final class Community {
    /**
     * Field names do not follow the accessor names: this field backs the UserInfo descriptor,
     * while its table is stored in firstAccessorTable, not in a field named after UserInfo.
     */
    private static Descriptor infoDescriptor;
    private static FieldAccessorTable firstAccessorTable;
    private static Descriptor secondDescriptor;
    private static FieldAccessorTable secondAccessorTable;
    /**
     * Despite its name, this pair is the one returned and set by the UserEvent accessors; the
     * ordinal names from the fourth pair onward follow declaration order, not message names.
     */
    private static Descriptor infoAbstractDescriptor;
    private static FieldAccessorTable infoAbstractAccessorTable;
    private static Descriptor fourthDescriptor;
    private static FieldAccessorTable fourthAccessorTable;
    private static Descriptor fifthDescriptor;
    private static FieldAccessorTable fifthAccessorTable;
    private static Descriptor sixthDescriptor;
    private static FieldAccessorTable sixthAccessorTable;
    private static Descriptor seventhDescriptor;
    private static FieldAccessorTable seventhAccessorTable;
    private static Descriptor eighthDescriptor;
    private static FieldAccessorTable eighthAccessorTable;
    private static Descriptor ninthDescriptor;
    private static FieldAccessorTable ninthAccessorTable;
    private static Descriptor tenthDescriptor;
    private static FieldAccessorTable tenthAccessorTable;
    private static Descriptor eleventhDescriptor;
    private static FieldAccessorTable eleventhAccessorTable;
    private static Descriptor twelfthDescriptor;
    private static FieldAccessorTable twelfthAccessorTable;
    private static Descriptor thirteenthDescriptor;
    private static FieldAccessorTable thirteenthAccessorTable;
    /**
     * Set only through setDescriptor; the static initializer does not assign it directly.
     */
    private static FileDescriptor fileDescriptor;

    /**
     * Returns whatever setDescriptor last stored, or null if it was never called; the value is not
     * checked or rebuilt here.
     */
    public static FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Reads firstAccessorTable, the table paired with the UserInfo descriptor, not with
     * infoDescriptor's own name.
     */
    public static FieldAccessorTable getUserInfoFieldAccessorTable() {
        return firstAccessorTable;
    }

    /**
     * The parameter shadows the static field, so the class-qualified name is needed; a bare
     * assignment would only overwrite the parameter.
     */
    public static void setDescriptor(FileDescriptor fileDescriptor) {
        Community.fileDescriptor=fileDescriptor;
    }

    /**
     * Overwrites any earlier table without checking it against the current UserInfo descriptor, so
     * the caller keeps each descriptor and table pair consistent.
     */
    public static void setUserInfoFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.firstAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getUserInfoDescriptor() {
        return infoDescriptor;
    }

    public static void setUserInfoDescriptor(Descriptor descriptor) {
        Community.infoDescriptor=descriptor;
    }

    /**
     * The EventFlow pair is stored in secondDescriptor and secondAccessorTable; a getter returns
     * null until its setter has run.
     */
    public static Descriptor getEventFlowDescriptor() {
        return secondDescriptor;
    }

    public static FieldAccessorTable getEventFlowFieldAccessorTable() {
        return secondAccessorTable;
    }

    public static void setEventFlowDescriptor(Descriptor descriptor) {
        Community.secondDescriptor=descriptor;
    }

    public static void setEventFlowFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.secondAccessorTable=fieldAccessorTable;
    }

    /**
     * Reads infoAbstractDescriptor: the UserEvent accessors share that pair, so renaming either
     * field means updating all four methods.
     */
    public static Descriptor getUserEventDescriptor() {
        return infoAbstractDescriptor;
    }

    public static FieldAccessorTable getUserEventFieldAccessorTable() {
        return infoAbstractAccessorTable;
    }

    public static void setUserEventDescriptor(Descriptor descriptor) {
        Community.infoAbstractDescriptor=descriptor;
    }

    public static void setUserEventFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.infoAbstractAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getEventSetDescriptor() {
        return fourthDescriptor;
    }

    public static FieldAccessorTable getEventSetFieldAccessorTable() {
        return fourthAccessorTable;
    }

    public static void setEventSetDescriptor(Descriptor descriptor) {
        Community.fourthDescriptor=descriptor;
    }

    public static void setEventSetFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.fourthAccessorTable=fieldAccessorTable;
    }

    /**
     * The GameInfo pair sits in the fifth fields; the remaining pairs repeat this four-method
     * pattern of get and set for the descriptor and the table.
     */
    public static Descriptor getGameInfoDescriptor() {
        return fifthDescriptor;
    }

    public static FieldAccessorTable getGameInfoFieldAccessorTable() {
        return fifthAccessorTable;
    }

    public static void setGameInfoDescriptor(Descriptor descriptor) {
        Community.fifthDescriptor=descriptor;
    }

    public static void setGameInfoFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.fifthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopGameDescriptor() {
        return sixthDescriptor;
    }

    public static FieldAccessorTable getTopGameFieldAccessorTable() {
        return sixthAccessorTable;
    }

    public static void setTopGameDescriptor(Descriptor descriptor) {
        Community.sixthDescriptor=descriptor;
    }

    public static void setTopGameFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.sixthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopCommentDescriptor() {
        return seventhDescriptor;
    }

    public static FieldAccessorTable getTopCommentFieldAccessorTable() {
        return seventhAccessorTable;
    }

    public static void setTopCommentDescriptor(Descriptor descriptor) {
        Community.seventhDescriptor=descriptor;
    }

    public static void setTopCommentFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.seventhAccessorTable=fieldAccessorTable;
    }

    /**
     * Request messages use the eighth to tenth pairs, in the order TopEvents, TopGames,
     * TopComment.
     */
    public static Descriptor getTopEventsRequestDescriptor() {
        return eighthDescriptor;
    }

    public static FieldAccessorTable getTopEventsRequestFieldAccessorTable() {
        return eighthAccessorTable;
    }

    public static void setTopEventsRequestDescriptor(Descriptor descriptor) {
        Community.eighthDescriptor=descriptor;
    }

    public static void setTopEventsRequestFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.eighthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopGamesRequestDescriptor() {
        return ninthDescriptor;
    }

    public static FieldAccessorTable getTopGamesRequestFieldAccessorTable() {
        return ninthAccessorTable;
    }

    public static void setTopGamesRequestDescriptor(Descriptor descriptor) {
        Community.ninthDescriptor=descriptor;
    }

    public static void setTopGamesRequestFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.ninthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopCommentRequestDescriptor() {
        return tenthDescriptor;
    }

    public static FieldAccessorTable getTopCommentRequestFieldAccessorTable() {
        return tenthAccessorTable;
    }

    public static void setTopCommentRequestDescriptor(Descriptor descriptor) {
        Community.tenthDescriptor=descriptor;
    }

    public static void setTopCommentRequestFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.tenthAccessorTable=fieldAccessorTable;
    }

    /**
     * Response messages use the eleventh to thirteenth pairs, in the order TopEvents, TopGames,
     * TopComments.
     */
    public static Descriptor getTopEventsResponseDescriptor() {
        return eleventhDescriptor;
    }

    public static FieldAccessorTable getTopEventsResponseFieldAccessorTable() {
        return eleventhAccessorTable;
    }

    public static void setTopEventsResponseDescriptor(Descriptor descriptor) {
        Community.eleventhDescriptor=descriptor;
    }

    public static void setTopEventsResponseFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.eleventhAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopGamesResponseDescriptor() {
        return twelfthDescriptor;
    }

    public static FieldAccessorTable getTopGamesResponseFieldAccessorTable() {
        return twelfthAccessorTable;
    }

    public static void setTopGamesResponseDescriptor(Descriptor descriptor) {
        Community.twelfthDescriptor=descriptor;
    }

    public static void setTopGamesResponseFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.twelfthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTopCommentsResponseDescriptor() {
        return thirteenthDescriptor;
    }

    public static FieldAccessorTable getTopCommentsResponseFieldAccessorTable() {
        return thirteenthAccessorTable;
    }

    /**
     * Last descriptor setter. Like the others, it accepts null, which puts the getter back into
     * its uninitialised state.
     */
    public static void setTopCommentsResponseDescriptor(Descriptor descriptor) {
        Community.thirteenthDescriptor=descriptor;
    }

    /**
     * Last table setter. It has no link to the descriptor setter above, so the two can be assigned
     * in either order or left unmatched.
     */
    public static void setTopCommentsResponseFieldAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.thirteenthAccessorTable=fieldAccessorTable;
    }

    // Builds this file's descriptor from its serialized form, depending on Base.
    static {
        // The serialized descriptor is split across string literals that the builder concatenates
        // before parsing.
        String[] descriptorData= {
                "","","","",};
        // Protobuf parses the data, resolves it against the Base file descriptor, and then passes
        // the built descriptor to the CommunityRegistrar. If parsing or resolution throws, class
        // initialization fails with ExceptionInInitializerError, and later uses of Community then
        // fail with NoClassDefFoundError. Because Base.getFileDescriptor() is evaluated here, Base
        // is initialized before this file is built.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{Base.getFileDescriptor()}, new CommunityRegistrar());
    }
}
