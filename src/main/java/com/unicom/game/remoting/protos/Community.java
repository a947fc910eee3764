package com.unicom.game.remoting.protos;

import unnamed.CommunityRegistrar;
import unnamed.Descriptor;
import unnamed.FieldAccessorTable;
import unnamed.FileDescriptor;

public final class Community {
    private static Descriptor infoDescriptor;
    private static FieldAccessorTable firstAccessorTable;
    private static Descriptor secondDescriptor;
    private static FieldAccessorTable secondAccessorTable;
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
    private static FileDescriptor fileDescriptor;

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static FieldAccessorTable getFirstAccessorTable() {
        return firstAccessorTable;
    }

    public static void setFileDescriptor(FileDescriptor fileDescriptor) {
        Community.fileDescriptor=fileDescriptor;
    }

    public static void setFirstAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.firstAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getInfoDescriptor() {
        return infoDescriptor;
    }

    public static void setInfoDescriptor(Descriptor descriptor) {
        Community.infoDescriptor=descriptor;
    }

    public static Descriptor getSecondDescriptor() {
        return secondDescriptor;
    }

    public static FieldAccessorTable getSecondAccessorTable() {
        return secondAccessorTable;
    }

    public static void setSecondDescriptor(Descriptor descriptor) {
        Community.secondDescriptor=descriptor;
    }

    public static void setSecondAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.secondAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getInfoAbstractDescriptor() {
        return infoAbstractDescriptor;
    }

    public static FieldAccessorTable getInfoAbstractAccessorTable() {
        return infoAbstractAccessorTable;
    }

    public static void setInfoAbstractDescriptor(Descriptor descriptor) {
        Community.infoAbstractDescriptor=descriptor;
    }

    public static void setInfoAbstractAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.infoAbstractAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getFourthDescriptor() {
        return fourthDescriptor;
    }

    public static FieldAccessorTable getFourthAccessorTable() {
        return fourthAccessorTable;
    }

    public static void setFourthDescriptor(Descriptor descriptor) {
        Community.fourthDescriptor=descriptor;
    }

    public static void setFourthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.fourthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getFifthDescriptor() {
        return fifthDescriptor;
    }

    public static FieldAccessorTable getFifthAccessorTable() {
        return fifthAccessorTable;
    }

    public static void setFifthDescriptor(Descriptor descriptor) {
        Community.fifthDescriptor=descriptor;
    }

    public static void setFifthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.fifthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getSixthDescriptor() {
        return sixthDescriptor;
    }

    public static FieldAccessorTable getSixthAccessorTable() {
        return sixthAccessorTable;
    }

    public static void setSixthDescriptor(Descriptor descriptor) {
        Community.sixthDescriptor=descriptor;
    }

    public static void setSixthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.sixthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getSeventhDescriptor() {
        return seventhDescriptor;
    }

    public static FieldAccessorTable getSeventhAccessorTable() {
        return seventhAccessorTable;
    }

    public static void setSeventhDescriptor(Descriptor descriptor) {
        Community.seventhDescriptor=descriptor;
    }

    public static void setSeventhAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.seventhAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getEighthDescriptor() {
        return eighthDescriptor;
    }

    public static FieldAccessorTable getEighthAccessorTable() {
        return eighthAccessorTable;
    }

    public static void setEighthDescriptor(Descriptor descriptor) {
        Community.eighthDescriptor=descriptor;
    }

    public static void setEighthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.eighthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getNinthDescriptor() {
        return ninthDescriptor;
    }

    public static FieldAccessorTable getNinthAccessorTable() {
        return ninthAccessorTable;
    }

    public static void setNinthDescriptor(Descriptor descriptor) {
        Community.ninthDescriptor=descriptor;
    }

    public static void setNinthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.ninthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTenthDescriptor() {
        return tenthDescriptor;
    }

    public static FieldAccessorTable getTenthAccessorTable() {
        return tenthAccessorTable;
    }

    public static void setTenthDescriptor(Descriptor descriptor) {
        Community.tenthDescriptor=descriptor;
    }

    public static void setTenthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.tenthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getEleventhDescriptor() {
        return eleventhDescriptor;
    }

    public static FieldAccessorTable getEleventhAccessorTable() {
        return eleventhAccessorTable;
    }

    public static void setEleventhDescriptor(Descriptor descriptor) {
        Community.eleventhDescriptor=descriptor;
    }

    public static void setEleventhAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.eleventhAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getTwelfthDescriptor() {
        return twelfthDescriptor;
    }

    public static FieldAccessorTable getTwelfthAccessorTable() {
        return twelfthAccessorTable;
    }

    public static void setTwelfthDescriptor(Descriptor descriptor) {
        Community.twelfthDescriptor=descriptor;
    }

    public static void setTwelfthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.twelfthAccessorTable=fieldAccessorTable;
    }

    public static Descriptor getThirteenthDescriptor() {
        return thirteenthDescriptor;
    }

    public static FieldAccessorTable getThirteenthAccessorTable() {
        return thirteenthAccessorTable;
    }

    public static void setThirteenthDescriptor(Descriptor descriptor) {
        Community.thirteenthDescriptor=descriptor;
    }

    public static void setThirteenthAccessorTable(FieldAccessorTable fieldAccessorTable) {
        Community.thirteenthAccessorTable=fieldAccessorTable;
    }

    // Builds this file's descriptor from its serialized form, depending on Base.
    static {
        String[] descriptorData= {
                "","","","",};
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{Base.getFileDescriptor()}, new CommunityRegistrar());
    }
}
