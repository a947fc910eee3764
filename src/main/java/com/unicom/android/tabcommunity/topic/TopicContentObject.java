/*
 * Serializable list entry: type selects body (0) or comment row (1), object carries its payload,
 * plus title.
 */
package com.unicom.android.tabcommunity.topic;

import java.io.Serializable;

public class TopicContentObject implements Serializable {

	private static final long serialVersionUID = 4379311695120781668L;

	public static final int TOPIC_CONTENT_BODY = 0;
	public static final int TOPIC_COMMENT_ITEM = 1;
	
	public int type;
	public Object object;
	
	public String title;
	
}
