/*
 * Marker interface for the TopGame builder; it adds nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public abstract interface TopGameOrBuilder
  extends MessageOrBuilder
{
}
