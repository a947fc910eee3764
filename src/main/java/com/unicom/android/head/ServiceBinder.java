/*
 * Binder handed to bound clients; it holds the WoGameService it was made for, in a package-private
 * field that only this package can read.
 */
package com.unicom.android.head;

import android.os.Binder;

public class ServiceBinder extends Binder {

	final WoGameService service;

	/**
	 * @param pvService
	 *            pvService 要设置的<code>service</code>。
	 */
	public ServiceBinder(WoGameService pvService) {
		this.service = pvService;
	}

}
