package com.valronor.openvpnshell.bwlistdemo.intf;

/**
 * Told when the VPN restart dialog is answered or goes away.
 */
public interface IDialogListener {

	void onDialogDisMiss();

	default void dialogPositiveClick() {
	}

	default void dialogNegativeClick() {
	}
}
