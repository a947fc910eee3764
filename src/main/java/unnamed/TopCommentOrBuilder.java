/*
 * Marker type for TopComment builders, also the view type TopCommentsResponseBuilder's list uses.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public abstract interface TopCommentOrBuilder extends MessageOrBuilder
{
}
