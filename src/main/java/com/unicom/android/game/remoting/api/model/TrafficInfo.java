/*
 * Serializable holder of one traffic entry's name, traffic, status, price, pid and resultCode, all
 * public fields.
 */
package com.unicom.android.game.remoting.api.model;

import java.io.Serializable;

public class TrafficInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    public String name;
    public String traffic;
    public int status;
	public int price;
	public String pid;
	public String resultCode;
}
