package com.unicom.android.tabcommunity.topic;

import java.io.Serializable;

/**
 * One row of the topic group list; type picks the view (0 header, 1 post, 2 intro, 3 divider),
 * object carries its data.
 */
public class TopicItemObject implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public Object object;

	public String title;

	/** A header row shows its loading state until its request has answered. */
	public boolean isShowLoading;

}
