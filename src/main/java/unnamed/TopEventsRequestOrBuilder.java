package unnamed;

/**
 * Has no members of its own. All accessors are inherited.
 */
public abstract interface TopEventsRequestOrBuilder extends GeneratedMessageOrBuilder
{
}
