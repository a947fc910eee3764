package com.unicom.game.remoting.protos;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import unnamed.ProtoRegistrar;

/**
 * 协议的基类
 */
public final class Base {

    private static Descriptor requestDescriptor;
    private static FileDescriptor fileDescriptor;
    private static FieldAccessorTable requestAccessorTable;
    private static Descriptor responseDescriptor;
    private static FieldAccessorTable responseAccessorTable;

    static {
        // Builds the file descriptor and hands it to the registrar.
        String[] descriptorData = {""};
        ProtoRegistrar assigner = new ProtoRegistrar();
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{}, assigner);
    }

    public static Descriptor getRequestDescriptor() {
        return requestDescriptor;
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static FieldAccessorTable getRequestAccessorTable() {
        return requestAccessorTable;
    }

    public static void setRequestDescriptor(Descriptor requestDescriptor) {
        Base.requestDescriptor = requestDescriptor;
    }

    public static void setFileDescriptor(FileDescriptor fileDescriptor) {
        Base.fileDescriptor = fileDescriptor;
    }

    public static void setRequestAccessorTable(FieldAccessorTable requestAccessorTable) {
        Base.requestAccessorTable = requestAccessorTable;
    }

    public static Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }

    public static FieldAccessorTable getResponseAccessorTable() {
        return responseAccessorTable;
    }

    public static void setResponseDescriptor(Descriptor responseDescriptor) {
        Base.responseDescriptor = responseDescriptor;
    }

    public static void setResponseAccessorTable(FieldAccessorTable responseAccessorTable) {
        Base.responseAccessorTable = responseAccessorTable;
    }
}
