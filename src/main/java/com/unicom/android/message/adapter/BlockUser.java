/*
 * Serializable record of one block-list entry, filled from the server's JSON by the block-list
 * listener and compared by blockUserId in the session adapter.
 */
package com.unicom.android.message.adapter;

import java.io.Serializable;

public class BlockUser implements Serializable {
	public long blockUserId;
	public int id;
	public long userId;

	public long getBlockUserId() {
		return blockUserId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setBlockUserId(long blockUserId) {
		this.blockUserId = blockUserId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
