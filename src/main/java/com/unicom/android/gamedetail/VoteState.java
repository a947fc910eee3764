/*
 * Serializable vote status read from JSON: the voted flag and the labels under items. parse
 * returns null for a null object, and a missing voted field reads as false.
 */
package com.unicom.android.gamedetail;

import java.io.Serializable;
import java.util.ArrayList;

import com.unicom.android.model.Label;

import org.json.JSONObject;

public class VoteState implements Serializable {

	public boolean voted;
	public ArrayList items;

	public static VoteState parse(JSONObject obj) {
		VoteState state = null;
		if (obj == null) {
			return state;
		}
		state = new VoteState();
		state.voted = obj.optBoolean("voted");
		state.items = Label.parseLabelList(obj, "items");
		return state;
	}
}
