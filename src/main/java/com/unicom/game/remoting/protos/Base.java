package com.unicom.game.remoting.protos;

import unnamed.ProtoRegistrar;
import unnamed.id;
import unnamed.ii;
import unnamed.jh;

/**
 * 协议的基类
 */
public final class Base {

    private static id requestDescriptor;
    private static ii fileDescriptor;
    private static jh requestAccessorTable;
    private static id responseDescriptor;
    private static jh responseAccessorTable;

    static {
        // Builds the file descriptor and hands it to the registrar.
        String[] descriptorData = {""};
        ProtoRegistrar assigner = new ProtoRegistrar();
        ii.a(descriptorData, new ii[]{}, assigner);
    }

    public static id getRequestDescriptor() {
        return requestDescriptor;
    }

    public static ii getFileDescriptor() {
        return fileDescriptor;
    }

    public static jh getRequestAccessorTable() {
        return requestAccessorTable;
    }

    public static void setRequestDescriptor(id requestDescriptor) {
        Base.requestDescriptor = requestDescriptor;
    }

    public static void setFileDescriptor(ii fileDescriptor) {
        Base.fileDescriptor = fileDescriptor;
    }

    public static void setRequestAccessorTable(jh requestAccessorTable) {
        Base.requestAccessorTable = requestAccessorTable;
    }

    public static id getResponseDescriptor() {
        return responseDescriptor;
    }

    public static jh getResponseAccessorTable() {
        return responseAccessorTable;
    }

    public static void setResponseDescriptor(id responseDescriptor) {
        Base.responseDescriptor = responseDescriptor;
    }

    public static void setResponseAccessorTable(jh responseAccessorTable) {
        Base.responseAccessorTable = responseAccessorTable;
    }
}
