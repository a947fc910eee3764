package unnamed;

/**
 * Plain record row. Priority and start time are kept as strings.
 */
public final class RecordItem {

    /**
     * Record id.
     */
    public long recordId;

    /**
     * Record name
     */
    public String recordName;

    /**
     * Record priority
     */
    public String priority;

    /**
     * Record category
     */
    public String category;

    /**
     * Record weight.
     */
    public long weight;

    /**
     * Start time of record.
     */
    public String startTime;

    /**
     * Kind of record.
     */
    public int kind;
}
