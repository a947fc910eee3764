/*
 * Marker interface for the TopEventsResponse builder; it adds nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public abstract interface TopEventsResponseOrBuilder
  extends MessageOrBuilder
{
}
