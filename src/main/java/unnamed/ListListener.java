package unnamed;

/**
 * Marks the list that a SectionedListAdapter serves.
 */
public interface ListListener {
}
