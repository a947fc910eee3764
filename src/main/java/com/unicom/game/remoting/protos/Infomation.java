/*
 * Holds the descriptor and field accessor table for each of five message types (Info, InfoBanner,
 * InfoAbstract, InfoDetail, ProductDetail) in static fields with public getters and setters. The
 * static initializer passes the descriptor data to FileDescriptor.internalBuildGeneratedFileFrom
 * together with an InfomationDescriptorAssigner callback. Every getter returns null until the
 * matching setter has stored a value. Message classes such as Infomation$InfoAbstract read their
 * descriptor and accessor table through these getters.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import unnamed.InfomationDescriptorAssigner;

public final class Infomation {

    /**
     * Each message type has one Descriptor and one FieldAccessorTable. The ordinal-named fields
     * map to getters by position: second to InfoBanner, fourth to InfoDetail, fifth to
     * ProductDetail.
     */
    private static Descriptor infoDescriptor;
    private static FileDescriptor fileDescriptor;
    private static FieldAccessorTable firstAccessorTable;
    private static Descriptor secondDescriptor;
    private static FieldAccessorTable secondAccessorTable;
    private static Descriptor infoAbstractDescriptor;
    private static FieldAccessorTable infoAbstractAccessorTable;
    private static Descriptor fourthDescriptor;
    private static FieldAccessorTable fourthAccessorTable;
    private static Descriptor fifthDescriptor;
    private static FieldAccessorTable fifthAccessorTable;

    public static Descriptor getInfoDescriptor() {
        return infoDescriptor;
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Backed by firstAccessorTable, which pairs with infoDescriptor.
     */
    public static FieldAccessorTable getInfoAccessorTable() {
        return firstAccessorTable;
    }

    public static void setInfoDescriptor(Descriptor infoDescriptor) {
        Infomation.infoDescriptor = infoDescriptor;
    }

    public static void setFileDescriptor(FileDescriptor fileDescriptor) {
        Infomation.fileDescriptor = fileDescriptor;
    }

    public static void setInfoAccessorTable(FieldAccessorTable firstAccessorTable) {
        Infomation.firstAccessorTable = firstAccessorTable;
    }

    public static Descriptor getInfoBannerDescriptor() {
        return secondDescriptor;
    }

    public static FieldAccessorTable getInfoBannerAccessorTable() {
        return secondAccessorTable;
    }

    public static void setInfoBannerDescriptor(Descriptor secondDescriptor) {
        Infomation.secondDescriptor = secondDescriptor;
    }

    public static void setInfoBannerAccessorTable(FieldAccessorTable secondAccessorTable) {
        Infomation.secondAccessorTable = secondAccessorTable;
    }

    /**
     * Infomation$InfoAbstract.getDescriptor reads this value.
     */
    public static Descriptor getInfoAbstractDescriptor() {
        return infoAbstractDescriptor;
    }

    /**
     * Infomation$InfoAbstract.internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized
     * on this table, so it must be set before that call.
     */
    public static FieldAccessorTable getInfoAbstractAccessorTable() {
        return infoAbstractAccessorTable;
    }

    public static void setInfoAbstractDescriptor(Descriptor infoAbstractDescriptor) {
        Infomation.infoAbstractDescriptor = infoAbstractDescriptor;
    }

    public static void setInfoAbstractAccessorTable(FieldAccessorTable infoAbstractAccessorTable) {
        Infomation.infoAbstractAccessorTable = infoAbstractAccessorTable;
    }

    public static Descriptor getInfoDetailDescriptor() {
        return fourthDescriptor;
    }

    public static FieldAccessorTable getInfoDetailAccessorTable() {
        return fourthAccessorTable;
    }

    public static void setInfoDetailDescriptor(Descriptor fourthDescriptor) {
        Infomation.fourthDescriptor = fourthDescriptor;
    }

    public static void setInfoDetailAccessorTable(FieldAccessorTable fourthAccessorTable) {
        Infomation.fourthAccessorTable = fourthAccessorTable;
    }

    public static Descriptor getProductDetailDescriptor() {
        return fifthDescriptor;
    }

    public static FieldAccessorTable getProductDetailAccessorTable() {
        return fifthAccessorTable;
    }

    public static void setProductDetailDescriptor(Descriptor fifthDescriptor) {
        Infomation.fifthDescriptor = fifthDescriptor;
    }

    public static void setProductDetailAccessorTable(FieldAccessorTable fifthAccessorTable) {
        Infomation.fifthAccessorTable = fifthAccessorTable;
    }

    static {
        String[] descriptorData = {"",
                ""};
        InfomationDescriptorAssigner assigner = new InfomationDescriptorAssigner();
        // Builds the file descriptor with no dependencies (an empty array). The assigner receives
        // the built FileDescriptor through its callback.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], assigner);
    }
}
