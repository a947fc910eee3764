/*
 * Callback contract that reports a status code, a success flag and a result object of any type.
 */
package com.valronor.openvpnshell.download.intf;

public interface IflowPackageInf {

    public static final int SUCCESS = 0;
    public static final int FIALED = 1;

    public void onResult(int status, boolean success, Object obj);

}
