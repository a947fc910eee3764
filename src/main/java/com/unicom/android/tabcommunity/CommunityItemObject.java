/*
 * One community list row: type selects the row view, title labels the row, and object carries its
 * payload, such as a Topic.
 */
package com.unicom.android.tabcommunity;

import java.io.Serializable;

public class CommunityItemObject implements Serializable{

	private static final long serialVersionUID = 6414643813601487161L;

	public static final int LOOP_BANNER = 0;
	
	public static final int LOOP_PLAYER_DYNAMICS = 1; 
	
	public static final int LIST_COMMUNITY = 2;
	
	public String title;
	
	public int type;
	
	public Object object;
}
