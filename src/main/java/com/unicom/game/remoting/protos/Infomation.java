package com.unicom.game.remoting.protos;

import unnamed.FieldAccessorTable;
import unnamed.Descriptor;
import unnamed.FileDescriptor;
import unnamed.InfomationDescriptorAssigner;

public final class Infomation {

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

    public static FieldAccessorTable getFirstAccessorTable() {
        return firstAccessorTable;
    }

    public static void setInfoDescriptor(Descriptor infoDescriptor) {
        Infomation.infoDescriptor = infoDescriptor;
    }

    public static void setFileDescriptor(FileDescriptor fileDescriptor) {
        Infomation.fileDescriptor = fileDescriptor;
    }

    public static void setFirstAccessorTable(FieldAccessorTable firstAccessorTable) {
        Infomation.firstAccessorTable = firstAccessorTable;
    }

    public static Descriptor getSecondDescriptor() {
        return secondDescriptor;
    }

    public static FieldAccessorTable getSecondAccessorTable() {
        return secondAccessorTable;
    }

    public static void setSecondDescriptor(Descriptor secondDescriptor) {
        Infomation.secondDescriptor = secondDescriptor;
    }

    public static void setSecondAccessorTable(FieldAccessorTable secondAccessorTable) {
        Infomation.secondAccessorTable = secondAccessorTable;
    }

    public static Descriptor getInfoAbstractDescriptor() {
        return infoAbstractDescriptor;
    }

    public static FieldAccessorTable getInfoAbstractAccessorTable() {
        return infoAbstractAccessorTable;
    }

    public static void setInfoAbstractDescriptor(Descriptor infoAbstractDescriptor) {
        Infomation.infoAbstractDescriptor = infoAbstractDescriptor;
    }

    public static void setInfoAbstractAccessorTable(FieldAccessorTable infoAbstractAccessorTable) {
        Infomation.infoAbstractAccessorTable = infoAbstractAccessorTable;
    }

    public static Descriptor getFourthDescriptor() {
        return fourthDescriptor;
    }

    public static FieldAccessorTable getFourthAccessorTable() {
        return fourthAccessorTable;
    }

    public static void setFourthDescriptor(Descriptor fourthDescriptor) {
        Infomation.fourthDescriptor = fourthDescriptor;
    }

    public static void setFourthAccessorTable(FieldAccessorTable fourthAccessorTable) {
        Infomation.fourthAccessorTable = fourthAccessorTable;
    }

    public static Descriptor getFifthDescriptor() {
        return fifthDescriptor;
    }

    public static FieldAccessorTable getFifthAccessorTable() {
        return fifthAccessorTable;
    }

    public static void setFifthDescriptor(Descriptor fifthDescriptor) {
        Infomation.fifthDescriptor = fifthDescriptor;
    }

    public static void setFifthAccessorTable(FieldAccessorTable fifthAccessorTable) {
        Infomation.fifthAccessorTable = fifthAccessorTable;
    }

    static {
        String[] descriptorData = {"",
                ""};
        InfomationDescriptorAssigner assigner = new InfomationDescriptorAssigner();
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], assigner);
    }
}
