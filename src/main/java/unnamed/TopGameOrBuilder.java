package unnamed;

/**
 * Read-side view shared by the game message and its builder.
 */
public abstract interface TopGameOrBuilder
  extends GeneratedMessageOrBuilder
{
}
