package unnamed;

/**
 * Has no members of its own. All accessors are inherited.
 */
public abstract interface TopCommentRequestOrBuilder extends GeneratedMessageOrBuilder
{
}
